/*
 * Maps a reply holding the list of State records under "States", with the base fields from
 * BaseResonseModel.
 */
package com.belrelia.sdk.core.models.flashseats;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class StatesResponse extends BaseResonseModel {
    @SerializedName("States")
    public List<State> states;
}
