/*
 * Maps JGOBoxType to and from a JSON string by passing the text to the type's own fromJsonValue on
 * read and writing its getJsonValue on write. The spelling of each value is therefore defined in
 * JGOBoxType, not here.
 */
package app.serializers;

import com.calreren.sdk.box.params.JGOBoxType;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class JGOBoxTypeSerializer implements KSerializer<JGOBoxType> {

    public static final JGOBoxTypeSerializer INSTANCE = new JGOBoxTypeSerializer();

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("JGOBoxType", PrimitiveKind.STRING.INSTANCE);

    @Override
    public JGOBoxType deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Unknown text is handled entirely by fromJsonValue; nothing here checks or replaces its
        // result.
        return JGOBoxType.Companion.fromJsonValue(decoder.decodeString());
    }

    @Override
    public void serialize(Encoder encoder, JGOBoxType obj) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // A null box type is rejected before encoding, so this serializer cannot write a missing
        // value.
        Intrinsics.checkNotNullParameter(obj, "obj");
        encoder.encodeString(obj.getJsonValue());
    }
}
