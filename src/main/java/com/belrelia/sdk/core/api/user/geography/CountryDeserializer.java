/*
 * Builds an AXSCountry from one JSON country object for Gson, reading the required "CountryId" and
 * "Name" and the optional "HasSubdivisions" flag.
 */
package com.belrelia.sdk.core.api.user.geography;

import kotlin.jvm.internal.Intrinsics;

import com.belrelia.sdk.core.api.ApiExtUtilsKt;
import com.belrelia.sdk.core.models.AXSCountry;

import java.lang.reflect.Type;

import kotlin.collections.EmptyList;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class CountryDeserializer implements JsonDeserializer<AXSCountry> {
    @Override
    public AXSCountry deserialize(JsonElement root, Type type, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(root, "root");
        JsonObject json = root.getAsJsonObject();
        JsonElement countryIdElement = json.get("CountryId");
        // An absent "CountryId" key gives null here and the check throws, so a country without an
        // ID is never built.
        Intrinsics.checkNotNullExpressionValue(countryIdElement, "json[\"CountryId\"]");
        int countryId = countryIdElement.getAsInt();
        JsonElement nameElement = json.get("Name");
        Intrinsics.checkNotNullExpressionValue(nameElement, "json[\"Name\"]");
        String name = nameElement.getAsString();
        Intrinsics.checkNotNullExpressionValue(name, "json[\"Name\"].asString");
        Boolean hasSubdivisions = ApiExtUtilsKt.optBoolean(json, "HasSubdivisions");
        // A null result from optBoolean becomes false, and the last argument is always the empty
        // list, so nothing from the JSON fills it here.
        return new AXSCountry(countryId, name, hasSubdivisions != null ? hasSubdivisions.booleanValue() : false, EmptyList.INSTANCE);
    }
}
