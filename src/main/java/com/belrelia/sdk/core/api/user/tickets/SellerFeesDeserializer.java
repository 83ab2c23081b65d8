/*
 * Reads the seller fee breakdown from the "listingFees" object of a response into an
 * AXSSellerFees. The wrapper object is required. Each of the five amounts is read with optFloat
 * under a capitalised key and becomes 0.0f when absent. Unlike the other deserializers here, it
 * also requires typeOfT to be non-null.
 */
package com.belrelia.sdk.core.api.user.tickets;

import com.belrelia.sdk.core.api.ApiExtUtilsKt;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

public final class SellerFeesDeserializer implements JsonDeserializer<AXSSellerFees> {

    @Override
    public AXSSellerFees deserialize(JsonElement root, Type typeOfT, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(root, "root");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");

        // The fees are nested one level down, so the root must be an object that contains a
        // "listingFees" object. A missing key throws at the following null check.
        JsonElement el = root.getAsJsonObject().get("listingFees");
        Intrinsics.checkNotNullExpressionValue(el, "root.asJsonObject[\"listingFees\"]");

        JsonObject json = el.getAsJsonObject();

        Float admissionTaxValue = ApiExtUtilsKt.optFloat(json, "AdmissionTax");
        // Each fee defaults to 0.0f independently. No check is made that totalPrice matches the
        // sum of the parts.
        float admissionTax = admissionTaxValue != null ? admissionTaxValue.floatValue() : 0.0f;

        Float connectionFeeValue = ApiExtUtilsKt.optFloat(json, "ConnectionFee");
        float connectionFee = connectionFeeValue != null ? connectionFeeValue.floatValue() : 0.0f;

        Float purchasePriceValue = ApiExtUtilsKt.optFloat(json, "PurchasePrice");
        float purchasePrice = purchasePriceValue != null ? purchasePriceValue.floatValue() : 0.0f;

        Float salesTaxOnFeeValue = ApiExtUtilsKt.optFloat(json, "SalesTaxOnFee");
        float salesTaxOnFee = salesTaxOnFeeValue != null ? salesTaxOnFeeValue.floatValue() : 0.0f;

        Float totalPriceValue = ApiExtUtilsKt.optFloat(json, "TotalPrice");
        float totalPrice = totalPriceValue != null ? totalPriceValue.floatValue() : 0.0f;

        // The order is admission tax, connection fee, purchase price, sales tax on fee, then
        // total, and it must match the AXSSellerFees constructor.
        return new AXSSellerFees(admissionTax, connectionFee, purchasePrice, salesTaxOnFee, totalPrice);
    }
}
