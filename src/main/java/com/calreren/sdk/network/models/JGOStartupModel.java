/*
 * Models a startup response as a success flag plus an optional Data payload, and pairs each level
 * with a kotlinx.serialization codec. Each $serializer registers element names in a descriptor and
 * decodes either in fixed index order or by looping over decodeElementIndex. While it decodes, it
 * records the elements that arrived in an int bit mask. It passes that mask to a constructor that
 * keeps each value whose bit is set and substitutes a default (false, null, or a wrapper over an
 * empty list) where the bit is clear. Encoding runs the other way and leaves out any element equal
 * to that same default unless the encoder forces defaults, so an omitted element decodes back to
 * the value it had.
 */
package com.calreren.sdk.network.models;

import com.calreren.sdk.box.JGOContentId;
import com.calreren.sdk.box.JGOSceneId;
import com.calreren.sdk.ui.SystemBarTheme;

import app.core.ContentIdSerializer;
import app.core.SceneIdSerializer;

import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import app.serializers.JGOStartupCacheSerializer;
import app.serializers.JGOStartupGlobalsSerializer;

import app.serializers.SystemBarThemeSerializer;

@Serializable
public final class JGOStartupModel {
    /**
     * Shared companion built through the marker constructor with a null marker; its serializer()
     * hands out the outer $serializer singleton.
     */
    public static final Companion Companion = new Companion(null);

    /** The serializer of this model, as Kotlin callers name it. */
    public static KSerializer<JGOStartupModel> serializer() {
        return Companion.serializer();
    }
    /**
     * False unless the input carried a true value; encoding leaves the element out while it is
     * false, unless defaults are forced.
     */
    public final boolean success;
    /**
     * Null both when the data element is absent and when it is an explicit null in the input.
     */
    public final Data data;

    /**
     * Payload of the startup response; each of its fourteen elements is optional and falls back to
     * null or to a wrapper over an empty list.
     */
    @Serializable
    public static final class Data {
        public static final Companion Companion = new Companion(null);
        /**
         * Read from and written to the key app_id, the only element whose serial name differs from
         * its field name.
         */
        public final String appId;
        public final JGOSceneId startSceneId;
        public final JGOContentId startContentId;
        public final JGOSceneId homeSceneId;
        public final JGOContentId homeContentId;
        public final SystemBarTheme statusBarTheme;
        public final SystemBarTheme navigationBarTheme;
        /**
         * Boxed so that an absent value stays null rather than becoming 0.
         */
        public final Integer returnTimeout;
        /**
         * An absent element becomes a ReadOnlyPairList over an empty list, not null.
         */
        public final ReadOnlyPairList variables;
        /**
         * audios and videos are both read and written with JGOStartupCacheSerializer, and each
         * defaults to a MediaList over an empty list.
         */
        public final MediaList audios;
        public final MediaList videos;
        public final Globals globals;
        public final List<String> locales;
        /**
         * Keys go through SceneIdSerializer and values are doubles; the LinkedHashMapSerializer
         * used to read the map keeps the input's key order.
         */
        public final Map<JGOSceneId, Double> sceneTimestamps;

        /**
         * Descriptor and codec for Data; the single INSTANCE is what Data.Companion.serializer()
         * returns.
         */
        public static final class $serializer implements GeneratedSerializer<Data> {
            public static final $serializer INSTANCE = new $serializer();
            public static final SerialDescriptor descriptor;
            public static final int $stable = 8;

            static {
                // The order of registration fixes indices 0 to 13, used by every decode, encode
                // and mask bit below. Passing true marks each element optional, so none is
                // required.
                PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOStartupModel.Data", INSTANCE, 14);
                // The serial name is app_id while the field is appId, so the input key must be
                // spelled app_id.
                serialDescriptor.addElement("app_id", true);
                serialDescriptor.addElement("startSceneId", true);
                serialDescriptor.addElement("startContentId", true);
                serialDescriptor.addElement("homeSceneId", true);
                serialDescriptor.addElement("homeContentId", true);
                serialDescriptor.addElement("statusBarTheme", true);
                serialDescriptor.addElement("navigationBarTheme", true);
                serialDescriptor.addElement("returnTimeout", true);
                serialDescriptor.addElement("variables", true);
                serialDescriptor.addElement("audios", true);
                serialDescriptor.addElement("videos", true);
                serialDescriptor.addElement("globals", true);
                serialDescriptor.addElement("locales", true);
                serialDescriptor.addElement("sceneTimestamps", true);
                descriptor = serialDescriptor;
            }

            private $serializer() {
            }

            /**
             * Returns one serializer per element in index order, matching the calls in deserialize
             * and serialize. variables, audios and videos are the only entries not wrapped as
             * nullable.
             */
            @Override
            public KSerializer<?>[] childSerializers() {
                KSerializer nullableSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
                KSerializer sceneIdSerializer = SceneIdSerializer.INSTANCE;
                KSerializer contentIdSerializer = ContentIdSerializer.INSTANCE;
                return new KSerializer[]{nullableSerializer, BuiltinSerializersKt.getNullable(sceneIdSerializer), BuiltinSerializersKt.getNullable(contentIdSerializer), BuiltinSerializersKt.getNullable(sceneIdSerializer), BuiltinSerializersKt.getNullable(contentIdSerializer), BuiltinSerializersKt.getNullable(SystemBarThemeSerializer.INSTANCE), BuiltinSerializersKt.getNullable(SystemBarThemeSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), ReadOnlyPairListSerializer.INSTANCE, JGOStartupCacheSerializer.INSTANCE, JGOStartupCacheSerializer.INSTANCE, BuiltinSerializersKt.getNullable(JGOStartupGlobalsSerializer.INSTANCE), BuiltinSerializersKt.getNullable(new ArrayListSerializer(StringSerializer.INSTANCE)), BuiltinSerializersKt.getNullable(new LinkedHashMapSerializer(sceneIdSerializer, DoubleSerializer.INSTANCE))};
            }

            /**
             * Collects each element into an Object local and tracks arrivals in seen. It then
             * builds through the mask constructor, so elements that were not read get the same
             * defaults as Data().
             */
            @Override
            public Data deserialize(Decoder decoder) {
                Object appId;
                Object startSceneId;
                Object startContentId;
                Object homeSceneId;
                Object homeContentId;
                Object statusBarTheme;
                Object navigationBarTheme;
                Object returnTimeout;
                Object variables;
                Object audios;
                Object videos;
                Object globals;
                Object locales;
                Object sceneTimestamps;
                // Bit mask of the elements present in the input
                int seen;
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                // The same descriptor is passed to beginStructure and to every element call, since
                // element indices are resolved against it.
                SerialDescriptor descriptor2 = getDescriptor();
                CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
                // The decoder chooses sequential mode when it will supply every element in index
                // order, so no index loop is needed.
                if (beginStructure.decodeSequentially()) {
                    // Each read passes null as the previous value because nothing has been read
                    // yet.
                    appId = beginStructure.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, null);
                    KSerializer sceneIdSerializer = SceneIdSerializer.INSTANCE;
                    startSceneId = beginStructure.decodeNullableSerializableElement(descriptor2, 1, sceneIdSerializer, null);
                    KSerializer contentIdSerializer = ContentIdSerializer.INSTANCE;
                    startContentId = beginStructure.decodeNullableSerializableElement(descriptor2, 2, contentIdSerializer, null);
                    homeSceneId = beginStructure.decodeNullableSerializableElement(descriptor2, 3, sceneIdSerializer, null);
                    homeContentId = beginStructure.decodeNullableSerializableElement(descriptor2, 4, contentIdSerializer, null);
                    statusBarTheme = beginStructure.decodeNullableSerializableElement(descriptor2, 5, SystemBarThemeSerializer.INSTANCE, null);
                    navigationBarTheme = beginStructure.decodeNullableSerializableElement(descriptor2, 6, SystemBarThemeSerializer.INSTANCE, null);
                    returnTimeout = beginStructure.decodeNullableSerializableElement(descriptor2, 7, IntSerializer.INSTANCE, null);
                    variables = beginStructure.decodeSerializableElement(descriptor2, 8, ReadOnlyPairListSerializer.INSTANCE, null);
                    KSerializer mediaListSerializer = JGOStartupCacheSerializer.INSTANCE;
                    audios = beginStructure.decodeSerializableElement(descriptor2, 9, mediaListSerializer, null);
                    videos = beginStructure.decodeSerializableElement(descriptor2, 10, mediaListSerializer, null);
                    globals = beginStructure.decodeNullableSerializableElement(descriptor2, 11, JGOStartupGlobalsSerializer.INSTANCE, null);
                    locales = beginStructure.decodeNullableSerializableElement(descriptor2, 12, new ArrayListSerializer(StringSerializer.INSTANCE), null);
                    sceneTimestamps = beginStructure.decodeNullableSerializableElement(descriptor2, 13, new LinkedHashMapSerializer(sceneIdSerializer, DoubleSerializer.INSTANCE), null);
                    // 16383 is 2^14 - 1, which sets bits 0 through 13, so all fourteen elements
                    // count as present.
                    seen = 16383;
                } else {
                    // Keyed mode starts with null locals and an empty mask, then reads elements in
                    // whatever order the input supplies them.
                    boolean reading = true;
                    appId = null;
                    startSceneId = null;
                    startContentId = null;
                    homeSceneId = null;
                    homeContentId = null;
                    statusBarTheme = null;
                    navigationBarTheme = null;
                    returnTimeout = null;
                    variables = null;
                    audios = null;
                    videos = null;
                    globals = null;
                    locales = null;
                    sceneTimestamps = null;
                    seen = 0;
                    while (reading) {
                        // A return of -1 marks the end of the structure and stops the loop.
                        int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                        switch (decodeElementIndex) {
                            case -1:
                                reading = false;
                                break;
                            case 0:
                                // Passing the current local means a repeated key is decoded with
                                // the earlier value as its previous value; the mask bit is simply
                                // set again.
                                appId = beginStructure.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, appId);
                                // Element n sets bit value 2^n: app_id sets 1, startSceneId sets
                                // 2, and so on up to sceneTimestamps at 8192.
                                seen |= 1;
                                break;
                            case 1:
                                startSceneId = beginStructure.decodeNullableSerializableElement(descriptor2, 1, SceneIdSerializer.INSTANCE, startSceneId);
                                seen |= 2;
                                break;
                            case 2:
                                startContentId = beginStructure.decodeNullableSerializableElement(descriptor2, 2, ContentIdSerializer.INSTANCE, startContentId);
                                seen |= 4;
                                break;
                            case 3:
                                homeSceneId = beginStructure.decodeNullableSerializableElement(descriptor2, 3, SceneIdSerializer.INSTANCE, homeSceneId);
                                seen |= 8;
                                break;
                            case 4:
                                homeContentId = beginStructure.decodeNullableSerializableElement(descriptor2, 4, ContentIdSerializer.INSTANCE, homeContentId);
                                seen |= 16;
                                break;
                            case 5:
                                statusBarTheme = beginStructure.decodeNullableSerializableElement(descriptor2, 5, SystemBarThemeSerializer.INSTANCE, statusBarTheme);
                                seen |= 32;
                                break;
                            case 6:
                                navigationBarTheme = beginStructure.decodeNullableSerializableElement(descriptor2, 6, SystemBarThemeSerializer.INSTANCE, navigationBarTheme);
                                seen |= 64;
                                break;
                            case 7:
                                returnTimeout = beginStructure.decodeNullableSerializableElement(descriptor2, 7, IntSerializer.INSTANCE, returnTimeout);
                                seen |= 128;
                                break;
                            case 8:
                                // variables, audios and videos use the non-nullable decode call,
                                // matching their non-nullable entries in childSerializers.
                                variables = beginStructure.decodeSerializableElement(descriptor2, 8, ReadOnlyPairListSerializer.INSTANCE, variables);
                                seen |= 256;
                                break;
                            case 9:
                                audios = beginStructure.decodeSerializableElement(descriptor2, 9, JGOStartupCacheSerializer.INSTANCE, audios);
                                seen |= 512;
                                break;
                            case 10:
                                videos = beginStructure.decodeSerializableElement(descriptor2, 10, JGOStartupCacheSerializer.INSTANCE, videos);
                                seen |= 1024;
                                break;
                            case 11:
                                globals = beginStructure.decodeNullableSerializableElement(descriptor2, 11, JGOStartupGlobalsSerializer.INSTANCE, globals);
                                seen |= 2048;
                                break;
                            case 12:
                                // The list and map serializers are built anew for each read and
                                // mirror the entries in childSerializers.
                                locales = beginStructure.decodeNullableSerializableElement(descriptor2, 12, new ArrayListSerializer(StringSerializer.INSTANCE), locales);
                                seen |= 4096;
                                break;
                            case 13:
                                sceneTimestamps = beginStructure.decodeNullableSerializableElement(descriptor2, 13, new LinkedHashMapSerializer(SceneIdSerializer.INSTANCE, DoubleSerializer.INSTANCE), sceneTimestamps);
                                seen |= 8192;
                                break;
                            default:
                                // Any index outside 0 to 13 means the decoder reported an element
                                // this descriptor does not declare.
                                throw new UnknownFieldException(decodeElementIndex);
                        }
                    }
                }
                // endStructure comes after every element read so the decoder can finish the object
                // before the value is built.
                beginStructure.endStructure(descriptor2);
                // Casting a null local succeeds, and the constructor ignores any argument whose
                // bit is clear. For example, input with only app_id gives seen = 1, so variables
                // becomes an empty ReadOnlyPairList even though its local is null.
                return new Data(seen, (String) appId, (JGOSceneId) startSceneId, (JGOContentId) startContentId, (JGOSceneId) homeSceneId, (JGOContentId) homeContentId, (SystemBarTheme) statusBarTheme, (SystemBarTheme) navigationBarTheme, (Integer) returnTimeout, (ReadOnlyPairList) variables, (MediaList) audios, (MediaList) videos, (Globals) globals, (List) locales, (Map) sceneTimestamps);
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            /**
             * Data has no type parameters, so after the default interface call an empty serializer
             * array is returned.
             */
            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            /**
             * Writes elements in index order and skips one whose value equals the default the mask
             * constructor would restore, unless shouldEncodeElementDefault asks for it. Decoding
             * that output gives back an equal Data.
             */
            @Override
            public void serialize(Encoder encoder, Data value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor descriptor2 = getDescriptor();
                CompositeEncoder output = encoder.beginStructure(descriptor2);
                // For the nullable elements the default is null, so a null value is left out
                // unless the encoder forces defaults.
                if (output.shouldEncodeElementDefault(descriptor2, 0) || value.appId != null) {
                    output.encodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, value.appId);
                }
                if (output.shouldEncodeElementDefault(descriptor2, 1) || value.startSceneId != null) {
                    output.encodeNullableSerializableElement(descriptor2, 1, SceneIdSerializer.INSTANCE, value.startSceneId);
                }
                if (output.shouldEncodeElementDefault(descriptor2, 2) || value.startContentId != null) {
                    output.encodeNullableSerializableElement(descriptor2, 2, ContentIdSerializer.INSTANCE, value.startContentId);
                }
                if (output.shouldEncodeElementDefault(descriptor2, 3) || value.homeSceneId != null) {
                    output.encodeNullableSerializableElement(descriptor2, 3, SceneIdSerializer.INSTANCE, value.homeSceneId);
                }
                if (output.shouldEncodeElementDefault(descriptor2, 4) || value.homeContentId != null) {
                    output.encodeNullableSerializableElement(descriptor2, 4, ContentIdSerializer.INSTANCE, value.homeContentId);
                }
                if (output.shouldEncodeElementDefault(descriptor2, 5) || value.statusBarTheme != null) {
                    output.encodeNullableSerializableElement(descriptor2, 5, SystemBarThemeSerializer.INSTANCE, value.statusBarTheme);
                }
                if (output.shouldEncodeElementDefault(descriptor2, 6) || value.navigationBarTheme != null) {
                    output.encodeNullableSerializableElement(descriptor2, 6, SystemBarThemeSerializer.INSTANCE, value.navigationBarTheme);
                }
                if (output.shouldEncodeElementDefault(descriptor2, 7) || value.returnTimeout != null) {
                    output.encodeNullableSerializableElement(descriptor2, 7, IntSerializer.INSTANCE, value.returnTimeout);
                }
                // For variables, audios and videos the default is a wrapper over an empty list,
                // compared by equality with a freshly built one. A MediaList over an empty list is
                // left out, while one with a single entry is written.
                if (output.shouldEncodeElementDefault(descriptor2, 8) || !Intrinsics.areEqual(value.variables, new ReadOnlyPairList(EmptyList.INSTANCE))) {
                    output.encodeSerializableElement(descriptor2, 8, ReadOnlyPairListSerializer.INSTANCE, value.variables);
                }
                if (output.shouldEncodeElementDefault(descriptor2, 9) || !Intrinsics.areEqual(value.audios, new MediaList(EmptyList.INSTANCE))) {
                    output.encodeSerializableElement(descriptor2, 9, JGOStartupCacheSerializer.INSTANCE, value.audios);
                }
                if (output.shouldEncodeElementDefault(descriptor2, 10) || !Intrinsics.areEqual(value.videos, new MediaList(EmptyList.INSTANCE))) {
                    output.encodeSerializableElement(descriptor2, 10, JGOStartupCacheSerializer.INSTANCE, value.videos);
                }
                if (output.shouldEncodeElementDefault(descriptor2, 11) || value.globals != null) {
                    output.encodeNullableSerializableElement(descriptor2, 11, JGOStartupGlobalsSerializer.INSTANCE, value.globals);
                }
                if (output.shouldEncodeElementDefault(descriptor2, 12) || value.locales != null) {
                    output.encodeNullableSerializableElement(descriptor2, 12, new ArrayListSerializer(StringSerializer.INSTANCE), value.locales);
                }
                if (output.shouldEncodeElementDefault(descriptor2, 13) || value.sceneTimestamps != null) {
                    output.encodeNullableSerializableElement(descriptor2, 13, new LinkedHashMapSerializer(SceneIdSerializer.INSTANCE, DoubleSerializer.INSTANCE), value.sceneTimestamps);
                }
                output.endStructure(descriptor2);
            }
        }

        /**
         * Entry point for Data's serializer; the marker constructor only delegates to the
         * no-argument one.
         */
        public static final class Companion {
            public Companion() {
            }

            public final KSerializer<Data> serializer() {
                return $serializer.INSTANCE;
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }

        /**
         * Used by deserialize. Bit value 2^n of seen says element n was read, and a clear bit
         * replaces the matching argument with the same default Data() uses.
         */
        public Data(int seen, String appId, JGOSceneId startSceneId, JGOContentId startContentId, JGOSceneId homeSceneId, JGOContentId homeContentId, SystemBarTheme statusBarTheme, SystemBarTheme navigationBarTheme, Integer returnTimeout, ReadOnlyPairList variables, MediaList audios, MediaList videos, Globals globals, List locales, Map sceneTimestamps) {
            // With no required elements the required mask is 0, so no missing field is reported
            // here.
            if ((seen & 0) != 0) {
                PluginExceptionsKt.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
                throw null;
            }
            if ((seen & 1) == 0) {
                this.appId = null;
            } else {
                this.appId = appId;
            }
            if ((seen & 2) == 0) {
                this.startSceneId = null;
            } else {
                this.startSceneId = startSceneId;
            }
            if ((seen & 4) == 0) {
                this.startContentId = null;
            } else {
                this.startContentId = startContentId;
            }
            if ((seen & 8) == 0) {
                this.homeSceneId = null;
            } else {
                this.homeSceneId = homeSceneId;
            }
            if ((seen & 16) == 0) {
                this.homeContentId = null;
            } else {
                this.homeContentId = homeContentId;
            }
            if ((seen & 32) == 0) {
                this.statusBarTheme = null;
            } else {
                this.statusBarTheme = statusBarTheme;
            }
            if ((seen & 64) == 0) {
                this.navigationBarTheme = null;
            } else {
                this.navigationBarTheme = navigationBarTheme;
            }
            if ((seen & 128) == 0) {
                this.returnTimeout = null;
            } else {
                this.returnTimeout = returnTimeout;
            }
            // The collection wrappers default to a wrapper over an empty list rather than null,
            // which matches what serialize leaves out.
            if ((seen & 256) == 0) {
                this.variables = new ReadOnlyPairList(EmptyList.INSTANCE);
            } else {
                this.variables = variables;
            }
            if ((seen & 512) == 0) {
                this.audios = new MediaList(EmptyList.INSTANCE);
            } else {
                this.audios = audios;
            }
            if ((seen & 1024) == 0) {
                this.videos = new MediaList(EmptyList.INSTANCE);
            } else {
                this.videos = videos;
            }
            if ((seen & 2048) == 0) {
                this.globals = null;
            } else {
                this.globals = globals;
            }
            if ((seen & 4096) == 0) {
                this.locales = null;
            } else {
                this.locales = locales;
            }
            if ((seen & 8192) == 0) {
                this.sceneTimestamps = null;
            } else {
                this.sceneTimestamps = sceneTimestamps;
            }
        }

        /**
         * Builds the all-default value: each nullable element is null, and the three list wrappers
         * share one EmptyList instance. Serialized without forced defaults, it writes no elements.
         */
        public Data() {
            EmptyList list = EmptyList.INSTANCE;
            this.appId = null;
            this.startSceneId = null;
            this.startContentId = null;
            this.homeSceneId = null;
            this.homeContentId = null;
            this.statusBarTheme = null;
            this.navigationBarTheme = null;
            this.returnTimeout = null;
            this.variables = new ReadOnlyPairList(list);
            this.audios = new MediaList(list);
            this.videos = new MediaList(list);
            this.globals = null;
            this.locales = null;
            this.sceneTimestamps = null;
        }

        /**
         * Folds the fields in declaration order as h = 31 * h + fieldHash, with a null field
         * counting as 0, and adds the sceneTimestamps hash last. The three list wrappers are
         * hashed without a null check.
         */
        @Override
        public int hashCode() {
            String str = this.appId;
            int i2 = 0;
            int h2 = ((((((((((((((((((((((((((str == null ? 0 : str.hashCode()) * 31) + (this.startSceneId == null ? 0 : this.startSceneId.hashCode())) * 31) + (this.startContentId == null ? 0 : this.startContentId.hashCode())) * 31) + (this.homeSceneId == null ? 0 : this.homeSceneId.hashCode())) * 31) + (this.homeContentId == null ? 0 : this.homeContentId.hashCode())) * 31) + (this.statusBarTheme == null ? 0 : this.statusBarTheme.hashCode())) * 31) + (this.navigationBarTheme == null ? 0 : this.navigationBarTheme.hashCode())) * 31) + (this.returnTimeout == null ? 0 : this.returnTimeout.hashCode())) * 31) + this.variables.hashCode()) * 31) + this.audios.hashCode()) * 31) + this.videos.hashCode()) * 31) + (this.globals == null ? 0 : this.globals.hashCode())) * 31) + (this.locales == null ? 0 : this.locales.hashCode())) * 31);
            Map<JGOSceneId, Double> map = this.sceneTimestamps;
            if (map != null) {
                i2 = map.hashCode();
            }
            return h2 + i2;
        }

        /**
         * Labels each value with its field name, so the app id appears as appId, not app_id.
         */
        @Override
        public String toString() {
            return "Data(appId=" + this.appId + ", startSceneId=" + this.startSceneId + ", startContentId=" + this.startContentId + ", homeSceneId=" + this.homeSceneId + ", homeContentId=" + this.homeContentId + ", statusBarTheme=" + this.statusBarTheme + ", navigationBarTheme=" + this.navigationBarTheme + ", returnTimeout=" + this.returnTimeout + ", variables=" + this.variables + ", audios=" + this.audios + ", videos=" + this.videos + ", globals=" + this.globals + ", locales=" + this.locales + ", sceneTimestamps=" + this.sceneTimestamps + ')';
        }

        /**
         * Compares field by field with null-aware equality, except the two bar themes, which are
         * compared by reference with !=.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Data)) {
                return false;
            }
            Data data = (Data) other;
            if (!Intrinsics.areEqual(this.appId, data.appId) || !Intrinsics.areEqual(this.startSceneId, data.startSceneId) || !Intrinsics.areEqual(this.startContentId, data.startContentId) || !Intrinsics.areEqual(this.homeSceneId, data.homeSceneId) || !Intrinsics.areEqual(this.homeContentId, data.homeContentId) || this.statusBarTheme != data.statusBarTheme || this.navigationBarTheme != data.navigationBarTheme || !Intrinsics.areEqual(this.returnTimeout, data.returnTimeout) || !Intrinsics.areEqual(this.variables, data.variables) || !Intrinsics.areEqual(this.audios, data.audios) || !Intrinsics.areEqual(this.videos, data.videos) || !Intrinsics.areEqual(this.globals, data.globals) || !Intrinsics.areEqual(this.locales, data.locales) || !Intrinsics.areEqual(this.sceneTimestamps, data.sceneTimestamps)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Returns the outer serializer singleton; the static serializer() on JGOStartupModel forwards
     * here.
     */
    public static final class Companion {
        public Companion() {
        }

        public final KSerializer<JGOStartupModel> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Codec for the outer object, with two optional elements: success at index 0 and data at index
     * 1.
     */
    public static final class $serializer implements GeneratedSerializer<JGOStartupModel> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOStartupModel", INSTANCE, 2);
            serialDescriptor.addElement("success", true);
            serialDescriptor.addElement("data", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        /**
         * success uses the plain boolean serializer, while data is wrapped as nullable so an
         * explicit null is accepted.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(Data.$serializer.INSTANCE)};
        }

        @Override
        public JGOStartupModel deserialize(Decoder decoder) {
            Object data;
            boolean success;
            // Bit mask of the elements present in the input
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            // In sequential mode both elements are read, giving seen = 3 (bit values 1 and 2).
            if (beginStructure.decodeSequentially()) {
                success = beginStructure.decodeBooleanElement(descriptor2, 0);
                data = beginStructure.decodeNullableSerializableElement(descriptor2, 1, Data.$serializer.INSTANCE, null);
                seen = 3;
            } else {
                // Keyed mode starts from success false and data null, the same defaults the mask
                // constructor applies.
                boolean reading = true;
                data = null;
                success = false;
                seen = 0;
                while (reading) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                    // A return of -1 ends the loop; index 0 sets bit value 1, index 1 sets bit
                    // value 2, and any other index throws UnknownFieldException.
                    if (decodeElementIndex != -1) {
                        if (decodeElementIndex == 0) {
                            success = beginStructure.decodeBooleanElement(descriptor2, 0);
                            seen |= 1;
                        } else if (decodeElementIndex != 1) {
                            throw new UnknownFieldException(decodeElementIndex);
                        } else {
                            data = beginStructure.decodeNullableSerializableElement(descriptor2, 1, Data.$serializer.INSTANCE, data);
                            seen |= 2;
                        }
                    } else {
                        reading = false;
                    }
                }
            }
            beginStructure.endStructure(descriptor2);
            // For example, input with only success set to true gives seen = 1, so data stays null.
            return new JGOStartupModel(seen, success, (Data) data);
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

        /**
         * success is written only when true and data only when non-null, unless the encoder forces
         * defaults, so a default model writes no elements.
         */
        @Override
        public void serialize(Encoder encoder, JGOStartupModel value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            if (output.shouldEncodeElementDefault(descriptor2, 0) || value.success) {
                output.encodeBooleanElement(descriptor2, 0, value.success);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 1) || value.data != null) {
                output.encodeNullableSerializableElement(descriptor2, 1, Data.$serializer.INSTANCE, value.data);
            }
            output.endStructure(descriptor2);
        }
    }

    /**
     * Default instance: success false and no data, the same values an empty input decodes to.
     */
    public JGOStartupModel() {
        this.success = false;
        this.data = null;
    }

    // When bit 1 of mask is set, data falls back to null whatever value is passed.
    public JGOStartupModel(boolean success, Data data, int mask) {
        // Mask bit value 1 likewise forces success to false. For example, mask = 3 yields false
        // and null whatever is passed, while mask = 0 keeps both arguments.
        this.success = (mask & 1) != 0 ? false : success;
        this.data = (mask & 2) != 0 ? null : data;
    }

    /**
     * Constructor used by deserialize: bit value 1 of seen marks success as read and 2 marks data.
     * For example, seen = 2 keeps data and leaves success false.
     */
    public JGOStartupModel(int seen, boolean success, Data data) {
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        } else if ((seen & 1) == 0) {
            this.success = false;
        } else {
            this.success = success;
        }
        if ((seen & 2) == 0) {
            this.data = null;
        } else {
            this.data = data;
        }
    }

    /**
     * Computes 31 * (success ? 1 : 0) plus the hash of data, with a null data hashing to 0;
     * success true with no data gives 31.
     */
    @Override
    public int hashCode() {
        boolean z = this.success;
        if (z) {
            z = true;
        }
        int i2 = z ? 1 : 0;
        int i3 = i2 * 31;
        Data data2 = this.data;
        return i3 + (data2 == null ? 0 : data2.hashCode());
    }

    @Override
    public String toString() {
        return "JGOStartupModel(success=" + this.success + ", data=" + this.data + ')';
    }

    /**
     * Equal when success matches and data is equal or both are null, the data check going through
     * Data's equals.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JGOStartupModel)) {
            return false;
        }
        JGOStartupModel jGOStartupModel = (JGOStartupModel) other;
        if (this.success != jGOStartupModel.success || !Intrinsics.areEqual(this.data, jGOStartupModel.data)) {
            return false;
        }
        return true;
    }
}
