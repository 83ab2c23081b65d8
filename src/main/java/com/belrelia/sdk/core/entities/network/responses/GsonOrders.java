package com.belrelia.sdk.core.entities.network.responses;

import com.belrelia.sdk.core.models.BaseModel;

import java.util.List;

import xa.b_2;

/**
 * Bundles page meta, an error object and the order list. Each getter returns null for any field
 * never set.
 */
@Deprecated
public class GsonOrders extends BaseModel {

    @b_2(value = "meta")
    private Meta meta;
    @b_2(value = "error")
    private OrderHistoryError orderHistoryError;
    @b_2(value = "orders")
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
     * The fields are public and also exposed through getters, and both paths give the same values.
     */
    public class Meta {
        @b_2(value = "page")
        public int page;
        @b_2(value = "rows")
        public int rows;
        @b_2(value = "total")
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
