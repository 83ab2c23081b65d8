/*
 * Maps a site skin from JSON, with its name and id, and compareTo orders skins alphabetically by
 * name; a null name on either side throws while sorting.
 */
package com.belrelia.sdk.core.models.flashseats;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class SiteSkin implements Comparable<SiteSkin> {
    @SerializedName("Name")
    public String name;

    @SerializedName("SiteSkinId")
    public int siteSkinId;

    @Override
    public int compareTo(SiteSkin o) {
        return name.compareTo(o.name);
    }
}
