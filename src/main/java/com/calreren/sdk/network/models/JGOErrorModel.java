/*
 * Models an error response that has a success flag and an optional nested Data object. Data holds
 * an error message and its own success flag. kotlinx.serialization reads and writes both classes
 * through the nested $serializer objects, which the companions return. Every field is optional.
 * The decoders record which fields they actually saw in a bit mask and pass it to the mask
 * constructors, which fill any missing field with its default of false or null. Encoding writes a
 * field only when it differs from that default or when the format asks for defaults.
 */
package com.calreren.sdk.network.models;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class JGOErrorModel {
    public static final Companion Companion = new Companion(null);
    public final boolean success;
    public final Data data;

    /**
     * These are the defaults used when nothing is decoded: success false and no data.
     */
    public JGOErrorModel() {
        success = false;
        data = null;
    }

    // Used by the serializer; seen is the bit mask of the decoded fields.
    public JGOErrorModel(int seen, boolean success, Data data) {
        // Bit 1 marks success and bit 2 marks data. The required-field mask is 0, so this check
        // never throws and no field is mandatory. Example: {"data":{}} decodes with seen = 2,
        // giving success false and a Data object.
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws; throw null only tells the compiler that
            // the branch ends.
            throw null;
        }
        if ((seen & 1) == 0) {
            this.success = false;
        } else {
            this.success = success;
        }
        if ((seen & 2) == 0) {
            this.data = null;
        } else {
            this.data = data;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JGOErrorModel)) {
            return false;
        }
        JGOErrorModel model = (JGOErrorModel) o;
        if (success != model.success) {
            return false;
        }
        // data is compared with Data.equals, and two nulls count as equal.
        return Objects.equals(data, model.data);
    }

    @Override
    public int hashCode() {
        int result = (success ? 1 : 0) * 31;
        return result + (data == null ? 0 : data.hashCode());
    }

    @Override
    public String toString() {
        return new StringBuilder("JGOErrorModel(success=").append(success).append(", data=").append(data)
                .append(')').toString();
    }

    @Serializable
    public static final class Data {
        public static final Companion Companion = new Companion(null);
        public final String error;
        public final boolean success;

        /**
         * Defaults: no error message and success false.
         */
        public Data() {
            error = null;
            success = false;
        }

        // Used by the serializer; seen is the bit mask of the decoded fields.
        public Data(int seen, String error, boolean success) {
            // Bit 1 marks error and bit 2 marks success; as in the outer class, no field is
            // required.
            if ((seen & 0) != 0) {
                PluginExceptionsKt.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
                throw null;
            }
            if ((seen & 1) == 0) {
                this.error = null;
            } else {
                this.error = error;
            }
            if ((seen & 2) == 0) {
                this.success = false;
            } else {
                this.success = success;
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Data)) {
                return false;
            }
            Data data = (Data) o;
            if (!Objects.equals(error, data.error)) {
                return false;
            }
            return success == data.success;
        }

        @Override
        public int hashCode() {
            int result = (error == null ? 0 : error.hashCode()) * 31;
            return result + (success ? 1 : 0);
        }

        @Override
        public String toString() {
            return new StringBuilder("Data(error=").append(error).append(", success=").append(success)
                    .append(')').toString();
        }

        public static final class Companion {
            public Companion() {}

            /**
             * The outer serializer uses this same instance for its data element.
             */
            public final KSerializer<Data> serializer() {
                return $serializer.INSTANCE;
            }

            public Companion(DefaultConstructorMarker marker) {}
        }

        public static final class $serializer implements GeneratedSerializer<Data> {
            public static final $serializer INSTANCE = new $serializer();
            public static final SerialDescriptor descriptor;
            public static final int $stable;

            static {
                // INSTANCE is declared before this block, so it is already set when it is passed
                // to the descriptor; swapping the two would pass null.
                PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                        "com.calreren.sdk.network.models.JGOErrorModel.Data", INSTANCE, 2);
                // The second argument marks the element optional. Element order fixes the indices
                // 0 (error) and 1 (success), which the decoder, the encoder and childSerializers
                // all rely on.
                generatedDescriptor.addElement("error", true);
                generatedDescriptor.addElement("success", true);
                descriptor = generatedDescriptor;
                $stable = 8;
            }

            private $serializer() {}

            @Override
            public KSerializer<?>[] childSerializers() {
                // Index 0 is a nullable string, so a JSON null is accepted; index 1 is a plain
                // boolean.
                return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                        BooleanSerializer.INSTANCE};
            }

            @Override
            public Data deserialize(Decoder decoder) {
                SerialDescriptor descriptor = getDescriptor();
                CompositeDecoder composite = decoder.beginStructure(descriptor);
                String error;
                boolean success;
                int seen;
                // Sequential mode means the decoder supplies every element in declaration order,
                // so both are read directly and marked seen (3 = bits 1 and 2).
                if (composite.decodeSequentially()) {
                    error = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, null);
                    success = composite.decodeBooleanElement(descriptor, 1);
                    seen = 3;
                } else {
                    error = null;
                    success = false;
                    seen = 0;
                    boolean decoding = true;
                    while (decoding) {
                        // Otherwise keys arrive in any order. Each known index is read and its bit
                        // is set, -1 (end of structure) stops the loop, and any other index throws
                        // UnknownFieldException.
                        int index = composite.decodeElementIndex(descriptor);
                        if (index != -1) {
                            if (index != 0) {
                                if (index != 1) {
                                    throw new UnknownFieldException(index);
                                }
                                success = composite.decodeBooleanElement(descriptor, 1);
                                seen |= 2;
                                continue;
                            }
                            // The error decoded so far is passed as the previous value, so a
                            // repeated key replaces it.
                            error = composite.decodeNullableSerializableElement(descriptor, 0,
                                    StringSerializer.INSTANCE, error);
                            seen |= 1;
                            continue;
                        }
                        decoding = false;
                    }
                }
                // endStructure closes the structure opened by beginStructure and must run before
                // the model is returned.
                composite.endStructure(descriptor);
                // The mask lets the constructor tell an absent field from one that was decoded as
                // null or false.
                return new Data(seen, error, success);
            }

            @Override
            public void serialize(Encoder encoder, Data value) {
                SerialDescriptor descriptor = getDescriptor();
                CompositeEncoder output = encoder.beginStructure(descriptor);
                // An element is written when the format asks for defaults or when its value
                // differs from the default; with defaults off, a Data with error null and success
                // false encodes as an empty object.
                if (output.shouldEncodeElementDefault(descriptor, 0) || value.error != null) {
                    output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, value.error);
                }
                if (output.shouldEncodeElementDefault(descriptor, 1) || value.success) {
                    output.encodeBooleanElement(descriptor, 1, value.success);
                }
                output.endStructure(descriptor);
            }

            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                // Data has no type parameters, so an empty array is returned.
                GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }
        }
    }

    public static final class Companion {
        public Companion() {}

        /**
         * Returns the generated $serializer, which kotlinx.serialization uses as the entry point
         * for this class.
         */
        public final KSerializer<JGOErrorModel> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {}
    }

    public static final class $serializer implements GeneratedSerializer<JGOErrorModel> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;
        public static final int $stable;

        static {
            // Elements are index 0 success and index 1 data, both optional; as in Data, INSTANCE
            // is already set before this block runs.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                    "com.calreren.sdk.network.models.JGOErrorModel", INSTANCE, 2);
            generatedDescriptor.addElement("success", true);
            generatedDescriptor.addElement("data", true);
            descriptor = generatedDescriptor;
            $stable = 8;
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // Data's serializer is wrapped as nullable, so "data": null decodes to null rather
            // than failing.
            return new KSerializer[]{BooleanSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(Data.$serializer.INSTANCE)};
        }

        @Override
        public JGOErrorModel deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            boolean success;
            Data data;
            int seen;
            // Sequential mode reads success and then data, and marks both as present (seen = 3).
            if (composite.decodeSequentially()) {
                success = composite.decodeBooleanElement(descriptor, 0);
                data = composite.decodeNullableSerializableElement(descriptor, 1, Data.$serializer.INSTANCE, null);
                seen = 3;
            } else {
                data = null;
                success = false;
                seen = 0;
                boolean decoding = true;
                while (decoding) {
                    // Keys may come in any order; -1 ends the loop, and any index other than 0 or
                    // 1 throws UnknownFieldException.
                    int index = composite.decodeElementIndex(descriptor);
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                throw new UnknownFieldException(index);
                            }
                            // If data appears twice, the earlier Data is passed to the Data
                            // serializer as the previous value.
                            data = composite.decodeNullableSerializableElement(descriptor, 1,
                                    Data.$serializer.INSTANCE, data);
                            seen |= 2;
                            continue;
                        }
                        success = composite.decodeBooleanElement(descriptor, 0);
                        seen |= 1;
                        continue;
                    }
                    decoding = false;
                }
            }
            composite.endStructure(descriptor);
            return new JGOErrorModel(seen, success, data);
        }

        @Override
        public void serialize(Encoder encoder, JGOErrorModel value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // success is written only when it is true or when defaults are requested, and data
            // only when it is non-null or defaults are requested, so a default model can encode as
            // an empty object.
            if (output.shouldEncodeElementDefault(descriptor, 0) || value.success) {
                output.encodeBooleanElement(descriptor, 0, value.success);
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.data != null) {
                output.encodeNullableSerializableElement(descriptor, 1, Data.$serializer.INSTANCE, value.data);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
}
