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
			// Flag 0 is Base64.DEFAULT, which adds a trailing newline that trim() removes. For
			// example, "a:b" gives Basic YTpi.
			header = "Basic " + Base64.encodeToString(auth.getBytes("UTF-8"), 0).trim();
		} catch (UnsupportedEncodingException ignored) {
		}

        return header;
    }
}
