package com.belrelia.sdk.core.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/*
 * This class is no longer supported.
 */
@Deprecated
public class EncryptionUtils {

    public static String httpAuthHeaderValue(String username, String password) {
        final String auth = username + ":" + password;
        String header = "";

		try {
			// Base64.NO_WRAP keeps the encoded value on one line, with no newlines. For
			// example, "a:b" gives Basic YTpi.
			header = "Basic " + Base64.encodeToString(auth.getBytes("UTF-8"), Base64.NO_WRAP).trim();
		} catch (UnsupportedEncodingException ignored) {
		}

        return header;
    }
}
