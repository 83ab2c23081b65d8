package com.belrelia.sdk.core.models.flashseats;

import java.util.Date;

/** A Flash listing: tickets offered for sale at one price. Listings are the same when their ids are. */
public class TicketListing {
    private long listingId;
    private Date expirationDate;
    private Date createdDate;
    private String sellerNotes;
    private float quantity;
    private int expirationFormat;
    private float pricePerTicket;
    private int splitFormat;

    public long getListingId() { return listingId; }
    public void setListingId(long listingId) { this.listingId = listingId; }
    public Date getExpirationDate() { return expirationDate; }
    public void setExpirationDate(Date expirationDate) { this.expirationDate = expirationDate; }
    public Date getCreatedDate() { return createdDate; }
    public void setCreatedDate(Date createdDate) { this.createdDate = createdDate; }
    public String getSellerNotes() { return sellerNotes; }
    public void setSellerNotes(String sellerNotes) { this.sellerNotes = sellerNotes; }
    public float getQuantity() { return quantity; }
    public void setQuantity(float quantity) { this.quantity = quantity; }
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
