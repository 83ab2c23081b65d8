/*
 * Holds the horizontal and vertical scroll offsets of a box as an immutable value and makes it
 * serializable with kotlinx.serialization under the serial name "scrollable". The generated
 * $serializer reads the two floats either in one pass or by element index, recording which ones
 * were seen in a bit mask that the mask-taking constructor checks. Writing first lets the parent
 * state write its own fields, then writes the two offsets. Equality and hashing use only the two
 * offsets.
 */
package com.calreren.sdk.box;



import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;




@Serializable
public final class JGOScrollableBoxState extends JGOBoxInstanceState {
    public static final JGOScrollableBoxState.Companion Companion = new JGOScrollableBoxState.Companion(null);
    public final float scrollX;
    public final float scrollY;

    /**
     * Used by deserialization: seen is the bit mask built while decoding, passed on to the parent
     * and checked here, so a payload missing either offset fails with a missing-field exception
     * instead of yielding a state with zero offsets.
     */
    public JGOScrollableBoxState(int seen, float scrollX, float scrollY) {
        super(seen);
        // Bits 0 and 1 mark scrollX and scrollY as present; both are required.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            // Never reached, since the call above always throws; it lets Java see that this branch
            // does not fall through to the assignments.
            throw null;
        }
        this.scrollX = scrollX;
        this.scrollY = scrollY;
    }

    /**
     * Direct construction from code; the parent receives null rather than a seen mask because
     * nothing was decoded.
     */
    public JGOScrollableBoxState(float scrollX, float scrollY) {
        super(null);
        this.scrollX = scrollX;
        this.scrollY = scrollY;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JGOScrollableBoxState)) {
            return false;
        }
        JGOScrollableBoxState state = (JGOScrollableBoxState) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
        // equals consistent with the bit-based hashCode below.
        if (Float.compare(scrollX, state.scrollX) != 0) {
            return false;
        }
        if (Float.compare(scrollY, state.scrollY) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the raw bits of both offsets: scrollX 0.0f and scrollY 0.0f give 0, while scrollY
        // -0.0f gives 0x80000000, matching the distinction equals makes.
        int result = Float.floatToIntBits(scrollX) * 31;
        return Float.floatToIntBits(scrollY) + result;
    }

    @Override
    public String toString() {
        return new StringBuilder("JGOScrollableBoxState(scrollX=").append(scrollX).append(", scrollY=").append(scrollY).append(')')
                .toString();
    }

    public static final class Companion {
        public Companion() {
        }

        public final KSerializer<JGOScrollableBoxState> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final class $serializer implements GeneratedSerializer<JGOScrollableBoxState> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{FloatSerializer.INSTANCE, FloatSerializer.INSTANCE};
        }

        static {
            // Two required elements in a fixed order; indices 0 and 1 here must match the indices
            // used in deserialize and serialize.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("scrollable", INSTANCE, 2);
            serialDescriptor.addElement("scrollX", false);
            serialDescriptor.addElement("scrollY", false);
            descriptor = serialDescriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public JGOScrollableBoxState deserialize(Decoder decoder) {
            float scrollY;
            float scrollX;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            // When the format reports sequential decoding, both elements are read in descriptor
            // order and the mask is set to 3 directly without checking.
            if (composite.decodeSequentially()) {
                scrollX = composite.decodeFloatElement(serialDescriptor, 0);
                scrollY = composite.decodeFloatElement(serialDescriptor, 1);
                seen = 3;
            } else {
                float readX = 0.0f;
                float readY = 0.0f;
                boolean reading = true;
                int readMask = 0;
                // Reads elements in whatever order the input gives until decodeElementIndex
                // returns -1; a repeated element overwrites the earlier value, and any index other
                // than 0 or 1 throws. Example: input holding only scrollY ends with readMask 2, so
                // the constructor rejects it.
                while (reading) {
                    int index = composite.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        readX = composite.decodeFloatElement(serialDescriptor, 0);
                        readMask |= 1;
                    } else if (index == 1) {
                        readY = composite.decodeFloatElement(serialDescriptor, 1);
                        readMask |= 2;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
                scrollX = readX;
                scrollY = readY;
                seen = readMask;
            }
            // The structure is closed before construction, so a missing-field failure surfaces
            // only after the whole structure has been consumed.
            composite.endStructure(serialDescriptor);
            return new JGOScrollableBoxState(seen, scrollX, scrollY);
        }

        @Override
        public void serialize(Encoder encoder, JGOScrollableBoxState value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            // Parent fields are written before the two offsets through the parent's write$Self, so
            // the output carries the base state too.
            JGOBoxInstanceState.write$Self(value, composite, serialDescriptor);
            composite.encodeFloatElement(serialDescriptor, 0, value.scrollX);
            composite.encodeFloatElement(serialDescriptor, 1, value.scrollY);
            composite.endStructure(serialDescriptor);
        }
    }
}
