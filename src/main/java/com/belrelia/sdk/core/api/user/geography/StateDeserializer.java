/*
 * Builds an AXSState from one JSON state object for Gson, taking its "StateId", "Name" and parent
 * "CountryId", all three required.
 */
package com.belrelia.sdk.core.api.user.geography;

import kotlin.jvm.internal.Intrinsics;

import com.belrelia.sdk.core.models.AXSState;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class StateDeserializer implements JsonDeserializer<AXSState> {
    @Override
    public AXSState deserialize(JsonElement root, Type type, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(root, "root");
        JsonObject json = root.getAsJsonObject();
        JsonElement stateIdElement = json.get("StateId");
        // json.get gives null for an absent key, so this check throws instead of making a state
        // without an ID; the same holds for each key below.
        Intrinsics.checkNotNullExpressionValue(stateIdElement, "json[\"StateId\"]");
        int stateId = stateIdElement.getAsInt();
        JsonElement nameElement = json.get("Name");
        Intrinsics.checkNotNullExpressionValue(nameElement, "json[\"Name\"]");
        String name = nameElement.getAsString();
        Intrinsics.checkNotNullExpressionValue(name, "json[\"Name\"].asString");
        JsonElement countryIdElement = json.get("CountryId");
        Intrinsics.checkNotNullExpressionValue(countryIdElement, "json[\"CountryId\"]");
        // Unlike the country deserializer, nothing here is optional: a non-numeric CountryId makes
        // getAsInt throw and no state is returned.
        return new AXSState(stateId, name, countryIdElement.getAsInt());
    }
}
