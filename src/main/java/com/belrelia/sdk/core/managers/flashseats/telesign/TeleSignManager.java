/*
 * Thin singleton adapter that sends phone-verification requests to the SDK's Telesign service and
 * turns its asynchronous result into calls on the older OnPhoneVerificationListener.
 */
package com.belrelia.sdk.core.managers.flashseats.telesign;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.enums.flashseats.PhoneVerificationType;
import com.belrelia.sdk.core.events.flashseats.OnPhoneVerificationListener;
import com.belrelia.sdk.core.models.flashseats.BaseResonseModel;
import com.belrelia.sdk.core.networking.AXSApiError;
import com.belrelia.sdk.core.networking.AXSCall;
import com.belrelia.sdk.core.networking.AXSCallback;

@Deprecated
public class TeleSignManager {
	private static TeleSignManager sharedInstance;

	private TeleSignManager() {

	}

	public static TeleSignManager getInstance() {
		// Created lazily on the first call; the private constructor leaves this method as the only
		// way to get an instance.
		if (sharedInstance == null) sharedInstance = new TeleSignManager();
		return sharedInstance;
	}

	public boolean isValidCode(int code) {
		return AXSSDK.getTelesign().isValidCode(code);
	}

	public void verifyCodeWithPhoneNumber(String phoneNo, PhoneVerificationType type, final OnPhoneVerificationListener listener) {
		AXSCall<kotlin.Unit, AXSApiError> task;

		// Only TextMessage selects SMS; every other PhoneVerificationType falls through to a voice
		// call.
		switch (type) {
			case TextMessage:
				task = AXSSDK.getTelesign().validatePhoneThroughSms(phoneNo);
				break;
			default:
				task = AXSSDK.getTelesign().validatePhoneThroughCall(phoneNo);
		}

		task.executeAsync(new AXSCallback<kotlin.Unit, AXSApiError>() {
			@Override
			public void onSuccess(kotlin.Unit data, int statusCode) {
				listener.onPhoneVerificationSucess();
			}

			@Override
			public void onError(AXSApiError error, int code) {
				// The failure model is an anonymous subclass whose initializer block copies the
				// HTTP status code and wraps the single error message in a one-element array.
				listener.onPhoneVerificationFailure(new BaseResonseModel() {
					{
						this.errorCode = code;
						this.errorMessages = new String[]{error.getMessage()};
					}
				});
			}
		});
	}
}
