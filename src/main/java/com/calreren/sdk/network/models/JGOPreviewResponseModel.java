/*
 * Holds a preview reply with a success flag, an optional JSON object and an optional string key,
 * and maps it to and from kotlinx.serialization formats through the nested $serializer. Decoding
 * fills locals, marks each element that was present in a three-bit mask, and lets the mask
 * constructor put false or null into whatever was missing. Encoding skips any field that still
 * holds that default unless the format asks for defaults. Absent and default fields therefore
 * behave the same across a round trip, as long as the defaults in the constructor and in serialize
 * agree. Companion.serializer() hands out the singleton serializer.
 */
package com.calreren.sdk.network.models;



import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import app.serializers.JsonObjectSerializer;


import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.json.JsonObject;





@Serializable
public final class JGOPreviewResponseModel {
    public static final Companion Companion = new Companion(null);
    public final boolean success;
    /**
     * Null when the key is absent or explicitly null in the input.
     */
    public final JsonObject data;
    /**
     * Optional string. It defaults to null and is left out of output while null, unless defaults
     * are encoded.
     */
    public final String key;

    /**
     * Gives the same value as the mask constructor with seen = 0: false, null, null.
     */
    public JGOPreviewResponseModel() {
        this.success = false;
        this.data = null;
        this.key = null;
    }

    // each bit of seen marks a field that was present in the input
    public JGOPreviewResponseModel(int seen, boolean success, JsonObject data, String key) {
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Bits map to descriptor indices as 1 << index: 1 is success, 2 is data and 4 is key.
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
        // Example: input with only success and key yields seen = 1 | 4 = 5. Bit 2 is clear, so
        // data falls to null while key keeps its decoded value.
        if ((seen & 4) == 0) {
            this.key = null;
        } else {
            this.key = key;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof JGOPreviewResponseModel)) {
            return false;
        } else {
            JGOPreviewResponseModel model = (JGOPreviewResponseModel) other;

            // success is checked first. data and key then go through Intrinsics.areEqual, which
            // counts two nulls as equal and otherwise calls equals.
            if (this.success != model.success) {
                return false;
            } else {
                if (!Intrinsics.areEqual(this.data, model.data)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.key, model.key)) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: success false, data null and key "a" give (0 * 31 + 0) * 31 + 97 = 97, since
        // "a".hashCode() is 97. A null field adds 0.
        int result = this.success ? 1 : 0;
        JsonObject data = this.data;
        result = result * 31 + (data == null ? 0 : data.hashCode());
        String key = this.key;
        result = result * 31 + (key == null ? 0 : key.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("JGOPreviewResponseModel(success=").append(this.success).append(", sceneJson=").append(this.data).append(", key=").append(this.key).append(')').toString();
    }

    /**
     * Singleton serializer. Its element indices 0, 1 and 2 must match the order in which the
     * static block adds the descriptor's elements.
     */
    public static final class $serializer implements GeneratedSerializer<JGOPreviewResponseModel> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // One serializer per descriptor index. data and key are wrapped as nullable, so an
            // explicit null in the input is accepted for either.
            return new KSerializer[]{BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(JsonObjectSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public JGOPreviewResponseModel deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder composite_decoder = decoder.beginStructure(descriptor);
            // When the format answers true, all three elements arrive in index order. They are
            // read directly and seen becomes 7, with every bit set.
            boolean sequential = composite_decoder.decodeSequentially();
            // Declared ahead of the branch and cast to JsonObject only when the model is built,
            // because decodeNullableSerializableElement returns a plain Object.
            Object data = null;
            boolean success;
            Object key;
            int seen;
            if (sequential) {
                success = composite_decoder.decodeBooleanElement(descriptor, 0);
                data = composite_decoder.decodeNullableSerializableElement(descriptor, 1, JsonObjectSerializer.INSTANCE, null);
                key = composite_decoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, null);
                seen = 7;
            } else {
                key = null;
                success = false;
                seen = 0;
                boolean reading = true;

                while (reading) {
                    // The decoder reports elements in input order, not declaration order. -1 means
                    // no more elements, and an index above 2 raises UnknownFieldException.
                    int index = composite_decoder.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            success = composite_decoder.decodeBooleanElement(descriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            data = composite_decoder.decodeNullableSerializableElement(descriptor, 1, JsonObjectSerializer.INSTANCE, data);
                            seen |= 2;
                            break;
                        case 2:
                            // The current key is passed as the previous value. A repeated key
                            // overwrites the local and leaves bit 4 set.
                            key = composite_decoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, key);
                            seen |= 4;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // Must run after the last element and before construction, closing the structure
            // opened above.
            composite_decoder.endStructure(descriptor);
            return new JGOPreviewResponseModel(seen, success, (JsonObject) data, (String) key);
        }

        @Override
        public void serialize(Encoder encoder, JGOPreviewResponseModel value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            JGOPreviewResponseModel it = value;
            Intrinsics.checkNotNullParameter(it, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(desc, "serialDesc");
            // Each field is written only if it differs from its default or
            // shouldEncodeElementDefault says the format wants defaults. With neither, a false
            // success, null data and null key all produce an empty object.
            if (output.shouldEncodeElementDefault(desc, 0) || it.success) {
                output.encodeBooleanElement(desc, 0, it.success);
            }

            if (output.shouldEncodeElementDefault(desc, 1) || it.data != null) {
                output.encodeNullableSerializableElement(desc, 1, JsonObjectSerializer.INSTANCE, it.data);
            }

            if (output.shouldEncodeElementDefault(desc, 2) || it.key != null) {
                output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, it.key);
            }

            output.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // No type parameters, so the shared empty array is returned.
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // Every element is marked optional (true), so any subset of the three keys decodes
            // without a missing-field error.
            $serializer instance = new $serializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOPreviewResponseModel", instance, 3);
            generatedDescriptor.addElement("success", true);
            generatedDescriptor.addElement("data", true);
            generatedDescriptor.addElement("key", true);
            descriptor = generatedDescriptor;
        }
    }

    public static final class Companion {
        public Companion() {}

        public final KSerializer<JGOPreviewResponseModel> serializer() {
            return $serializer.INSTANCE;
        }

        /**
         * Used only to create the static Companion instance. It forwards to the no-arg
         * constructor.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
