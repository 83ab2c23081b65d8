/*
 * Holds one entry of a scene stack: scene and content ids, a transition and a map of saved box
 * instance states keyed by string, exposed through the SceneKey interface. Items are built either
 * from another SceneKey or by the nested kotlinx.serialization serializer. The serializer records
 * which fields it decoded in a seen-bit mask and passes it to a dedicated constructor, which
 * checks the required templateId and fills defaults for the other fields. Encoding skips fields
 * equal to those defaults, so decoding restores them.
 */
package com.calreren.sdk.infra;

import com.calreren.sdk.box.JGOBoxInstanceState;
import com.calreren.sdk.box.JGOContentId;
import com.calreren.sdk.box.JGOSceneId;
import com.calreren.sdk.box.params.JGOTransition;

import app.core.ContentIdSerializer;
import app.core.SceneIdSerializer;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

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
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import app.box.SceneKey;

/**
 * Only templateId is required in serialized form; the other three fields default to null, null and
 * an empty map, applied by the mask constructor.
 */
@Serializable
public final class JGOSceneStackItem implements SceneKey {
    public final JGOSceneId templateId;
    public final JGOContentId contentId;
    public final JGOTransition transition;
    /**
     * The SceneKey constructor shares this map with a source item rather than copying it, so
     * states saved through one item show up in the other.
     */
    public final Map<String, JGOBoxInstanceState> savedInstanceState;

    public static final Companion Companion = new Companion();

    /**
     * Hands out the single $serializer instance for encoding and decoding.
     */
    public static final class Companion {
        public final KSerializer<JGOSceneStackItem> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Copies the scene id, content id and transition of any SceneKey; only a JGOSceneStackItem
     * source also passes on its savedInstanceState map, while any other source starts with a new
     * empty LinkedHashMap.
     */
    public JGOSceneStackItem(SceneKey sceneData) {
        super();
        JGOSceneId templateId = sceneData.getSceneId();
        JGOContentId contentId = sceneData.getContentId();
        JGOTransition transition = sceneData.getTransition();
        JGOSceneStackItem sceneStackItem = null;
        if (sceneData instanceof JGOSceneStackItem) {
            sceneStackItem = (JGOSceneStackItem) sceneData;
        }
        Map<String, JGOBoxInstanceState> savedInstanceState = null;
        if (sceneStackItem == null) {
            savedInstanceState = new LinkedHashMap<>();
        } else {
            savedInstanceState = sceneStackItem.savedInstanceState;
        }

        this.templateId = templateId;
        this.contentId = contentId;
        this.transition = transition;
        this.savedInstanceState = savedInstanceState;
    }

    @Override // interface SceneKey override JGOTransition getTransition()
    public JGOTransition getTransition() {
        return this.transition;
    }

    @Override // interface SceneKey override JGOSceneId getSceneId()
    public JGOSceneId getSceneId() {
        return this.templateId;
    }

    @Override // interface SceneKey override JGOContentId getContentId()
    public JGOContentId getContentId() {
        return this.contentId;
    }

    /**
     * isSameSceneAs and getKey delegate to the SceneKey default implementations, passing this
     * item, so they see the values of the three getters above.
     */
    @Override
    public boolean isSameSceneAs(SceneKey scene) {
        return SceneKey.DefaultImpls.isSameSceneAs(this, scene);
    }

    @Override
    public String getKey() {
        return SceneKey.DefaultImpls.getKey(this);
    }

    @Override
    public String toString() {
        return "JGOSceneStackItem(templateId=" + this.templateId + ", contentId=" + this.contentId + ", transition=" + this.transition + ", savedInstanceState=" + this.savedInstanceState + ')';
    }

    // Used by the serializer; seenMask flags which fields were present
    public JGOSceneStackItem(final int seenMask, final JGOSceneId templateId, final JGOContentId contentId, final JGOTransition transition, final Map<String, JGOBoxInstanceState> savedInstanceState) {
        // Bit 1 << i of seenMask flags descriptor element i as present; bit 0x1 is templateId,
        // whose absence throws the missing-field exception for this descriptor.
        if (0x1 != (seenMask & 0x1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 0x1, $serializer.INSTANCE.getDescriptor());
            // throw null ends this branch for Java's definite-assignment rules on the final
            // fields; it runs only if the call above returns.
            throw null;
        }
        this.templateId = templateId;
        // Absent optional fields take their defaults. Example: seenMask 0x5 keeps templateId and
        // transition, sets contentId to null and savedInstanceState to a new empty map.
        if ((seenMask & 0x2) == 0) {
            this.contentId = null;
        }
        else {
            this.contentId = contentId;
        }
        if ((seenMask & 0x4) == 0) {
            this.transition = null;
        }
        else {
            this.transition = transition;
        }
        if ((seenMask & 0x8) == 0) {
            this.savedInstanceState = new LinkedHashMap<String, JGOBoxInstanceState>();
        }
        else {
            this.savedInstanceState = savedInstanceState;
        }
    }

    /**
     * A single stateless instance, created in the static block together with the four-element
     * descriptor.
     */
    public static final class $serializer implements GeneratedSerializer<JGOSceneStackItem> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.infra.JGOSceneStackItem",
                            INSTANCE, 4);

            // The boolean marks an element optional; element order fixes the indices 0 to 3 that
            // deserialize switches on, which map to mask bits 0x1, 0x2, 0x4 and 0x8.
            serialDescriptor.addElement("templateId", false);
            serialDescriptor.addElement("contentId", true);
            serialDescriptor.addElement("transition", true);
            serialDescriptor.addElement("savedInstanceState", true);

            descriptor = serialDescriptor;
        }
        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The first three element serializers are wrapped as nullable, so a templateId that is
            // present but null still passes the mask check; the map uses String keys and box
            // instance state values.
            return new KSerializer<?>[]{
                    BuiltinSerializersKt.getNullable((KSerializer) SceneIdSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable((KSerializer) ContentIdSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable((KSerializer) JGOTransition.$serializer.INSTANCE),
                    (KSerializer<?>) new LinkedHashMapSerializer(StringSerializer.INSTANCE, JGOBoxInstanceState.Companion.serializer())
            };
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public JGOSceneStackItem deserialize(Decoder decoder) {
            final SerialDescriptor descriptor = getDescriptor();
            final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            Object templateId = null;
            Object contentId = null;
            Object transition = null;
            Object savedInstanceState = null;
            int seen = 0;
            // When the format reports sequential decoding, all four elements are read in order
            // without indices and every mask bit is set at once (15 = 0x1 | 0x2 | 0x4 | 0x8).
            if (beginStructure.decodeSequentially()) {
                templateId = beginStructure.decodeNullableSerializableElement(descriptor, 0, (KSerializer) SceneIdSerializer.INSTANCE, (Object)null);
                contentId = beginStructure.decodeNullableSerializableElement(descriptor, 1, (KSerializer) ContentIdSerializer.INSTANCE, (Object)null);
                transition = beginStructure.decodeNullableSerializableElement(descriptor, 2, (KSerializer) JGOTransition.$serializer.INSTANCE, (Object)null);
                savedInstanceState = beginStructure.decodeSerializableElement(descriptor, 3, (KSerializer) new LinkedHashMapSerializer(StringSerializer.INSTANCE, JGOBoxInstanceState.Companion.serializer()), (Object)null);
                seen = 15;
            } else {
                boolean reading = true;
                while (reading) {
                    // Otherwise elements arrive in any order and as any subset; -1 ends the
                    // structure, each known index sets its bit and passes the earlier value back
                    // to the decoder, and any other index throws UnknownFieldException.
                    int index = beginStructure.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            templateId = beginStructure.decodeNullableSerializableElement(descriptor, 0, (KSerializer) SceneIdSerializer.INSTANCE, templateId);
                            seen = (seen | 0x1);
                            break;
                        case 1:
                            contentId = beginStructure.decodeNullableSerializableElement(descriptor, 1, (KSerializer) ContentIdSerializer.INSTANCE, contentId);
                            seen = (seen | 0x2);
                            break;
                        case 2:
                            transition = beginStructure.decodeNullableSerializableElement(descriptor, 2, (KSerializer) JGOTransition.$serializer.INSTANCE, transition);
                            seen = (seen | 0x4);
                            break;
                        case 3:
                            savedInstanceState = beginStructure.decodeSerializableElement(descriptor, 3,
                                    (KSerializer) new LinkedHashMapSerializer(StringSerializer.INSTANCE,
                                            JGOBoxInstanceState.Companion.serializer()), savedInstanceState);
                            seen = (seen | 0x8);
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // The structure is closed before the item is built; the mask constructor then rejects
            // a missing templateId and fills defaults for absent fields.
            beginStructure.endStructure(descriptor);
            return new JGOSceneStackItem(seen, (JGOSceneId) templateId, (JGOContentId) contentId, (JGOTransition) transition, (Map<String, JGOBoxInstanceState>) savedInstanceState);
        }

        @Override
        public void serialize(Encoder encoder, JGOSceneStackItem value) {
            final SerialDescriptor descriptor = getDescriptor();
            final CompositeEncoder output = encoder.beginStructure(descriptor);

            // templateId is always written; the others are written only when the format asks for
            // defaults or the value differs from its default.
            output.encodeNullableSerializableElement(descriptor, 0, (KSerializer) SceneIdSerializer.INSTANCE, value.templateId);
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.contentId != null) {
                output.encodeNullableSerializableElement(descriptor, 1, (KSerializer) ContentIdSerializer.INSTANCE, value.contentId);
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.transition != null) {
                output.encodeNullableSerializableElement(descriptor, 2, (KSerializer) JGOTransition.$serializer.INSTANCE, value.transition);
            }
            // Map equality compares entries, so any non-empty map is written and an empty one is
            // skipped. Example: an item with null contentId, null transition and no saved states
            // encodes only templateId, and decoding it yields seen 0x1 and the same three
            // defaults.
            if (output.shouldEncodeElementDefault(descriptor, 3) || !Objects.equals(value.savedInstanceState, new LinkedHashMap<>())) {
                output.encodeSerializableElement(descriptor, 3,
                        (KSerializer) new LinkedHashMapSerializer(StringSerializer.INSTANCE, JGOBoxInstanceState.Companion.serializer()), value.savedInstanceState);
            }
            output.endStructure(descriptor);
        }
    }
}
