/*
 * Maps a seller fee quote from JSON, with the base fields coming from BaseResonseModel. The
 * connection fee arrives as a String while the other amounts are floats, so callers must parse it
 * before any arithmetic.
 */
package com.belrelia.sdk.core.models.flashseats;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class SellerFeesResponse extends BaseResonseModel {
    @SerializedName("AdmissionTax")
    public float admissionTax;

    @SerializedName("ConnectionFee")
    public String connectionFee;

    @SerializedName("FeeWaived")
    public boolean isFeeWaived;

    @SerializedName("PurchasePrice")
    public float purchasePrice;

    @SerializedName("SalesTaxOnFee")
    public float salesTaxOnFee;

    @SerializedName("TotalPrice")
    public float totalPrice;
}
