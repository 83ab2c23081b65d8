/*
 * Deprecated response wrapping the list of countries returned under the Countries key.
 */
package com.belrelia.sdk.core.models.flashseats;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class CountriesResponse extends BaseResonseModel {
    @SerializedName("Countries")
    public List<Country> countries;
}
