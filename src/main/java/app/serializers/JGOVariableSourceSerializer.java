/*
 * Stores JGOVariableSource as the enum constant's name and reads it back leniently. The text is
 * upper-cased with the root locale and looked up by name, and NONE replaces any text that names no
 * constant.
 */
package app.serializers;

import com.calreren.sdk.monitor.JGOVariableSource;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class JGOVariableSourceSerializer implements KSerializer<JGOVariableSource> {

    public static final JGOVariableSourceSerializer INSTANCE = new JGOVariableSourceSerializer();

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("JGOVariableSource", PrimitiveKind.STRING.INSTANCE);

    @Override
    public JGOVariableSource deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        String jsonValue = decoder.decodeString();
        // Missing or unknown names fall back to NONE.
        JGOVariableSource source;
        if (jsonValue == null) {
            source = JGOVariableSource.NONE;
        } else {
            try {
                // Upper-casing with Locale.ROOT lets "none" or "None" match NONE under any device
                // locale. valueOf throws IllegalArgumentException for unknown names, and catching
                // it here turns text like "Unknown" or "" into NONE.
                source = JGOVariableSource.valueOf(jsonValue.toUpperCase(Locale.ROOT));
            } catch (IllegalArgumentException e) {
                source = JGOVariableSource.NONE;
            }
        }
        return source;
    }

    @Override
    public void serialize(Encoder encoder, JGOVariableSource value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");

        // The constant name is written as-is, and the upper-casing lookup on read maps it straight
        // back.
        String jsonValue = value.name();
        encoder.encodeString(jsonValue);
    }
}
