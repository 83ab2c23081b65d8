/*
 * Wraps one arbitrary JSON value as a plain Java object and writes it back as raw JSON. The
 * companion is the serializer: deserialize reads a whole JsonElement and converts it with
 * ConversionUtilsKt.jsonElementToValue, and serialize converts the stored object with
 * toJsonElement before writing it. Because both directions go through JsonElement's serializer,
 * this model works only with the Json format.
 */
package com.calreren.sdk.network.models;



import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.PrimitiveKind;
import app.utils.ConversionUtilsKt;


import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;


@Serializable
public final class JGOValueModel {
    public static final Companion Companion = new Companion(null);

    /** The serializer of this model, as Kotlin callers name it. */
    public static KSerializer<JGOValueModel> serializer() {
        return Companion.serializer();
    }
    /**
     * Descriptor reported to formats; what is actually written is the JsonElement built in
     * serialize.
     */
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("JGOValueModel", PrimitiveKind.STRING.INSTANCE);
    /**
     * May be null; equals treats null as equal only to null, and hashCode maps it to 0.
     */
    public final Object value;

    public static final class Companion implements KSerializer<JGOValueModel> {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        @Override
        public JGOValueModel deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // Decodes the whole value at this position, including nested objects or arrays, before
            // converting it.
            return new JGOValueModel(ConversionUtilsKt.jsonElementToValue(decoder.decodeSerializableValue(JsonElement.Companion.serializer())));
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return JGOValueModel.descriptor;
        }

        @Override
        public void serialize(Encoder encoder, JGOValueModel value) {
            // Only JGOValueModel values reach here; a null one fails the check below.
            JGOValueModel model = value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(model, "value");
            encoder.encodeSerializableValue(JsonElement.Companion.serializer(), ConversionUtilsKt.toJsonElement(model.value));
        }

        /**
         * The companion is itself the serializer, so it returns itself.
         */
        public final KSerializer<JGOValueModel> serializer() {
            return JGOValueModel.Companion;
        }
    }

    public JGOValueModel(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JGOValueModel) || !Intrinsics.areEqual(this.value, ((JGOValueModel) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object value = this.value;
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("JGOValueModel(value=").append(this.value).append(')').toString();
    }
}
