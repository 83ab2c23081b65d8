/*
 * Parses an order-history response into an AXSOrderHistory that holds the orders, an optional list
 * of failed back-end systems and the local time of parsing. Each element of the required "orders"
 * array is delegated to the Gson context as an AXSOrder. When an "error" object is present, its
 * failedServices integer codes are mapped through AXSOrder.System.fromCode.
 */
package com.belrelia.sdk.core.api.user.tickets;

import com.belrelia.sdk.core.models.AXSOrder;
import com.belrelia.sdk.core.models.AXSOrderHistory;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OrderHistoryDeserializer implements JsonDeserializer<AXSOrderHistory> {

    @Override
    public AXSOrderHistory deserialize(JsonElement root, Type type, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(root, "root");
        Intrinsics.checkNotNullParameter(context, "context");

        JsonObject json = root.getAsJsonObject();

        JsonElement ordersElement = json.get("orders");
        Intrinsics.checkNotNullExpressionValue(ordersElement, "json[\"orders\"]");
        JsonArray ordersArray = ordersElement.getAsJsonArray();

        // JsonArray is only Iterable, not a Collection, so collectionSizeOrDefault falls back to a
        // capacity of 10. This affects sizing only, not the contents.
        List<AXSOrder> orders = new ArrayList<AXSOrder>(CollectionsKt.collectionSizeOrDefault(ordersArray, 10));
        for (JsonElement orderElement : ordersArray) {
            // The cast assumes the context returns an AXSOrder. A JSON null element would be added
            // as whatever the context yields for it.
            Object orderObj = context.deserialize(orderElement, AXSOrder.class);
            orders.add((AXSOrder) orderObj);
        }

        // This stays null when there is no "error" key, which keeps "no error reported" apart from
        // an error that lists no systems, which gives an empty list.
        List<AXSOrder.System> failedSystems = null;
        if (json.has("error")) {
            JsonElement errorElement = json.get("error");
            Intrinsics.checkNotNullExpressionValue(errorElement, "json[\"error\"]");
            JsonObject error = errorElement.getAsJsonObject();

            // Once "error" is present, failedServices is required and must be an array of
            // integers. getAsInt throws on anything else.
            JsonElement failedServicesElement = error.get("failedServices");
            Intrinsics.checkNotNullExpressionValue(failedServicesElement, "json[\"error\"]\n          \u2026nObject[\"failedServices\"]");
            JsonArray failedServicesArray = failedServicesElement.getAsJsonArray();

            List<AXSOrder.System> parsed = new ArrayList<AXSOrder.System>();
            for (JsonElement systemElement : failedServicesArray) {
                Intrinsics.checkNotNullExpressionValue(systemElement, "it");
                AXSOrder.System system = AXSOrder.System.Companion.fromCode(systemElement.getAsInt());
                // Codes that fromCode does not recognise are dropped silently, so the result can
                // be shorter than the JSON array.
                if (system != null) {
                    parsed.add(system);
                }
            }

            failedSystems = parsed;
        }

        // The timestamp comes from the device clock at parse time, not from the payload, so
        // parsing the same response twice yields different times.
        long time = System.currentTimeMillis();
        return new AXSOrderHistory(orders, failedSystems, time);
    }
}
