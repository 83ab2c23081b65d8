/*
 * Holds one ticket as read from a JSON response by Gson and exposes it to the rest of the SDK as a
 * TicketContainer. Each nested JSON object (barcode, fulfillment, refund, forward, resale and
 * transfer information, offer listing, date wrappers) gets a small nested class. The outer getters
 * flatten these into plain values and substitute false, 0, an empty string or null when a nested
 * object is absent. Setters let code build or patch a ticket by hand, creating any missing nested
 * object first, so getters and setters work on the same parts. The barcode and fulfillment parts
 * are created on first read, so some getters also change state.
 */
package com.belrelia.sdk.core.entities.network.responses;

import com.belrelia.sdk.core.enums.BarcodeStatus;
import com.belrelia.sdk.core.models.AXSTicket;
import com.belrelia.sdk.core.models.BaseModel;
import com.belrelia.sdk.core.models.TicketContainer;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills the private fields by reflection, using the SerializedName keys. Fields without the
 * annotation use their own names as keys, such as fulfillmentId, barcode and offerListing.
 */
public class GsonTicket extends BaseModel implements TicketContainer {
    /**
     * True when the barcode status id matches either the Forwarded or the FSForwarded value;
     * isRevokable further down accepts only Forwarded.
     */
    public boolean canRevoke() {
        return getBarcodeStatusId() == BarcodeStatus.Forwarded.getVal() ||
                getBarcodeStatusId() == BarcodeStatus.FSForwarded.getVal();
    }

    /**
     * These barcode getters go through getBarcode, and for the customer through
     * Barcode.getCustomer, both of which create empty objects when missing. A ticket without a
     * barcode therefore yields null fields here instead of throwing.
     */
    public String getBarcodeForwardedEmail() {
        return getBarcode().getCustomer().email;
    }

    public String getBarcodeForwardedFirstName() {
        return getBarcode().getCustomer().firstName;
    }

    public String getBarcodeForwardedLastName() {
        return getBarcode().getCustomer().lastName;
    }

    public String getBarcodeOriginalCustomerName() {
        return getBarcode().originalCustomerName;
    }

    /**
     * getSection, getRow and getSeat satisfy TicketContainer and return the same fields as
     * getSeatSection, getSeatRow and getSeatNumber below.
     */
    @Override
    public String getSection() {
        return seatSection;
    }

    @Override
    public String getRow() {
        return seatRow;
    }

    @Override
    public String getSeat() {
        return seatNumber;
    }

    /**
     * When there is no barcode, an empty one is created whose statusId is 0, and that 0 is what
     * gets compared.
     */
    @Override
    public boolean isAvailable() {
        return getBarcodeStatusId() == BarcodeStatus.Available.getVal();
    }

    @Override
    public String getSectionPriceCodeDescription()
    {
        return priceCodeDescription;
    }

    /**
     * The person a barcode or forward was sent to. Its fields are private but are read and written
     * directly by the enclosing class, which Java allows for nested classes.
     */
    public static class Customer {
        private long externalCustomerID;
        private long userId;
        private String firstName;
        private String lastName;
        private String email;
        private String message;
    }

    /**
     * Forwarding state for the ticket. It is a non-static inner class, so each instance is bound
     * to an enclosing GsonTicket, which is why setForwardAllowed creates it from inside the
     * ticket.
     */
    public class ForwardInformation {
        private boolean forwardAllowed;
        private boolean wasForwarded;
        private Customer forwardedToCustomer;
        private Long transferActionId;

        /**
         * Replaces any previous recipient with a new Customer rather than updating it, so
         * externalCustomerID and userId read back as 0 afterwards.
         */
        public void setCustomer(String firstName, String lastName, String email, String message) {
            forwardedToCustomer = new Customer();
            forwardedToCustomer.firstName = firstName;
            forwardedToCustomer.lastName = lastName;
            forwardedToCustomer.email = email;
            forwardedToCustomer.message = message;
        }

        public void setTransferActionId(Long transferActionId) {
            this.transferActionId = transferActionId;
        }
    }

    /**
     * The barcode part of the JSON. Its customer and mobileTicket children are created empty on
     * first access, so callers can chain getters without null checks.
     */
    public static class Barcode {
        private String value;
        private String status;
        private String originalCustomerName;
        private int statusId;
        private MobileData mobileTicket;
        private Customer customer;

        public static class MobileData {
            private String renderedTicketData;
            private String dataMimeType;
        }

        public String getBarcodeValue() {
            return value;
        }

        public Customer getCustomer() {
            if (customer == null) {
                customer = new Customer();
            }
            return customer;
        }

        public MobileData getMobileData() {
            if (mobileTicket == null) {
                mobileTicket = new MobileData();
            }
            return mobileTicket;
        }

        /**
         * Returns null when no rendered data is present, after creating an empty MobileData as a
         * side effect.
         */
        public String getTicketImage() {
            return this.getMobileData().renderedTicketData;
        }
    }

    /**
     * Wraps a timestamp in its own JSON object for the OfferListing dates; the Long may be null.
     */
    public static class DateWrapper {
        private Long timestamp;

        public Long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(Long timestamp) {
            this.timestamp = timestamp;
        }
    }

    /**
     * Resale listing details for the ticket. Of these fields, the outer class reads and writes
     * only listingId, through getListingId and setListingId.
     */
    public static class OfferListing {

        private Long listingId;
        private DateWrapper createdDateTime;
        private float pricePerTicket;
        private int quantity;
        private String sellerNotes;

        private int splitFormat;
        private int expirationFormat;
        private DateWrapper expireDateTime;

        public OfferListing() {
        }

        public DateWrapper getCreatedDateTime() {
            return createdDateTime;
        }

        public int getExpirationFormat() {
            return expirationFormat;
        }

        public DateWrapper getExpireDateTime() {
            return expireDateTime;
        }

        public Long getListingId() {
            return listingId;
        }

        public float getPricePerTicket() {
            return pricePerTicket;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getSellerNotes() {
            return sellerNotes;
        }

        public int getSplitFormat() {
            return splitFormat;
        }

        public void setCreatedDateTime(DateWrapper createdDateTime) {
            this.createdDateTime = createdDateTime;
        }

        public void setExpirationFormat(int expirationFormat) {
            this.expirationFormat = expirationFormat;
        }

        public void setExpireDateTime(DateWrapper expireDateTime) {
            this.expireDateTime = expireDateTime;
        }

        public void setListingId(Long listingId) {
            this.listingId = listingId;
        }

        public void setPricePerTicket(float pricePerTicket) {
            this.pricePerTicket = pricePerTicket;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setSellerNotes(String sellerNotes) {
            this.sellerNotes = sellerNotes;
        }

        public void setSplitFormat(int splitFormat) {
            this.splitFormat = splitFormat;
        }

        /**
         * Overload taking an int, which is widened to float: a call such as setPricePerTicket(25)
         * selects this overload and stores 25.0f.
         */
        public void setPricePerTicket(int pricePerTicket) {
            this.pricePerTicket = pricePerTicket;
        }
    }

    /**
     * The three date wrappers read a JSON object whose "scalar" key holds the date. Their private
     * constructors remain callable from the outer setters, which create them on demand.
     */
    public class TransferStartDate {
        @SerializedName("scalar")
        private Date transferDate;

        private TransferStartDate() {}
    }

    public class ListingStartDate {
        @SerializedName("scalar")
        private Date listingDate;

        private ListingStartDate() {}
    }

    public class RefundDeadlineDate {
        @SerializedName("scalar")
        private Date refundDeadlineDateTime;

        private RefundDeadlineDate() {}
    }

    /**
     * Refund block with capitalized JSON keys. Its outer getters treat a missing block as no
     * refund: false for both flags, Unknown status, code 0 and a null deadline.
     */
    public class Refund {
        @SerializedName("RefundStatusId")
        private int refundStatusId;
        @SerializedName("AllowDonate")
        public boolean allowDonate;
        @SerializedName("RefundDeadlineDateUTC")
        private RefundDeadlineDate refundDeadlineDate;
        @SerializedName("AllowRefund")
        public boolean allowRefund;

        private Refund() {}
    }

    /**
     * A missing transferInformation or resaleInformation object is read as false by getCanTransfer
     * and getCanSell.
     */
    public class TransferInformation {
        @SerializedName("transferAllowed")
        public boolean isTransferAllowed;
    }

    public class ResaleInformation {
        @SerializedName("resaleAllowed")
        public boolean isResaleAllowed;
    }

    /**
     * Delivery flags, read through getFulfillment, so a ticket without this object reports false
     * for all three.
     */
    public class Fulfillment {
        @SerializedName("isETicket")
        public boolean isETicket;
        @SerializedName("isFlashSeat")
        public boolean isFlashSeat;
        @SerializedName("deliveryDelayed")
        public boolean deliveryDelayed;

        private Fulfillment() {}
    }

    @SerializedName("description")
    private String seatDescription;

    @SerializedName("section")
    private String seatSection;

    @SerializedName("row")
    private String seatRow;

    @SerializedName("number")
    private String seatNumber;

    @SerializedName("seatNeighborhood")
    private String neighborhood;

    private String fulfillmentId;

    private String flashBarcode;

    @SerializedName("externalSeatInfo1")
    private String externalSeatInfo1;

    @SerializedName("externalSeatInfo2")
    private String externalSeatInfo2;

    @SerializedName("seatAttributes")
    private String seatAttributes;

    @SerializedName("externalEntranceInfo")
    private String entranceInfo;

    @SerializedName("primarySeatId")
    private Integer primarySeatId;

    @SerializedName("primarySeatGroupId")
    private String primarySeatGroupId;

    @SerializedName("seatId")
    private Integer seatId;

    /**
     * Declared as Object, so it can hold either an Integer or a Boolean; isGA() checks which one
     * and converts it.
     */
    @SerializedName("isGA")
    private Object isGA;

    private String id;

    private String name;

    @SerializedName("state")
    private String ticketState;

    @SerializedName("primaryOrderId")
    private String primaryOrderId;

    private Integer itemNumber;

    /**
     * Feeds getItemPrice, which prefers this value and falls back to unitPriceNet.
     */
    @SerializedName("itemPrice")
    private Double ticketItemPrice;

    private Double maxAskPrice;

    private Double minAskPrice;

    @SerializedName("unitPriceNet")
    private Double unitPriceNet;

    @SerializedName("fulfillment")
    private Fulfillment fulfillment;

    @SerializedName("refund")
    private Refund refund;

    @SerializedName("priceCodePrintDescription")
    private String priceCodeDescription;

    @SerializedName("sectionPrintDescription")
    private String sectionPrintDescription;

    @SerializedName("rowPrintDescription")
    private String rowPrintDescription;

    @SerializedName("transferInformation")
    private TransferInformation transferInformation;

    @SerializedName("resaleInformation")
    private ResaleInformation resaleInformation;

    @SerializedName("listingStartDateTime")
    private ListingStartDate listingStartDate;

    @SerializedName("transferStartDateTime")
    private TransferStartDate transferStartDate;

    private String lastScannedDate;

    private boolean barcodeIsValid;
    private Barcode barcode;

    private ForwardInformation forwardInformation;

    private OfferListing offerListing;

    /**
     * Creates the fulfillment part when the JSON had none, so the isETicket, isFlashTicket and
     * isDeliveryDelayed getters return false instead of throwing.
     */
    private Fulfillment getFulfillment() {
        if (fulfillment == null) {
            fulfillment = new Fulfillment();
        }
        return fulfillment;
    }

    /**
     * Most barcode accessors go through here. setBarcodeOriginalCustomerName and
     * setRenderedTicketData repeat the null check inline, and setBarcode replaces the barcode
     * outright.
     */
    private Barcode getBarcode() {
        if (barcode == null) {
            barcode = new Barcode();
        }
        return barcode;
    }

    public String getBarcodeStatus() {
        String status = getBarcode().status;
        // A missing status string becomes the string form of BarcodeStatus.Unknown, so this getter
        // does not return null.
        return status == null ? BarcodeStatus.Unknown.toString() : status;
    }

    public int getBarcodeStatusId() {
        return getBarcode().statusId;
    }

    public String getBarcodeValue() {
        return getBarcode().getBarcodeValue();
    }

    public boolean getCanSell() {
        if (resaleInformation == null) {
            return false;
        } else {
            return resaleInformation.isResaleAllowed;
        }
    }

    public boolean getCanTransfer() {
        if (transferInformation == null) {
            return false;
        } else {
            return transferInformation.isTransferAllowed;
        }
    }

    public boolean getDonateAllowed() {
        return refund != null && refund.allowDonate;
    }

    public String getEntranceInfo() {
        return entranceInfo;
    }

    public String getExternalSeatInfo() {
        return externalSeatInfo1;
    }

    public String getExternalSeatInfo2() {
        return externalSeatInfo2;
    }

    public String getFlashBarcode() {
        return flashBarcode;
    }

    /**
     * Without forward information, forwarding counts as not allowed.
     */
    public boolean getForwardAllowed() {
        if (forwardInformation == null) {
            return false;
        }
        return forwardInformation.forwardAllowed;
    }

    /**
     * Each of the four forward getters returns an empty string when there is no forward
     * information or no recipient. A recipient whose field is unset still yields null: after
     * setCustomer("A", "B", null, null), getForwardEmail returns null.
     */
    public String getForwardEmail() {
        String forwardEmail = "";
        if (forwardInformation != null && forwardInformation.forwardedToCustomer != null) {
            forwardEmail = forwardInformation.forwardedToCustomer.email;
        }
        return forwardEmail;
    }

    public String getForwardFirstName() {
        String forwardFirstName = "";
        if (forwardInformation != null && forwardInformation.forwardedToCustomer != null) {
            forwardFirstName = forwardInformation.forwardedToCustomer.firstName;
        }
        return forwardFirstName;
    }

    public String getForwardLastName() {
        String forwardLastName = "";
        if (forwardInformation != null && forwardInformation.forwardedToCustomer != null) {
            forwardLastName = forwardInformation.forwardedToCustomer.lastName;
        }
        return forwardLastName;
    }

    public String getForwardMessage() {
        String forwardMessage = "";
        if (forwardInformation != null && forwardInformation.forwardedToCustomer != null) {
            forwardMessage = forwardInformation.forwardedToCustomer.message;
        }
        return forwardMessage;
    }

    public String getFulfillmentId() {
        return fulfillmentId;
    }

    @Override
    public String getId() {
        return id;
    }

    public Integer getItemNumber() {
        return itemNumber;
    }

    /**
     * Example: ticketItemPrice null and unitPriceNet 12.5 gives 12.5; both null gives null.
     */
    public Double getItemPrice() {
        if (ticketItemPrice != null)
            return ticketItemPrice;
        return unitPriceNet;
    }

    public String getLastScannedDate() {
        return lastScannedDate;
    }

    /**
     * Unwraps the scalar date wrapper and returns null when the wrapper is missing;
     * getTransferDate does the same for the transfer date.
     */
    public Date getListingDate() {
        return listingStartDate != null ? listingStartDate.listingDate : null;
    }

    /**
     * Returns 0 rather than null when there is no listing or no id, which also avoids unboxing a
     * null Long.
     */
    public long getListingId() {
        if (offerListing == null || offerListing.listingId == null) {
            return 0L;
        }
        return offerListing.listingId;
    }

    public Double getMaxAskPrice() {
        return maxAskPrice;
    }

    public Double getMinAskPrice() {
        return minAskPrice;
    }

    public String getName() {
        return name;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public OfferListing getOfferListing() {
        return offerListing;
    }

    public String getPriceCodeDescription() {
        return priceCodeDescription;
    }

    public String getPrimaryOrderId() {
        return primaryOrderId;
    }

    public String getPrimarySeatGroupId() {
        return primarySeatGroupId;
    }

    public Integer getPrimarySeatId() {
        return primarySeatId;
    }

    public boolean getRefundAllowed() {
        return refund != null && refund.allowRefund;
    }

    /**
     * Null when there is either no refund block or no deadline wrapper.
     */
    public Date getRefundDeadlineDate() {
        return refund != null && refund.refundDeadlineDate != null ? refund.refundDeadlineDate.refundDeadlineDateTime : null;
    }

    /**
     * The numeric code is mapped to a status by AXSTicket's parse. getRefundStatusCode exposes the
     * raw number, or 0 when there is no refund block.
     */
    public AXSTicket.Refund.Status getRefundStatus() {
        if (refund == null) {
            return AXSTicket.Refund.Status.Unknown;
        }
        return AXSTicket.Refund.Status.Companion.parse(refund.refundStatusId);
    }

    public int getRefundStatusCode() {
        if (refund == null) {
            return 0;
        }
        return refund.refundStatusId;
    }

    public String getRowPrintDescription() {
        return rowPrintDescription;
    }

    public String getSeatAttributes() {
        return seatAttributes;
    }

    public String getSeatDescription() {
        return seatDescription;
    }

    public Integer getSeatId() {
        return seatId;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public String getSeatRow() {
        return seatRow;
    }

    public String getSeatSection() {
        return seatSection;
    }

    public String getSectionPrintDescription() {
        return sectionPrintDescription;
    }

    public String getTicketId() {
        return id;
    }

    /**
     * Rendered ticket image data from the barcode's mobile part, or null when absent; empty
     * barcode and mobile parts are created as a side effect.
     */
    public String getTicketImageData() {
        return getBarcode().getTicketImage();
    }

    public String getTicketState() {
        return ticketState;
    }

    /**
     * Returns 0 when there is no forward information or no action id, the same fallback
     * getListingId uses.
     */
    public long getTransferActionId() {
        if (forwardInformation == null || forwardInformation.transferActionId == null) {
            return 0L;
        }
        return forwardInformation.transferActionId;
    }

    public Date getTransferDate() {
        return transferStartDate != null ? transferStartDate.transferDate : null;
    }

    public Double getUnitPriceNet() {
        return unitPriceNet;
    }

    public boolean isBarcodeValid() {
        return barcodeIsValid;
    }

    public boolean isDeliveryDelayed() {
        return getFulfillment().deliveryDelayed;
    }

    public boolean isETicket() {
        return getFulfillment().isETicket;
    }

    public boolean isFlashTicket() {
        return getFulfillment().isFlashSeat;
    }

    /**
     * An Integer counts only when it equals 1, and a Boolean is converted through its string form.
     * Null or any other type gives false. Example: Integer 2 becomes "2", parses to 2, and gives
     * false.
     */
    public boolean isGA() {
        if (this.isGA instanceof Integer) {
            return Integer.parseInt(isGA.toString()) == 1;
        } else if (this.isGA instanceof Boolean) {
            return Boolean.parseBoolean(isGA.toString());
        }
        return false;
    }

    /**
     * Accepts only the Forwarded status, unlike canRevoke, which also accepts FSForwarded.
     */
    public boolean isRevokable() {
        return getBarcodeStatusId() == BarcodeStatus.Forwarded.getVal();
    }

    /**
     * The checks short-circuit in order, so a ticket without forward information fails at the
     * first one. The status check compares against the ordinal of BarcodeStatus.Available.
     */
    public boolean isSendable() {
        return getForwardAllowed()
                && getBarcodeStatusId() == BarcodeStatus.Available.ordinal()
                && getBarcodeOriginalCustomerName() == null
                && getFulfillmentId() != null
                && isBarcodeValid();
    }

    /**
     * Replaces the whole barcode, dropping any customer, original customer name and mobile data
     * set earlier. Call it before setBarcodeForwarded*, setBarcodeOriginalCustomerName and
     * setRenderedTicketData, or their values are lost.
     */
    public void setBarcode(String value, String status, int statusId) {
        barcode = new Barcode();
        barcode.value = value;
        barcode.status = status;
        barcode.statusId = statusId;
    }

    public void setBarcodeForwardedEmail(String email) {
        getBarcode().getCustomer().email = email;
    }

    public void setBarcodeForwardedFirstName(String firstName) {
        getBarcode().getCustomer().firstName = firstName;
    }

    public void setBarcodeForwardedLastName(String lastName) {
        getBarcode().getCustomer().lastName = lastName;
    }

    public void setBarcodeIsValid(boolean barcodeIsValid) {
        this.barcodeIsValid = barcodeIsValid;
    }

    public void setBarcodeOriginalCustomerName(String originalCustomerName) {
        if (barcode == null) {
            barcode = new Barcode();
        }
        this.barcode.originalCustomerName = originalCustomerName;
    }

    public void setBarcodeStatus(String status) {
        getBarcode().status = status;
    }

    public void setBarcodeStatusId(int statusId) {
        getBarcode().statusId = statusId;
    }

    /**
     * The resale, transfer and forward setters create their holder object when it is missing, so a
     * later getter reads the stored flag instead of the false default.
     */
    public void setCanSell(boolean isResaleAllowed) {
        if (resaleInformation == null) {
            resaleInformation = new ResaleInformation();
        }
        resaleInformation.isResaleAllowed = isResaleAllowed;
    }

    public void setCanTransfer(boolean isTransferAllowed) {
        if (transferInformation == null) {
            transferInformation = new TransferInformation();
        }
        transferInformation.isTransferAllowed = isTransferAllowed;
    }

    public void setEntranceInfo(String entranceInfo) {
        this.entranceInfo = entranceInfo;
    }

    public void setExternalSeatInfo1(String externalSeatInfo1) {
        this.externalSeatInfo1 = externalSeatInfo1;
    }

    public void setExternalSeatInfo2(String externalSeatInfo2) {
        this.externalSeatInfo2 = externalSeatInfo2;
    }

    public void setFlashBarcode(String flashBarcode) {
        this.flashBarcode = flashBarcode;
    }

    public void setForwardAllowed(boolean forwardAllowed) {
        if (forwardInformation == null) {
            forwardInformation = new ForwardInformation();
        }
        forwardInformation.forwardAllowed = forwardAllowed;
    }

    /**
     * Passing null clears forwarding, and the forward getters then fall back to false, empty
     * strings and 0.
     */
    public void setForwardInformation(ForwardInformation forwardInformation) {
        this.forwardInformation = forwardInformation;
    }

    public void setFulfillmentId(String fulfillmentId) {
        this.fulfillmentId = fulfillmentId;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The three fulfillment setters create the part inline when missing, as getFulfillment does.
     */
    public void setIsDeliveryDelayed(boolean deliveryDelayed) {
        if (fulfillment == null) fulfillment = new Fulfillment();
        fulfillment.deliveryDelayed = deliveryDelayed;
    }

    public void setIsETicket(boolean isETicket) {
        if (fulfillment == null) fulfillment = new Fulfillment();
        fulfillment.isETicket = isETicket;
    }

    public void setIsFlashSeat(boolean isFlashSeat) {
        if (fulfillment == null) fulfillment = new Fulfillment();
        fulfillment.isFlashSeat = isFlashSeat;
    }

    /**
     * Stores a Boolean through autoboxing, which isGA() then reads through its Boolean branch.
     */
    public void setIsGA(boolean isGA) {
        this.isGA = isGA;
    }

    public void setItemNumber(Integer itemNumber) {
        this.itemNumber = itemNumber;
    }

    /**
     * Writes the same value to both price fields, so getItemPrice and getUnitPriceNet agree
     * afterwards.
     */
    public void setItemPrice(Double ticketItemPrice) {
        this.ticketItemPrice = ticketItemPrice;
        this.unitPriceNet = ticketItemPrice;
    }

    public void setLastScannedDate(String lastScannedDate) {
        this.lastScannedDate = lastScannedDate;
    }

    /**
     * Creates an empty OfferListing when none exists, leaving its other fields at their defaults.
     */
    public void setListingId(Long listingId) {
        if (offerListing == null) {
            offerListing = new OfferListing();
        }
        offerListing.listingId = listingId;
    }

    public void setListingStartDate(Date date) {
        if (listingStartDate == null) {
            listingStartDate = new ListingStartDate();
        }
        listingStartDate.listingDate = date;
    }

    public void setMaxAskPrice(Double maxAskPrice) {
        this.maxAskPrice = maxAskPrice;
    }

    public void setMinAskPrice(Double minAskPrice) {
        this.minAskPrice = minAskPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeighborhood(String neighborhood) {
        this.neighborhood = neighborhood;
    }

    public void setOfferListing(OfferListing offerListing) {
        this.offerListing = offerListing;
    }

    public void setPriceCodeDescription(String priceCodeDescription) {
        this.priceCodeDescription = priceCodeDescription;
    }

    public void setPrimaryOrderId(String primaryOrderId) {
        this.primaryOrderId = primaryOrderId;
    }

    public void setPrimarySeatId(Integer primarySeatId) {
        this.primarySeatId = primarySeatId;
    }

    /**
     * A null refund is ignored and leaves any existing refund data in place. Otherwise the missing
     * holders are created, then the status code, both flags and the deadline date are copied over.
     */
    public void setRefund(AXSTicket.Refund refund) {
        if (refund == null) return;
        if (this.refund == null) this.refund = new Refund();
        if (this.refund.refundDeadlineDate == null) this.refund.refundDeadlineDate = new RefundDeadlineDate();
        this.refund.refundStatusId = refund.getCode();
        this.refund.allowRefund = refund.getAllowRefund();
        this.refund.allowDonate = refund.getAllowDonate();
        this.refund.refundDeadlineDate.refundDeadlineDateTime = refund.getDeadline().getDate();
    }

    /**
     * Creates the barcode and its mobile part when missing, keeping any other barcode fields
     * already set.
     */
    public void setRenderedTicketData(String renderedTicketData) {
        if (barcode == null) barcode = new Barcode();
        if (barcode.mobileTicket == null) barcode.mobileTicket = new Barcode.MobileData();
        barcode.mobileTicket.renderedTicketData = renderedTicketData;
    }

    public void setRowPrintDescription(String rowPrintDescription) {
        this.rowPrintDescription = rowPrintDescription;
    }

    public void setSeatAttributes(String seatAttributes) {
        this.seatAttributes = seatAttributes;
    }

    public void setSeatDescription(String seatDescription) {
        this.seatDescription = seatDescription;
    }

    public void setSeatId(Integer seatId) {
        this.seatId = seatId;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    public void setSeatRow(String seatRow) {
        this.seatRow = seatRow;
    }

    public void setSeatSection(String seatSection) {
        this.seatSection = seatSection;
    }

    public void setSectionPrintDescription(String sectionPrintDescription) {
        this.sectionPrintDescription = sectionPrintDescription;
    }

    /**
     * Writes the same id field as setId; getId and getTicketId both return it.
     */
    public void setTicketId(String id) {
        this.id = id;
    }

    public void setTransferStartDate(Date date) {
        if (transferStartDate == null) {
            transferStartDate = new TransferStartDate();
        }
        transferStartDate.transferDate = date;
    }
}
