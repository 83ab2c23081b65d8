/*
 * Holds the parsed reply to a submit call: a success flag, an optional Data block of error
 * strings, invalidate strings and named values, and an optional session key stored under the JSON
 * key "session_key". Each class has a companion whose serializer() returns a singleton
 * $serializer. When kotlinx.serialization decodes, deserialize collects the fields and a bitmask
 * of which keys were present, then passes both to the mask constructor, so a missing key falls
 * back to false or null. serialize works the other way and skips any field equal to its default
 * unless the format asks for defaults. Values in the vars map go through JGOValueModel's own
 * serializer.
 */
package com.calreren.sdk.network.models;




import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;





@Serializable
public final class JGOSubmitModel {
    /**
     * Singleton companion built at class load; both its serializer() and the static serializer()
     * above return the same $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion(null);

    /** The serializer of this model, as Kotlin callers name it. */
    public static KSerializer<JGOSubmitModel> serializer() {
        return Companion.serializer();
    }
    /**
     * Set to false when the input has no "success" key; serialize leaves out a false value unless
     * the format encodes defaults.
     */
    public final boolean success;
    /**
     * Null when the "data" key is missing or holds JSON null, because its element serializer is
     * nullable.
     */
    public final Data data;
    /**
     * Read from and written to the key "session_key", the name given at index 2 of the descriptor,
     * not the field name.
     */
    public final String sessionKey;

    @Serializable
    public final static class Data {
        public static final Companion Companion = new Companion(null);
        public final List<String> errors;
        public final List<String> invalidates;
        /**
         * Built by LinkedHashMapSerializer, so keys keep the order they had in the input; each
         * value is decoded by JGOValueModel's serializer.
         */
        public final Map<String, JGOValueModel> vars;

        /**
         * Builds a block with every field null, the same result as decoding an empty object {}.
         */
        public Data() {
            this.errors = null;
            this.invalidates = null;
            this.vars = null;
        }

        /**
         * Constructor used by the deserializer: bit 1 marks errors as present, bit 2 invalidates,
         * bit 4 vars; a field whose bit is clear becomes null whatever argument is passed.
         * Example: seen = 5 (1 + 4) keeps errors and vars and sets invalidates to null.
         */
        public Data(int seen, List errors, List invalidates, Map vars) {
            // The required-field mask here is 0, so none of the three fields is required.
            if (0 != (seen & 0)) {
                PluginExceptionsKt.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
                throw null;
            }
            if ((seen & 1) != 0) {
                this.errors = errors;
            } else {
                this.errors = null;
            }
            if ((seen & 2) != 0) {
                this.invalidates = invalidates;
            } else {
                this.invalidates = null;
            }
            if ((seen & 4) != 0) {
                this.vars = vars;
            } else {
                this.vars = null;
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Data)) {
                return false;
            }
            Data data = (Data) obj;
            // Lists and maps are compared element by element, so two blocks decoded from equal
            // JSON compare equal.
            if (!Intrinsics.areEqual(this.errors, data.errors)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.invalidates, data.invalidates)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.vars, data.vars)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            List<String> errors = this.errors;
            int varsHash = 0;
            // Uses the same multiply-by-31 scheme as the outer model; a null field adds 0, so a
            // block with every field null hashes to 0.
            int hashCode = (errors == null ? 0 : errors.hashCode()) * 31;
            List<String> invalidates = this.invalidates;
            int result = (hashCode + (invalidates == null ? 0 : invalidates.hashCode())) * 31;
            Map<String, JGOValueModel> vars = this.vars;
            if (vars != null) {
                varsHash = vars.hashCode();
            }
            return result + varsHash;
        }

        @Override
        public String toString() {
            // Prints as Data(errors=..., invalidates=..., vars=...), with a null field shown as
            // "null".
            StringBuilder builder = new StringBuilder("Data(errors=");
            builder.append(this.errors);
            builder.append(", invalidates=");
            builder.append(this.invalidates);
            builder.append(", vars=");
            builder.append(this.vars);
            builder.append(')');
            return builder.toString();
        }

        public static final class Companion {

            public Companion() {
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            }

            public final KSerializer<Data> serializer() {
                return $serializer.INSTANCE;
            }
        }

        /**
         * Singleton serializer for Data; the static block builds the descriptor once, and every
         * method below works from that shared descriptor.
         */
        public static final class $serializer implements GeneratedSerializer<Data> {
            public static final int $stable = 8;
            public static final $serializer INSTANCE;
            public static final SerialDescriptor descriptor;

            static {
                $serializer $serializer = new $serializer();
                INSTANCE = $serializer;
                // Adds three optional elements at indices 0, 1 and 2; the decode loop and the
                // encode steps use these same indices, so this order must stay in step with them.
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOSubmitModel.Data", $serializer, 3);
                pluginGeneratedSerialDescriptor.addElement("errors", true);
                pluginGeneratedSerialDescriptor.addElement("invalidates", true);
                pluginGeneratedSerialDescriptor.addElement("vars", true);
                descriptor = pluginGeneratedSerialDescriptor;
            }

            private $serializer() {
            }

            @Override
            public KSerializer<?>[] childSerializers() {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                // One serializer per element in index order, each wrapped as nullable so that JSON
                // null is accepted for every field.
                return new KSerializer[]{BuiltinSerializersKt.getNullable(new ArrayListSerializer(stringSerializer)), BuiltinSerializersKt.getNullable(new ArrayListSerializer(stringSerializer)), BuiltinSerializersKt.getNullable(new LinkedHashMapSerializer(stringSerializer, JGOValueModel.Companion))};
            }

            @Override
            public Data deserialize(Decoder decoder) {
                int nextMask;
                int seen;
                Object invalidates;
                Object vars;
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor serialDescriptor = descriptor;
                CompositeDecoder input = decoder.beginStructure(serialDescriptor);
                Object errors = null;
                // Taken by formats that promise every element in declaration order: all three are
                // read one after another with no index lookup.
                if (input.decodeSequentially()) {
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    errors = input.decodeNullableSerializableElement(serialDescriptor, 0, new ArrayListSerializer(stringSerializer), null);
                    invalidates = input.decodeNullableSerializableElement(serialDescriptor, 1, new ArrayListSerializer(stringSerializer), null);
                    // 7 sets all three bits, so the constructor keeps each decoded value,
                    // including a decoded null.
                    seen = 7;
                    vars = input.decodeNullableSerializableElement(serialDescriptor, 2, new LinkedHashMapSerializer(stringSerializer, JGOValueModel.Companion), null);
                } else {
                    Object readInvalidates = null;
                    Object readVars = null;
                    int readMask = 0;
                    boolean reading = true;
                    while (reading) {
                        // Keys may come in any order or be absent; -1 means the object has ended,
                        // and each known index ORs its bit into the mask.
                        int index = input.decodeElementIndex(serialDescriptor);
                        if (index != -1) {
                            if (index != 0) {
                                if (index != 1) {
                                    if (index != 2) {
                                        // An index above 2 has no matching field and stops
                                        // decoding with UnknownFieldException.
                                        throw new UnknownFieldException(index);
                                    }
                                    readVars = input.decodeNullableSerializableElement(serialDescriptor, 2, new LinkedHashMapSerializer(StringSerializer.INSTANCE, JGOValueModel.Companion), readVars);
                                    nextMask = readMask | 4;
                                } else {
                                    readInvalidates = input.decodeNullableSerializableElement(serialDescriptor, 1, new ArrayListSerializer(StringSerializer.INSTANCE), readInvalidates);
                                    nextMask = readMask | 2;
                                }
                            } else {
                                errors = input.decodeNullableSerializableElement(serialDescriptor, 0, new ArrayListSerializer(StringSerializer.INSTANCE), errors);
                                nextMask = readMask | 1;
                            }
                            readMask = nextMask;
                        } else {
                            reading = false;
                        }
                    }
                    vars = readVars;
                    invalidates = readInvalidates;
                    seen = readMask;
                }
                // endStructure is called after the last element has been read so the format can
                // close the object before the model is built.
                input.endStructure(serialDescriptor);
                // Example: input {"vars":{}} gives seen = 4, so errors and invalidates become null
                // and vars is an empty map.
                return new Data(seen, (List) errors, (List) invalidates, (Map) vars);
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public void serialize(Encoder encoder, Data value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor serialDescriptor = descriptor;
                CompositeEncoder output = encoder.beginStructure(serialDescriptor);
                Intrinsics.checkNotNullParameter(value, "self");
                Intrinsics.checkNotNullParameter(output, "output");
                Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
                // A null field is skipped unless the format encodes defaults, so by default a Data
                // with every field null is written as {}.
                if (output.shouldEncodeElementDefault(serialDescriptor, 0) || value.errors != null) {
                    output.encodeNullableSerializableElement(serialDescriptor, 0, new ArrayListSerializer(StringSerializer.INSTANCE), value.errors);
                }
                if (output.shouldEncodeElementDefault(serialDescriptor, 1) || value.invalidates != null) {
                    output.encodeNullableSerializableElement(serialDescriptor, 1, new ArrayListSerializer(StringSerializer.INSTANCE), value.invalidates);
                }
                if (output.shouldEncodeElementDefault(serialDescriptor, 2) || value.vars != null) {
                    output.encodeNullableSerializableElement(serialDescriptor, 2, new LinkedHashMapSerializer(StringSerializer.INSTANCE, JGOValueModel.Companion), value.vars);
                }
                output.endStructure(serialDescriptor);
            }

            /**
             * Data has no type parameters, so this returns the shared empty serializer array.
             */
            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final KSerializer<JGOSubmitModel> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<JGOSubmitModel> {
        public static final int $stable = 8;
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Only index 2 uses a key that differs from its field name, "session_key" for
            // sessionKey.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOSubmitModel", $serializer, 3);
            pluginGeneratedSerialDescriptor.addElement("success", true);
            pluginGeneratedSerialDescriptor.addElement("data", true);
            pluginGeneratedSerialDescriptor.addElement("session_key", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // success uses the non-nullable boolean serializer, while data and sessionKey accept
            // JSON null.
            return new KSerializer[]{BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(Data.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public JGOSubmitModel deserialize(Decoder decoder) {
            boolean success;
            int seen;
            Object data;
            Object sessionKey;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // The sequential path reads success, data and sessionKey in index order and marks all
            // three as present.
            if (input.decodeSequentially()) {
                success = input.decodeBooleanElement(serialDescriptor, 0);
                data = input.decodeNullableSerializableElement(serialDescriptor, 1, Data.$serializer.INSTANCE, null);
                sessionKey = input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, null);
                seen = 7;
            } else {
                Object readSessionKey = null;
                int readMask = 0;
                boolean reading = true;
                // Starts at false, so if no "success" key appears the value already matches the
                // default the constructor would use.
                success = false;
                Object readData = null;
                while (reading) {
                    int index = input.decodeElementIndex(serialDescriptor);
                    // -1 ends the loop; indices 0, 1 and 2 each store their value and set bit 1, 2
                    // or 4 of the mask.
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        success = input.decodeBooleanElement(serialDescriptor, 0);
                        readMask |= 1;
                    } else if (index == 1) {
                        readData = input.decodeNullableSerializableElement(serialDescriptor, 1, Data.$serializer.INSTANCE, readData);
                        readMask |= 2;
                    } else {
                        if (index != 2) {
                            throw new UnknownFieldException(index);
                        }
                        readSessionKey = input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, readSessionKey);
                        readMask |= 4;
                    }
                }
                data = readData;
                sessionKey = readSessionKey;
                seen = readMask;
            }
            input.endStructure(serialDescriptor);
            // Example: {"success":true} gives seen = 1, so success is true while data and
            // sessionKey stay null.
            return new JGOSubmitModel(seen, success, (Data) data, (String) sessionKey);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, JGOSubmitModel value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
            // A false success equals its default and is left out unless the format encodes
            // defaults, while true is always written; for example, new JGOSubmitModel() encodes as
            // {} under default Json settings.
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || value.success) {
                output.encodeBooleanElement(serialDescriptor, 0, value.success);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || value.data != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 1, Data.$serializer.INSTANCE, value.data);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || value.sessionKey != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, value.sessionKey);
            }
            output.endStructure(serialDescriptor);
        }

        /**
         * The model has no type parameters, so this returns the shared empty serializer array.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    /**
     * Passes mask 7 to the defaults constructor, which replaces all three arguments, giving
     * success false, data null and sessionKey null.
     */
    public JGOSubmitModel() {
        this(false, (Data) null, (String) null, 7);
    }

    /**
     * Constructor used by the deserializer, with the same bit layout as Data: 1 for success, 2 for
     * data, 4 for sessionKey; a clear bit gives false or null.
     */
    public JGOSubmitModel(int seen, boolean success, Data data, String sessionKey) {
        if (0 != (seen & 0)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        if ((seen & 1) != 0) {
            this.success = success;
        } else {
            this.success = false;
        }
        if ((seen & 2) != 0) {
            this.data = data;
        } else {
            this.data = null;
        }
        if ((seen & 4) != 0) {
            this.sessionKey = sessionKey;
        } else {
            this.sessionKey = null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JGOSubmitModel)) {
            return false;
        }
        JGOSubmitModel model = (JGOSubmitModel) obj;
        // success is compared first as a primitive; data and sessionKey are then compared by
        // value, with null equal only to null.
        if (this.success != model.success) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, model.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionKey, model.sessionKey)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: success true with both other fields null gives (1 * 31 + 0) * 31 + 0 = 961.
        int result = (this.success ? 1 : 0) * 31;
        Data data = this.data;
        int sessionKeyHash = 0;
        int hashCode = (result + (data == null ? 0 : data.hashCode())) * 31;
        String sessionKey = this.sessionKey;
        if (sessionKey != null) {
            sessionKeyHash = sessionKey.hashCode();
        }
        return hashCode + sessionKeyHash;
    }

    @Override
    public String toString() {
        // Prints as JGOSubmitModel(success=..., data=..., sessionKey=...), with data shown through
        // Data's own toString.
        StringBuilder builder = new StringBuilder("JGOSubmitModel(success=");
        builder.append(this.success);
        builder.append(", data=");
        builder.append(this.data);
        builder.append(", sessionKey=");
        return builder.append(this.sessionKey).append(')').toString();
    }

    /**
     * Each set bit of defaultsMask discards the matching argument; bit 1 resets success to false.
     * Example: mask 1 with (true, d, "k") keeps d and "k" and gives success false.
     */
    public JGOSubmitModel(boolean success, Data data, String sessionKey, int defaultsMask) {
        success = (defaultsMask & 1) != 0 ? false : success;
        this.success = success;
        // Bits 2 and 4 of defaultsMask force data and sessionKey to null.
        this.data = (defaultsMask & 2) != 0 ? null : data;
        this.sessionKey = (defaultsMask & 4) != 0 ? null : sessionKey;
    }
}
