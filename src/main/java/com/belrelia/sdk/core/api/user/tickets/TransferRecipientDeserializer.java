/*
 * Deserializes a transfer recipient from a Gson JSON object. The action id comes from the top
 * level, while first name, last name and email come from the nested "forwardedToCustomer" object.
 * When that nested object is missing, those three fields become null, but the action id is still
 * read.
 */
package com.belrelia.sdk.core.api.user.tickets;

import com.belrelia.sdk.core.api.ApiExtUtilsKt;
import com.belrelia.sdk.core.models.AXSTransferRecipient;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class TransferRecipientDeserializer implements JsonDeserializer<AXSTransferRecipient> {

    @Override
    public AXSTransferRecipient deserialize(JsonElement root, Type typeOfT, JsonDeserializationContext context) {
        // getAsJsonObject throws if the root element is not a JSON object, so arrays or primitives
        // here fail the whole parse.
        JsonObject json = root.getAsJsonObject();
        JsonObject transferRecipient = ApiExtUtilsKt.optJsonObject(json, "forwardedToCustomer");
        String transferActionId = ApiExtUtilsKt.optString(json, "transferActionId");
        // Each nested lookup is guarded separately, so a recipient with no customer block still
        // yields a result carrying only transferActionId.
        String firstName = transferRecipient != null ? ApiExtUtilsKt.optString(transferRecipient, "firstName") : null;
        String lastName = transferRecipient != null ? ApiExtUtilsKt.optString(transferRecipient, "lastName") : null;
        String emailAddress = transferRecipient != null ? ApiExtUtilsKt.optString(transferRecipient, "email") : null;

        // remaining constructor argument left at its default value
        return new AXSTransferRecipient(transferActionId, emailAddress, firstName, lastName, null);
    }
}
