/*
 * Converts a JGOContentId to and from a plain string for kotlinx.serialization. serialize writes
 * the id's value field, and deserialize wraps the decoded string in a new id. The descriptor
 * declares a primitive STRING kind named "JGOContentId".
 */
package app.core;

import com.calreren.sdk.box.JGOContentId;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ContentIdSerializer implements KSerializer<JGOContentId> {
    public static final ContentIdSerializer INSTANCE = new ContentIdSerializer();
    /**
     * Declaring a primitive string kind makes formats encode the id as a bare string rather than
     * as an object with fields.
     */
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("JGOContentId", PrimitiveKind.STRING.INSTANCE);

    public JGOContentId deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return new JGOContentId(decoder.decodeString());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, JGOContentId joContentId) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(joContentId, "value");
        encoder.encodeString(joContentId.value);
    }
}
