/*
 * Models a scene, with an id, a modification stamp, a ttl, an orientation, two bar themes, a
 * required root box and a map of variables, and defines how kotlinx.serialization reads and writes
 * it through the nested $serializer. Decoding gathers each element into a local, tracks which of
 * the eight arrived in a bit mask, and builds the model through the mask constructor. That
 * constructor throws when the root box is missing and substitutes defaults for any other missing
 * field. Encoding writes every field that differs from those defaults, always writes the box, and
 * writes the rest only when the format requests defaults. The defaults in the constructor and in
 * serialize (null, 0, 86400, OT_PORTRAIT, null, null, an empty map) must stay identical so that an
 * omitted field decodes back to the value that was left out.
 */
package com.calreren.sdk.network.models;



import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import app.serializers.DoubleAsLongSerializer;
import app.serializers.JGOOrientationTypeSerializer;
import app.serializers.SystemBarThemeSerializer;


import com.calreren.sdk.box.params.JGOOrientationType;
import com.calreren.sdk.ui.SystemBarTheme;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;





/** represents scene model */
@Serializable
public final class JGOSceneModel {
    public static final Companion Companion = new Companion(null);
    /**
     * Nullable. It is read and written under the key "id".
     */
    public final String id;
    /**
     * Serial name "last_modified". It passes through DoubleAsLongSerializer in both directions and
     * defaults to 0.
     */
    public final long lastModified;
    /**
     * Defaults to 86400 when the "ttl" key is absent, and is left out of output while it equals
     * 86400.
     */
    public final int ttl;
    /**
     * Falls back to OT_PORTRAIT when absent. It is encoded with JGOOrientationTypeSerializer
     * rather than a default enum serializer.
     */
    public final JGOOrientationType orientation;
    public final SystemBarTheme statusBarTheme;
    /**
     * Like statusBarTheme, it is nullable and left out while null unless defaults are encoded.
     */
    public final SystemBarTheme navigationBarTheme;
    /**
     * The only required element, with serial name "root_box". Its serializer comes from
     * JGOAbstractBoxModel.Companion.serializer().
     */
    public final JGOAbstractBoxModel box;
    /**
     * Decoded as a LinkedHashMap keyed by string. It falls back to an empty map, never null, when
     * the key is absent.
     */
    public final Map<String, JGOSceneVarModel> variables;

    // each bit of seen marks a field that was present in the input; root_box (0x40) is required
    public JGOSceneModel(int seen, String id, long lastModified, int ttl, JGOOrientationType orientation, SystemBarTheme statusBarTheme, SystemBarTheme navigationBarTheme, JGOAbstractBoxModel box, Map variables) {
        // The required mask is 64 (0x40, index 6). Example: seen = 0xBF has every bit except
        // root_box, so (0xBF & 0x40) is 0 and a missing-field exception is thrown with the
        // descriptor for naming the field.
        if (64 != (seen & 0x40)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 64, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        if ((seen & 1) == 0) {
            this.id = null;
        } else {
            this.id = id;
        }
        if ((seen & 2) == 0) {
            this.lastModified = 0L;
        } else {
            this.lastModified = lastModified;
        }
        if ((seen & 4) == 0) {
            // Example: input without "ttl" leaves bit 4 clear, so ttl becomes 86400 whatever the
            // ttl argument held (0 from the decode loop).
            this.ttl = 86400;
        } else {
            this.ttl = ttl;
        }
        if ((seen & 8) == 0) {
            this.orientation = JGOOrientationType.OT_PORTRAIT;
        } else {
            this.orientation = orientation;
        }
        if ((seen & 0x10) == 0) {
            this.statusBarTheme = null;
        } else {
            this.statusBarTheme = statusBarTheme;
        }
        if ((seen & 0x20) == 0) {
            this.navigationBarTheme = null;
        } else {
            this.navigationBarTheme = navigationBarTheme;
        }
        // Assigned without a bit test, because reaching this line means bit 0x40 was set by the
        // check above.
        this.box = box;
        if ((seen & 0x80) == 0) {
            // An empty map stands in for absent variables, so code reading the map can iterate it
            // without a null check.
            this.variables = MapsKt.emptyMap();
        } else {
            this.variables = variables;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof JGOSceneModel)) {
            return false;
        } else {
            JGOSceneModel model = (JGOSceneModel) other;

            // id and the two maps-or-objects use Intrinsics.areEqual, which counts two nulls as
            // equal. lastModified, ttl, orientation and the two themes are compared with !=
            // instead.
            if (!Intrinsics.areEqual(this.id, model.id)) {
                return false;
            } else if (this.lastModified != model.lastModified) {
                return false;
            } else if (this.ttl != model.ttl) {
                return false;
            } else if (this.orientation != model.orientation) {
                return false;
            } else if (this.statusBarTheme != model.statusBarTheme) {
                return false;
            } else if (this.navigationBarTheme != model.navigationBarTheme) {
                return false;
            } else {
                if (!Intrinsics.areEqual(this.box, model.box)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.variables, model.variables)) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        String id = this.id;
        int result = id == null ? 0 : id.hashCode();
        // Folds the 64-bit stamp into an int by XOR-ing its halves. Example: lastModified = 1L <<
        // 32 gives (int) ((1L << 32) ^ 1) = 1.
        result = result * 31 + (int) (this.lastModified ^ this.lastModified >>> 32);
        result = result * 31 + this.ttl;
        // orientation, box and variables are hashed without a null check. The decode path always
        // gives orientation and variables a decoded or default value, and requires box.
        result = result * 31 + this.orientation.hashCode();
        SystemBarTheme theme = this.statusBarTheme;
        result = result * 31 + (theme == null ? 0 : theme.hashCode());
        theme = this.navigationBarTheme;
        result = result * 31 + (theme == null ? 0 : theme.hashCode());
        result = result * 31 + this.box.hashCode();
        result = result * 31 + this.variables.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The map is labelled "vars=" here, while its field name and serial name are "variables".
        return new StringBuilder("JGOSceneModel(id=").append((Object) this.id).append(", lastModified=").append(this.lastModified).append(", ttl=").append(this.ttl).append(", orientation=").append(this.orientation).append(", statusBarTheme=").append(this.statusBarTheme).append(", navigationBarTheme=").append(this.navigationBarTheme).append(", box=").append(this.box).append(", vars=").append(this.variables).append(')').toString();
    }

    /**
     * Singleton serializer. Indices 0 to 7 in every method below must follow the order in which
     * the static block adds elements.
     */
    public static final class $serializer implements GeneratedSerializer<JGOSceneModel> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // One serializer per index. id and both themes are nullable, and lastModified uses
            // DoubleAsLongSerializer instead of a plain long serializer.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), DoubleAsLongSerializer.INSTANCE, IntSerializer.INSTANCE, JGOOrientationTypeSerializer.INSTANCE, BuiltinSerializersKt.getNullable(SystemBarThemeSerializer.INSTANCE), BuiltinSerializersKt.getNullable(SystemBarThemeSerializer.INSTANCE), JGOAbstractBoxModel.Companion.serializer(), new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, JGOSceneVarModel.$serializer.INSTANCE)};
        }

        @Override
        public JGOSceneModel deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder composite_decoder = decoder.beginStructure(descriptor);
            int ttl;
            Object navigationBarTheme;
            Object variables;
            Object statusBarTheme;
            Object box;
            int seen;
            Object orientation;
            Object id;
            long lastModified;
            // Sequential formats deliver all eight elements in order, so each is read once and
            // seen is set to 255, every bit. The root_box check then always passes.
            if (composite_decoder.decodeSequentially()) {
                id = composite_decoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, null);
                // DoubleAsLongSerializer's result is taken as a Number and narrowed with
                // longValue(). 0L is the previous value.
                lastModified = ((Number) composite_decoder.decodeSerializableElement(descriptor, 1, DoubleAsLongSerializer.INSTANCE, 0L)).longValue();
                ttl = composite_decoder.decodeIntElement(descriptor, 2);
                orientation = composite_decoder.decodeSerializableElement(descriptor, 3, JGOOrientationTypeSerializer.INSTANCE, null);
                statusBarTheme = composite_decoder.decodeNullableSerializableElement(descriptor, 4, SystemBarThemeSerializer.INSTANCE, null);
                navigationBarTheme = composite_decoder.decodeNullableSerializableElement(descriptor, 5, SystemBarThemeSerializer.INSTANCE, null);
                box = composite_decoder.decodeSerializableElement(descriptor, 6, JGOAbstractBoxModel.Companion.serializer(), null);
                variables = composite_decoder.decodeSerializableElement(descriptor, 7, new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, JGOSceneVarModel.$serializer.INSTANCE), null);
                seen = 255;
            } else {
                // Locals start at placeholder values. Only elements actually read set their bit,
                // so the constructor replaces the placeholders of missing fields with the real
                // defaults.
                variables = null;
                box = null;
                statusBarTheme = null;
                navigationBarTheme = null;
                lastModified = 0L;
                seen = 0;
                boolean reading = true;
                id = null;
                orientation = null;
                ttl = 0;

                while (reading) {
                    // Elements come in input order. -1 ends the loop, and an index above 7 raises
                    // UnknownFieldException.
                    int index = composite_decoder.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            id = composite_decoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, id);
                            seen |= 1;
                            break;
                        case 1:
                            lastModified = ((Number) composite_decoder.decodeSerializableElement(descriptor, 1, DoubleAsLongSerializer.INSTANCE, lastModified)).longValue();
                            seen |= 2;
                            break;
                        case 2:
                            ttl = composite_decoder.decodeIntElement(descriptor, 2);
                            seen |= 4;
                            break;
                        case 3:
                            orientation = composite_decoder.decodeSerializableElement(descriptor, 3, JGOOrientationTypeSerializer.INSTANCE, orientation);
                            seen |= 8;
                            break;
                        case 4:
                            statusBarTheme = composite_decoder.decodeNullableSerializableElement(descriptor, 4, SystemBarThemeSerializer.INSTANCE, statusBarTheme);
                            seen |= 16;
                            break;
                        case 5:
                            navigationBarTheme = composite_decoder.decodeNullableSerializableElement(descriptor, 5, SystemBarThemeSerializer.INSTANCE, navigationBarTheme);
                            seen |= 32;
                            break;
                        case 6:
                            // Setting bit 64 here is what lets the constructor accept the model.
                            // Without a "root_box" key, decoding fails after endStructure.
                            box = composite_decoder.decodeSerializableElement(descriptor, 6, JGOAbstractBoxModel.Companion.serializer(), box);
                            seen |= 64;
                            break;
                        case 7:
                            // A new LinkedHashMapSerializer is created on each call. The current
                            // map is passed as the previous value for a repeated key.
                            variables = composite_decoder.decodeSerializableElement(descriptor, 7, new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, JGOSceneVarModel.$serializer.INSTANCE), variables);
                            seen |= 128;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // Must follow the last element read and come before the constructor, which may throw
            // for a missing root_box.
            composite_decoder.endStructure(descriptor);
            return new JGOSceneModel(seen, (String) id, lastModified, ttl, (JGOOrientationType) orientation, (SystemBarTheme) statusBarTheme, (SystemBarTheme) navigationBarTheme, (JGOAbstractBoxModel) box, (Map) variables);
        }

        @Override
        public void serialize(Encoder encoder, JGOSceneModel value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            JGOSceneModel it = value;
            Intrinsics.checkNotNullParameter(it, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(desc, "serialDesc");
            if (output.shouldEncodeElementDefault(desc, 0) || it.id != null) {
                output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, it.id);
            }

            // Compares against the same default the constructor uses. A stamp of 0 is left out and
            // decodes back to 0 through the missing bit.
            if (output.shouldEncodeElementDefault(desc, 1) || it.lastModified != 0L) {
                output.encodeSerializableElement(desc, 1, DoubleAsLongSerializer.INSTANCE, it.lastModified);
            }

            // Example: ttl 86400 is skipped unless defaults are encoded, while ttl 60 is always
            // written.
            if (output.shouldEncodeElementDefault(desc, 2) || it.ttl != 86400) {
                output.encodeIntElement(desc, 2, it.ttl);
            }

            if (output.shouldEncodeElementDefault(desc, 3) || it.orientation != JGOOrientationType.OT_PORTRAIT) {
                output.encodeSerializableElement(desc, 3, JGOOrientationTypeSerializer.INSTANCE, it.orientation);
            }

            if (output.shouldEncodeElementDefault(desc, 4) || it.statusBarTheme != null) {
                output.encodeNullableSerializableElement(desc, 4, SystemBarThemeSerializer.INSTANCE, it.statusBarTheme);
            }

            if (output.shouldEncodeElementDefault(desc, 5) || it.navigationBarTheme != null) {
                output.encodeNullableSerializableElement(desc, 5, SystemBarThemeSerializer.INSTANCE, it.navigationBarTheme);
            }

            // Written unconditionally because root_box is a required element with no default to
            // fall back on.
            output.encodeSerializableElement(desc, 6, JGOAbstractBoxModel.Companion.serializer(), it.box);
            // Map equality means any empty map, including an empty decoded LinkedHashMap, counts
            // as the default and is left out.
            if (output.shouldEncodeElementDefault(desc, 7) || !Intrinsics.areEqual(it.variables, MapsKt.emptyMap())) {
                output.encodeSerializableElement(desc, 7, new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, JGOSceneVarModel.$serializer.INSTANCE), it.variables);
            }

            output.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // No type parameters, so the shared empty serializer array is returned.
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOSceneModel", instance, 8);
            // The second argument marks an element optional. Every element except root_box is
            // true, which matches the single required bit 0x40 the constructor checks.
            generatedDescriptor.addElement("id", true);
            // The key in the serialized form is "last_modified", not the field name lastModified.
            generatedDescriptor.addElement("last_modified", true);
            generatedDescriptor.addElement("ttl", true);
            generatedDescriptor.addElement("orientation", true);
            generatedDescriptor.addElement("statusBarTheme", true);
            generatedDescriptor.addElement("navigationBarTheme", true);
            // false makes root_box required. Changing this flag means changing the 0x40 check in
            // the constructor and the unconditional write in serialize as well.
            generatedDescriptor.addElement("root_box", false);
            generatedDescriptor.addElement("variables", true);
            descriptor = generatedDescriptor;
        }
    }

    public static final class Companion {
        public Companion() {}

        public final KSerializer<JGOSceneModel> serializer() {
            return $serializer.INSTANCE;
        }

        /**
         * Used only to create the static Companion instance. It forwards to the no-arg
         * constructor.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
