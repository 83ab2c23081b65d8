/*
 * Deprecated response carrying a purchase's price breakdown: purchase price, admission tax, sales
 * tax on ticket and fee, a fee-waived flag and the total, each bound to its capitalized JSON key.
 * The connection fee alone is kept as text.
 */
package com.belrelia.sdk.core.models.flashseats;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class BuyerFeeResponse extends BaseResonseModel {

    @SerializedName("PurchasePrice")
    public double purchasePrice;

    @SerializedName("FeeWaived")
    public boolean feeWaived;

    @SerializedName("ConnectionFee")
    public String connectionFee;

    @SerializedName("AdmissionTax")
    public double admissionTax;

    @SerializedName("SalesTaxOnTicket")
    public double salesTaxOnTickets;

    @SerializedName("SalesTaxOnFee")
    public double salesTaxOnFee;

    @SerializedName("TotalPrice")
    public double totalPrice;
}
