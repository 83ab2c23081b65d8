/*
 * Names nine screen transition styles and converts them to and from text. Companion.parse maps
 * loose string spellings to constants, reverse gives the mirrored direction, and the nested
 * $serializer plugs the enum into kotlinx.serialization. The serializer writes each constant as
 * its ordinal and reads it back by indexing values(), so the constant order and the descriptor's
 * element order must stay in step. AnimPair is a small value holder for an outgoing and an
 * incoming animation of any type. The lookup map and the serializer descriptor are both built
 * once, during class initialisation.
 */
package com.calreren.sdk.box.params;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public enum JGOTransition {

    /**
     * Declaration order is part of the serialized form: serialize writes the ordinal and
     * deserialize indexes values(), so reordering or inserting constants changes what stored data
     * decodes to.
     */
    FADE,
    SLIDE_LEFT,
    SLIDE_RIGHT,
    SLIDE_UP,
    SLIDE_DOWN,
    FLIP_LEFT,
    FLIP_RIGHT,
    FLIP_UP,
    FLIP_DOWN;

    /**
     * Returns the opposite direction within the same family (slide or flip), so calling it twice
     * gives back the original, e.g. SLIDE_LEFT → SLIDE_RIGHT → SLIDE_LEFT; FADE has no direction
     * and maps to itself. The default branch cannot be reached with the nine constants declared
     * here.
     */
    public final JGOTransition reverse() {
        switch (this) {
            case FADE: {
                return FADE;
            }
            case SLIDE_LEFT: {
                return SLIDE_RIGHT;
            }
            case SLIDE_RIGHT: {
                return SLIDE_LEFT;
            }
            case SLIDE_UP: {
                return SLIDE_DOWN;
            }
            case SLIDE_DOWN: {
                return SLIDE_UP;
            }
            case FLIP_LEFT: {
                return FLIP_RIGHT;
            }
            case FLIP_RIGHT: {
                return FLIP_LEFT;
            }
            case FLIP_UP: {
                return FLIP_DOWN;
            }
            case FLIP_DOWN: {
                return FLIP_UP;
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
    }


    //String to enum mapping
    private static final Map<String, JGOTransition> mTransitionMappings = MapsKt.mapOf(
            new Pair("fade", FADE),
            new Pair("slide_left", SLIDE_LEFT),
            new Pair("slideLeft", SLIDE_LEFT),
            new Pair("slide_right", SLIDE_RIGHT),
            new Pair("slideRight", SLIDE_RIGHT),
            new Pair("slide_up", SLIDE_UP),
            new Pair("slideUp", SLIDE_UP),
            new Pair("slide_down", SLIDE_DOWN),
            new Pair("slideDown", SLIDE_DOWN),
            new Pair("flip_down", FLIP_DOWN),
            new Pair("flip_left", FLIP_LEFT),
            new Pair("flip_right", FLIP_RIGHT),
            new Pair("flip_up", FLIP_UP)
    );

    /**
     * Pairs the animation for the view leaving (outAnim) with the one for the view entering
     * (inAnim); T is left open, so the same holder works for any animation representation.
     */
    public static final class AnimPair<T> {
        public final T outAnim;
        public final T inAnim;

        public AnimPair(T type1, T type2) {
            this.outAnim = type1;
            this.inAnim = type2;
        }

        /**
         * Two pairs are equal only when both slots match, compared with a null-safe equality, so
         * two pairs holding nulls in the same slots are equal.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (!(obj instanceof AnimPair)) {
                return false;
            }

            AnimPair other = (AnimPair) obj;

            if (!Intrinsics.areEqual(this.outAnim, other.outAnim)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.inAnim, other.inAnim)) {
                return false;
            }

            return true;
        }

        public int hashCode() {
            int result = this.outAnim == null ? 0 : this.outAnim.hashCode();
            // Combines the slots as 31·hash(out) + hash(in), with null counting as 0; for example
            // hashes 2 and 5 give 67, while the swapped pair gives 36, so order matters.
            result = result * 31 + (this.inAnim == null ? 0 : this.inAnim.hashCode());
            return result;
        }

        public String toString() {
            return "Pair(outAnim=" + this.outAnim + ", inAnim=" + this.inAnim + ')';
        }
    }

    public static final Companion Companion = new Companion(null);


    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns null for null, empty or whitespace-only input instead of throwing, and also for
         * any spelling not in the lookup table.
         */
        public final JGOTransition parse(String string) {
            if (string == null || StringsKt.isBlank(string)) {
                return null;
            }
            // Accept the name wrapped in double quotes as well
            if (string.length() >= 2 && string.startsWith("\"") && string.endsWith("\"")) {
                // Strips only one outer pair of quotes, so "\"slideUp\"" becomes slideUp and
                // resolves to SLIDE_UP; a lone quote character is left as it is.
                string = string.substring(1, string.length() - 1);
            }
            // Lookup is exact and case-sensitive: slide directions accept both snake_case and
            // camelCase keys, while fade and the flip directions accept only the spellings listed
            // in the table.
            return JGOTransition.mTransitionMappings.get(string);
        }

        public final KSerializer<JGOTransition> serializer() {
            return JGOTransition.$serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Single shared serializer instance, created in the static block together with its descriptor.
     */
    public static final class $serializer implements GeneratedSerializer<JGOTransition> {

        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[0];
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            // Runs the interface's default implementation and then returns the shared empty array,
            // since the enum has no type parameters.
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, JGOTransition obj) {
            // Writes the constant's position, e.g. SLIDE_UP → 3; the format pairs that index with
            // descriptor element 3, "slideUp".
            encoder.encodeEnum(getDescriptor(), obj.ordinal());
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public JGOTransition deserialize(Decoder decoder) {
            // An index outside 0–8 from the decoder makes the array access throw
            // ArrayIndexOutOfBoundsException.
            return JGOTransition.values()[decoder.decodeEnum(getDescriptor())];
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The element count of 9 and the order of addElement calls below must match the enum
            // constants one for one, because both serialize and deserialize go through ordinals.
            PluginGeneratedSerialDescriptor enumDescriptor = new EnumDescriptor("com.calreren.sdk.box.params.JGOTransition", 9);
            enumDescriptor.addElement("fade", false);
            enumDescriptor.addElement("slideLeft", false);
            enumDescriptor.addElement("slideRight", false);
            enumDescriptor.addElement("slideUp", false);
            enumDescriptor.addElement("slideDown", false);
            enumDescriptor.addElement("flipLeft", false);
            enumDescriptor.addElement("flipRight", false);
            enumDescriptor.addElement("flipUp", false);
            enumDescriptor.addElement("flipDown", false);
            descriptor = enumDescriptor;
        }
    }

    JGOTransition() {
    }
}
