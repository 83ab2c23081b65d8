/*
 * Maps a reply holding the list of SiteSkin entries under "SiteSkins", with the base fields from
 * BaseResonseModel.
 */
package com.belrelia.sdk.core.models.flashseats;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class SiteSkinsResponse extends BaseResonseModel {

    @SerializedName("SiteSkins")
    public List<SiteSkin> siteSkins;
}
