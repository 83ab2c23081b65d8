/*
 * Holds one seat-level ticket and moves it to and from a database row. The Cursor constructor
 * reads a row by column name and toContentValues writes the same column names back, so the two
 * must change together. Booleans are stored as integers and the forwarded date as epoch
 * milliseconds. The state is stored through FSTicketState's int value. isAvailable and isRedeemed
 * are derived from that state. The TicketContainer overrides return the seat fields, the id and
 * the price code description.
 */
package com.belrelia.sdk.core.models.flashseats;

import android.content.ContentValues;
import android.database.Cursor;

import com.belrelia.sdk.core.entities.network.responses.GsonTicket;
import com.belrelia.sdk.core.enums.flashseats.FSTicketState;
import com.belrelia.sdk.core.models.BaseModel;
import com.belrelia.sdk.core.models.TicketContainer;

import java.util.Date;

@Deprecated
public class Ticket extends BaseModel implements TicketContainer {

    private String ticketId;
    private long listingId;
    private boolean canSell;
    private boolean canTransfer;

    private String row;
    private String seat;
    private String section;
    private String externalSeatInfo;
    private Date forwardedDate;
    private String forwardedEmail;
    private String forwardedFirstName;
    private String forwardedLastName;
    private String forwardedMessage;
    private Long forwardedActionId;
    private FSTicketState state;

    /**
     * Boxed, so it is null when the ticket is built with the setters; the Cursor constructor
     * always gives it a value.
     */
    private Double minPrice;

    private Double maxPrice;

    private String priceCodeDescription;

    /**
     * Kept in memory only: neither the Cursor constructor nor toContentValues reads or writes it,
     * so it is lost in a round trip through the database.
     */
    private GsonTicket.OfferListing offerListing;

    public Ticket(String section, String row, String seat) {
        this.seat = seat;
        this.row = row;
        this.section = section;
    }

    /**
     * Reads the cursor's current row, so the caller must have moved the cursor onto a row first.
     */
    public Ticket(Cursor cursor) {
        ticketId = cursor.getString(cursor.getColumnIndex("ticket_id"));
        listingId = cursor.getLong(cursor.getColumnIndex("listing_id"));
        // Stored as an int, and only 1 means true; for example 0 or 2 both give false.
        canSell = cursor.getInt(cursor.getColumnIndex("can_sell")) == 1;
        canTransfer = cursor.getInt(cursor.getColumnIndex("can_transfer")) == 1;
        row = cursor.getString(cursor.getColumnIndex("seat_row"));
        seat = cursor.getString(cursor.getColumnIndex("seat_seat"));
        section = cursor.getString(cursor.getColumnIndex("seat_section"));
        externalSeatInfo = cursor.getString(cursor.getColumnIndex("external_seat_info"));
        long forwardedDateTime = cursor.getLong(cursor.getColumnIndex("forwarded_date"));
        // A stored value of 0 or less leaves forwardedDate null. This matches toContentValues,
        // which leaves the column out when the date is null.
        if (forwardedDateTime > 0) {
            this.forwardedDate = new Date(forwardedDateTime);
        }
        forwardedEmail = cursor.getString(cursor.getColumnIndex("forwarded_email"));
        forwardedFirstName = cursor.getString(cursor.getColumnIndex("forwarded_first_name"));
        forwardedLastName = cursor.getString(cursor.getColumnIndex("forwarded_last_name"));
        forwardedMessage = cursor.getString(cursor.getColumnIndex("forwarded_message"));
        // getLong returns a primitive that is autoboxed here, so after this constructor
        // forwardedActionId is never null, even though the field allows it.
        forwardedActionId = cursor.getLong(cursor.getColumnIndex("action_id"));
        // This is the inverse of state.getVal() in toContentValues; the two mappings must agree,
        // or a ticket would read back in a different state.
        state = FSTicketState.getStateForValue(cursor.getInt(cursor.getColumnIndex("state")));
        // Like the action id, both prices are autoboxed from primitives here, so they are non-null
        // after a database read.
        minPrice = cursor.getDouble(cursor.getColumnIndex("min_price"));
        maxPrice = cursor.getDouble(cursor.getColumnIndex("max_price"));
        priceCodeDescription = cursor.getString(cursor.getColumnIndex("price_code_description"));
    }

    /**
     * Leaves every field at its default, including a null state; setState must be called before
     * toContentValues, which dereferences state.
     */
    public Ticket() {
    }

    @Override
    public String getId() {
        return ticketId;
    }

    public long getListingId() {
        return listingId;
    }

    public boolean isCanSell() {
        return canSell;
    }

    public boolean isCanTransfer() {
        return canTransfer;
    }

    @Override
    public String getRow() {
        return row;
    }

    @Override
    public String getSeat() {
        return seat;
    }

    @Override
    public String getSection() {
        return section;
    }

    public String getExternalSeatInfo() {
        return externalSeatInfo;
    }

    public Date getForwardedDate() {
        return forwardedDate;
    }

    public String getForwardedEmail() {
        return forwardedEmail;
    }

    public String getForwardedFirstName() {
        return forwardedFirstName;
    }

    public String getForwardedLastName() {
        return forwardedLastName;
    }

    public String getForwardedMessage() {
        return forwardedMessage;
    }

    public Long getForwardedActionId() {
        return forwardedActionId;
    }

    public FSTicketState getState() {
        return state;
    }

    public Double getMinPrice() {
        return minPrice;
    }

    public Double getMaxPrice() {
        return maxPrice;
    }

    public String getPriceCodeDescription() {
        return priceCodeDescription;
    }

    public GsonTicket.OfferListing getOfferListing() {
        return offerListing;
    }

    public void setListingId(long listingId) {
        this.listingId = listingId;
    }

    public void setCanSell(boolean canSell) {
        this.canSell = canSell;
    }

    public void setCanTransfer(boolean canTransfer) {
        this.canTransfer = canTransfer;
    }

    public void setOfferListing(GsonTicket.OfferListing offerListing) {
        this.offerListing = offerListing;
    }

    public void setRow(String row) {
        this.row = row;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setExternalSeatInfo(String externalSeatInfo) {
        this.externalSeatInfo = externalSeatInfo;
    }

    public void setForwardedDate(Date forwardedDate) {
        this.forwardedDate = forwardedDate;
    }

    public void setForwardedEmail(String forwardedEmail) {
        this.forwardedEmail = forwardedEmail;
    }

    public void setForwardedFirstName(String forwardedFirstName) {
        this.forwardedFirstName = forwardedFirstName;
    }

    public void setForwardedLastName(String forwardedLastName) {
        this.forwardedLastName = forwardedLastName;
    }

    public void setForwardedMessage(String forwardedMessage) {
        this.forwardedMessage = forwardedMessage;
    }

    public void setForwardedActionId(Long forwardedActionId) {
        this.forwardedActionId = forwardedActionId;
    }

    public void setState(FSTicketState state) {
        this.state = state;
    }

    public void setMinPrice(Double minPrice) {
        this.minPrice = minPrice;
    }

    public void setMaxPrice(Double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setPriceCodeDescription(String priceCodeDescription) {
        this.priceCodeDescription = priceCodeDescription;
    }


    /**
     * Returns the same value as getPriceCodeDescription; it exists to satisfy TicketContainer.
     */
    @Override
    public String getSectionPriceCodeDescription() {
        return priceCodeDescription;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    @Override
    public boolean isAvailable() {
        // A null state gives false rather than throwing, because this is a reference comparison.
        return state == FSTicketState.Available;
    }

    public boolean isRedeemed() {
        return state == FSTicketState.Redeemed;
    }

    /**
     * The keys must match the column names read by the Cursor constructor. ContentValues stores
     * canSell and canTransfer as Boolean values, and the constructor reads them back as ints equal
     * to 1.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("ticket_id", ticketId);
        values.put("listing_id", listingId);
        values.put("can_sell", canSell);
        values.put("can_transfer", canTransfer);
        values.put("seat_row", row);
        values.put("seat_seat", seat);
        values.put("seat_section", section);
        values.put("external_seat_info", externalSeatInfo);
        // When the date is null the key is left out entirely, so an update keeps the column's
        // existing value instead of writing null.
        if (forwardedDate != null) {
            values.put("forwarded_date", forwardedDate.getTime());
        }
        values.put("forwarded_email", forwardedEmail);
        values.put("forwarded_first_name", forwardedFirstName);
        values.put("forwarded_last_name", forwardedLastName);
        values.put("forwarded_message", forwardedMessage);
        values.put("action_id", forwardedActionId);
        // This throws NullPointerException if state was never set, for example on a ticket made
        // with the no-arg or seat-only constructor.
        values.put("state", state.getVal());
        values.put("min_price", minPrice);
        values.put("max_price", maxPrice);
        values.put("price_code_description", priceCodeDescription);
        return values;
    }
}
