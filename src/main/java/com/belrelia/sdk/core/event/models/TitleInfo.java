package com.belrelia.sdk.core.event.models;

import com.google.gson.annotations.SerializedName;

/** The title lines of an event. */
public class TitleInfo {
    @SerializedName("eventTitleText")
    public String eventTitleText;
    @SerializedName("presentedByText")
    public String presentedByText;
    @SerializedName("supportingText")
    public String supportingText;
}
