package com.belrelia.sdk.core.models.flashseats;

import xa.b_2;

/**
 * Fee quote. connectionFee arrives as a String, unlike the float amounts, so it needs parsing
 * before arithmetic.
 */
@Deprecated
public class SellerFeesResponse extends BaseResonseModel {
    @b_2("AdmissionTax")
    public float admissionTax;

    @b_2("ConnectionFee")
    public String connectionFee;

    @b_2("FeeWaived")
    public boolean isFeeWaived;

    @b_2("PurchasePrice")
    public float purchasePrice;

    @b_2("SalesTaxOnFee")
    public float salesTaxOnFee;

    @b_2("TotalPrice")
    public float totalPrice;
}
