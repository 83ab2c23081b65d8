/*
 * Builds an AXSCreditCard from one JSON card object for Gson: it maps the "Type" string to a card
 * type, then reads the ID, last four digits and expiry month and year, which must all be present.
 */
package com.belrelia.sdk.core.api.user.bank;

import kotlin.jvm.internal.Intrinsics;

import com.belrelia.sdk.core.api.ApiExtUtilsKt;
import com.belrelia.sdk.core.models.AXSCreditCard;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class CreditCardDeserializer implements JsonDeserializer<AXSCreditCard> {
    @Override
    public AXSCreditCard deserialize(JsonElement root, Type type, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(root, "root");
        JsonObject json = root.getAsJsonObject();
        String typeName = ApiExtUtilsKt.optString(json, "Type");
        // Unknown remains the result for a missing type and for any string not matched below.
        AXSCreditCard.Type cardType = AXSCreditCard.Type.Unknown;
        if (typeName != null) {
            // The hash switch only picks a candidate; each case still calls equals on one
            // upper-case literal, so matching is exact and case-sensitive, and "visa" stays
            // Unknown.
            switch (typeName.hashCode()) {
                case -1553624974:
                    if (typeName.equals("MASTERCARD")) {
                        cardType = AXSCreditCard.Type.MasterCard;
                        break;
                    }
                    break;
                case 2012639:
                    if (typeName.equals("AMEX")) {
                        cardType = AXSCreditCard.Type.AmericanExpress;
                        break;
                    }
                    break;
                case 2634817:
                    if (typeName.equals("VISA")) {
                        cardType = AXSCreditCard.Type.Visa;
                        break;
                    }
                    break;
                case 1055811561:
                    if (typeName.equals("DISCOVER")) {
                        cardType = AXSCreditCard.Type.Discover;
                        break;
                    }
                    break;
            }
        }
        JsonElement idElement = json.get("ID");
        // json.get returns null for an absent key, so this check throws rather than building a
        // card without an ID.
        Intrinsics.checkNotNullExpressionValue(idElement, "json[\"ID\"]");
        String id = idElement.getAsString();
        Intrinsics.checkNotNullExpressionValue(id, "json[\"ID\"].asString");
        JsonElement lastFourDigitsElement = json.get("LastFourDigits");
        Intrinsics.checkNotNullExpressionValue(lastFourDigitsElement, "json[\"LastFourDigits\"]");
        String lastFourDigits = lastFourDigitsElement.getAsString();
        Intrinsics.checkNotNullExpressionValue(lastFourDigits, "json[\"LastFourDigits\"].asString");
        JsonElement expMonthElement = json.get("ExpMonth");
        Intrinsics.checkNotNullExpressionValue(expMonthElement, "json[\"ExpMonth\"]");
        // getAsInt accepts a number or a numeric string; anything else throws and the card is not
        // built.
        int expMonth = expMonthElement.getAsInt();
        JsonElement expYearElement = json.get("ExpYear");
        Intrinsics.checkNotNullExpressionValue(expYearElement, "json[\"ExpYear\"]");
        // The expiry year gets the same presence check and goes straight into the constructor with
        // the resolved type.
        return new AXSCreditCard(id, lastFourDigits, expMonth, expYearElement.getAsInt(), cardType);
    }
}
