package com.belrelia.sdk.core.models.flashseats;

import java.util.List;

import xa.b_2;

/**
 * List of SiteSkin entries. Sorting them uses SiteSkin's name order.
 */
@Deprecated
public class SiteSkinsResponse extends BaseResonseModel {

    @b_2("SiteSkins")
    public List<SiteSkin> siteSkins;
}
