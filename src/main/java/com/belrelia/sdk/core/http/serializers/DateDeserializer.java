/*
 * Gson deserializer that reads dates in the pattern yyyy-MM-dd'T'HH:mm:ss as UTC and turns
 * unparseable text into null rather than failing the whole deserialization.
 */
package com.belrelia.sdk.core.http.serializers;

import java.util.TimeZone;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public class DateDeserializer implements JsonDeserializer<Date> {

    private DateFormat dateFormat;

    /**
     * Constructor initializes specific UTC formatter
     */
    public DateDeserializer() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

        // dates are always read as UTC
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // getAsJsonPrimitive throws for an object or array value. DateFormat.parse(String) reads
        // from the start and ignores trailing text, so a fractional-second or zone suffix is
        // dropped and the time is still taken as UTC.
        String string = json.getAsJsonPrimitive().getAsString();

        try {
            return dateFormat.parse(string);
        } catch (ParseException e) {
            return null;
        }

    }
}
