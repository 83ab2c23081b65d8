package com.belrelia.sdk.core.api.user.bank;

import af.r_2;

import com.belrelia.sdk.core.api.ApiExtUtilsKt;
import com.belrelia.sdk.core.models.AXSCreditCard;

import java.lang.reflect.Type;

import wa.m_2;
import wa.n_2;
import wa.o_2;
import wa.q_2;

/**
 * ID, LastFourDigits, ExpMonth and ExpYear are read without a fallback; only Type is optional.
 */
public final class CreditCardDeserializer implements n_2<AXSCreditCard> {
    @Override
    public AXSCreditCard deserialize(o_2 root, Type type, m_2 context) {
        r_2.f(root, "root");
        q_2 json = root.m();
        String typeName = ApiExtUtilsKt.optString(json, "Type");
        // A missing or unrecognised Type, including a different letter case, stays Unknown.
        AXSCreditCard.Type cardType = AXSCreditCard.Type.Unknown;
        if (typeName != null) {
            // The equals check inside each case stops a string with a colliding hash code from
            // being taken for a known type.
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
        // Keys are looked up by exact name; ID and LastFourDigits are read as strings, and the
        // expiry fields as ints.
        o_2 idElement = json.a.get("ID");
        r_2.b(idElement, "json[\"ID\"]");
        String id = idElement.s();
        r_2.b(id, "json[\"ID\"].asString");
        o_2 lastFourDigitsElement = json.a.get("LastFourDigits");
        r_2.b(lastFourDigitsElement, "json[\"LastFourDigits\"]");
        String lastFourDigits = lastFourDigitsElement.s();
        r_2.b(lastFourDigits, "json[\"LastFourDigits\"].asString");
        o_2 expMonthElement = json.a.get("ExpMonth");
        r_2.b(expMonthElement, "json[\"ExpMonth\"]");
        int expMonth = expMonthElement.j();
        o_2 expYearElement = json.a.get("ExpYear");
        r_2.b(expYearElement, "json[\"ExpYear\"]");
        return new AXSCreditCard(id, lastFourDigits, expMonth, expYearElement.j(), cardType);
    }
}
