package com.belrelia.sdk.core.event.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The artists an event is linked to, by id. */
public class AssociationsInfo {
    @SerializedName("performerIds")
    public List<Long> performerIds;
}
