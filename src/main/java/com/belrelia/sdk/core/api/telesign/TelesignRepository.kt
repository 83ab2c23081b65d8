/*
 * Keeps the latest verification code and returns AXSCall wrappers whose blocks create a fresh code
 * and build the TeleSign call or SMS request that carries it. isValidCode compares the user's
 * entry with that stored code.
 */
package com.belrelia.sdk.core.api.telesign

import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSCall
import java.security.SecureRandom

class TelesignRepository(private val apiProvider: () -> TelesignApi) {

    private var verifyCode: Int = 0

    // Random four-digit code that is sent to the user and checked in isValidCode
    private fun generateVerifyCode(): Long{
        // nextInt(8999) yields 0..8998, so the code lies in 1000..9998. Each new send replaces the
        // previous code.
        verifyCode = SecureRandom().nextInt(8999) + 1000
        return verifyCode.toLong()
    }

    fun isValidCode(code: Int): Boolean = verifyCode == code

    fun validatePhoneThroughCall(phoneNumber: String): AXSCall<Unit, AXSApiError> = AXSCall {
        val code = generateVerifyCode()
        apiProvider.invoke().validatePhoneThroughCall(phoneNumber, code)
    }

    fun validatePhoneThroughSms(phoneNumber: String): AXSCall<Unit, AXSApiError> = AXSCall {
        val code = generateVerifyCode()
        apiProvider.invoke().validatePhoneThroughSms(phoneNumber, code)
    }

}
