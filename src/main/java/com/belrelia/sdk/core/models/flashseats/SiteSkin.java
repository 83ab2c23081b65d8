package com.belrelia.sdk.core.models.flashseats;

import xa.b_2;

@Deprecated
public class SiteSkin implements Comparable<SiteSkin> {
    @b_2("Name")
    public String name;

    @b_2("SiteSkinId")
    public int siteSkinId;

    /**
     * Orders by name, case-sensitively. A null name on either side throws.
     */
    @Override
    public int compareTo(SiteSkin o) {
        return name.compareTo(o.name);
    }
}
