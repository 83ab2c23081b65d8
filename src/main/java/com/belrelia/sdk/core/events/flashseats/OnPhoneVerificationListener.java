package com.belrelia.sdk.core.events.flashseats;

import com.belrelia.sdk.core.models.flashseats.BaseResonseModel;

/** The end of a phone verification request. */
public interface OnPhoneVerificationListener {
    void onPhoneVerificationSucess();

    void onPhoneVerificationFailure(BaseResonseModel response);
}
