/*
 * Describes how a persisted variable is defined: its name, source, value type, optional scope, ttl
 * and default value. It serialises that definition with kotlinx.serialization as six required
 * elements indexed 0 to 5. The nested serializer writes the six elements in index order and reads
 * them either sequentially or by index, setting one bit per element in a mask. The seen1
 * constructor then throws a missing field exception unless the mask holds all six bits. Scope
 * alone is written and read as nullable, so a null scope round-trips while still counting as
 * present, and the element order in the descriptor, childSerializers, serialize and deserialize
 * must stay aligned.
 */
package com.calreren.sdk.persistent;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import com.calreren.sdk.monitor.JGOVariableScope;
import com.calreren.sdk.monitor.JGOVariableSource;
import com.calreren.sdk.monitor.JGOVariableValueType;
import com.calreren.sdk.network.models.JGOValueModel;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;





@Serializable
public final class JGOPersistedVariableSpec {
    public static final Companion Companion = new Companion(null);

    public final String name;

    public final JGOVariableSource source;

    public final JGOVariableValueType.Name type;

    /**
     * The only field the serializer treats as nullable; equals and hashCode also handle a null
     * scope.
     */
    public final JGOVariableScope scope;

    public final long ttl;

    public final JGOValueModel defaultValue;

    /**
     * Constructor used by the generated serializer.
     *
     * @param seen1 bit mask of the decoded fields; all six must be present, otherwise a missing field
     *     exception is thrown
     */
    public JGOPersistedVariableSpec(
        int seen1,
        String name,
        JGOVariableSource source,
        JGOVariableValueType.Name type,
        JGOVariableScope scope,
        long ttl,
        JGOValueModel defaultValue
    ) {
        // 63 is binary 111111, one bit per element; for example a mask of 55 lacks bit 8, the
        // scope element, so 55 & 63 is 55 and construction stops with a missing field exception.
        if (63 /* 0b111111 */ != (seen1 & 63 /* 0b111111 */)) {
            PluginExceptionsKt.throwMissingFieldException(
                    /* seen = */ seen1,
                    /* expected = */ 63,
                    /* serialDescriptor = */ JGOPersistedVariableSpec.$serializer.INSTANCE.getDescriptor()
            );
            // throwMissingFieldException always throws; this line is never reached and only lets
            // Java accept the final fields as unassigned on this path.
            throw null;
        }
        this.name = name;
        this.source = source;
        this.type = type;
        this.scope = scope;
        this.ttl = ttl;
        this.defaultValue = defaultValue;
    }

    public JGOPersistedVariableSpec(
        String name,
        JGOVariableSource source,
        JGOVariableValueType.Name type,
        JGOVariableScope scope,
        long ttl,
        JGOValueModel defaultValue
    ) {
        // Rejects a null name, source or type; scope may be null.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(type, "type");

        this.name = name;
        this.source = source;
        this.type = type;
        this.scope = scope;
        this.ttl = ttl;
        this.defaultValue = defaultValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof JGOPersistedVariableSpec)) return false;
        JGOPersistedVariableSpec other = (JGOPersistedVariableSpec) o;
        if (!Intrinsics.areEqual(name, other.name)) return false;
        // source, type and scope are compared with !=, that is by identity; name and defaultValue
        // use Kotlin's null-tolerant equality.
        if (source != other.source) return false;
        if (type != other.type) return false;
        if (scope != other.scope) return false;
        if (ttl != other.ttl) return false;
        return Intrinsics.areEqual(defaultValue, other.defaultValue);
    }

    @Override
    public int hashCode() {
        // Fields are mixed in the same order as equals, multiplying the running total by 31 before
        // each one.
        int result = name.hashCode();
        result = 31 * result + source.hashCode();
        result = 31 * result + type.hashCode();
        // A null scope contributes 0, matching equals, which treats two null scopes as equal.
        result = 31 * result + (scope == null ? 0 : scope.hashCode());
        result = 31 * result + Long.hashCode(ttl);
        result = 31 * result + defaultValue.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "JGOPersistedVariableSpec(name=" +
            name +
            ", source=" +
            source +
            ", type=" +
            type +
            ", scope=" +
            scope +
            ", ttl=" +
            ttl +
            ", defaultValue=" +
            defaultValue +
            ')';
    }

    public static final class Companion {
        public final KSerializer<JGOPersistedVariableSpec> serializer() {
            return JGOPersistedVariableSpec.$serializer.INSTANCE;
        }

        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {}
    }

    /** Generated serializer for {@link JGOPersistedVariableSpec}. */
    public static final class $serializer implements GeneratedSerializer<JGOPersistedVariableSpec> {
        /**
         * Declared before the static block below; static initialisers run in source order, so
         * INSTANCE is already set when the descriptor is built with it.
         */
        public static final $serializer INSTANCE = new $serializer();

        public static final SerialDescriptor descriptor;

        public static final int $stable;

        static {
            PluginGeneratedSerialDescriptor serialDesc =
                    new PluginGeneratedSerialDescriptor(
                            /* serialName = */ "com.calreren.sdk.persistent.JGOPersistedVariableSpec",
                            /* generatedSerializer = */ INSTANCE,
                            /* elementsCount = */ 6
                    );
            // Element names are the field names and their position is the element index used
            // everywhere else; none is optional, so each must appear in decoded input.
            serialDesc.addElement(/* elementName = */ "name", /* isOptional = */ false);
            serialDesc.addElement(/* elementName = */ "source", /* isOptional = */ false);
            serialDesc.addElement(/* elementName = */ "type", /* isOptional = */ false);
            serialDesc.addElement(/* elementName = */ "scope", /* isOptional = */ false);
            serialDesc.addElement(/* elementName = */ "ttl", /* isOptional = */ false);
            serialDesc.addElement(/* elementName = */ "defaultValue", /* isOptional = */ false);
            descriptor = serialDesc;
            $stable = 8;
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // Array position equals element index. The scope serializer is wrapped with
            // getNullable so a null scope can be encoded and decoded.
            return new KSerializer[] {
                StringSerializer.INSTANCE,
                new EnumSerializer<>("com.calreren.sdk.monitor.JGOVariableSource", JGOVariableSource.values()),
                JGOVariableValueType.NameSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(
                        new EnumSerializer<>("com.calreren.sdk.monitor.JGOVariableScope", JGOVariableScope.values())
                ),
                LongSerializer.INSTANCE,
                JGOValueModel.Companion
            };
        }

        @Override
        public JGOPersistedVariableSpec deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();

            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);

            int bitMask0 = 0;
            String name = null;
            JGOVariableSource source = null;
            JGOVariableValueType.Name type = null;
            JGOVariableScope scope = null;
            long ttl = 0L;
            JGOValueModel defaultValue = null;

            // In sequential mode the decoder supplies the six elements in index order without
            // being asked, so the mask is set to all six bits at once.
            if (compositeDecoder.decodeSequentially()) {
                name = compositeDecoder.decodeStringElement(/* desc = */ descriptor, /* index = */ 0);
                source = compositeDecoder.decodeSerializableElement(
                        /* desc = */ descriptor,
                        /* index = */ 1,
                        /* deserializer = */ new EnumSerializer<>("com.calreren.sdk.monitor.JGOVariableSource",
                                JGOVariableSource.values()),
                        /* old = */ null
                );
                type = (JGOVariableValueType.Name) compositeDecoder.decodeSerializableElement(
                        /* desc = */ descriptor,
                        /* index = */ 2,
                        /* deserializer = */ JGOVariableValueType.NameSerializer.INSTANCE,
                        /* old = */ null
                );
                // Scope goes through decodeNullableSerializableElement, the only element here that
                // accepts a null value from input.
                scope = compositeDecoder.decodeNullableSerializableElement(
                        /* desc = */ descriptor,
                        /* index = */ 3,
                        /* deserializer = */ new EnumSerializer<>("com.calreren.sdk.monitor.JGOVariableScope",
                                JGOVariableScope.values()),
                        /* old = */ null
                );
                ttl = compositeDecoder.decodeLongElement(/* desc = */ descriptor, /* index = */ 4);
                defaultValue = compositeDecoder.decodeSerializableElement(
                        /* desc = */ descriptor,
                        /* index = */ 5,
                        /* deserializer = */ JGOValueModel.Companion,
                        /* old = */ null
                );
                bitMask0 = 63;
            } else {
                boolean decoding = true;

                while (decoding) {
                    // Otherwise the decoder names each next element; -1 means no elements remain,
                    // and each case records its bit.
                    int i = compositeDecoder.decodeElementIndex(descriptor);

                    switch (i) {
                        case -1:
                            decoding = false;
                            break;
                        case 0:
                            name = compositeDecoder.decodeStringElement(/* desc = */ descriptor, /* index = */ 0);
                            // Bits are 1, 2, 4, 8, 0x10 and 0x20 for name, source, type, scope,
                            // ttl and defaultValue. For example, input holding everything but ttl
                            // ends with 0x2F, which is 47, and the constructor rejects it.
                            bitMask0 |= 1;
                            break;
                        case 1:
                            source = compositeDecoder.decodeSerializableElement(
                                    /* desc = */ descriptor,
                                    /* index = */ 1,
                                    /* deserializer = */ new EnumSerializer<>("com.calreren.sdk.monitor.JGOVariableSource",
                                            JGOVariableSource.values()),
                                    /* old = */ source
                            );
                            bitMask0 |= 2;
                            break;
                        case 2:
                            type = compositeDecoder.decodeSerializableElement(
                                    /* desc = */ descriptor,
                                    /* index = */ 2,
                                    /* deserializer = */ JGOVariableValueType.NameSerializer.INSTANCE,
                                    /* old = */ type
                            );
                            bitMask0 |= 4;
                            break;
                        case 3:
                            // old carries the scope already decoded, so a repeated scope element
                            // can be merged with or replace it; a null result still sets bit 8.
                            scope = compositeDecoder.decodeNullableSerializableElement(
                                    /* desc = */ descriptor,
                                    /* index = */ 3,
                                    /* deserializer = */ new EnumSerializer<>("com.calreren.sdk.monitor.JGOVariableScope",
                                            JGOVariableScope.values()),
                                    /* old = */ scope
                            );
                            bitMask0 |= 8;
                            break;
                        case 4:
                            ttl = compositeDecoder.decodeLongElement(/* desc = */ descriptor, /* index = */ 4);
                            bitMask0 |= 0x10;
                            break;
                        case 5:
                            defaultValue = compositeDecoder.decodeSerializableElement(
                                    /* desc = */ descriptor,
                                    /* index = */ 5,
                                    /* deserializer = */ JGOValueModel.Companion,
                                    /* old = */ defaultValue
                            );
                            bitMask0 |= 0x20;
                            break;
                        default:
                            // Indices outside 0 to 5 do not belong to this descriptor and abort
                            // with UnknownFieldException.
                            throw new UnknownFieldException(i);
                    }
                }
            }

            compositeDecoder.endStructure(descriptor);

            // Hands the mask on; whether all six elements were present is decided inside the seen1
            // constructor.
            return new JGOPersistedVariableSpec(
                    /* seen1 = */ bitMask0,
                    /* name = */ name,
                    /* source = */ source,
                    /* type = */ type,
                    /* scope = */ scope,
                    /* ttl = */ ttl,
                    /* defaultValue = */ defaultValue
            );
        }

        @Override
        public void serialize(Encoder encoder, JGOPersistedVariableSpec value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // Repeats the null check on value and adds checks on the just-created output and the
            // descriptor.
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(desc, "serialDesc");

            // Writes all six elements in index order inside the structure opened above, which
            // endStructure below closes.
            output.encodeStringElement(/* desc = */ desc, /* index = */ 0, /* value = */ value.name);
            output.encodeSerializableElement(
                    /* desc = */ desc,
                    /* index = */ 1,
                    /* serializer = */ new EnumSerializer<>("com.calreren.sdk.monitor.JGOVariableSource",
                            JGOVariableSource.values()),
                    /* value = */ value.source
            );
            output.encodeSerializableElement(
                    /* desc = */ desc,
                    /* index = */ 2,
                    /* serializer = */ JGOVariableValueType.NameSerializer.INSTANCE,
                    /* value = */ value.type
            );
            // Scope is written with encodeNullableSerializableElement, so a null scope is written
            // rather than rejected.
            output.encodeNullableSerializableElement(
                    /* desc = */ desc,
                    /* index = */ 3,
                    /* serializer = */ new EnumSerializer<>("com.calreren.sdk.monitor.JGOVariableScope",
                            JGOVariableScope.values()),
                    /* value = */ value.scope
            );
            output.encodeLongElement(/* desc = */ desc, /* index = */ 4, /* value = */ value.ttl);
            output.encodeSerializableElement(
                    /* desc = */ desc,
                    /* index = */ 5,
                    /* serializer = */ JGOValueModel.Companion,
                    /* value = */ value.defaultValue
            );

            output.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
}
