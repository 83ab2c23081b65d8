/*
 * Wraps a parsed order history response: paging counts under "meta", an error object under "error"
 * and the order list under "orders". Each is exposed through a getter. The error and the order
 * list can also be replaced after parsing, while meta has no setter.
 */
package com.belrelia.sdk.core.entities.network.responses;

import com.belrelia.sdk.core.models.BaseModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class GsonOrders extends BaseModel {

    @SerializedName(value = "meta")
    private Meta meta;
    @SerializedName(value = "error")
    private OrderHistoryError orderHistoryError;
    @SerializedName(value = "orders")
    private List<GsonOrder> orders;

    public Meta getMeta() {
        return meta;
    }

    public OrderHistoryError getOrderHistoryError() {
        return orderHistoryError;
    }

    public List<GsonOrder> getOrders() {
        return orders;
    }

    public void setOrderHistoryError(OrderHistoryError orderHistoryError) {
        this.orderHistoryError = orderHistoryError;
    }

    public void setOrders(List<GsonOrder> orders) {
        this.orders = orders;
    }

    /**
     * Holds the page, rows and total counts read from the meta object; the fields are public and
     * also have getters.
     */
    public class Meta {
        @SerializedName(value = "page")
        public int page;
        @SerializedName(value = "rows")
        public int rows;
        @SerializedName(value = "total")
        public int total;

        public int getPage() {
            return page;
        }

        public int getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }
    }

}
