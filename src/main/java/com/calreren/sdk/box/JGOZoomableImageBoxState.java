package com.calreren.sdk.box;

import af.DefaultConstructorMarker;
import af.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import lf.t1_2;

import xf.CompositeDecoder;
import xf.CompositeEncoder;

import yf.GeneratedSerializer;
import yf.t0_2;
import yf.v_2;

/**
 * Serialized under the name "panzoom". x, y and zoom are elements 0, 1 and 2, and none is
 * optional.
 */
@kotlinx.serialization.Serializable
public final class JGOZoomableImageBoxState extends JGOBoxInstanceState {
    public static final JGOZoomableImageBoxState.Companion Companion = new JGOZoomableImageBoxState.Companion(null);
    public final float x;
    public final float y;
    public final float zoom;

    /**
     * seen bits are 1 for x, 2 for y and 4 for zoom. With only x and y decoded, seen = 3 and 3 & 7
     * = 3, so construction is refused.
     */
    public JGOZoomableImageBoxState(int seen, float x, float y, float zoom) {
        super(seen);
        // all three fields are required
        if (7 != (seen & 7)) {
            t1_2.q(seen, 7, $serializer.INSTANCE.getDescriptor());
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
        return Intrinsics.a(Float.valueOf(this.x), Float.valueOf(jGOZoomableImageBoxState.x)) && Intrinsics.a(Float.valueOf(this.y), Float.valueOf(jGOZoomableImageBoxState.y)) && Intrinsics.a(Float.valueOf(this.zoom), Float.valueOf(jGOZoomableImageBoxState.zoom));
    }

    @Override
    public int hashCode() {
        // Combines the float bit patterns as (bits(x) * 31 + bits(y)) * 31 + bits(zoom). All three
        // at 0.0 gives 0. 0.0 and -0.0 have different bit patterns, so they hash differently.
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
     * Direct constructor with no seen mask; values such as NaN or a zero zoom are not rejected.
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
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("panzoom", INSTANCE, 3);
            pluginGeneratedSerialDescriptor.k("x", false);
            pluginGeneratedSerialDescriptor.k("y", false);
            pluginGeneratedSerialDescriptor.k("zoom", false);
            descriptor = pluginGeneratedSerialDescriptor;
            $stable = 8;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One float serializer serves all three indices, in element order.
            v_2 floatSerializer = v_2.a;
            return new KSerializer[]{floatSerializer, floatSerializer, floatSerializer};
        }

        @Override
        public JGOZoomableImageBoxState deserialize(Decoder decoder) {
            Intrinsics.e(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.c(descriptor);
            float x;
            float y;
            float zoom;
            int seen;
            if (composite.x()) {
                // elements come in declaration order
                x = composite.F(descriptor, 0);
                y = composite.F(descriptor, 1);
                zoom = composite.F(descriptor, 2);
                seen = 7;
            } else {
                // Zero defaults stand in only until each element is read. A missing element leaves
                // its bit clear, and the constructor rejects the result.
                x = 0.0F;
                zoom = 0.0F;
                y = 0.0F;
                seen = 0;
                boolean reading = true;
                while (reading) {
                    int index = composite.w(descriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        x = composite.F(descriptor, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        y = composite.F(descriptor, 1);
                        seen |= 2;
                    } else if (index == 2) {
                        zoom = composite.F(descriptor, 2);
                        seen |= 4;
                    } else {
                        // An index beyond the three declared elements aborts decoding.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            composite.a(descriptor);
            return new JGOZoomableImageBoxState(seen, x, y, zoom);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, JGOZoomableImageBoxState value) {
            Intrinsics.e(encoder, "encoder");
            Intrinsics.e(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder output = encoder.c(descriptor2);
            Intrinsics.e(value, "self");
            Intrinsics.e(output, "output");
            Intrinsics.e(descriptor2, "serialDesc");
            // Superclass state is written before x, y and zoom.
            JGOBoxInstanceState.write$Self(value, output, descriptor2);
            output.k(descriptor2, 0, value.x);
            output.k(descriptor2, 1, value.y);
            output.k(descriptor2, 2, value.zoom);
            output.a(descriptor2);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.a(this);
            return t0_2.a;
        }
    }
}
