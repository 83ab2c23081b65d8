/*
 * Describes the value types a monitored variable can have and how raw values are coerced into each
 * one. Each type is a singleton subclass with three parts: a convert method that takes the raw
 * value plus a time source and type converter, a default value, and a Name. Name is the
 * serializable tag stored in JSON. NameSerializer writes it as its string and reads it back
 * through a case-insensitive lookup, and Name.getType maps the tag to its singleton, so a tag read
 * from data selects the matching conversion rules.
 */
package com.calreren.sdk.monitor;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.descriptors.PrimitiveKind;
import com.calreren.sdk.parsers.JGOExpressionContext;

import app.utils.ConversionUtilsKt;


import kotlin.text.StringsKt;

import app.bridge.TimeSource;

import app.util.JGOTypeConverter;
import app.util.Timestamp;
import app.util.ValueConverters;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public abstract class JGOVariableValueType<T> {
    public JGOVariableValueType() {}

    public JGOVariableValueType(DefaultConstructorMarker marker) {}

    /**
     * Turns any raw value into this type; the time source and converter are passed along for
     * subclasses that need them.
     */
    public abstract T convert(Object value, TimeSource timeSource, JGOTypeConverter typeConverter);

    public abstract T defaultValue(TimeSource timeSource);

    public abstract Name getTypeName();

    /**
     * Declared against the raw base type, so convert and defaultValue are typed as Object here.
     */
    public static final class BooleanValueType extends JGOVariableValueType {
        public static final BooleanValueType INSTANCE = new BooleanValueType();
        public static final Name TYPE_NAME = Name.BOOLEAN;

        public BooleanValueType() {
            super(null);
        }

        @Override
        public Object convert(Object value, TimeSource timeSource, JGOTypeConverter typeConverter) {
            // The result comes from ValueConverters.isTruthy alone.
            return ValueConverters.isTruthy(value);
        }

        @Override
        public Object defaultValue(TimeSource timeSource) {
            return Boolean.FALSE;
        }

        @Override
        public Name getTypeName() {
            return TYPE_NAME;
        }
    }

    public static final class StringValueType extends JGOVariableValueType {
        public static final StringValueType INSTANCE = new StringValueType();
        public static final Name TYPE_NAME = Name.STRING;

        public StringValueType() {
            super(null);
        }

        @Override
        public Object convert(Object value, TimeSource timeSource, JGOTypeConverter typeConverter) {
            return typeConverter.toStringOrNull(value);
        }

        @Override
        public Object defaultValue(TimeSource timeSource) {
            return "";
        }

        @Override
        public Name getTypeName() {
            return TYPE_NAME;
        }
    }

    public static final class NumberValueType extends JGOVariableValueType {
        public static final NumberValueType INSTANCE = new NumberValueType();
        public static final Name TYPE_NAME = Name.NUMBER;

        public NumberValueType() {
            super(null);
        }

        @Override
        public Object convert(Object value, TimeSource timeSource, JGOTypeConverter typeConverter) {
            // Stays null for any input that is not a Number, a String that parses, or a Timestamp,
            // for example a Boolean or "abc".
            Number number = null;
            if (value instanceof Number) {
                number = ValueConverters.normalizeNumber((Number) value);
            } else if (value instanceof String) {
                // Strings are parsed as doubles first, so "42" goes through the same
                // normalizeNumber step as a numeric 42.0.
                Double parsed = ValueConverters.toDoubleOrNull((String) value);
                if (parsed != null) {
                    number = ValueConverters.normalizeNumber(parsed);
                }
            } else if (value instanceof Timestamp) {
                // Timestamps become their millis field and skip normalizeNumber.
                number = ((Timestamp) value).millis;
            }
            return number;
        }

        @Override
        public Object defaultValue(TimeSource timeSource) {
            // The default is a boxed Integer zero, not a Double.
            return 0;
        }

        @Override
        public Name getTypeName() {
            return TYPE_NAME;
        }
    }

    public static final class DateValueType extends JGOVariableValueType {
        public static final DateValueType INSTANCE = new DateValueType();
        public static final Name TYPE_NAME = Name.DATE;

        public DateValueType() {
            super(null);
        }

        @Override
        public Object convert(Object value, TimeSource timeSource, JGOTypeConverter typeConverter) {
            // Converts with an empty expression context; mask 4 makes the third argument take its
            // declared default in place of the null passed here.
            return JGOTypeConverter.toDate$default(typeConverter, value, JGOExpressionContext.EMPTY, null, 4);
        }

        @Override
        public Object defaultValue(TimeSource timeSource) {
            // Built from the supplied time source, so the default depends on that source rather
            // than being a fixed constant.
            return ConversionUtilsKt.toValueWrapper(timeSource);
        }

        @Override
        public Name getTypeName() {
            return TYPE_NAME;
        }
    }

    public static final class ObjectValueType extends JGOVariableValueType<Object> {
        public static final ObjectValueType INSTANCE = new ObjectValueType();
        public static final Name TYPE_NAME = Name.OBJECT;

        public ObjectValueType() {
            super(null);
        }

        @Override
        public Name getTypeName() {
            return TYPE_NAME;
        }

        @Override
        public Object convert(Object value, TimeSource timeSource, JGOTypeConverter typeConverter) {
            // Values pass through untouched and the default is null, so this type never coerces
            // anything.
            return value;
        }

        @Override
        public Object defaultValue(TimeSource timeSource) {
            return null;
        }
    }

    @kotlinx.serialization.Serializable(with = NameSerializer.class)
    public enum Name {
        BOOLEAN("BOOLEAN"),
        STRING("STRING"),
        NUMBER("NUMBER"),
        DATE("DATE"),
        OBJECT("OBJECT");

        public static final Companion Companion = new Companion(null);
        private final String jsonName;

        /**
         * Each JSON name is spelled the same as its constant.
         */
        Name(String jsonName) {
            this.jsonName = jsonName;
        }

        public final String getJsonName() {
            return jsonName;
        }

        public final JGOVariableValueType<?> getType() {
            switch (this) {
                case BOOLEAN:
                    return BooleanValueType.INSTANCE;
                case STRING:
                    return StringValueType.INSTANCE;
                case NUMBER:
                    return NumberValueType.INSTANCE;
                case DATE:
                    return DateValueType.INSTANCE;
                case OBJECT:
                    return ObjectValueType.INSTANCE;
                default:
                    // None of the five constants reaches this branch, since each has a case above.
                    throw new NoWhenBranchMatchedException();
            }
        }

        public static final class Companion {
            public Companion() {}

            /** Case-insensitive lookup by JSON name; falls back to STRING. */
            public final Name fromJsonName(String value) {
                for (Name name : Name.values()) {
                    // For example, "number" matches NUMBER, while null or an unknown name such as
                    // "int" finds no match.
                    if (StringsKt.equals(name.getJsonName(), value, true)) {
                        return name;
                    }
                }
                return Name.STRING;
            }

            public final KSerializer<Name> serializer() {
                return NameSerializer.INSTANCE;
            }

            public Companion(DefaultConstructorMarker marker) {}
        }
    }

    public static final class NameSerializer implements KSerializer<Name> {
        public static final NameSerializer INSTANCE = new NameSerializer();
        /**
         * A primitive string descriptor, so the tag appears in JSON as a plain string such as
         * "DATE".
         */
        public static final SerialDescriptor DESCRIPTOR =
                SerialDescriptorsKt.PrimitiveSerialDescriptor("JGOVariableValueType.Name", PrimitiveKind.STRING.INSTANCE);

        @Override
        public Name deserialize(Decoder decoder) {
            // Unknown names decode to STRING instead of failing, through the fallback in
            // fromJsonName.
            return Name.Companion.fromJsonName(decoder.decodeString());
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return DESCRIPTOR;
        }

        @Override
        public void serialize(Encoder encoder, Name value) {
            Name name = (Name) value;
            // Writes the JSON name, so NUMBER serializes as "NUMBER" and reads back as NUMBER.
            encoder.encodeString(name.getJsonName());
        }
    }
}
