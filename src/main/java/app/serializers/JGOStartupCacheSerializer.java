/*
 * Reads a startup media cache that arrives as a JSON string holding a JSON object. The outer
 * string is decoded and then parsed again with the shared SDK JSON format. Each key and its
 * primitive value become one StartupCacheItem inside a MediaList. Blank text gives an empty
 * MediaList, never null.
 */
package app.serializers;

import app.imaging2.StartupCacheItem;

import com.calreren.sdk.network.models.MediaList;

import com.calreren.sdk.parsers.JGOJsonSerialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.NotImplementedError;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

public final class JGOStartupCacheSerializer implements KSerializer<MediaList> {

    public static final JGOStartupCacheSerializer INSTANCE = new JGOStartupCacheSerializer();

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * The inner text is parsed with the shared JGOJsonSerialization format instance, so it uses
     * the same parser settings as the rest of the SDK.
     */
    public static final Json json = JGOJsonSerialization.Companion.getJSON_FORMAT();

    public static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("JGOStartupCache", PrimitiveKind.STRING.INSTANCE);

    @Override
    public MediaList deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        MediaList result = null;
        String serializedData = decoder.decodeString();
        // Whitespace-only text also counts as blank, so "   " is treated like "" and never reaches
        // the JSON parser.
        if (StringsKt.isBlank(serializedData)) {
            serializedData = null;
        }
        if (serializedData != null) {
            Map<String, JsonElement> jsonData = json.decodeFromString(JsonObject.Companion.serializer(), serializedData);
            // The list is sized to the entry count because the loop adds exactly one item per key.
            List<StartupCacheItem> items = new ArrayList<>(jsonData.size());
            for (Map.Entry<String, JsonElement> entry : jsonData.entrySet()) {
                // getJsonPrimitive throws when a value is an object or array, so only flat
                // key-value objects decode. getContent gives string values without their quotes,
                // so {"logo":"a.png"} yields an item with key "logo" and value "a.png", and a
                // number 5 yields "5".
                items.add(
                        new StartupCacheItem(
                                entry.getKey(),
                                JsonElementKt.getJsonPrimitive(entry.getValue()).getContent()
                        )
                );
            }
            result = new MediaList(items);
        }
        // Blank input yields an empty cache.
        return (result != null) ? result : new MediaList(EmptyList.INSTANCE);
    }

    @Override
    public void serialize(Encoder encoder, MediaList obj) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(obj, "obj");
        throw new NotImplementedError("An operation is not implemented.");
    }
}
