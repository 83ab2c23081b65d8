package com.belrelia.sdk.core.http.serializers;

import j$.util.DesugarTimeZone;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import wa.m_2;
import wa.n_2;
import wa.o_2;

public class DateDeserializer implements n_2<Date> {

    /**
     * SimpleDateFormat keeps parse state, so one deserializer instance must not parse on two
     * threads at once.
     */
    private DateFormat dateFormat;

    /**
     * Constructor initializes specific UTC formatter
     */
    public DateDeserializer() {
        // Parsing stops after the seconds, so a trailing fraction or zone suffix is ignored and
        // the time is still read as UTC.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

        // dates are always read as UTC
        dateFormat.setTimeZone(DesugarTimeZone.getTimeZone("UTC"));
    }

    @Override
    public Date deserialize(o_2 json, Type typeOfT, m_2 context) {
        String string = json.n().s();

        try {
            return dateFormat.parse(string);
        } catch (ParseException e) {
            return null;
        }

    }
}
