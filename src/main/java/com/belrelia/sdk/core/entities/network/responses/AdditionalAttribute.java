package com.belrelia.sdk.core.entities.network.responses;

import com.google.gson.annotations.SerializedName;

/**
 * AdditionalAttribute class holds a key/value attribute together with its category and region
 */
public class AdditionalAttribute {

    /**
     * A primitive int, so the category is 0 rather than null when never assigned.
     */
    private int category;
    private String key;
    private String value;
    @SerializedName(value = "region")
    private String regionId;

    /**
     * Argument order is key, value, regionId, category, which differs from the field order, so
     * positional callers must follow this signature.
     */
    public AdditionalAttribute(String key, String value, String regionId, int category) {
        this.key = key;
        this.value = value;
        this.category = category;
        this.regionId = regionId;
    }

    /**
     * Get the category ID of this attribute
     *
     * @return the category ID of this attribute
     */
    public int getCategory() {
        return category;
    }

    /**
     * Gets the key string of this attribute
     *
     * @return the key string of this attribute
     */
    public String getKey() {
        return key;
    }

    /**
     * Gets the region ID of this attribute
     *
     * @return the region ID of this attribute
     */
    public String getRegionId() {
        return regionId;
    }

    /**
     * Gets the value string of this attribute
     *
     * @return the value string of this attribute
     */
    public String getValue() {
        return value;
    }
}
