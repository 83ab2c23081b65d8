/*
 * Serializable state of a video box: whether it is playing, and its current time as an int, with
 * value-based equals, hashCode and toString. Its serializer writes the base JGOBoxInstanceState
 * part first, then playing and currentTime as elements 0 and 1 under the serial name "video".
 * Decoding records which elements arrived in a bit mask and passes it to the mask constructor,
 * which rejects input that lacks either element.
 */
package com.calreren.sdk.box;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;




@kotlinx.serialization.Serializable
public final class JGOVideoBoxState extends JGOBoxInstanceState {
    public static final JGOVideoBoxState.Companion Companion = new JGOVideoBoxState.Companion(null);
    public final boolean playing;
    public final int currentTime;

    /**
     * Used by deserialization: bit 1 of seen stands for playing and bit 2 for currentTime, and
     * seen is also passed to the base constructor.
     */
    public JGOVideoBoxState(int seen, boolean playing, int currentTime) {
        super(seen);
        // both fields are required
        if (3 != (seen & 3)) {
            // Example: if only playing was decoded, seen is 1, and 1 & 3 = 1 is not 3, so the
            // missing field is reported. The throw after the call only ends the path once that
            // call throws.
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.playing = playing;
        this.currentTime = currentTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JGOVideoBoxState)) {
            return false;
        }
        JGOVideoBoxState jGOVideoBoxState = (JGOVideoBoxState) obj;
        // Only the two own fields are compared; base-class state plays no part in equality.
        return this.playing == jGOVideoBoxState.playing && this.currentTime == jGOVideoBoxState.currentTime;
    }

    @Override
    public int hashCode() {
        // playing adds 1 when true and 0 when false. For example, playing at currentTime 5 gives 1
        // * 31 + 5 = 36, and paused at 5 gives 5.
        boolean playing = this.playing;
        int result = 1;
        if (!playing) {
            result = playing ? 1 : 0;
        }
        return (result * 31) + this.currentTime;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("JGOVideoBoxState(playing=");
        builder.append(this.playing);
        builder.append(", currentTime=");
        builder.append(this.currentTime);
        builder.append(')');
        return builder.toString();
    }

    /**
     * For building state in code; passes null to the base constructor instead of a seen mask.
     */
    public JGOVideoBoxState(boolean playing, int currentTime) {
        super(null);
        this.playing = playing;
        this.currentTime = currentTime;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns the single serializer instance for this class.
         */
        public final KSerializer<JGOVideoBoxState> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public static final class $serializer implements GeneratedSerializer<JGOVideoBoxState> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;
        public static final int $stable;

        static {
            // Serial name "video" with two elements. The false in addElement marks each element as
            // not optional, which is why the mask constructor requires both bits.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("video", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("playing", false);
            pluginGeneratedSerialDescriptor.addElement("currentTime", false);
            descriptor = pluginGeneratedSerialDescriptor;
            $stable = 8;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The order must match the element indices: boolean for 0, int for 1.
            return new KSerializer[]{BooleanSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public JGOVideoBoxState deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            boolean playing;
            int currentTime;
            int seen;
            // When the format decodes sequentially, every element is present, so the mask is set
            // to 3 directly.
            if (composite.decodeSequentially()) {
                // elements come in declaration order
                playing = composite.decodeBooleanElement(descriptor, 0);
                currentTime = composite.decodeIntElement(descriptor, 1);
                seen = 3;
            } else {
                playing = false;
                currentTime = 0;
                seen = 0;
                boolean reading = true;
                while (reading) {
                    // Otherwise elements may arrive in any order. -1 (DECODE_DONE) ends the loop,
                    // each known index sets its own bit, and a repeated index overwrites the
                    // earlier value.
                    int index = composite.decodeElementIndex(descriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        playing = composite.decodeBooleanElement(descriptor, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        currentTime = composite.decodeIntElement(descriptor, 1);
                        seen |= 2;
                    } else {
                        // Any index beyond the descriptor's two elements is rejected.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            composite.endStructure(descriptor);
            // The defaults false and 0 stand only for missing elements, and the mask constructor
            // then rejects such input.
            return new JGOVideoBoxState(seen, playing, currentTime);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, JGOVideoBoxState value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor2, "serialDesc");
            // The base class writes its part before this class's own elements.
            JGOBoxInstanceState.write$Self(value, output, descriptor2);
            output.encodeBooleanElement(descriptor2, 0, value.playing);
            output.encodeIntElement(descriptor2, 1, value.currentTime);
            output.endStructure(descriptor2);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so an empty array is returned.
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
