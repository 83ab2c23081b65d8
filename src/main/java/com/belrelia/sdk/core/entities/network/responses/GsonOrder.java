package com.belrelia.sdk.core.entities.network.responses;

import com.belrelia.sdk.core.models.AXSOrder;
import com.belrelia.sdk.core.models.BaseModel;
import com.belrelia.sdk.core.models.UserPreference;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * GsonOrder class contains the parsed data of an order
 */
public class GsonOrder extends BaseModel {

    @SerializedName(value = "veritixContextId")
    private String veritixContextId;
    private String currencyCode;
    private DateCreated dateCreated;
    @SerializedName(value = "eventConfigId")
    private String eventConfigId;
    private FlashSeatInfo flashSeats;
    private boolean isMultiDay;
    private String orderNumber;
    @SerializedName(value = "orderStateCode")
    private String orderStatus;
    /**
     * Starts empty, but setProducts can store null. getFirstProduct tolerates that, while
     * getProducts returns it as is.
     */
    private List<GsonProduct> products = new ArrayList<>();
    @SerializedName(value = "refund")
    private Refund refund;
    @SerializedName(value = "region")
    private String regionId;
    @SerializedName(value = "system")
    private String ticketingSystem;
    private Number totalPrice;
    private String uniqueOrderId;
    private transient String userId;    // not parsed from the response, loaded from the user preferences

    /**
     * Gets the currency code of this order
     *
     * @return the currency code of this order
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Gets whether this order allows a donation
     *
     * @return whether this order allows a donation
     */
    public boolean getDonateAllowed() {
        // False when there is no refund section.
        return refund != null && refund.allowDonate;
    }

    /**
     * Gets the event config ID of this order
     *
     * @return the event config ID of this order
     */
    public String getEventConfigId() {
        return eventConfigId;
    }

    /**
     * Gets the first product of this order
     *
     * @return the first product of this order
     */
    public GsonProduct getFirstProduct() {
        return products != null && products.size() > 0 ? products.get(0) : null;
    }

    /**
     * Gets the flash seats member ID, if any
     *
     * @return the flash seats member ID, if any
     */
    public long getMemberId() {
        // 0 is returned when no Flash Seats info is present, and the same applies to getMobileId.
        return flashSeats != null ? flashSeats.memberId : 0;
    }

    /**
     * Gets the flash seats mobile ID, if any
     *
     * @return the flash seats mobile ID, if any
     */
    public long getMobileId() {
        return flashSeats != null ? flashSeats.mobileId : 0;
    }

    /**
     * Gets the datetime of the creation of this order
     *
     * @return the datetime of the creation of this order
     */
    public Date getOrderDateTime() {
        return dateCreated != null ? dateCreated.orderDateTime : null;
    }

    /**
     * Gets the orderNumber of this order
     *
     * @return the orderNumber of this order
     */
    public String getOrderNumber() {
        return orderNumber;
    }

    /**
     * Gets the orderStatus of this order
     *
     * @return the orderStatus of this order
     */
    public String getOrderStatus() {
        return orderStatus;
    }

    /**
     * Gets the list of products of this order
     *
     * @return the list of products of this order
     */
    public List<GsonProduct> getProducts() {
        return products;
    }

    /**
     * Gets the provider of this order
     *
     * @return the provider of this order
     */
    public int getProvider() {
        // ticketingSystem must not be null. "FlashSeats" is matched ignoring case, but the "VT-"
        // prefix is case-sensitive, so "vt-5" gives 0.
        if (ticketingSystem.equalsIgnoreCase("FlashSeats")) {
            return 2;
        } else if (ticketingSystem.startsWith("VT-")) {
            return 1;
        }
        return 0;
    }

    /**
     * Gets whether this order allows a refund
     *
     * @return whether this order allows a refund
     */
    public boolean getRefundAllowed() {
        return refund != null && refund.allowRefund;
    }

    /**
     * Gets the Refund deadline date of this order, or null if there is no refund information
     *
     * @return the Refund deadline date of this order, or null if there is no refund information
     */
    public Date getRefundDeadlineDate() {
        // The parsed refund section may lack the deadline, so both levels are checked.
        return refund != null && refund.refundDeadlineDate != null
                ? refund.refundDeadlineDate.refundDeadlineDateTime : null;
    }

    /**
     * Gets the status of this refund
     *
     * @return the status of this refund
     */
    public AXSOrder.Refund.Status getRefundStatus() {
        if (refund == null) {
            return AXSOrder.Refund.Status.Unknown;
        }
        // Status parsing is delegated to AXSOrder.Refund.Status using the raw refundStatusId.
        return AXSOrder.Refund.Status.Companion.parse(refund.refundStatusId);
    }

    /**
     * Gets the status ID of this refund
     *
     * @return the status ID of this refund
     */
    public int getRefundStatusCode() {
        if (refund == null) {
            return 0;
        }
        return refund.refundStatusId;
    }

    /**
     * Gets the region ID of this order
     *
     * @return the region ID of this order
     */
    public String getRegionId() {
        if (this.regionId == null || this.regionId.length() == 0) {
            // A missing or empty region falls back to "1" and is stored back into the field.
            this.regionId = "1";
        }
        return this.regionId;
    }

    /**
     * Gets the ticketingSystem of this order
     * For example "FlashSeats" or "VT-<context_id>"
     *
     * @return the ticketingSystem of this order
     */
    public String getTicketingSystem() {
        return ticketingSystem;
    }

    /**
     * Gets the ticketing system context ID of this order
     *
     * @return the ticketing system context ID of this order
     */
    public String getTicketingSystemContextId() {
        // Only works for 'VT-<context_id>'
        if (ticketingSystem.startsWith("VT-")) {
            // replace removes every occurrence of "VT-", not only the prefix. For example, "VT-AB"
            // gives "AB" and "VT-A-VT-B" gives "A-B".
            return ticketingSystem.replace("VT-", "");
        } else {
            return null;
        }
    }

    /**
     * Gets the total amount paid for this order
     *
     * @return the total amount paid for this order
     */
    public Number getTotalPrice() {
        return totalPrice;
    }

    /**
     * Gets the unique ID of this order
     *
     * @return the unique ID of this order
     */
    public String getUniqueOrderId() {
        return uniqueOrderId;
    }

    /**
     * Gets the user ID
     *
     * @return the user ID
     */
    public String getUserId() {
        if (userId == null) {
            // Loaded lazily and cached. A null from the preferences is retried on the next call.
            userId = UserPreference.getInstance().getUserId();
        }
        return userId;
    }

    /**
     * Gets the veritix context ID of this order
     *
     * @return the veritix context ID of this order
     */
    public String getVeritixContextId() {
        return veritixContextId;
    }

    /**
     * Gets whether this order contains events
     *
     * @return whether this order contains events
     */
    public boolean hasEvents() {
        if (getFirstProduct() == null) {
            return false;
        }
        // getFirstProduct is called twice, and both calls read the same products list.
        return getFirstProduct().getFirstEvent() != null;
    }

    /**
     * Gets whether this order contains multiple days
     *
     * @return whether this order contains multiple days
     */
    public boolean isMultiDay() {
        return isMultiDay;
    }

    /**
     * Set the currency code of this order
     *
     * @param currencyCode the currency code of this order
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * Sets the creation date of this order
     *
     * @param creationDate the creation date of this order
     */
    public void setDateCreated(Date creationDate) {
        this.dateCreated = new DateCreated();
        // Replaces the whole creation date object rather than updating it.
        this.dateCreated.orderDateTime = creationDate;
    }

    /**
     * Sets the event config ID of this order
     *
     * @param eventConfigId the event config ID of this order
     */
    public void setEventConfigId(String eventConfigId) {
        this.eventConfigId = eventConfigId;
    }

    /**
     * Sets the flash seats mobile and member IDs
     *
     * @param memberId the flash seats mobile member ID
     * @param mobileId the flash seats mobile ID
     */
    public void setFlashSeats(Long memberId, Long mobileId) {
        // A new FlashSeatInfo resets siteSkinId to 0. Both Long arguments are unboxed, so a null
        // in either throws.
        this.flashSeats = new FlashSeatInfo();
        this.flashSeats.memberId = memberId;
        this.flashSeats.mobileId = mobileId;
    }

    /**
     * Sets the order number of this order
     *
     * @param orderNumber the order number of this order
     */
    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * Sets the order status of this order
     *
     * @param status the order status of this order
     */
    public void setOrderStatus(String status) {
        this.orderStatus = status;
    }

    /**
     * Sets the list of products in this order
     *
     * @param products the list of products in this order
     */
    public void setProducts(List<GsonProduct> products) {
        this.products = products;
    }

    /**
     * Sets the refund information of this order
     *
     * @param refund the refund information of this order
     */
    public void setRefund(AXSOrder.Refund refund) {
        // Failsafe for null refund
        if (refund == null) {
            // A null argument leaves any existing refund data unchanged.
            return;
        }
        // Make sure the parent section and child deadline date object is not null
        if (this.refund == null) {
            // The parent and the deadline holder are created first so the assignments below never
            // hit null.
            this.refund = new Refund();
        }
        if (this.refund.refundDeadlineDate == null) {
            this.refund.refundDeadlineDate = new RefundDeadlineDate();
        }
        // Now set the values
        this.refund.refundStatusId = refund.getCode();
        this.refund.allowRefund = refund.getAllowRefund();
        this.refund.allowDonate = refund.getAllowDonate();
        this.refund.refundDeadlineDate.refundDeadlineDateTime = refund.getDeadline().getDate();
    }

    /**
     * Sets the Refund deadline date
     *
     * @param refundDeadlineDate the Refund deadline date
     */
    public void setRefundDeadlineDate(Date refundDeadlineDate) {
        // Make sure the parent section and child deadline date object is not null
        if (refund == null) {
            // A refund created here keeps both allow flags false and the status ID 0 until
            // setRefund fills them.
            refund = new Refund();
        }
        if (refund.refundDeadlineDate == null) {
            refund.refundDeadlineDate = new RefundDeadlineDate();
        }
        // Now set the value
        this.refund.refundDeadlineDate.refundDeadlineDateTime = refundDeadlineDate;
    }

    /**
     * Sets the region ID of this order
     *
     * @param regionId the region ID of this order
     */
    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    /**
     * Sets the ticketingSystem for this order
     * For example "FlashSeats" or "VT-<context_id>"
     *
     * @param ticketingSystem the ticketingSystem for this order
     */
    public void setTicketingSystem(String ticketingSystem) {
        this.ticketingSystem = ticketingSystem;
    }

    /**
     * Sets the total amount paid for this order
     *
     * @param totalPrice the total amount paid for this order
     */
    public void setTotalPrice(Number totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Sets the unique ID of this order
     *
     * @param uniqueOrderId the unique ID of this order
     */
    public void setUniqueOrderId(String uniqueOrderId) {
        this.uniqueOrderId = uniqueOrderId;
    }

    /**
     * Sets the veritix context ID of this order
     *
     * @param veritixContextId the veritix context ID of this order
     */
    public void setVeritixContextId(String veritixContextId) {
        this.veritixContextId = veritixContextId;
    }

    public class RefundDeadlineDate {
        @SerializedName(value = "scalar")
        private Date refundDeadlineDateTime;

        /**
         * The private constructor limits construction within the shown code to GsonOrder's own
         * setters. The same holds for Refund, DateCreated and FlashSeatInfo.
         */
        private RefundDeadlineDate() {
        }
    }

    public class Refund {
        @SerializedName(value = "AllowDonate")
        public boolean allowDonate;
        @SerializedName(value = "AllowRefund")
        public boolean allowRefund;
        @SerializedName(value = "RefundStatusId")
        private int refundStatusId;
        @SerializedName(value = "RefundDeadlineDateUTC")
        private RefundDeadlineDate refundDeadlineDate;

        private Refund() {
        }
    }

    /**
     * Holds the creation datetime of the order
     */
    public class DateCreated {
        @SerializedName(value = "scalar")
        private Date orderDateTime;

        private DateCreated() {
        }
    }

    /**
     * Holds the Flash Seats info of the order
     */
    public class FlashSeatInfo {
        private long memberId;
        private long mobileId;
        private long siteSkinId;    // parsed, but not used

        private FlashSeatInfo() {
        }
    }

}
