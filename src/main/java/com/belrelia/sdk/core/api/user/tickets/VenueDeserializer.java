/*
 * Deserializes a venue from a Gson JSON object. The title is required, while id, city, state and
 * coordinates are optional and may come through as null.
 */
package com.belrelia.sdk.core.api.user.tickets;

import com.belrelia.sdk.core.api.ApiExtUtilsKt;
import com.belrelia.sdk.core.models.AXSVenue;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class VenueDeserializer implements JsonDeserializer<AXSVenue> {

    @Override
    public AXSVenue deserialize(JsonElement root, Type typeOfT, JsonDeserializationContext context) {
        JsonObject json = root.getAsJsonObject();
        // venueId is looked up with has/get rather than the opt helpers, so only an absent key
        // gives a null id.
        String id = json.has("venueId") ? json.get("venueId").getAsString() : null;
        // title is read unguarded: if the key is absent, json.get returns null and deserialization
        // fails.
        String name = json.get("title").getAsString();
        String city = ApiExtUtilsKt.optString(json, "city");
        // Coordinates stay boxed so a missing latitude or longitude is null rather than 0.0.
        Double lat = ApiExtUtilsKt.optDouble(json, "latitude");
        Double lng = ApiExtUtilsKt.optDouble(json, "longitude");
        String state = ApiExtUtilsKt.optString(json, "state");

        return new AXSVenue(id, name, city, state, lat, lng);
    }
}
