/*
 * Converts loosely typed values into Boolean, Double, List, Timestamp or String, returning null
 * when no conversion applies. Failed list and date conversions are not thrown but logged at debug
 * level through jgoFailure with the injected logger. The companion decodes JSON text with the
 * shared JSON format into maps or lists. toDate tries, in order, an ISO instant with offset, a
 * local date-time and a plain date, reading the last two in the given zone or the system zone;
 * negative numbers and the text "-1" are instead resolved by evaluateWithContext with the time
 * source and expression context.
 */
package app.util;

import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.parsers.JGOExpressionContext;
import com.calreren.sdk.parsers.JGOJsonSerialization;
import com.calreren.sdk.util.FailMessage;

import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;

import java.util.List;
import java.util.Map;

import app.bridge.Constants2;
import app.bridge.TimeSource;
import app.utils.ConversionUtilsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlinx.datetime.DateTimeFormatException;
import kotlinx.datetime.IllegalTimeZoneException;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlin.text.StringsKt;
import kotlinx.datetime.ConvertersKt;
import kotlinx.datetime.TimeZone;

public final class JGOTypeConverter {
    public static final CompanionHelper Companion = new CompanionHelper(null);
    public final JGOJsonSerialization serialization;
    public final TimeSource timeSource;
    public final Constants2 dateParser;
    public final JGOLogger logger;

    public JGOTypeConverter(JGOJsonSerialization serialization, TimeSource timeSource, Constants2 dateParser, JGOLogger logger) {
        this.serialization = serialization;
        this.timeSource = timeSource;
        this.dateParser = dateParser;
        this.logger = logger;
    }

    public static final class CompanionHelper {
        public CompanionHelper(DefaultConstructorMarker marker) {
        }

        /**
         * Null or blank text gives null; a JSON object becomes a map; any other top-level value,
         * such as an array or a number, raises IllegalArgumentException naming its class.
         */
        public final Map<?, ?> parseJsonObject(String json) {
            if (json == null || kotlin.text.StringsKt.isBlank(json)) {
                return null;
            }
            JsonElement element = JGOJsonSerialization.Companion.getJSON_FORMAT()
                    .decodeFromString(JsonElement.Companion.serializer(), json);
            if (element instanceof JsonObject) {
                return ConversionUtilsKt.jsonObjectToMap((JsonObject) element);
            }
            throw new IllegalArgumentException("Expect JSON Object, but got " + ((KClass) Reflection.getOrCreateKotlinClass(element.getClass())).getSimpleName());
        }

        /**
         * Like parseJsonObject, but a top-level array is also accepted and returned as a list;
         * scalars still raise IllegalArgumentException.
         */
        public final Object parseJsonValue(String json) {
            if (json == null || kotlin.text.StringsKt.isBlank(json)) {
                return null;
            }
            JsonElement element = JGOJsonSerialization.Companion.getJSON_FORMAT().decodeFromString(JsonElement.Companion.serializer(), json);
            if (element instanceof JsonObject) {
                return ConversionUtilsKt.jsonObjectToMap((JsonObject) element);
            }
            if (element instanceof JsonArray) {
                return ConversionUtilsKt.jsonArrayToList((JsonArray) element);
            }
            throw new IllegalArgumentException("Expect JSON Object or Array, but got " + ((KClass) Reflection.getOrCreateKotlinClass(element.getClass())).getSimpleName());
        }
    }

    public final Boolean toBoolean(Object record) {
        return ValueConverters.toBooleanOrNull(record);
    }

    public final Double toDouble(Object record) {
        Double result = null;
        // Numbers widen to double, booleans become 1.0 or 0.0 and a Timestamp gives its epoch
        // millis; null and other types give null.
        if (record != null) {
            if (record instanceof Number) {
                result = ((Number) record).doubleValue();
            } else if (record instanceof Boolean) {
                result = ((Boolean) record).booleanValue() ? 1.0 : 0.0;
            } else if (record instanceof String) {
                String text = (String) record;
                result = StringsKt.toDoubleOrNull(text);
                // The fallback keeps only digits, '-' and '.', so "$1,234.5" becomes "1234.5" and
                // parses to 1234.5.
                if (result == null) {
                    StringBuilder digits = new StringBuilder();
                    for (int i = 0; i < text.length(); i++) {
                        char c = text.charAt(i);
                        if (ValueConverters.isNumericChar(c)) {
                            digits.append(c);
                        }
                    }
                    result = StringsKt.toDoubleOrNull(digits.toString());
                }
            } else if (record instanceof Timestamp) {
                result = (double) ((Timestamp) record).millis;
            }
        }
        return result;
    }

    /**
     * A List is returned as it is and a String is parsed as a JSON array by the serialization;
     * anything else, null included, is logged and gives null.
     */
    public final java.util.List<Object> toList(Object record) {
        if (record instanceof List) {
            List vals = (List) record;
            return vals;
        }

        if (record instanceof String) {
            java.util.List vals = this.serialization.parseJsonArray((String) record);
            return vals;
        }

        jgoFailure(this, record, "list", null, 4);

        return null;
    }

    public final Timestamp toDate(Object date, JGOExpressionContext id, String timeZone) {
        if (date instanceof Timestamp) {
            return (Timestamp) date;
        }

        Timestamp timestamp = null;
        // Non-negative numbers are epoch millis with any fraction dropped, so 1500.9 gives 1500;
        // any negative number is resolved by evaluateWithContext rather than read as a time.
        if (date instanceof Number) {
            long n = ((Number) date).longValue();
            if (n < 0L) {
                timestamp = ConversionUtilsKt.evaluateWithContext(this.timeSource, id);
            } else {
                timestamp = new Timestamp(n);
            }
        } else if (date instanceof String) {
            // Only the exact text "-1" takes this path; other negative text such as "-2" goes on
            // to the date readings.
            if (Intrinsics.areEqual("-1", date)) {
                timestamp = ConversionUtilsKt.evaluateWithContext(this.timeSource, id);
            } else {
                String isoString = (String) date;
                try {
                    // First reading: an ISO date-time with an offset such as a trailing Z; a parse
                    // failure throws IllegalArgumentException and moves on to the local readings.
                    timestamp = new Timestamp(kotlinx.datetime.Instant.Companion.parse(isoString, kotlinx.datetime.format.DateTimeComponents.Formats.INSTANCE.getISO_DATE_TIME_OFFSET()).toEpochMilliseconds());
                } catch (IllegalArgumentException notAnInstant) {
                    // Without an offset the string is read as local time in the given zone, else the system zone
                    TimeZone zone;
                    if (timeZone == null || kotlin.text.StringsKt.isBlank(timeZone)) {
                        zone = ConvertersKt.toKotlinTimeZone(ZoneId.systemDefault());
                    } else {
                        try {
                            // ZoneId.of throws DateTimeException for an unknown or malformed id;
                            // rewrapping it as IllegalTimeZoneException, an
                            // IllegalArgumentException, lets the outer catch fall back to the
                            // system zone.
                            try {
                                zone = ConvertersKt.toKotlinTimeZone(ZoneId.of(timeZone));
                            } catch (Exception e) {
                                if (e instanceof DateTimeException) {
                                    throw new IllegalTimeZoneException(e);
                                }
                                throw e;
                            }
                        } catch (IllegalArgumentException invalidZone) {
                            zone = ConvertersKt.toKotlinTimeZone(ZoneId.systemDefault());
                        }
                    }
                    try {
                        kotlinx.datetime.LocalDateTime localDateTime;
                        try {
                            // DateTimeParseException is rewrapped as DateTimeFormatException, an
                            // IllegalArgumentException, so a string with no time part falls
                            // through to the date-only reading.
                            localDateTime = ConvertersKt.toKotlinLocalDateTime(LocalDateTime.parse(isoString));
                        } catch (DateTimeParseException e) {
                            throw new DateTimeFormatException(e);
                        }
                        // The local date-time is placed in the chosen zone through java.time's
                        // atZone, which resolves gaps and overlaps around clock changes by its own
                        // rules.
                        Instant instant = ConvertersKt.toJavaLocalDateTime(localDateTime).atZone(ConvertersKt.toJavaZoneId(zone)).toInstant();
                        timestamp = new Timestamp(ConvertersKt.toKotlinInstant(instant).toEpochMilliseconds());
                    } catch (IllegalArgumentException notADateTime) {
                        try {
                            kotlinx.datetime.LocalDate localDate;
                            try {
                                localDate = ConvertersKt.toKotlinLocalDate(LocalDate.parse(isoString));
                            } catch (DateTimeParseException e) {
                                throw new DateTimeFormatException(e);
                            }
                            // A date-only string stands for the start of that day in the zone; if
                            // this also fails the result stays null with nothing logged.
                            Instant instant = ConvertersKt.toJavaLocalDate(localDate).atStartOfDay(ConvertersKt.toJavaZoneId(zone)).toInstant();
                            timestamp = new Timestamp(ConvertersKt.toKotlinInstant(instant).toEpochMilliseconds());
                        } catch (IllegalArgumentException notADate) {
                            // unrecognised format: no date
                        }
                    }
                }
            }
        } else if (date != null) {
            // Non-null values of any other type are logged as a failed date and give null.
            jgoFailure(this, date, "date", null, 4);
        }
        return timestamp;
    }

    /**
     * The zone is always passed as null whatever timeZone or mask holds, so local strings are read
     * in the system zone; the context is passed on.
     */
    public static Timestamp toDate$default(JGOTypeConverter converter, Object date, JGOExpressionContext context, String timeZone, int mask) {
        return converter.toDate(date, context, null);
    }

    /**
     * Logs a FailMessage of the value and the target type name at debug level and returns null.
     */
    public static Object jgoFailure(JGOTypeConverter converter, Object record, String target, Throwable cause, int mask) {
        converter.logger.debug("JGOTypeConverter", null, new FailMessage(record, target));
        return null;
    }

    /**
     * Any non-null value is rendered by its own toString; null stays null.
     */
    public final String toStringOrNull(Object record) {
        return record == null ? null : record.toString();
    }
}
