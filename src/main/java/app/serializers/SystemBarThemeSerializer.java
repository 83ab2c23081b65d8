/*
 * Maps SystemBarTheme to and from strings. Reading matches "light" or "dark" regardless of case
 * and returns null for anything else. Writing sends the constant's name, or JSON null for a
 * missing theme.
 */
package app.serializers;

import com.calreren.sdk.ui.SystemBarTheme;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class SystemBarThemeSerializer implements KSerializer<SystemBarTheme> {

    public static final SystemBarThemeSerializer INSTANCE = new SystemBarThemeSerializer();

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("SystemBarTheme", PrimitiveKind.STRING.INSTANCE);

    @Override
    public SystemBarTheme deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SystemBarTheme result = null;
        String themeId = decoder.decodeString();
        // With ignoreCase set to true, "Light", "LIGHT" and "light" all select LIGHT.
        if (StringsKt.equals(themeId, "light", true)) {
            result = SystemBarTheme.LIGHT;
        } else if (StringsKt.equals(themeId, "dark", true)) {
            result = SystemBarTheme.DARK;
        }
        // Any other text, including "", leaves the result null rather than throwing, so callers
        // must handle a missing theme.
        return result;
    }

    @Override
    public void serialize(Encoder encoder, SystemBarTheme value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        if (value == null) {
            encoder.encodeNull();
        } else {
            // LIGHT is written as "LIGHT", which the case-insensitive read above maps back to
            // LIGHT.
            encoder.encodeString(value.name());
        }
    }
}
