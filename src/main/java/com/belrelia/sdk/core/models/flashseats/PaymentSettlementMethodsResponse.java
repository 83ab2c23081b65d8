package com.belrelia.sdk.core.models.flashseats;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The ways a Flash member can pay or be paid (cards, bank accounts, balance). */
public class PaymentSettlementMethodsResponse extends BaseResonseModel {
    @SerializedName("PaymentSettlementMethods")
    private List<PaymentSettlementMethod> paymentSettlementMethods;

    public List<PaymentSettlementMethod> getPaymentSettlementMethods() {
        return paymentSettlementMethods;
    }
}
