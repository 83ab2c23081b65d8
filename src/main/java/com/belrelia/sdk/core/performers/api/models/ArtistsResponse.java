/*
 * Gson wrapper that maps the JSON array under the key performers to a list of Artist; the list is
 * null when that key is missing.
 */
package com.belrelia.sdk.core.performers.api.models;

import com.belrelia.sdk.core.performers.models.Artist;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ArtistsResponse {
    @SerializedName("performers")
    private List<Artist> artists;

    public List<Artist> getArtists() {
        return artists;
    }
}
