/*
 * Maps a payment or settlement method from JSON: its id, a type code, the account balance, a
 * display name, and the flag read from IsCreditCardExpired.
 */
package com.belrelia.sdk.core.models.flashseats;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class PaymentSettlementMethod {

    @SerializedName("SettlementMethodId")
    public long settlementMethodId;

    @SerializedName("SettlementMethodType")
    public int settlementMethodType;

    @SerializedName("AccountBalance")
    public double accountBalance;

    @SerializedName("DisplayName")
    public String displayName;

    @SerializedName("IsCreditCardExpired")
    public boolean issCreditCardExpired;
}
