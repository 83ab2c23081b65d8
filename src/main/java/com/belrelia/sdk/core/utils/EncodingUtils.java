package com.belrelia.sdk.core.utils;

import android.text.TextUtils;

import java.net.URI;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/*
 * This class is no longer supported.
 */
@Deprecated
public class EncodingUtils {
	
	/**
	 * URL encodes a string as UTF-8 form data
	 *
	 * @param s the string to encode
	 * @return the encoded string
	 */
	private static String urlEncode(String s) {
		String result = "";
		try {
			// The form encoding escapes each UTF-8 byte once, so "é" ends up as %C3%A9
			// and "a b" as a+b.
			result = URLEncoder.encode(s, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}
	
	/**
	 * Encodes all JSONObject key,value members into a query string with format key=value&key=value for form-encoded HTTP posts
	 * @param jsonObject the key value pair object to convert to a url encoded string
	 * @return the url encoded string
	 */
	public static String urlEncodedString(JSONObject jsonObject)
    {
        String result = "";

        Iterator<String> keys = jsonObject.keys();
        List<String> pairs = new ArrayList<>();

		// Any failure drops every pair and returns "".
		try {
	        while(keys.hasNext())
	        {
	            String key = keys.next();
				String value = jsonObject.getString(key);
				pairs.add(String.format("%s=%s", urlEncode(key), urlEncode(value)));
	        }

			// Pairs are joined with &, as in a=1&b=2.
			result = TextUtils.join("&", pairs);
		} catch(Exception ex) {
			ex.printStackTrace();
		}

        return result;
    }

}
