/*
 * Maps a state record from JSON: its abbreviation, its name, its own id and the id of its country.
 */
package com.belrelia.sdk.core.models.flashseats;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class State {

    @SerializedName("Abbreviation")
    public String abbreviation;

    @SerializedName("CountryId")
    public long countryId;

    @SerializedName("Name")
    public String name;

    @SerializedName("StateId")
    public long stateId;
}
