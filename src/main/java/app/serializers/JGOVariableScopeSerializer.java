/*
 * Stores JGOVariableScope as the enum constant's name and reads it back leniently. The text is
 * upper-cased with the root locale and looked up by name, and SCENE takes the place of any text
 * that matches no constant.
 */
package app.serializers;

import com.calreren.sdk.monitor.JGOVariableScope;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class JGOVariableScopeSerializer implements KSerializer<JGOVariableScope> {

    public static final JGOVariableScopeSerializer INSTANCE = new JGOVariableScopeSerializer();

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("JGOVariableScope", PrimitiveKind.STRING.INSTANCE);

    @Override
    public JGOVariableScope deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        String jsonValue = decoder.decodeString();
        // Missing or unknown names fall back to SCENE.
        JGOVariableScope scope;
        if (jsonValue == null) {
            scope = JGOVariableScope.SCENE;
        } else {
            try {
                // Locale.ROOT keeps the case mapping the same under every device locale, so
                // "scene" and "Scene" both become "SCENE". When valueOf finds no match, such as
                // for "foo" or "", it throws and the catch substitutes SCENE.
                scope = JGOVariableScope.valueOf(jsonValue.toUpperCase(Locale.ROOT));
            } catch (IllegalArgumentException e) {
                scope = JGOVariableScope.SCENE;
            }
        }
        return scope;
    }

    @Override
    public void serialize(Encoder encoder, JGOVariableScope value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");

        // name() writes the exact constant spelling, which the upper-casing lookup on read accepts
        // unchanged.
        String jsonValue = value.name();
        encoder.encodeString(jsonValue);
    }
}
