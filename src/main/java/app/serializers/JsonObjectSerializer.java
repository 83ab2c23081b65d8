/*
 * Reads a JsonObject whether it arrives as a real JSON object or as a string whose text is itself
 * a JSON object. It always writes the value back as a real object. The element is first read
 * generically and then dispatched on its runtime type.
 */
package app.serializers;

import com.calreren.sdk.parsers.JGOJsonSerialization;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonObjectSerializer implements KSerializer<JsonObject> {

    public static final JsonObjectSerializer INSTANCE = new JsonObjectSerializer();

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("JsonObject", PrimitiveKind.STRING.INSTANCE);

    @Override
    public JsonObject deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        JsonElement element = decoder.decodeSerializableValue(JsonElement.Companion.serializer());
        JsonObject result;
        // An object is returned as the same reference. For a primitive, its content, such as the
        // string "{\"a\":1}", is parsed with the shared SDK JSON format, and text that is not an
        // object, such as "42", fails inside decodeFromString.
        if (element instanceof JsonObject) {
            result = (JsonObject) element;
        } else if (element instanceof JsonPrimitive) {
            // The object may arrive encoded as a JSON string.
            result = JGOJsonSerialization.Companion.getJSON_FORMAT().decodeFromString(
                    JsonObject.Companion.serializer(),
                    ((JsonPrimitive) element).getContent()
            );
        } else {
            // Arrays reach this branch and fail, with the element's text included in the message.
            throw new SerializationException("Expected (optionally encoded) JSON object, but got " + element);
        }
        return result;
    }

    @Override
    public void serialize(Encoder encoder, JsonObject obj) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(obj, "obj");
        // Output is never string-encoded, so a value read from the string form is written back in
        // object form.
        encoder.encodeSerializableValue(JsonObject.Companion.serializer(), obj);
    }
}
