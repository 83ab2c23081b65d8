/*
 * Serializable pan and zoom state of an image box: float x, y and zoom, with value-based equals,
 * hashCode and toString. Its serializer writes the base JGOBoxInstanceState part, then x, y and
 * zoom as elements 0 to 2 under the serial name "panzoom". Decoding tracks the elements received
 * in a three-bit mask, and the mask constructor rejects input that lacks any of them.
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
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;




@kotlinx.serialization.Serializable
public final class JGOZoomableImageBoxState extends JGOBoxInstanceState {
    public static final JGOZoomableImageBoxState.Companion Companion = new JGOZoomableImageBoxState.Companion(null);
    public final float x;
    public final float y;
    public final float zoom;

    /**
     * Deserialization constructor: bits 1, 2 and 4 stand for x, y and zoom, and seen is also
     * passed to the base constructor.
     */
    public JGOZoomableImageBoxState(int seen, float x, float y, float zoom) {
        super(seen);
        // all three fields are required
        if (7 != (seen & 7)) {
            // Example: with x and zoom present but y absent, seen is 5, and 5 & 7 = 5 is not 7, so
            // the missing-field error is raised. The throw after it only ends the path once that
            // call throws.
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.x = x;
        this.y = y;
        this.zoom = zoom;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JGOZoomableImageBoxState)) {
            return false;
        }
        JGOZoomableImageBoxState jGOZoomableImageBoxState = (JGOZoomableImageBoxState) obj;
        // Compared as boxed Float with equals, unlike ==: NaN equals NaN, and 0.0 differs from
        // -0.0. hashCode uses the same bit patterns, so the two stay consistent.
        return Intrinsics.areEqual(Float.valueOf(this.x), Float.valueOf(jGOZoomableImageBoxState.x)) && Intrinsics.areEqual(Float.valueOf(this.y), Float.valueOf(jGOZoomableImageBoxState.y)) && Intrinsics.areEqual(Float.valueOf(this.zoom), Float.valueOf(jGOZoomableImageBoxState.zoom));
    }

    @Override
    public int hashCode() {
        // Equals (bits(x) * 31 + bits(y)) * 31 + bits(zoom), with int overflow wrapping; all three
        // at 0.0 give 0.
        return Float.floatToIntBits(this.zoom) + (Float.floatToIntBits(this.y) + Float.floatToIntBits(this.x) * 31) * 31;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("JGOZoomableImageBoxState(x=");
        builder.append(this.x);
        builder.append(", y=");
        builder.append(this.y);
        builder.append(", zoom=");
        builder.append(this.zoom);
        builder.append(')');
        return builder.toString();
    }

    /**
     * For building state in code; passes null to the base constructor instead of a seen mask.
     */
    public JGOZoomableImageBoxState(float x, float y, float zoom) {
        super(null);
        this.x = x;
        this.y = y;
        this.zoom = zoom;
    }

    public static final class Companion {
        public Companion() {
        }

        public final KSerializer<JGOZoomableImageBoxState> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public static final class $serializer implements GeneratedSerializer<JGOZoomableImageBoxState> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;
        public static final int $stable;

        static {
            // The false in each addElement call marks x, y and zoom as required, which is what the
            // three-bit mask check enforces.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("panzoom", INSTANCE, 3);
            pluginGeneratedSerialDescriptor.addElement("x", false);
            pluginGeneratedSerialDescriptor.addElement("y", false);
            pluginGeneratedSerialDescriptor.addElement("zoom", false);
            descriptor = pluginGeneratedSerialDescriptor;
            $stable = 8;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            FloatSerializer floatSerializer = FloatSerializer.INSTANCE;
            // One float serializer per element, in index order 0, 1, 2.
            return new KSerializer[]{floatSerializer, floatSerializer, floatSerializer};
        }

        @Override
        public JGOZoomableImageBoxState deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            float x;
            float y;
            float zoom;
            int seen;
            // Sequential decoding supplies all three elements in order, so the mask is set to 7
            // directly.
            if (composite.decodeSequentially()) {
                // elements come in declaration order
                x = composite.decodeFloatElement(descriptor, 0);
                y = composite.decodeFloatElement(descriptor, 1);
                zoom = composite.decodeFloatElement(descriptor, 2);
                seen = 7;
            } else {
                // The zero defaults last only until the mask check. Each decoded index sets its
                // bit, a repeated index overwrites the earlier value, and -1 ends the loop.
                x = 0.0F;
                zoom = 0.0F;
                y = 0.0F;
                seen = 0;
                boolean reading = true;
                while (reading) {
                    int index = composite.decodeElementIndex(descriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        x = composite.decodeFloatElement(descriptor, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        y = composite.decodeFloatElement(descriptor, 1);
                        seen |= 2;
                    } else if (index == 2) {
                        zoom = composite.decodeFloatElement(descriptor, 2);
                        seen |= 4;
                    } else {
                        // Any index other than 0, 1 or 2 is rejected.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            composite.endStructure(descriptor);
            // The mask check runs in the constructor, after endStructure has finished the input.
            return new JGOZoomableImageBoxState(seen, x, y, zoom);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, JGOZoomableImageBoxState value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor2, "serialDesc");
            // The base class writes its part before x, y and zoom.
            JGOBoxInstanceState.write$Self(value, output, descriptor2);
            output.encodeFloatElement(descriptor2, 0, value.x);
            output.encodeFloatElement(descriptor2, 1, value.y);
            output.encodeFloatElement(descriptor2, 2, value.zoom);
            output.endStructure(descriptor2);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            // The class has no type parameters, so an empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
