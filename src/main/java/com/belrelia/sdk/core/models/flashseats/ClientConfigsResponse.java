/*
 * Client registration response whose configs field holds a second JSON document encoded as a
 * string. The feature checks re-parse that string on each call and default to enabled, while
 * getSiteConfigId reads a nested id through an untyped Gson map.
 */
package com.belrelia.sdk.core.models.flashseats;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

public class ClientConfigsResponse extends BaseResonseModel {

    @SerializedName("secret")
    public String secret;

    @SerializedName("random_id")
    public String random_id;

    @SerializedName("client_name")
    public String client_name;

    @SerializedName("redirect_uris")
    public ArrayList<String> redirect_uris;

    @SerializedName("configs")
    public String configs;

    /**
     * Null or unparsable configs yield an empty object, so the flag lookups fall back to their
     * true defaults instead of throwing.
     */
    private JSONObject getConfigJson() {
        JSONObject configsJson = new JSONObject();

        if (configs != null) {
            try {
                configsJson = new JSONObject(configs);
            } catch (JSONException e) {
                // ToDo: handle JSON exception
            }
        }

        return configsJson;
    }

    public boolean isFlashSeatsEnabled() {
        return getConfigJson().optBoolean("isFlashSeatsEnabled", true);
    }

    public boolean isAxsEnabled() {
        return getConfigJson().optBoolean("isAxsEnabled", true);
    }

    public String getSiteConfigId() {
        String siteSkinId = null;

        if (configs != null) {
            Map<String,Map<String,Object>> configsMap = new Gson().fromJson(configs,Map.class);
            if(null != configsMap) {
                Map<String,Object> flashSeatsMap = configsMap.get("flashSeats");
                if (null != flashSeatsMap) {
                    // Gson parses untyped JSON numbers as Double, so an id of 5 arrives as 5.0,
                    // and the split keeps only 5.
                    siteSkinId = String.valueOf(flashSeatsMap.get("siteSkinId")).split("\\.")[0];
                }
            }
        }

        return siteSkinId;
    }
}
