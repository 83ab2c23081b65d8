/*
 * Lets kotlinx.serialization read and write a JGOSceneId as a plain string holding its id, under a
 * primitive string descriptor named "JGOSceneId".
 */
package app.core;

import com.calreren.sdk.box.JGOSceneId;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class SceneIdSerializer implements KSerializer {
    public static final SceneIdSerializer INSTANCE = new SceneIdSerializer();
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("JGOSceneId", PrimitiveKind.STRING.INSTANCE);

    @Override
    public Object deserialize(Decoder decoder) {
        // Any string decodes into a JGOSceneId, and serialize writes back the same id, so the form
        // round-trips.
        return new JGOSceneId(decoder.decodeString());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        JGOSceneId sceneId = (JGOSceneId) obj;
        encoder.encodeString(sceneId.id);
    }
}
