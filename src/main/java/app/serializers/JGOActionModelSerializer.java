/*
 * Carries a JGOActionModel as a raw JSON value. Reading takes whatever JSON element arrives,
 * converts it with the shared conversion helpers, and wraps the result only if it became a list.
 * Writing turns the model's tokens back into a JSON array.
 */
package app.serializers;

import app.utils.ConversionUtilsKt;

import com.calreren.sdk.network.models.JGOActionModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;

public final class JGOActionModelSerializer implements KSerializer<JGOActionModel> {

    public static final JGOActionModelSerializer INSTANCE = new JGOActionModelSerializer();

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("JGOActionModel", PrimitiveKind.STRING.INSTANCE);

    @Override
    public JGOActionModel deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        JsonElement jsonValue = decoder.decodeSerializableValue(JsonElement.Companion.serializer());
        Object obj = ConversionUtilsKt.jsonElementToValue(jsonValue);
        // Any element that does not convert to a List, such as an object or a string, yields null
        // rather than an exception, so callers must accept a missing model.
        return (obj instanceof List) ? new JGOActionModel((List)obj) : null;
    }

    @Override
    public void serialize(Encoder encoder, JGOActionModel value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // A null model is written as JSON null rather than as an empty array.
        if (value == null) {
            encoder.encodeNull();
        } else {
            encoder.encodeSerializableValue(JsonArray.Companion.serializer(), ConversionUtilsKt.listToJsonArray(value.tokens));
        }
    }
}
