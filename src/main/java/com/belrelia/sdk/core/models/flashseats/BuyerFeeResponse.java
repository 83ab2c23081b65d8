package com.belrelia.sdk.core.models.flashseats;

import xa.b_2;

@Deprecated
public class BuyerFeeResponse extends BaseResonseModel {

    /**
     * Amounts are doubles, except connectionFee, which is held as text below.
     */
    @b_2("PurchasePrice")
    public double purchasePrice;

    @b_2("FeeWaived")
    public boolean feeWaived;

    @b_2("ConnectionFee")
    public String connectionFee;

    @b_2("AdmissionTax")
    public double admissionTax;

    @b_2("SalesTaxOnTicket")
    public double salesTaxOnTickets;

    @b_2("SalesTaxOnFee")
    public double salesTaxOnFee;

    @b_2("TotalPrice")
    public double totalPrice;
}
