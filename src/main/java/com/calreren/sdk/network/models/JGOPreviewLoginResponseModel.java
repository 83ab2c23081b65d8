/*
 * Holds a login-preview reply made of a success flag and an optional JSON object, and converts it
 * to and from any kotlinx.serialization format through the nested $serializer. Decoding reads each
 * element into a local, records which ones arrived in a bit mask, and passes both to the
 * mask-taking constructor, which sets absent fields to false or null. Encoding writes a field only
 * when it differs from that default or when the format asks for defaults. The defaults in the
 * constructor and in serialize must therefore stay identical, or a value changes on a round trip.
 * Companion.serializer() is how callers get the serializer.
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
public final class JGOPreviewLoginResponseModel {
    public static final Companion Companion = new Companion(null);
    public final boolean success;
    /**
     * Nullable. It stays null both when the key is absent and when the input holds an explicit
     * null, so once decoded the two cases look the same.
     */
    public final JsonObject data;

    /**
     * Builds the same all-default value that the mask constructor produces for seen = 0.
     */
    public JGOPreviewLoginResponseModel() {
        this.success = false;
        this.data = null;
    }

    // each bit of seen marks a field that was present in the input
    public JGOPreviewLoginResponseModel(int seen, boolean success, JsonObject data) {
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Bit 0 (value 1) stands for success and bit 1 (value 2) for data, that is 1 << descriptor
        // index, matching the bits set in deserialize.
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
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof JGOPreviewLoginResponseModel)) {
            return false;
        } else {
            // Compares success first, then data through Intrinsics.areEqual, which counts two
            // nulls as equal.
            JGOPreviewLoginResponseModel model = (JGOPreviewLoginResponseModel) other;

            if (this.success != model.success) {
                return false;
            } else {
                if (!Intrinsics.areEqual(this.data, model.data)) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: success true and data null give 1 * 31 + 0 = 31. It hashes the same fields that
        // equals compares, so equal values hash alike.
        int result = this.success ? 1 : 0;
        JsonObject data = this.data;
        result = result * 31 + (data == null ? 0 : data.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("JGOPreviewLoginResponseModel(success=").append(this.success).append(", data=").append(this.data).append(')').toString();
    }

    /**
     * Stateless singleton. INSTANCE and descriptor are built once in the static block below, and
     * every element index used in this class refers to that descriptor's order.
     */
    public static final class $serializer implements GeneratedSerializer<JGOPreviewLoginResponseModel> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // The order must match the descriptor indices: index 0 is a plain boolean and index 1
            // is a nullable JsonObject handled by the project's JsonObjectSerializer.
            return new KSerializer[]{BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(JsonObjectSerializer.INSTANCE)};
        }

        @Override
        public JGOPreviewLoginResponseModel deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder composite_decoder = decoder.beginStructure(descriptor);
            boolean success;
            Object data;
            int seen;
            // A format that returns true here supplies every element in order with no index
            // lookup. Both are read once, and seen is set to 3, bits 0 and 1.
            if (composite_decoder.decodeSequentially()) {
                success = composite_decoder.decodeBooleanElement(descriptor, 0);
                data = composite_decoder.decodeNullableSerializableElement(descriptor, 1, JsonObjectSerializer.INSTANCE, null);
                seen = 3;
            } else {
                boolean reading = true;
                success = false;
                data = null;
                seen = 0;

                while (reading) {
                    // -1 is CompositeDecoder.DECODE_DONE and ends the loop. Any other index
                    // outside 0..1 raises UnknownFieldException.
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
                            // The value decoded so far is passed as the previous value. A repeated
                            // key only sets the same bit again.
                            data = composite_decoder.decodeNullableSerializableElement(descriptor, 1, JsonObjectSerializer.INSTANCE, data);
                            seen |= 2;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // Closes the structure opened by beginStructure, after the last element is read and
            // before the model is built.
            composite_decoder.endStructure(descriptor);
            return new JGOPreviewLoginResponseModel(seen, success, (JsonObject) data);
        }

        @Override
        public void serialize(Encoder encoder, JGOPreviewLoginResponseModel value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            JGOPreviewLoginResponseModel it = value;
            Intrinsics.checkNotNullParameter(it, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(desc, "serialDesc");
            // A false flag is written only if the format encodes defaults. Otherwise it is left
            // out and decodes back to false through the missing bit.
            if (output.shouldEncodeElementDefault(desc, 0) || it.success) {
                output.encodeBooleanElement(desc, 0, it.success);
            }

            if (output.shouldEncodeElementDefault(desc, 1) || it.data != null) {
                output.encodeNullableSerializableElement(desc, 1, JsonObjectSerializer.INSTANCE, it.data);
            }

            output.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The model has no type parameters, so the shared empty serializer array is returned.
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // Both elements are added as optional (true), so input missing either key still
            // decodes. The names given here are the keys read and written.
            $serializer instance = new $serializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOPreviewLoginResponseModel", instance, 2);
            generatedDescriptor.addElement("success", true);
            generatedDescriptor.addElement("data", true);
            descriptor = generatedDescriptor;
        }
    }

    public static final class Companion {
        public Companion() {}

        public final KSerializer<JGOPreviewLoginResponseModel> serializer() {
            return $serializer.INSTANCE;
        }

        /**
         * Called by the static Companion field initializer. It only delegates to the no-arg
         * constructor.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
