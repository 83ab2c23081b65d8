/*
 * Converts JGOOrientationType to and from lowercase JSON strings. Reading compares without regard
 * to case and treats any unrecognised text as portrait. Writing always emits one of three fixed
 * lowercase words, each of which reads back to the same constant.
 */
package app.serializers;

import com.calreren.sdk.box.params.JGOOrientationType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class JGOOrientationTypeSerializer implements KSerializer<JGOOrientationType> {

    public static final JGOOrientationTypeSerializer INSTANCE = new JGOOrientationTypeSerializer();

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("JGOOrientationType", PrimitiveKind.STRING.INSTANCE);

    @Override
    public JGOOrientationType deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        String jsonValue = decoder.decodeString();
        // Anything that is neither landscape nor switch(es) is read as portrait.
        if (StringsKt.equals(jsonValue, "landscape", true)) {
            // Because case is ignored, "LANDSCAPE" and "Landscape" both give OT_LANDSCAPE, while
            // "" or "upside" fall through to OT_PORTRAIT below.
            return JGOOrientationType.OT_LANDSCAPE;
        } else if (!StringsKt.equals(jsonValue, "switch", true) && !StringsKt.equals(jsonValue, "switches", true)) {
            return JGOOrientationType.OT_PORTRAIT;
        } else {
            return JGOOrientationType.OT_SWITCHES;
        }
    }

    @Override
    public void serialize(Encoder encoder, JGOOrientationType value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");

        String jsonValue;
        switch (value) {
            case OT_PORTRAIT:
                jsonValue = "portrait";
                break;
            case OT_LANDSCAPE:
                jsonValue = "landscape";
                break;
            case OT_SWITCHES:
                jsonValue = "switch";
                break;
            // Reached only by a constant not listed above; it fails at once instead of writing no
            // string.
            default:
                throw new NoWhenBranchMatchedException();
        }
        encoder.encodeString(jsonValue);
    }
}
