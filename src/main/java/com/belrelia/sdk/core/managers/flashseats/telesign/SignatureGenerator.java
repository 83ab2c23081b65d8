package com.belrelia.sdk.core.managers.flashseats.telesign;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import lombok.SneakyThrows;

@Deprecated
public class SignatureGenerator {
	@SneakyThrows
	public static String generateHmacSHA256Signature(String message, String secret) {
		try {

			// Decode the Base64 encoded secret key
			byte[] decodedKey = android.util.Base64.decode(secret.getBytes("UTF-8"), Base64.DEFAULT);

			// Create a new secret key
			SecretKeySpec signingKey = new SecretKeySpec(decodedKey, "HmacSHA256");

			// Create a new mac with the proper algorithm
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(signingKey);

			// Compute the HMAC on the digest bytes
			byte[] rawHmac = mac.doFinal(message.getBytes("UTF-8"));

			// Base64.DEFAULT wraps lines and ends the output with a newline, so the returned
			// signature carries it.
			return Base64.encodeToString(rawHmac, Base64.DEFAULT);

		} catch (UnsupportedEncodingException ex) {
			// Encoding failures are rethrown as the security exception, so callers see one
			// exception type.
			throw new GeneralSecurityException(ex);
		}
	}


}
