/*
 * Holds a scene response read through kotlinx.serialization: a success flag and an optional JSON
 * object that travels under the key "data" rather than under its field name. The nested
 * $serializer describes the two elements and reads them in sequential or indexed order. It records
 * which ones arrived in a bit mask and hands that mask to the mask-taking constructor, so absent
 * elements fall back to false and null. On writing it drops elements equal to those defaults
 * unless the encoder asks for defaults, and both serializer() entry points return the one shared
 * $serializer instance.
 */
package com.calreren.sdk.network.models;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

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
import kotlinx.serialization.json.JsonObject;

@Serializable
public final class JGOSceneResponseModel {
    /**
     * The null argument selects the marker constructor, which only delegates to the no-argument
     * one.
     */
    public static final Companion Companion = new Companion(null);

    /** The serializer of this model, as Kotlin callers name it. */
    public static KSerializer<JGOSceneResponseModel> serializer() {
        return Companion.serializer();
    }
    /**
     * False when the input has no "success" key.
     */
    public final boolean success;
    /**
     * Read from and written to the "data" key, not "sceneJson"; null when that key is absent or
     * holds JSON null.
     */
    public final JsonObject sceneJson;

    /**
     * Builds the all-defaults instance, the same value that decoding an empty object produces.
     */
    public JGOSceneResponseModel() {
        this.success = false;
        this.sceneJson = null;
    }

    /**
     * Bit 0 of seen marks that success was read and bit 1 that sceneJson was; a clear bit makes
     * the constructor ignore the passed value and use the default, so seen = 2 yields success
     * false with the given JSON.
     */
    public JGOSceneResponseModel(int seen, boolean success, JsonObject sceneJson) {
        // No field is required, so the mask of required fields is zero
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }

        if ((seen & 1) == 0) {
            this.success = false;
        } else {
            this.success = success;
        }
        if ((seen & 2) == 0) {
            this.sceneJson = null;
        } else {
            this.sceneJson = sceneJson;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof JGOSceneResponseModel)) {
            return false;
        } else {
            JGOSceneResponseModel model = (JGOSceneResponseModel) other;
            if (success != model.success) {
                return false;
            } else {
                // areEqual treats two null payloads as equal, so two default instances compare
                // equal.
                return Intrinsics.areEqual(sceneJson, model.sceneJson);
            }
        }
    }

    @Override
    public int hashCode() {
        // The flag hashes as 1 or 0 and is combined with the payload hash by the usual 31
        // multiplier; a true flag with a null payload gives 31.
        boolean successValue = success;
        byte successHash = 1;
        if (!successValue) {
            successHash = 0;
        }

        int result = successHash * 31;
        JsonObject json = sceneJson;
        int jsonHash;
        if (json == null) {
            jsonHash = 0;
        } else {
            jsonHash = json.hashCode();
        }

        return result + jsonHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("JGOSceneResponseModel(success=");
        builder.append(success);
        builder.append(", sceneJson=");
        builder.append(sceneJson);
        builder.append(')');
        return builder.toString();
    }

    public static final class $serializer implements GeneratedSerializer<JGOSceneResponseModel> {
        public static final JGOSceneResponseModel.$serializer INSTANCE;
        public static final SerialDescriptor descriptor;
        public static final int $stable;

        static {
            JGOSceneResponseModel.$serializer serializer = new JGOSceneResponseModel.$serializer();
            INSTANCE = serializer;
            // Element indices follow the addElement order, 0 for success and 1 for data; the true
            // flag marks each as optional, which is why neither is ever reported missing.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOSceneResponseModel", serializer, 2);
            serialDescriptor.addElement("success", true);
            serialDescriptor.addElement("data", true);
            descriptor = serialDescriptor;
            $stable = 8;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The order must match the descriptor indices; the payload serializer is wrapped as
            // nullable so JSON null decodes to null instead of failing.
            return new KSerializer[]{BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable((KSerializer) kotlinx.serialization.json.JsonObjectSerializer.INSTANCE)};
        }

        @Override
        public JGOSceneResponseModel deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean success;
            Object sceneJson;
            int bitMask;
            // Sequential mode means the format supplies every element in index order, so both are
            // read directly and the mask is set to 3, bits 0 and 1.
            if (input.decodeSequentially()) {
                success = input.decodeBooleanElement(descriptor, 0);
                sceneJson = input.decodeNullableSerializableElement(descriptor, 1, (KSerializer) kotlinx.serialization.json.JsonObjectSerializer.INSTANCE, null);
                bitMask = 3;
            } else {
                sceneJson = null;
                success = false;
                bitMask = 0;
                int reading = 1;
                // Otherwise keys may arrive in any order or not at all; each index read sets its
                // bit, -1 ends the loop and any other index raises UnknownFieldException.
                while (reading != 0) {
                    int idx = input.decodeElementIndex(descriptor);
                    if (idx != -1) {
                        if (idx != 0) {
                            if (idx != 1) {
                                throw new UnknownFieldException(idx);
                            }
                            // The current value is passed as the previous one so the decoder can
                            // merge or replace it when the key repeats.
                            sceneJson = input.decodeNullableSerializableElement(descriptor, 1, (KSerializer) kotlinx.serialization.json.JsonObjectSerializer.INSTANCE, sceneJson);
                            bitMask |= 2;
                        } else {
                            success = input.decodeBooleanElement(descriptor, 0);
                            bitMask |= 1;
                        }
                    } else {
                        reading = 0;
                    }
                }
            }
            // endStructure runs before the model is built so the decoder can finish the object
            // first.
            input.endStructure(descriptor);
            return new JGOSceneResponseModel(bitMask, success, (JsonObject) sceneJson);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, JGOSceneResponseModel value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            boolean encodeData = false;
            boolean encodeSuccess;
            // success is written only when it is true or the encoder asks for defaults; a false
            // value is otherwise left out and comes back as false on reading.
            if (!output.shouldEncodeElementDefault(descriptor, 0) && !value.success) {
                encodeSuccess = false;
            } else {
                encodeSuccess = true;
            }

            if (encodeSuccess) {
                output.encodeBooleanElement(descriptor, 0, value.success);
            }

            // The payload follows the same rule: written when non-null or when defaults are
            // requested, otherwise omitted and restored as null.
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.sceneJson != null) {
                encodeData = true;
            }

            if (encodeData) {
                output.encodeNullableSerializableElement(descriptor, 1, (KSerializer) kotlinx.serialization.json.JsonObjectSerializer.INSTANCE, value.sceneJson);
            }

            output.endStructure(descriptor);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final KSerializer<JGOSceneResponseModel> serializer() {
            return JGOSceneResponseModel.$serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
