/*
 * Builds signed POST requests that ask the TeleSign API to deliver a verification code to a phone
 * number, either by voice call or by SMS. Both public methods go through validatePhone. It
 * form-encodes the payload and stamps the current time. It then has getAuthorization sign the
 * method, content type, date, encoded body and path with the customer key, and adds that signature
 * to the headers. The returned AXSRequest ignores any response body and reads errors with the
 * default reader.
 */
package com.belrelia.sdk.core.api.telesign

import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.core.api.AxsApiDelegate
import com.belrelia.sdk.core.api.BaseApi
import com.belrelia.sdk.core.managers.flashseats.telesign.SignatureGenerator
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.core.utils.EncodingUtils
import com.belrelia.sdk.core.utils.tryOrNull
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

class TelesignApi(
    apiDelegate: AxsApiDelegate,
    private val customerIdProvider: () -> String,
    private val customerApiKey: () -> String
): BaseApi<AxsApiDelegate>(apiDelegate) {

    /**
     * The locale fixes the day and month names in English, so the date text in X-TS-Date and in
     * the signed string does not depend on the device language.
     */
    private val dateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss ZZZ", Locale("en", "US"))

    private fun getAuthorization(method: String, contentType: String, date: String, body: String, path: String): String {
        // The signed string joins these parts in order: method, content type, an empty line, the
        // auth-method header, the date header, the body, then the path, such as /v1/verify/sms.
        val stringToSign = "%s\n%s\n\nx-ts-auth-method:HMAC-SHA256\nx-ts-date:%s\n%s\n%s".format(
            method, contentType, date, body, path
        )
        // If signing throws, the signature is empty and the header is still sent as TSA followed
        // by the customer id and a colon.
        val signature = tryOrNull{
            SignatureGenerator.generateHmacSHA256Signature(stringToSign, customerApiKey.invoke()).trim()
        } ?: ""
        return "TSA %s:%s".format(customerIdProvider.invoke(), signature)
    }

    fun validatePhoneThroughCall(phoneNumber: String, verifyCode: Long): AXSRequest<Unit, AXSApiError> =
        validatePhone(phoneNumber, ENDPOINT_CALL_VERIFICATION, verifyCode)

    fun validatePhoneThroughSms(phoneNumber: String, verifyCode: Long): AXSRequest<Unit, AXSApiError> =
        validatePhone(phoneNumber, ENDPOINT_SMS_VERIFICATION, verifyCode)

    private fun validatePhone(phoneNumber: String, path: String, verifyCode: Long): AXSRequest<Unit, AXSApiError> {
        val postData = hashMapOf(
            "phone_number" to phoneNumber,
            "ucid" to "ATCK",
            "verify_code" to verifyCode.toString()
        )
        // The signature covers this URL-encoded form of postData, together with the same date
        // string that is sent in X-TS-Date.
        val postDataEncoded = EncodingUtils.urlEncodedString(JSONObject(postData))
        val dateString = dateFormat.format(Date())
        val res = hashMapOf(
            "Authorization" to getAuthorization(
                method = "POST", contentType = "application/x-www-form-urlencoded", date = dateString, body = postDataEncoded, path = "/v1/$path"
            ),
            "X-TS-Date" to dateString,
            "X-TS-Auth-Method" to "HMAC-SHA256",
            "Content-Type" to "application/x-www-form-urlencoded"
        )
        val request = AXSRequest<Unit, AXSApiError>(
            url = buildUrl(apiType = ApiType.TeleSign, endpoint = path),
            method = AXSRequest.Method.POST,
            headers = res,
            body = toJson(postData),
            responseReader = {},
            errorReader = AXSRequest.defaultErrorReader
        )
        return request
    }

    companion object {
        private const val ENDPOINT_CALL_VERIFICATION = "verify/call"
        private const val ENDPOINT_SMS_VERIFICATION = "verify/sms"
    }
}
