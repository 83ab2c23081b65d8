/*
 * Reads a number as a double and keeps it as a Long by truncating it toward zero, while writing
 * sends the value out as a plain long. Callers use the single INSTANCE, whose descriptor is
 * declared as a double primitive.
 */
package app.serializers;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class DoubleAsLongSerializer implements KSerializer<Long> {

    public static final DoubleAsLongSerializer INSTANCE = new DoubleAsLongSerializer();

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("DoubleAsLong", PrimitiveKind.DOUBLE.INSTANCE);

    @Override
    public Long deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // The cast drops the fraction toward zero, so 12.9 becomes 12 and -3.7 becomes -3.
        return (long) decoder.decodeDouble();
    }

    @Override
    public void serialize(Encoder encoder, Long value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.encodeLong(value);
    }
}
