package com.belrelia.sdk.core.models.flashseats;

import com.belrelia.sdk.core.R;
import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.models.BaseModel;

import xa.b_2;

public class BaseResonseModel extends BaseModel {
    @b_2("StatusCode")
    public String statusCode;
    @b_2("StatusDescription")
    public String statusDescription;
    @b_2("ErrorCode")
    public int errorCode;
    @b_2("ErrorMessages")
    public String[] errorMessages;

    /**
     * Fallback error with code 400 and one localized message; status fields stay null. Needs the
     * Settings context to be available.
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
