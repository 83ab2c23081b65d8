/*
 * Deprecated country entry holding an id, a display name and an abbreviation, bound to capitalized
 * JSON keys.
 */
package com.belrelia.sdk.core.models.flashseats;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class Country {

    @SerializedName("CountryId")
    public long countryId;

    @SerializedName("Name")
    public String name;

    @SerializedName("Abbreviation")
    public String abbreviation;
}
