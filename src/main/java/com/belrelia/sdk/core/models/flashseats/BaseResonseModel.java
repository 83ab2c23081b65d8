/*
 * Common base for the deserialized server responses in this package, carrying a status code and
 * description, a numeric error code and any error messages under their capitalized JSON keys.
 */
package com.belrelia.sdk.core.models.flashseats;

import com.belrelia.sdk.core.R;
import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.models.BaseModel;

import com.google.gson.annotations.SerializedName;

public class BaseResonseModel extends BaseModel {
    @SerializedName("StatusCode")
    public String statusCode;
    @SerializedName("StatusDescription")
    public String statusDescription;
    @SerializedName("ErrorCode")
    public int errorCode;
    @SerializedName("ErrorMessages")
    public String[] errorMessages;

    /**
     * Builds a fallback failure response with error code 400 and a single localized generic
     * message; the status code and description stay null.
     */
    public static BaseResonseModel getGenericResponse() {
        BaseResonseModel response = new BaseResonseModel();
        response.errorCode = 400;
        String[] errorMessages = new String[1];
        errorMessages[0] = Settings.getInstance().getContext().getResources().getString(R.string.axs_generic_message);
        response.errorMessages = errorMessages;
        return response;
    }
}
