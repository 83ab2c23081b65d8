package com.calreren.sdk.box;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

/**
 * The saved state of one box (a form field's text, a scroll offset, a video position, a zoom),
 * kept with its scene on the scene stack so the box gets it back when the scene is shown again.
 * Serialized with the kind of state it is; the base class adds no elements of its own.
 */
public abstract class JGOBoxInstanceState {
    public static final Companion Companion = new Companion();

    /** Used by the subclasses' deserializers; the base class reads no elements. */
    public JGOBoxInstanceState(int seen) {
    }

    /** Used by the subclasses' own constructors. */
    public JGOBoxInstanceState(DefaultConstructorMarker marker) {
    }

    /** Writes the base class's elements (there are none) ahead of a subclass's own. */
    public static void write$Self(JGOBoxInstanceState self, CompositeEncoder output, SerialDescriptor descriptor) {
    }

    public static final class Companion {
        private Companion() {
        }

        /** Writes and reads any box state together with which kind of state it is. */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public KSerializer<JGOBoxInstanceState> serializer() {
            return new SealedClassSerializer<>(
                    "com.calreren.sdk.box.JGOBoxInstanceState",
                    Reflection.getOrCreateKotlinClass(JGOBoxInstanceState.class),
                    new KClass[]{
                            Reflection.getOrCreateKotlinClass(JGOFormFieldBoxState.class),
                            Reflection.getOrCreateKotlinClass(JGORecyclingReplicatorBoxState.class),
                            Reflection.getOrCreateKotlinClass(JGOScrollableBoxState.class),
                            Reflection.getOrCreateKotlinClass(JGOVideoBoxState.class),
                            Reflection.getOrCreateKotlinClass(JGOZoomableImageBoxState.class)},
                    new KSerializer[]{
                            JGOFormFieldBoxState.$serializer.INSTANCE,
                            JGORecyclingReplicatorBoxState.Serializer.INSTANCE,
                            JGOScrollableBoxState.$serializer.INSTANCE,
                            JGOVideoBoxState.$serializer.INSTANCE,
                            JGOZoomableImageBoxState.$serializer.INSTANCE});
        }
    }
}
