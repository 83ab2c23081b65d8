/*
 * Reads startup globals that arrive as a JSON string wrapping a JSON object. The string is
 * decoded, parsed again with the shared SDK JSON format, turned into a plain map by the conversion
 * helpers and wrapped in Globals. Blank text produces Globals over an empty map, so callers always
 * receive a non-null object.
 */
package app.serializers;

import app.utils.ConversionUtilsKt;

import com.calreren.sdk.network.models.Globals;

import com.calreren.sdk.parsers.JGOJsonSerialization;

import java.util.Map;

import kotlin.NotImplementedError;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonObject;

public final class JGOStartupGlobalsSerializer implements KSerializer<Globals> {

    public static final JGOStartupGlobalsSerializer INSTANCE = new JGOStartupGlobalsSerializer();

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public static final Json json = JGOJsonSerialization.Companion.getJSON_FORMAT();

    public static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("JGOStartupGlobals", PrimitiveKind.STRING.INSTANCE);

    @Override
    public Globals deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Globals result = null;
        String stringValue = decoder.decodeString();
        // Whitespace-only input such as "  " is also blank and skips parsing entirely.
        if (StringsKt.isBlank(stringValue)) {
            stringValue = null;
        }
        if (stringValue != null) {
            // Decoding straight into JsonObject means an array or a bare value in the text fails
            // here with an exception, instead of producing partial globals.
            JsonObject jsonData = json.decodeFromString(JsonObject.Companion.serializer(), stringValue);
            Map<String, Object> globalsData = ConversionUtilsKt.jsonObjectToMap(jsonData);
            result = new Globals(globalsData);
        }
        // Blank input yields empty globals.
        return (result != null) ? result : new Globals(MapsKt.emptyMap());
    }

    @Override
    public void serialize(Encoder encoder, Globals obj) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(obj, "obj");
        throw new NotImplementedError("An operation is not implemented.");
    }
}
