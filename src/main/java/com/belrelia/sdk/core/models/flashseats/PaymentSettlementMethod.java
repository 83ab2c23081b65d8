package com.belrelia.sdk.core.models.flashseats;

import xa.b_2;

/**
 * Settlement method as received. issCreditCardExpired maps the IsCreditCardExpired key.
 */
@Deprecated
public class PaymentSettlementMethod {

    @b_2("SettlementMethodId")
    public long settlementMethodId;

    @b_2("SettlementMethodType")
    public int settlementMethodType;

    @b_2("AccountBalance")
    public double accountBalance;

    @b_2("DisplayName")
    public String displayName;

    @b_2("IsCreditCardExpired")
    public boolean issCreditCardExpired;
}
