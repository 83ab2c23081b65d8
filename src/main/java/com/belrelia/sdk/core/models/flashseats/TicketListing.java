package com.belrelia.sdk.core.models.flashseats;

import android.content.ContentValues;
import android.database.Cursor;

import com.belrelia.sdk.core.models.BaseModel;

import java.util.Date;

/** A Flash listing: tickets offered for sale at one price. Listings are the same when their ids are. */
public class TicketListing extends BaseModel {
    private long listingId;
    private Date expirationDate;
    private Date createdDate;
    private String sellerNotes;
    private int quantity;
    private int expirationFormat;
    private float pricePerTicket;
    private int splitFormat;

    public TicketListing() {
    }

    /** Reads a row of the cache's listing table (see toContentValues). */
    public TicketListing(Cursor c) {
        listingId = c.getLong(c.getColumnIndex("listing_id"));
        long expires = c.getLong(c.getColumnIndex("expiration_date"));
        expirationDate = expires != 0L ? new Date(expires) : null;
        long created = c.getLong(c.getColumnIndex("created_date"));
        createdDate = created != 0L ? new Date(created) : null;
        sellerNotes = c.getString(c.getColumnIndex("seller_notes"));
        quantity = c.getInt(c.getColumnIndex("quantity"));
        expirationFormat = c.getInt(c.getColumnIndex("expiration_format"));
        pricePerTicket = c.getFloat(c.getColumnIndex("price_per_ticket"));
        splitFormat = c.getInt(c.getColumnIndex("split_format"));
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues cv = new ContentValues();
        cv.put("listing_id", listingId);
        cv.put("expiration_date", expirationDate != null ? expirationDate.getTime() : 0L);
        cv.put("created_date", createdDate != null ? createdDate.getTime() : 0L);
        cv.put("seller_notes", sellerNotes);
        cv.put("quantity", quantity);
        cv.put("expiration_format", expirationFormat);
        cv.put("price_per_ticket", pricePerTicket);
        cv.put("split_format", splitFormat);
        return cv;
    }

    public long getListingId() { return listingId; }
    public void setListingId(long listingId) { this.listingId = listingId; }
    public Date getExpirationDate() { return expirationDate; }
    public void setExpirationDate(Date expirationDate) { this.expirationDate = expirationDate; }
    public Date getCreatedDate() { return createdDate; }
    public void setCreatedDate(Date createdDate) { this.createdDate = createdDate; }
    public String getSellerNotes() { return sellerNotes; }
    public void setSellerNotes(String sellerNotes) { this.sellerNotes = sellerNotes; }
    public int getQuantity() { return quantity; }
    public void setQuantity(int quantity) { this.quantity = quantity; }
    public int getExpirationFormat() { return expirationFormat; }
    public void setExpirationFormat(int expirationFormat) { this.expirationFormat = expirationFormat; }
    public float getPricePerTicket() { return pricePerTicket; }
    public void setPricePerTicket(float pricePerTicket) { this.pricePerTicket = pricePerTicket; }
    public int getSplitFormat() { return splitFormat; }
    public void setSplitFormat(int splitFormat) { this.splitFormat = splitFormat; }

    @Override
    public boolean equals(Object other) {
        return other instanceof TicketListing && ((TicketListing) other).listingId == listingId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(listingId);
    }
}
