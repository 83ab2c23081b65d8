/*
 * Holds one persisted variable: its spec, its last value and two long timestamps. It also carries
 * the kotlinx.serialization serializer that writes and reads it as a structure of four required
 * elements indexed 0 to 3. Encoding goes through serialize, which opens the structure and has
 * write$Self emit the elements in index order. Decoding reads the elements either in one fixed
 * sequence or by index in any order, and records each element seen as a bit in a mask. The mask
 * goes to a constructor that throws a missing field exception unless all four bits are set, so the
 * element order in the descriptor, childSerializers, write$Self and deserialize must stay the
 * same.
 */
package com.calreren.sdk.persistent;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import com.calreren.sdk.network.models.JGOValueModel;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;




@Serializable
public final class JGOPersistedVariable {
    /** Generated serializer for {@link JGOPersistedVariable}. */
    public static final class $serializer implements GeneratedSerializer<JGOPersistedVariable> {
        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The array position of each serializer is its element index: spec, lastValue, then
            // the two timestamps.
            return new KSerializer[] {
                JGOPersistedVariableSpec.$serializer.INSTANCE,
                JGOValueModel.Companion,
                LongSerializer.INSTANCE,
                LongSerializer.INSTANCE
            };
        }

        @Override
        public JGOPersistedVariable deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();

            int bitMask0 = 0;
            JGOPersistedVariableSpec spec = null;
            JGOValueModel lastValue = null;
            long lastRequestedTime = 0L;
            long lastUpdatedTime = 0L;

            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);

            // A decoder that reports sequential mode is read as indexes 0 to 3 in order without
            // asking which comes next, so all four bits are set at once.
            if (compositeDecoder.decodeSequentially()) {
                spec = compositeDecoder.decodeSerializableElement(
                        /* desc = */ descriptor,
                        /* index = */ 0,
                        /* deserializer = */ JGOPersistedVariableSpec.$serializer.INSTANCE,
                        /* old = */ null
                );
                lastValue = compositeDecoder.decodeSerializableElement(
                        /* desc = */ descriptor,
                        /* index = */ 1,
                        /* deserializer = */ JGOValueModel.Companion,
                        /* old = */ null
                );
                lastRequestedTime = compositeDecoder.decodeLongElement(/* desc = */ descriptor, /* index = */ 2);
                lastUpdatedTime = compositeDecoder.decodeLongElement(/* desc = */ descriptor, /* index = */ 3);
                // 15 is binary 1111, one bit for each of the four elements.
                bitMask0 = 15;
            } else {
                boolean decoding = true;

                while (decoding) {
                    // In the other mode the decoder names each next element; -1 is the
                    // kotlinx.serialization signal that no elements remain.
                    int i = compositeDecoder.decodeElementIndex(descriptor);

                    switch (i) {
                        case -1:
                            decoding = false;
                            break;
                        case 0:
                            // Passing the earlier spec as old lets a decoder that meets the same
                            // element twice build on or replace the first result.
                            spec = compositeDecoder.decodeSerializableElement(
                                    /* desc = */ descriptor,
                                    /* index = */ 0,
                                    /* deserializer = */ JGOPersistedVariableSpec.$serializer.INSTANCE,
                                    /* old = */ spec
                            );
                            // Each element sets its own bit: 1 for spec, 2 for lastValue, 4 for
                            // lastRequestedTime, 8 for lastUpdatedTime. For example, input holding
                            // only spec and lastValue leaves the mask at 3, and the constructor
                            // then rejects it.
                            bitMask0 |= 1;
                            break;
                        case 1:
                            lastValue = compositeDecoder.decodeSerializableElement(
                                    /* desc = */ descriptor,
                                    /* index = */ 1,
                                    /* deserializer = */ JGOValueModel.Companion,
                                    /* old = */ lastValue
                            );
                            bitMask0 |= 2;
                            break;
                        case 2:
                            lastRequestedTime = compositeDecoder.decodeLongElement(/* desc = */ descriptor, /* index = */ 2);
                            bitMask0 |= 4;
                            break;
                        case 3:
                            lastUpdatedTime = compositeDecoder.decodeLongElement(/* desc = */ descriptor, /* index = */ 3);
                            bitMask0 |= 8;
                            break;
                        default:
                            // An index outside 0 to 3 is not part of this descriptor and stops
                            // decoding with UnknownFieldException.
                            throw new UnknownFieldException(i);
                    }
                }
            }

            // endStructure pairs with the beginStructure above on the same descriptor.
            compositeDecoder.endStructure(descriptor);

            // Whether all four elements were present is decided inside the seen1 constructor, not
            // here, so missing elements surface only when the object is built.
            return new JGOPersistedVariable(
                    /* seen1 = */ bitMask0,
                    /* spec = */ spec,
                    /* lastValue = */ lastValue,
                    /* lastRequestedTime = */ lastRequestedTime,
                    /* lastUpdatedTime = */ lastUpdatedTime
            );
        }

        @Override
        public void serialize(Encoder encoder, JGOPersistedVariable value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            // write$Self writes into this already opened structure, and the endStructure below
            // closes it, so the pair must stay around the call.
            CompositeEncoder output = encoder.beginStructure(desc);

            write$Self(value, output, desc);

            output.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        public static final int $stable = 8;

        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {}

        public static final SerialDescriptor descriptor;

        static {
            // Runs after INSTANCE is assigned, because static initialisers run in source order, so
            // the descriptor is built with a non-null serializer reference.
            PluginGeneratedSerialDescriptor serialDesc =
                    new PluginGeneratedSerialDescriptor(
                            /* serialName = */ "com.calreren.sdk.persistent.JGOPersistedVariable",
                            /* generatedSerializer = */ INSTANCE,
                            /* elementsCount = */ 4
                    );
            // Elements are added in index order and marked not optional, so each one must appear
            // in decoded input for the mask check to pass.
            serialDesc.addElement(
                    /* elementName = */ "spec",
                    /* isOptional = */ false
            );
            serialDesc.addElement(
                    /* elementName = */ "lastValue",
                    /* isOptional = */ false
            );
            serialDesc.addElement(
                    /* elementName = */ "lastRequestedTime",
                    /* isOptional = */ false
            );
            serialDesc.addElement(
                    /* elementName = */ "lastUpdatedTime",
                    /* isOptional = */ false
            );
            descriptor = (SerialDescriptor) serialDesc;
        }
    }

    public static final class Companion {
        public final KSerializer<JGOPersistedVariable> serializer() {
            return JGOPersistedVariable.$serializer.INSTANCE;
        }

        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {}
    }

    public final JGOPersistedVariableSpec spec;

    public final JGOValueModel lastValue;

    public final long lastRequestedTime;

    public final long lastUpdatedTime;

    public JGOPersistedVariable(
        JGOPersistedVariableSpec spec,
        JGOValueModel lastValue,
        long lastRequestedTime,
        long lastUpdatedTime
    ) {
        // Rejects a null spec before any field is assigned.
        Intrinsics.checkNotNullParameter(spec, "spec");

        this.spec = spec;
        this.lastValue = lastValue;
        this.lastRequestedTime = lastRequestedTime;
        this.lastUpdatedTime = lastUpdatedTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof JGOPersistedVariable)) return false;
        JGOPersistedVariable spec1 = (JGOPersistedVariable) o;
        // Compares all four fields, the objects with Kotlin's null-tolerant equality and the longs
        // directly; hashCode mixes the same four fields so equal objects hash alike.
        if (!Intrinsics.areEqual(spec, spec1.spec)) return false;
        if (!Intrinsics.areEqual(lastValue, spec1.lastValue)) return false;
        if (lastRequestedTime != spec1.lastRequestedTime) return false;
        return lastUpdatedTime == spec1.lastUpdatedTime;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running result by 31 before adding the next field's hash, in
        // the same field order as equals.
        int result = spec.hashCode();
        result = 31 * result + lastValue.hashCode();
        result = 31 * result + Long.hashCode(lastRequestedTime);
        result = 31 * result + Long.hashCode(lastUpdatedTime);
        return result;
    }

    @Override
    public String toString() {
        return "JGOPersistedVariable(spec=" +
            spec +
            ", lastValue=" +
            lastValue +
            ", lastRequestedTime=" +
            lastRequestedTime +
            ", lastUpdatedTime=" +
            lastUpdatedTime +
            ')';
    }

    public static void write$Self(
        JGOPersistedVariable self,
        CompositeEncoder output,
        SerialDescriptor serialDesc
    ) {
        // Callers must have begun the structure on output with the same descriptor and must end it
        // afterwards; this method writes only the four elements, in index order 0 to 3.
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");

        output.encodeSerializableElement(
            /* desc = */ serialDesc,
            /* index = */ 0,
            /* serializer = */ JGOPersistedVariableSpec.$serializer.INSTANCE,
            /* value = */ self.spec
        );
        output.encodeSerializableElement(
            /* desc = */ serialDesc,
            /* index = */ 1,
            /* serializer = */ JGOValueModel.Companion,
            /* value = */ self.lastValue
        );
        output.encodeLongElement(
                /* desc = */ serialDesc,
                /* index = */ 2,
                /* value = */ self.lastRequestedTime
        );
        output.encodeLongElement(
                /* desc = */ serialDesc,
                /* index = */ 3,
                /* value = */ self.lastUpdatedTime
        );
    }

    /**
     * Constructor used by the generated serializer.
     *
     * @param seen1 bit mask of the decoded fields; all four must be present, otherwise a missing field
     *     exception is thrown
     */
    public JGOPersistedVariable(
        int seen1,
        JGOPersistedVariableSpec spec,
        JGOValueModel lastValue,
        long lastRequestedTime,
        long lastUpdatedTime
    ) {
        super();

        // For example, seen1 of 11 (binary 1011) lacks bit 4, so 11 & 15 is 11, not 15, and
        // lastRequestedTime is reported missing.
        if (15 /* 0b1111 */ == (seen1 & 15 /* 0b1111 */)) {
            this.spec = spec;
            this.lastValue = lastValue;
            this.lastRequestedTime = lastRequestedTime;
            this.lastUpdatedTime = lastUpdatedTime;
        } else {
            PluginExceptionsKt.throwMissingFieldException(
                    /* seen = */ seen1,
                    /* expected = */ 15,
                /* serialDescriptor = */ JGOPersistedVariable.$serializer.INSTANCE.getDescriptor()
            );
            // throwMissingFieldException always throws, so this line is never reached; it lets
            // Java accept that the final fields get no value on this branch.
            throw null;
        }
    }

    public static final Companion Companion = new Companion(null);
}
