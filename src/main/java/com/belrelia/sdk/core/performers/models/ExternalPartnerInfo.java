/*
 * Holds partner entries (id, label, partnerId) and a container with a linear lookup by partnerId.
 * A custom Gson deserializer fills the container and accepts two JSON shapes. From an object keyed
 * by partner id, each key becomes the entry's partnerId. From an array, partnerId comes from each
 * element's own fields.
 */
package com.belrelia.sdk.core.performers.models;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.google.gson.annotations.SerializedName;

public class ExternalPartnerInfo {

    @SerializedName("id")
    public String id;

    /**
     * No annotation, so Gson maps the JSON key label by the field name.
     */
    public String label;

    /**
     * Also mapped by its field name in the array form; in the object form the deserializer
     * overwrites it with the parsed key.
     */
    public int partnerId;

    public static class ExternalPartner {
        public List<ExternalPartnerInfo> partners = new ArrayList<>();

        /**
         * Scans in list order, so with duplicate ids the first entry wins; returns null when none
         * matches.
         */
        public ExternalPartnerInfo getPartnerById(int partnerId) {
            for (ExternalPartnerInfo partner : partners) {
                if (partnerId == partner.partnerId) {
                    return partner;
                }
            }
            return null;
        }

        public static class ExternalPartnerDeserializer implements JsonDeserializer<ExternalPartner> {

            @Override
            public ExternalPartner deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                ExternalPartner externalPartner = new ExternalPartner();

                externalPartner.partners = new ArrayList<>();
                // An object is keyed by partner id; otherwise the partners come as an array
                if (json instanceof JsonObject) {
                    Set<Map.Entry<String, JsonElement>> entrySet = json.getAsJsonObject().entrySet();
                    for (Map.Entry<String, JsonElement> entry : entrySet) {
                        ExternalPartnerInfo partner = context.deserialize(entry.getValue(), ExternalPartnerInfo.class);
                        // Keys must parse as ints: for example the key "7" sets partnerId to 7,
                        // while a non-numeric key makes deserialize throw NumberFormatException.
                        partner.partnerId = Integer.parseInt(entry.getKey());
                        externalPartner.partners.add(partner);
                    }
                } else {
                    // Any input that is not an object must be an array; a JSON primitive here
                    // makes getAsJsonArray throw IllegalStateException.
                    for (JsonElement value : json.getAsJsonArray()) {
                        // partnerId is whatever the element carries under partnerId, and 0 when
                        // the key is absent, so getPartnerById(0) can match such entries.
                        ExternalPartnerInfo partner = context.deserialize(value, ExternalPartnerInfo.class);
                        externalPartner.partners.add(partner);
                    }
                }
                return externalPartner;
            }
        }

    }

}
