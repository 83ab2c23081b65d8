/*
 * Describes a scene variable, with its scope, source, value type name, optional default value and
 * time to live, exchanged through kotlinx.serialization. The nested $serializer reads the five
 * elements either sequentially or by index and sets one bit per element read. It passes that mask
 * to the mask-taking constructor, which fills each unread element with its default: SCENE scope,
 * NONE source, the string type name, no default value and a ttl of 86400. Writing mirrors this: an
 * element equal to its default is skipped unless the encoder asks for defaults, so decoding the
 * output restores the same values.
 */
package com.calreren.sdk.network.models;


import app.serializers.JGOVariableScopeSerializer;
import app.serializers.JGOVariableSourceSerializer;

import com.calreren.sdk.monitor.JGOVariableScope;
import com.calreren.sdk.monitor.JGOVariableSource;
import com.calreren.sdk.monitor.JGOVariableValueType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class JGOSceneVarModel {
    public static final Companion Companion = new Companion(null);
    /**
     * SCENE when the input has no "scope" key; read and written through
     * JGOVariableScopeSerializer.
     */
    public final JGOVariableScope scope;
    /**
     * NONE when the input has no "source" key; read and written through
     * JGOVariableSourceSerializer.
     */
    public final JGOVariableSource source;
    /**
     * Nullable: an explicit JSON null is kept as null, while a missing key gives the string type
     * name.
     */
    public final JGOVariableValueType.Name type;
    /**
     * Null both when the key is absent and when it holds JSON null.
     */
    public final JGOValueModel defaultValue;
    public final int ttl;

    /**
     * Each bit of seen says whether the matching argument was read: 1 scope, 2 source, 4 type, 8
     * defaultValue, 16 ttl. With seen = 16 and ttl 60, for example, the result has SCENE, NONE,
     * the string type name, no default value and ttl 60.
     */
    public JGOSceneVarModel(int seen, JGOVariableScope scope, JGOVariableSource source, JGOVariableValueType.Name type, JGOValueModel defaultValue, int ttl) {
        // No field is required, so the mask of required fields is zero
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, JGOSceneVarModel.$serializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            if ((seen & 1) == 0) {
                scope = JGOVariableScope.SCENE;
            }

            this.scope = scope;
            this.source = (seen & 2) != 0 ? source : JGOVariableSource.NONE;
            // A missing type falls back to the string value type's name, the same value serialize
            // compares against when deciding to omit it.
            if ((seen & 4) == 0) {
                JGOVariableValueType.StringValueType stringType = JGOVariableValueType.StringValueType.INSTANCE;
                type = JGOVariableValueType.StringValueType.TYPE_NAME;
            }

            this.type = type;
            if ((seen & 8) == 0) {
                defaultValue = null;
            }

            this.defaultValue = defaultValue;
            // Default time to live is one day in seconds
            if ((seen & 16) == 0) {
                ttl = 86400;
            }

            this.ttl = ttl;
        }
    }

    /**
     * Builds the all-defaults instance, equal to what decoding an empty object yields.
     */
    public JGOSceneVarModel() {
        JGOVariableScope scope = JGOVariableScope.SCENE;
        JGOVariableSource source = JGOVariableSource.NONE;
        JGOVariableValueType.StringValueType stringType = JGOVariableValueType.StringValueType.INSTANCE;
        JGOVariableValueType.Name type = JGOVariableValueType.StringValueType.TYPE_NAME;
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(source, "source");
        this.scope = scope;
        this.source = source;
        this.type = type;
        this.defaultValue = null;
        this.ttl = 86400;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof JGOSceneVarModel)) {
            return false;
        } else {
            JGOSceneVarModel model = (JGOSceneVarModel) other;
            // Scope, source and type are compared with != by identity, while defaultValue uses
            // areEqual so two nulls match.
            if (scope != model.scope) {
                return false;
            } else if (source != model.source) {
                return false;
            } else if (type != model.type) {
                return false;
            } else if (!Intrinsics.areEqual(defaultValue, model.defaultValue)) {
                return false;
            } else {
                return ttl == model.ttl;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the five fields in declaration order with the 31 multiplier; a null type or
        // defaultValue contributes 0.
        int result = scope.hashCode();
        result = result * 31 + source.hashCode();
        JGOVariableValueType.Name typeValue = type;
        result = result * 31 + (typeValue == null ? 0 : typeValue.hashCode());
        int defaultHash = 0;
        JGOValueModel value = defaultValue;
        if (value != null) {
            defaultHash = value.hashCode();
        }

        return (result * 31 + defaultHash) * 31 + ttl;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("JGOSceneVarModel(scope=");
        builder.append(scope);
        builder.append(", source=");
        builder.append(source);
        builder.append(", type=");
        builder.append(type);
        builder.append(", defaultValue=");
        builder.append(defaultValue);
        builder.append(", ttl=");
        builder.append(ttl);
        builder.append(')');
        return builder.toString();
    }

    public static final class $serializer implements GeneratedSerializer<JGOSceneVarModel> {
        public static final JGOSceneVarModel.$serializer INSTANCE;
        public static final SerialDescriptor descriptor;
        public static final int $stable;

        static {
            JGOSceneVarModel.$serializer serializer = new JGOSceneVarModel.$serializer();
            INSTANCE = serializer;
            // Five optional elements whose addElement order fixes the indices 0 to 4 used by
            // childSerializers, deserialize and serialize, so moving one means updating all of
            // them.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOSceneVarModel", serializer, 5);
            serialDescriptor.addElement("scope", true);
            serialDescriptor.addElement("source", true);
            serialDescriptor.addElement("type", true);
            serialDescriptor.addElement("defaultValue", true);
            serialDescriptor.addElement("ttl", true);
            descriptor = serialDescriptor;
            $stable = 8;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Type and default value are wrapped as nullable to match the nullable decode and
            // encode calls used for indices 2 and 3; JGOValueModel.Companion is cast and used as
            // that model's serializer.
            return new KSerializer[]{
                    JGOVariableScopeSerializer.INSTANCE,
                    JGOVariableSourceSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable((KSerializer) JGOVariableValueType.NameSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable((KSerializer) JGOValueModel.Companion),
                    IntSerializer.INSTANCE
            };
        }

        @Override
        public JGOSceneVarModel deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder inp = decoder.beginStructure(descriptor);
            Object scope;
            Object source;
            Object type;
            Object defaultValue;
            int ttl;
            int seen;
            // In sequential mode every element is read in index order and the mask becomes 31, all
            // five bits set, so the constructor applies no default.
            if (inp.decodeSequentially()) {
                scope = inp.decodeSerializableElement(descriptor, 0, (KSerializer) JGOVariableScopeSerializer.INSTANCE, null);
                source = inp.decodeSerializableElement(descriptor, 1, (KSerializer) JGOVariableSourceSerializer.INSTANCE, null);
                type = inp.decodeNullableSerializableElement(descriptor, 2, (KSerializer) JGOVariableValueType.NameSerializer.INSTANCE, null);
                defaultValue = inp.decodeNullableSerializableElement(descriptor, 3, (KSerializer) JGOValueModel.Companion, null);
                ttl = inp.decodeIntElement(descriptor, 4);
                seen = 31;
            } else {
                scope = null;
                source = null;
                type = null;
                defaultValue = null;
                ttl = 0;
                seen = 0;
                boolean reading = true;
                // Indexed mode: keys may come in any order or be missing; each case stores its
                // value and sets its bit, starting from 0 so unread elements keep their bits
                // clear.
                while (reading) {
                    int idx = inp.decodeElementIndex(descriptor);
                    switch (idx) {
                        case 0:
                            // Passing the prior value lets the decoder merge or replace it when
                            // the key repeats.
                            scope = inp.decodeSerializableElement(descriptor, 0, (KSerializer) JGOVariableScopeSerializer.INSTANCE, scope);
                            seen |= 1;
                            break;
                        case 1:
                            source = inp.decodeSerializableElement(descriptor, 1, (KSerializer) JGOVariableSourceSerializer.INSTANCE, source);
                            seen |= 2;
                            break;
                        case 2:
                            type = inp.decodeNullableSerializableElement(descriptor, 2, (KSerializer) JGOVariableValueType.NameSerializer.INSTANCE, type);
                            seen |= 4;
                            break;
                        case 3:
                            defaultValue = inp.decodeNullableSerializableElement(descriptor, 3, (KSerializer) JGOValueModel.Companion, defaultValue);
                            seen |= 8;
                            break;
                        case 4:
                            ttl = inp.decodeIntElement(descriptor, 4);
                            seen |= 16;
                            break;
                        case -1:
                            reading = false;
                            break;
                        default:
                            // Any index other than 0 to 4 or the end marker -1 aborts decoding.
                            throw new UnknownFieldException(idx);
                    }
                }
            }

            // endStructure comes before construction so the decoder can close the object; the
            // casts accept the null placeholders of unread elements, which the constructor then
            // replaces with defaults.
            inp.endStructure(descriptor);
            return new JGOSceneVarModel(seen, (JGOVariableScope) scope, (JGOVariableSource) source, (JGOVariableValueType.Name) type, (JGOValueModel) defaultValue, ttl);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, JGOSceneVarModel value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            boolean encode = false;
            boolean encodeScope;
            // Scope is written only when it differs from SCENE or defaults are requested.
            if (!output.shouldEncodeElementDefault(descriptor, 0) && value.scope == JGOVariableScope.SCENE) {
                encodeScope = false;
            } else {
                encodeScope = true;
            }

            if (encodeScope) {
                output.encodeSerializableElement(descriptor, 0, (KSerializer) JGOVariableScopeSerializer.INSTANCE, value.scope);
            }

            if (output.shouldEncodeElementDefault(descriptor, 1) || value.source != JGOVariableSource.NONE) {
                encode = true;
            }

            if (encode) {
                output.encodeSerializableElement(descriptor, 1, (KSerializer) JGOVariableSourceSerializer.INSTANCE, value.source);
            }

            // Type is skipped only when it is exactly the string type name and defaults are not
            // requested; a null type differs from that name and so is written as null, which keeps
            // a decoded null from turning back into the string type.
            if (!output.shouldEncodeElementDefault(descriptor, 2)) {
                JGOVariableValueType.Name type = value.type;
                JGOVariableValueType.StringValueType stringType = JGOVariableValueType.StringValueType.INSTANCE;
                encode = type != JGOVariableValueType.StringValueType.TYPE_NAME;
            } else {
                encode = true;
            }

            if (encode) {
                output.encodeNullableSerializableElement(descriptor, 2, (KSerializer) JGOVariableValueType.NameSerializer.INSTANCE, value.type);
            }

            // defaultValue is written when non-null or defaults are requested; otherwise it is
            // omitted, which decodes back to null.
            if (output.shouldEncodeElementDefault(descriptor, 3) || value.defaultValue != null) {
                encode = true;
            } else {
                encode = false;
            }

            if (encode) {
                output.encodeNullableSerializableElement(descriptor, 3, (KSerializer) JGOValueModel.Companion, value.defaultValue);
            }

            // ttl is left out only when it equals 86400 and defaults are not requested, so 3600 is
            // written and 86400 is not.
            if (output.shouldEncodeElementDefault(descriptor, 4) || value.ttl != 86400) {
                encode = true;
            } else {
                encode = false;
            }

            if (encode) {
                output.encodeIntElement(descriptor, 4, value.ttl);
            }

            output.endStructure(descriptor);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns the shared serializer instance, which the model's serializer lookups rely on.
         */
        public final KSerializer<JGOSceneVarModel> serializer() {
            return JGOSceneVarModel.$serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
