package com.belrelia.sdk.core.sponsor.models;

import com.google.gson.annotations.SerializedName;

/*
 * This class is no longer supported.
 */
@Deprecated
public class Sponsor {

    public boolean success;
    public boolean error;

    @SerializedName("error_description")
    public String errorDescription;
    public MetaInfo meta;

    @Override
    public String toString(){
        // meta may be missing here, in which case it is shown as null.
        return    "Success: " + success + " " +
                "Error: " + error + " " +
                "ErrorDesc: " + errorDescription + " " + String.valueOf(meta);
    }

}
