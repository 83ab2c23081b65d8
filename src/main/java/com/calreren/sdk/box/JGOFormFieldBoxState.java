/*
 * Holds the saved state of a form field box, a single nullable string, and supplies the
 * kotlinx.serialization serializer that writes and reads it under the serial name "field".
 * Serialization writes the parent state's fields first through write$Self, then the value as
 * element 0. Deserialization collects element 0 and a bitmask of the elements it saw, then calls
 * the seenFields constructor, which insists the value element was present even though it may hold
 * null. The companion's serializer method hands out the single $serializer instance.
 */
package com.calreren.sdk.box;



import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;





@kotlinx.serialization.Serializable
public final class JGOFormFieldBoxState extends JGOBoxInstanceState {
    public static final Companion Companion = new Companion(null);
    public final String value;

    /**
     * Used by deserialization: bit 0 of seenFields records whether "value" was decoded; if it is
     * clear a missing-field exception is thrown, so a record with no value key fails instead of
     * yielding null.
     */
    public JGOFormFieldBoxState(int seenFields, String str) {
        super(seenFields);
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.value = str;
    }

    /**
     * Direct construction for callers; value may be null here.
     */
    public JGOFormFieldBoxState(String str) {
        super(null);
        this.value = str;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JGOFormFieldBoxState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((JGOFormFieldBoxState) other).value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.value;
        // A null value hashes to 0, consistent with equals treating two null values as equal.
        return str == null ? 0 : str.hashCode();
    }

    public String toString() {
        return "JGOFormFieldBoxState(value=" + this.value + ')';
    }

    public static final class Companion {
        public Companion() {
        }

        public final KSerializer<JGOFormFieldBoxState> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public static final class $serializer implements GeneratedSerializer<JGOFormFieldBoxState> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // One element; the false flag on addElement marks "value" as required, matching the
            // bit-0 check in the seenFields constructor.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("field", serializer, 1);
            pluginGeneratedSerialDescriptor.addElement("value", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Wrapped in getNullable because value may be null.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public JGOFormFieldBoxState deserialize(Decoder decoder) {
            String str;
            int seenFields;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor2);
            // Sequential decoding reads element 0 straight away and counts it as seen without an
            // index lookup.
            if (input.decodeSequentially()) {
                str = (String) input.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, (Object) null);
                seenFields = 1;
            } else {
                str = null;
                boolean z = true;
                int seen = 0;
                while (z) {
                    // Returns -1 once the structure has no more elements, which ends the loop; any
                    // index other than 0 is an unknown field and throws.
                    int index = input.decodeElementIndex(descriptor2);
                    if (index != -1) {
                        if (index != 0) {
                            throw new UnknownFieldException(index);
                        } else {
                            // The current str is passed as the previous value, so if "value"
                            // appears twice the last one decoded is kept.
                            str = (String) input.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, str);
                            seen |= 1;
                        }
                    } else {
                        z = false;
                    }
                }
                seenFields = seen;
            }
            // Closes the structure opened above before the object is built.
            input.endStructure(descriptor2);
            return new JGOFormFieldBoxState(seenFields, str);
        }

        @Override
        public void serialize(Encoder encoder, JGOFormFieldBoxState self) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(self, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // Writes the parent state's own fields into the same structure before this class's
            // value.
            JGOBoxInstanceState.write$Self(self, output, desc);
            output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, self.value);
            output.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            // There are no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
}
