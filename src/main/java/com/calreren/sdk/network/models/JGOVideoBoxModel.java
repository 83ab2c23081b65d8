/*
 * Models one box in a tree of boxes that adds five optional value properties (source, autoplay,
 * loop, controls, gravity) to the 53 properties it inherits from JGOAbstractBoxModel, and converts
 * it to and from any kotlinx.serialization format. The nested serializer reads elements into local
 * variables and records which ones arrived as bits in two int masks. It then passes everything to
 * the mask-taking constructor, which forwards the inherited part to the superclass and keeps each
 * of its own values only when its bit is set. Writing goes the other way:
 * JGOAbstractBoxModel.write handles the inherited elements and this class appends indices 53 to
 * 57. The descriptor, the childSerializers array, both decoding branches and the constructor's bit
 * tests all share one index numbering and must change together.
 */
package com.calreren.sdk.network.models;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import com.calreren.sdk.box.params.JGOBoxType;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;


import app.serializers.JGOActionModelSerializer;
import app.serializers.JGOBoxTypeSerializer;




/**
 * Serializable class whose five own properties are final and nullable. Null means the element was
 * absent from the input, was read as null, or the instance came from the no-argument constructor.
 */
@Serializable
public final class JGOVideoBoxModel extends JGOAbstractBoxModel {

    /**
     * Singleton created in the static block at the end of the class. It gives callers serializer()
     * without touching the nested serializer class directly.
     */
    public static final Companion Companion;

    /**
     * Element index 53, in seen1 bit 21. Like the four fields below it, it is assigned exactly
     * once in each constructor, as a final field must be.
     */
    public final JGOValueModel source;
    public final JGOValueModel autoplay;
    public final JGOValueModel loop;
    public final JGOValueModel controls;
    /**
     * Element index 57, the last element in the descriptor. Its bit 25 (0x2000000) is the highest
     * bit any code here sets in seen1.
     */
    public final JGOValueModel gravity;

    // seen0 holds the presence bits of properties 0..31, seen1 those of properties 32..57
    public JGOVideoBoxModel(int seen0, int seen1, JGOBoxType type, String boxId, String name,
            JGOValueModel accessibilityLabel, JGOValueModel visible, JGOValueModel opacity,
            JGOValueModel pressConfirmation, JGOValueModel pressConfirmationMessage,
            JGOValueModel pressConfirmationNoLabel, JGOValueModel pressConfirmationYesLabel,
            JGOValueModel bgColor, JGOValueModel fgColor, JGOValueModel blur, JGOValueModel scrollX,
            JGOValueModel scrollY, JGOValueModel pressable, JGOValueModel scrollable,
            JGOValueModel scrollDirection, JGOValueModel top, JGOValueModel left, JGOValueModel width,
            JGOValueModel height, JGOValueModel paddingLeft, JGOValueModel paddingRight, JGOValueModel paddingTop,
            JGOValueModel paddingBottom, JGOValueModel marginLeft, JGOValueModel marginRight,
            JGOValueModel marginTop, JGOValueModel marginBottom, JGOValueModel grow, JGOValueModel alignSelf,
            JGOValueModel borderLeft, JGOValueModel borderTop, JGOValueModel borderRight,
            JGOValueModel borderBottom, JGOValueModel borderColorLeft, JGOValueModel borderColorTop,
            JGOValueModel borderColorRight, JGOValueModel borderColorBottom, JGOValueModel roundedCornerTopLeft,
            JGOValueModel roundedCornerTopRight, JGOValueModel roundedCornerBottomLeft,
            JGOValueModel roundedCornerBottomRight, JGOValueModel elevation, JGOActionModel pressHandler,
            JGOActionModel secondaryPressHandler, JGOValueModel fontSize, JGOValueModel fontFamily,
            JGOValueModel fontWeight, JGOValueModel fontStyle, JGOValueModel fontVariant, List children,
            JGOValueModel source, JGOValueModel autoplay, JGOValueModel loop, JGOValueModel controls,
            JGOValueModel gravity) {
        // Both masks go to the superclass so it can decide which of the first 53 properties to
        // keep. This constructor itself only inspects bits 21 to 25 of seen1.
        super(seen0, seen1, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation,
                pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor,
                blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height,
                paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop,
                marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft,
                borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight,
                roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler,
                fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children);
        // every property is optional, so the required masks are empty
        if (((seen0 & 0) != 0) | ((seen1 & 0) != 0)) {
            // Reached only when a bit that the required masks demand is missing from seen0 or
            // seen1. The actual masks are passed next to the required ones {0, 0}, and the
            // descriptor is passed so the missing indices can be reported by element name.
            PluginExceptionsKt.throwArrayMissingFieldException(new int[]{seen0, seen1}, new int[]{0, 0}, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Property 53 lives in seen1 at bit 53 − 32 = 21, and 1 << 21 = 0x200000. If that bit is
        // clear, the field becomes null even when a non-null argument was passed, so callers must
        // set the bit for any value they want kept.
        if ((0x200000 & seen1) == 0) {
            this.source = null;
        } else {
            this.source = source;
        }
        // Property 54 maps to bit 22 of seen1 (1 << 22 = 0x400000). The same present-or-null rule
        // applies.
        if ((0x400000 & seen1) == 0) {
            this.autoplay = null;
        } else {
            this.autoplay = autoplay;
        }
        // Property 55 maps to bit 23 of seen1 (1 << 23 = 0x800000).
        if ((0x800000 & seen1) == 0) {
            this.loop = null;
        } else {
            this.loop = loop;
        }
        // Property 56 maps to bit 24 of seen1 (1 << 24 = 0x1000000).
        if ((0x1000000 & seen1) == 0) {
            this.controls = null;
        } else {
            this.controls = controls;
        }
        // Property 57 maps to bit 25 of seen1 (1 << 25 = 0x2000000). Together the five tests cover
        // bits 21 to 25, the top of the 26 bits the sequential branch sets.
        if ((0x2000000 & seen1) == 0) {
            this.gravity = null;
        } else {
            this.gravity = gravity;
        }
    }

    /**
     * Builds an instance without any input. The superclass's no-argument constructor supplies the
     * inherited state, and all five own properties start as null.
     */
    public JGOVideoBoxModel() {

        super();
        source = null;
        autoplay = null;
        loop = null;
        controls = null;
        gravity = null;
    }

    /**
     * Stateless serializer, reachable through INSTANCE or Companion.serializer(). Its descriptor,
     * child serializer slots and decode indices all use the element numbering fixed by the
     * addElement order in its static block.
     */
    public static final class $serializer
            implements GeneratedSerializer<com.calreren.sdk.network.models.JGOVideoBoxModel> {

        /**
         * The one instance, assigned in the static block before the descriptor is built. The
         * descriptor constructor receives this reference.
         */
        public static final com.calreren.sdk.network.models.JGOVideoBoxModel.$serializer
                INSTANCE;
        public static final int $stable;
        /**
         * Built once in the static block with 58 elements. getDescriptor returns it, and serialize
         * reads it directly.
         */
        public static final SerialDescriptor descriptor;

        @Override
        public KSerializer<?>[] childSerializers() {

            // Slot i holds the serializer for descriptor element i, so the array length of 58 must
            // equal the descriptor's element count. Each slot must also match the serializer used
            // for that index in deserialize and serialize.
            KSerializer[] kSerializerArr = new KSerializer[58];
            // Slot 0, type, uses JGOBoxTypeSerializer directly. It is not passed through BuiltinSerializersKt.getNullable
            // either, and like children it is read with input.decodeSerializableElement.
            kSerializerArr[0] = JGOBoxTypeSerializer.INSTANCE;
            // Slots 1 and 2, boxId and name, are nullable strings. They match the String locals
            // that deserialize fills with StringSerializer.INSTANCE.
            KSerializer nullableSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            kSerializerArr[1] = nullableSerializer;
            KSerializer nullableSerializer2 = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            kSerializerArr[2] = nullableSerializer2;
            // Slots 3 to 44 all wrap the JGOValueModel companion serializer in getNullable. Each
            // one matches a JGOValueModel local read with decodeNullableSerializableElement.
            KSerializer nullableSerializer3 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[3] = nullableSerializer3;
            KSerializer nullableSerializer4 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[4] = nullableSerializer4;
            KSerializer nullableSerializer5 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[5] = nullableSerializer5;
            KSerializer nullableSerializer6 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[6] = nullableSerializer6;
            KSerializer nullableSerializer7 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[7] = nullableSerializer7;
            KSerializer nullableSerializer8 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[8] = nullableSerializer8;
            KSerializer nullableSerializer9 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[9] = nullableSerializer9;
            KSerializer nullableSerializer10 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[10] = nullableSerializer10;
            KSerializer nullableSerializer11 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[11] = nullableSerializer11;
            KSerializer nullableSerializer12 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[12] = nullableSerializer12;
            KSerializer nullableSerializer13 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[13] = nullableSerializer13;
            KSerializer nullableSerializer14 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[14] = nullableSerializer14;
            KSerializer nullableSerializer15 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[15] = nullableSerializer15;
            KSerializer nullableSerializer16 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[16] = nullableSerializer16;
            KSerializer nullableSerializer17 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[17] = nullableSerializer17;
            KSerializer nullableSerializer18 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[18] = nullableSerializer18;
            KSerializer nullableSerializer19 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[19] = nullableSerializer19;
            KSerializer nullableSerializer20 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[20] = nullableSerializer20;
            KSerializer nullableSerializer21 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[21] = nullableSerializer21;
            KSerializer nullableSerializer22 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[22] = nullableSerializer22;
            KSerializer nullableSerializer23 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[23] = nullableSerializer23;
            KSerializer nullableSerializer24 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[24] = nullableSerializer24;
            KSerializer nullableSerializer25 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[25] = nullableSerializer25;
            KSerializer nullableSerializer26 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[26] = nullableSerializer26;
            KSerializer nullableSerializer27 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[27] = nullableSerializer27;
            KSerializer nullableSerializer28 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[28] = nullableSerializer28;
            KSerializer nullableSerializer29 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[29] = nullableSerializer29;
            KSerializer nullableSerializer30 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[30] = nullableSerializer30;
            KSerializer nullableSerializer31 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[31] = nullableSerializer31;
            KSerializer nullableSerializer32 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[32] = nullableSerializer32;
            KSerializer nullableSerializer33 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[33] = nullableSerializer33;
            KSerializer nullableSerializer34 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[34] = nullableSerializer34;
            KSerializer nullableSerializer35 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[35] = nullableSerializer35;
            KSerializer nullableSerializer36 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[36] = nullableSerializer36;
            KSerializer nullableSerializer37 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[37] = nullableSerializer37;
            KSerializer nullableSerializer38 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[38] = nullableSerializer38;
            KSerializer nullableSerializer39 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[39] = nullableSerializer39;
            KSerializer nullableSerializer40 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[40] = nullableSerializer40;
            KSerializer nullableSerializer41 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[41] = nullableSerializer41;
            KSerializer nullableSerializer42 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[42] = nullableSerializer42;
            KSerializer nullableSerializer43 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[43] = nullableSerializer43;
            KSerializer nullableSerializer44 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[44] = nullableSerializer44;
            // Slots 45 and 46, pressHandler and secondaryPressHandler, use
            // JGOActionModelSerializer rather than the value-model serializer. They are the only
            // JGOActionModel elements.
            KSerializer nullableSerializer45 = BuiltinSerializersKt.getNullable(JGOActionModelSerializer.INSTANCE);
            kSerializerArr[45] = nullableSerializer45;
            KSerializer nullableSerializer46 = BuiltinSerializersKt.getNullable(JGOActionModelSerializer.INSTANCE);
            kSerializerArr[46] = nullableSerializer46;
            // Slots 47 to 51 return to nullable JGOValueModel and cover the font properties that
            // come before children.
            KSerializer nullableSerializer47 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[47] = nullableSerializer47;
            KSerializer nullableSerializer48 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[48] = nullableSerializer48;
            KSerializer nullableSerializer49 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[49] = nullableSerializer49;
            KSerializer nullableSerializer50 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[50] = nullableSerializer50;
            KSerializer nullableSerializer51 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[51] = nullableSerializer51;
            // Slot 52, children, holds a list of nested boxes, each handled by the
            // JGOAbstractBoxModel serializer. Unlike its neighbours it is not passed through
            // BuiltinSerializersKt.getNullable, and it is read with input.decodeSerializableElement instead of input.decodeNullableSerializableElement.
            KSerializer arrayListSerializer = new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer());
            kSerializerArr[52] = arrayListSerializer;
            // Slots 53 to 57 are this class's own properties. serialize uses the same
            // JGOValueModel companion serializer for them.
            KSerializer nullableSerializer52 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[53] = nullableSerializer52;
            KSerializer nullableSerializer53 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[54] = nullableSerializer53;
            KSerializer nullableSerializer54 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[55] = nullableSerializer54;
            KSerializer nullableSerializer55 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[56] = nullableSerializer55;
            KSerializer nullableSerializer56 = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            kSerializerArr[57] = nullableSerializer56;
            return kSerializerArr;
        }

        @Override
        public JGOVideoBoxModel deserialize(Decoder decoder) {

            // Fails before any input is read if the decoder is null.
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            // Opens the structure described by the descriptor. It is paired with endStructure
            // after both branches, and every read in between goes through this CompositeDecoder.
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // Both masks start empty. A bit is set only after its element has been read, so absent
            // elements keep a zero bit and the constructor stores null for them.
            int seen0 = 0;
            int seen1 = 0;
            // Every local starts as null, so an element missing from the input reaches the
            // constructor as null.
            JGOBoxType type = null;
            String boxId = null;
            String name = null;
            JGOValueModel accessibilityLabel = null;
            JGOValueModel visible = null;
            JGOValueModel opacity = null;
            JGOValueModel pressConfirmation = null;
            JGOValueModel pressConfirmationMessage = null;
            JGOValueModel pressConfirmationNoLabel = null;
            JGOValueModel pressConfirmationYesLabel = null;
            JGOValueModel bgColor = null;
            JGOValueModel fgColor = null;
            JGOValueModel blur = null;
            JGOValueModel scrollX = null;
            JGOValueModel scrollY = null;
            JGOValueModel pressable = null;
            JGOValueModel scrollable = null;
            JGOValueModel scrollDirection = null;
            JGOValueModel top = null;
            JGOValueModel left = null;
            JGOValueModel width = null;
            JGOValueModel height = null;
            JGOValueModel paddingLeft = null;
            JGOValueModel paddingRight = null;
            JGOValueModel paddingTop = null;
            JGOValueModel paddingBottom = null;
            JGOValueModel marginLeft = null;
            JGOValueModel marginRight = null;
            JGOValueModel marginTop = null;
            JGOValueModel marginBottom = null;
            JGOValueModel grow = null;
            JGOValueModel alignSelf = null;
            JGOValueModel borderLeft = null;
            JGOValueModel borderTop = null;
            JGOValueModel borderRight = null;
            JGOValueModel borderBottom = null;
            JGOValueModel borderColorLeft = null;
            JGOValueModel borderColorTop = null;
            JGOValueModel borderColorRight = null;
            JGOValueModel borderColorBottom = null;
            JGOValueModel roundedCornerTopLeft = null;
            JGOValueModel roundedCornerTopRight = null;
            JGOValueModel roundedCornerBottomLeft = null;
            JGOValueModel roundedCornerBottomRight = null;
            JGOValueModel elevation = null;
            JGOActionModel pressHandler = null;
            JGOActionModel secondaryPressHandler = null;
            JGOValueModel fontSize = null;
            JGOValueModel fontFamily = null;
            JGOValueModel fontWeight = null;
            JGOValueModel fontStyle = null;
            JGOValueModel fontVariant = null;
            List<? extends JGOAbstractBoxModel> children = null;
            JGOValueModel source = null;
            JGOValueModel autoplay = null;
            JGOValueModel loop = null;
            JGOValueModel controls = null;
            JGOValueModel gravity = null;
            // A format that answers true here supplies every element once, in index order. The
            // whole object can then be read in one straight pass with no index loop.
            if (input.decodeSequentially()) {
                // sequential decoding: every element is present and read in declaration order
                type = input.decodeSerializableElement(serialDescriptor, 0, JGOBoxTypeSerializer.INSTANCE, null);
                // boxId and name are strings, so they use StringSerializer.INSTANCE. In this
                // branch each read passes null as the previous value because every element is read
                // once.
                boxId = input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, null);
                name = input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, null);
                accessibilityLabel = input.decodeNullableSerializableElement(serialDescriptor, 3, JGOValueModel.Companion, null);
                visible = input.decodeNullableSerializableElement(serialDescriptor, 4, JGOValueModel.Companion, null);
                opacity = input.decodeNullableSerializableElement(serialDescriptor, 5, JGOValueModel.Companion, null);
                pressConfirmation = input.decodeNullableSerializableElement(serialDescriptor, 6, JGOValueModel.Companion, null);
                pressConfirmationMessage = input.decodeNullableSerializableElement(serialDescriptor, 7, JGOValueModel.Companion, null);
                pressConfirmationNoLabel = input.decodeNullableSerializableElement(serialDescriptor, 8, JGOValueModel.Companion, null);
                pressConfirmationYesLabel = input.decodeNullableSerializableElement(serialDescriptor, 9, JGOValueModel.Companion, null);
                bgColor = input.decodeNullableSerializableElement(serialDescriptor, 10, JGOValueModel.Companion, null);
                fgColor = input.decodeNullableSerializableElement(serialDescriptor, 11, JGOValueModel.Companion, null);
                blur = input.decodeNullableSerializableElement(serialDescriptor, 12, JGOValueModel.Companion, null);
                scrollX = input.decodeNullableSerializableElement(serialDescriptor, 13, JGOValueModel.Companion, null);
                scrollY = input.decodeNullableSerializableElement(serialDescriptor, 14, JGOValueModel.Companion, null);
                pressable = input.decodeNullableSerializableElement(serialDescriptor, 15, JGOValueModel.Companion, null);
                scrollable = input.decodeNullableSerializableElement(serialDescriptor, 16, JGOValueModel.Companion, null);
                scrollDirection = input.decodeNullableSerializableElement(serialDescriptor, 17, JGOValueModel.Companion, null);
                top = input.decodeNullableSerializableElement(serialDescriptor, 18, JGOValueModel.Companion, null);
                left = input.decodeNullableSerializableElement(serialDescriptor, 19, JGOValueModel.Companion, null);
                width = input.decodeNullableSerializableElement(serialDescriptor, 20, JGOValueModel.Companion, null);
                height = input.decodeNullableSerializableElement(serialDescriptor, 21, JGOValueModel.Companion, null);
                paddingLeft = input.decodeNullableSerializableElement(serialDescriptor, 22, JGOValueModel.Companion, null);
                paddingRight = input.decodeNullableSerializableElement(serialDescriptor, 23, JGOValueModel.Companion, null);
                paddingTop = input.decodeNullableSerializableElement(serialDescriptor, 24, JGOValueModel.Companion, null);
                paddingBottom = input.decodeNullableSerializableElement(serialDescriptor, 25, JGOValueModel.Companion, null);
                marginLeft = input.decodeNullableSerializableElement(serialDescriptor, 26, JGOValueModel.Companion, null);
                marginRight = input.decodeNullableSerializableElement(serialDescriptor, 27, JGOValueModel.Companion, null);
                marginTop = input.decodeNullableSerializableElement(serialDescriptor, 28, JGOValueModel.Companion, null);
                marginBottom = input.decodeNullableSerializableElement(serialDescriptor, 29, JGOValueModel.Companion, null);
                grow = input.decodeNullableSerializableElement(serialDescriptor, 30, JGOValueModel.Companion, null);
                alignSelf = input.decodeNullableSerializableElement(serialDescriptor, 31, JGOValueModel.Companion, null);
                borderLeft = input.decodeNullableSerializableElement(serialDescriptor, 32, JGOValueModel.Companion, null);
                borderTop = input.decodeNullableSerializableElement(serialDescriptor, 33, JGOValueModel.Companion, null);
                borderRight = input.decodeNullableSerializableElement(serialDescriptor, 34, JGOValueModel.Companion, null);
                borderBottom = input.decodeNullableSerializableElement(serialDescriptor, 35, JGOValueModel.Companion, null);
                borderColorLeft = input.decodeNullableSerializableElement(serialDescriptor, 36, JGOValueModel.Companion, null);
                borderColorTop = input.decodeNullableSerializableElement(serialDescriptor, 37, JGOValueModel.Companion, null);
                borderColorRight = input.decodeNullableSerializableElement(serialDescriptor, 38, JGOValueModel.Companion, null);
                borderColorBottom = input.decodeNullableSerializableElement(serialDescriptor, 39, JGOValueModel.Companion, null);
                roundedCornerTopLeft = input.decodeNullableSerializableElement(serialDescriptor, 40, JGOValueModel.Companion, null);
                roundedCornerTopRight = input.decodeNullableSerializableElement(serialDescriptor, 41, JGOValueModel.Companion, null);
                roundedCornerBottomLeft = input.decodeNullableSerializableElement(serialDescriptor, 42, JGOValueModel.Companion, null);
                roundedCornerBottomRight = input.decodeNullableSerializableElement(serialDescriptor, 43, JGOValueModel.Companion, null);
                elevation = input.decodeNullableSerializableElement(serialDescriptor, 44, JGOValueModel.Companion, null);
                // The two handler elements use JGOActionModelSerializer, as slots 45 and 46 of
                // childSerializers do.
                pressHandler = input.decodeNullableSerializableElement(serialDescriptor, 45, JGOActionModelSerializer.INSTANCE, null);
                secondaryPressHandler = input.decodeNullableSerializableElement(serialDescriptor, 46, JGOActionModelSerializer.INSTANCE, null);
                fontSize = input.decodeNullableSerializableElement(serialDescriptor, 47, JGOValueModel.Companion, null);
                fontFamily = input.decodeNullableSerializableElement(serialDescriptor, 48, JGOValueModel.Companion, null);
                fontWeight = input.decodeNullableSerializableElement(serialDescriptor, 49, JGOValueModel.Companion, null);
                fontStyle = input.decodeNullableSerializableElement(serialDescriptor, 50, JGOValueModel.Companion, null);
                fontVariant = input.decodeNullableSerializableElement(serialDescriptor, 51, JGOValueModel.Companion, null);
                // children is read as a non-nullable list of nested boxes. Each entry is decoded
                // polymorphically through the JGOAbstractBoxModel serializer, so a list can mix
                // box kinds.
                children = input.decodeSerializableElement(serialDescriptor, 52,
                        new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer()), null);
                source = input.decodeNullableSerializableElement(serialDescriptor, 53, JGOValueModel.Companion, null);
                autoplay = input.decodeNullableSerializableElement(serialDescriptor, 54, JGOValueModel.Companion, null);
                loop = input.decodeNullableSerializableElement(serialDescriptor, 55, JGOValueModel.Companion, null);
                controls = input.decodeNullableSerializableElement(serialDescriptor, 56, JGOValueModel.Companion, null);
                gravity = input.decodeNullableSerializableElement(serialDescriptor, 57, JGOValueModel.Companion, null);
                // -1 has all 32 bits set and marks properties 0 to 31 as present.
                seen0 = -1;
                // 67108863 is 0x3FFFFFF, or 2^26 − 1, which sets bits 0 to 25 and so marks
                // properties 32 to 57. With all 58 bits set, the constructor keeps every value
                // read, including nulls.
                seen1 = 67108863;
            } else {
                // In this branch elements may arrive in any order, and some may be absent. The
                // loop asks for one index per turn and stops only on the end marker.
                boolean readMore = true;
                while (readMore) {
                    // The index refers to the descriptor's element numbering, so it selects both
                    // the local to fill and the bit to set.
                    int index = input.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        // -1 is the library's end-of-structure marker, so the loop exits and the
                        // collected values are used.
                        case -1:
                            readMore = false;
                            break;
                        case 0:
                            // The current value is passed as the previous one. If the same key
                            // arrives twice, the decoder sees the earlier result, and the value
                            // returned by the later read is the one kept.
                            type = input.decodeSerializableElement(serialDescriptor, 0, JGOBoxTypeSerializer.INSTANCE, type);
                            // For indices 0 to 31 the bit is 1 << index, so index 0 sets 1. A
                            // duplicate key ORs the same bit again and leaves the mask unchanged.
                            seen0 |= 1;
                            break;
                        case 1:
                            boxId = input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, boxId);
                            seen0 |= 2;
                            break;
                        case 2:
                            name = input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, name);
                            seen0 |= 4;
                            break;
                        case 3:
                            accessibilityLabel = input.decodeNullableSerializableElement(serialDescriptor, 3, JGOValueModel.Companion, accessibilityLabel);
                            seen0 |= 8;
                            break;
                        case 4:
                            visible = input.decodeNullableSerializableElement(serialDescriptor, 4, JGOValueModel.Companion, visible);
                            seen0 |= 0x10;
                            break;
                        case 5:
                            opacity = input.decodeNullableSerializableElement(serialDescriptor, 5, JGOValueModel.Companion, opacity);
                            seen0 |= 0x20;
                            break;
                        case 6:
                            // Index 6 sets 1 << 6 = 0x40, following the same pattern as the cases
                            // before it.
                            pressConfirmation = input.decodeNullableSerializableElement(serialDescriptor, 6, JGOValueModel.Companion, pressConfirmation);
                            seen0 |= 0x40;
                            break;
                        case 7:
                            pressConfirmationMessage = input.decodeNullableSerializableElement(serialDescriptor, 7, JGOValueModel.Companion,
                                    pressConfirmationMessage);
                            seen0 |= 0x80;
                            break;
                        case 8:
                            pressConfirmationNoLabel = input.decodeNullableSerializableElement(serialDescriptor, 8, JGOValueModel.Companion,
                                    pressConfirmationNoLabel);
                            seen0 |= 0x100;
                            break;
                        case 9:
                            pressConfirmationYesLabel = input.decodeNullableSerializableElement(serialDescriptor, 9, JGOValueModel.Companion,
                                    pressConfirmationYesLabel);
                            seen0 |= 0x200;
                            break;
                        case 10:
                            bgColor = input.decodeNullableSerializableElement(serialDescriptor, 10, JGOValueModel.Companion, bgColor);
                            seen0 |= 0x400;
                            break;
                        case 11:
                            fgColor = input.decodeNullableSerializableElement(serialDescriptor, 11, JGOValueModel.Companion, fgColor);
                            seen0 |= 0x800;
                            break;
                        case 12:
                            blur = input.decodeNullableSerializableElement(serialDescriptor, 12, JGOValueModel.Companion, blur);
                            seen0 |= 0x1000;
                            break;
                        case 13:
                            scrollX = input.decodeNullableSerializableElement(serialDescriptor, 13, JGOValueModel.Companion, scrollX);
                            seen0 |= 0x2000;
                            break;
                        case 14:
                            scrollY = input.decodeNullableSerializableElement(serialDescriptor, 14, JGOValueModel.Companion, scrollY);
                            seen0 |= 0x4000;
                            break;
                        case 15:
                            pressable = input.decodeNullableSerializableElement(serialDescriptor, 15, JGOValueModel.Companion, pressable);
                            seen0 |= 0x8000;
                            break;
                        case 16:
                            scrollable = input.decodeNullableSerializableElement(serialDescriptor, 16, JGOValueModel.Companion, scrollable);
                            seen0 |= 0x10000;
                            break;
                        case 17:
                            scrollDirection = input.decodeNullableSerializableElement(serialDescriptor, 17, JGOValueModel.Companion, scrollDirection);
                            seen0 |= 0x20000;
                            break;
                        case 18:
                            top = input.decodeNullableSerializableElement(serialDescriptor, 18, JGOValueModel.Companion, top);
                            seen0 |= 0x40000;
                            break;
                        case 19:
                            left = input.decodeNullableSerializableElement(serialDescriptor, 19, JGOValueModel.Companion, left);
                            seen0 |= 0x80000;
                            break;
                        case 20:
                            width = input.decodeNullableSerializableElement(serialDescriptor, 20, JGOValueModel.Companion, width);
                            // Index 20 sets 1 << 20 = 0x100000 in seen0. The same hex value is
                            // used in seen1 for index 52, because seen1 counts from index 32.
                            seen0 |= 0x100000;
                            break;
                        case 21:
                            height = input.decodeNullableSerializableElement(serialDescriptor, 21, JGOValueModel.Companion, height);
                            seen0 |= 0x200000;
                            break;
                        case 22:
                            paddingLeft = input.decodeNullableSerializableElement(serialDescriptor, 22, JGOValueModel.Companion, paddingLeft);
                            seen0 |= 0x400000;
                            break;
                        case 23:
                            paddingRight = input.decodeNullableSerializableElement(serialDescriptor, 23, JGOValueModel.Companion, paddingRight);
                            seen0 |= 0x800000;
                            break;
                        case 24:
                            paddingTop = input.decodeNullableSerializableElement(serialDescriptor, 24, JGOValueModel.Companion, paddingTop);
                            seen0 |= 0x1000000;
                            break;
                        case 25:
                            paddingBottom = input.decodeNullableSerializableElement(serialDescriptor, 25, JGOValueModel.Companion, paddingBottom);
                            seen0 |= 0x2000000;
                            break;
                        case 26:
                            marginLeft = input.decodeNullableSerializableElement(serialDescriptor, 26, JGOValueModel.Companion, marginLeft);
                            seen0 |= 0x4000000;
                            break;
                        case 27:
                            marginRight = input.decodeNullableSerializableElement(serialDescriptor, 27, JGOValueModel.Companion, marginRight);
                            seen0 |= 0x8000000;
                            break;
                        case 28:
                            marginTop = input.decodeNullableSerializableElement(serialDescriptor, 28, JGOValueModel.Companion, marginTop);
                            seen0 |= 0x10000000;
                            break;
                        case 29:
                            marginBottom = input.decodeNullableSerializableElement(serialDescriptor, 29, JGOValueModel.Companion, marginBottom);
                            seen0 |= 0x20000000;
                            break;
                        case 30:
                            grow = input.decodeNullableSerializableElement(serialDescriptor, 30, JGOValueModel.Companion, grow);
                            seen0 |= 0x40000000;
                            break;
                        case 31:
                            alignSelf = input.decodeNullableSerializableElement(serialDescriptor, 31, JGOValueModel.Companion, alignSelf);
                            // Index 31 uses bit 31 (0x80000000), the int sign bit, so seen0 turns
                            // negative once alignSelf is read. Only the individual bit tests
                            // matter, so the sign has no effect.
                            seen0 |= 0x80000000;
                            break;
                        case 32:
                            borderLeft = input.decodeNullableSerializableElement(serialDescriptor, 32, JGOValueModel.Companion, borderLeft);
                            // From index 32 on, bits go into seen1 at position index − 32, so
                            // borderLeft sets bit 0 (value 1).
                            seen1 |= 1;
                            break;
                        case 33:
                            borderTop = input.decodeNullableSerializableElement(serialDescriptor, 33, JGOValueModel.Companion, borderTop);
                            seen1 |= 2;
                            break;
                        case 34:
                            borderRight = input.decodeNullableSerializableElement(serialDescriptor, 34, JGOValueModel.Companion, borderRight);
                            seen1 |= 4;
                            break;
                        case 35:
                            borderBottom = input.decodeNullableSerializableElement(serialDescriptor, 35, JGOValueModel.Companion, borderBottom);
                            seen1 |= 8;
                            break;
                        case 36:
                            borderColorLeft = input.decodeNullableSerializableElement(serialDescriptor, 36, JGOValueModel.Companion, borderColorLeft);
                            seen1 |= 0x10;
                            break;
                        case 37:
                            borderColorTop = input.decodeNullableSerializableElement(serialDescriptor, 37, JGOValueModel.Companion, borderColorTop);
                            seen1 |= 0x20;
                            break;
                        case 38:
                            borderColorRight = input.decodeNullableSerializableElement(serialDescriptor, 38, JGOValueModel.Companion, borderColorRight);
                            seen1 |= 0x40;
                            break;
                        case 39:
                            borderColorBottom = input.decodeNullableSerializableElement(serialDescriptor, 39, JGOValueModel.Companion,
                                    borderColorBottom);
                            seen1 |= 0x80;
                            break;
                        case 40:
                            roundedCornerTopLeft = input.decodeNullableSerializableElement(serialDescriptor, 40, JGOValueModel.Companion,
                                    roundedCornerTopLeft);
                            seen1 |= 0x100;
                            break;
                        case 41:
                            roundedCornerTopRight = input.decodeNullableSerializableElement(serialDescriptor, 41, JGOValueModel.Companion,
                                    roundedCornerTopRight);
                            seen1 |= 0x200;
                            break;
                        case 42:
                            roundedCornerBottomLeft = input.decodeNullableSerializableElement(serialDescriptor, 42, JGOValueModel.Companion,
                                    roundedCornerBottomLeft);
                            seen1 |= 0x400;
                            break;
                        case 43:
                            roundedCornerBottomRight = input.decodeNullableSerializableElement(serialDescriptor, 43, JGOValueModel.Companion,
                                    roundedCornerBottomRight);
                            seen1 |= 0x800;
                            break;
                        case 44:
                            elevation = input.decodeNullableSerializableElement(serialDescriptor, 44, JGOValueModel.Companion, elevation);
                            seen1 |= 0x1000;
                            break;
                        case 45:
                            // Handlers are decoded with JGOActionModelSerializer, and the earlier
                            // value is passed on as with every other element.
                            pressHandler = input.decodeNullableSerializableElement(serialDescriptor, 45, JGOActionModelSerializer.INSTANCE, pressHandler);
                            seen1 |= 0x2000;
                            break;
                        case 46:
                            secondaryPressHandler = input.decodeNullableSerializableElement(serialDescriptor, 46, JGOActionModelSerializer.INSTANCE,
                                    secondaryPressHandler);
                            seen1 |= 0x4000;
                            break;
                        case 47:
                            fontSize = input.decodeNullableSerializableElement(serialDescriptor, 47, JGOValueModel.Companion, fontSize);
                            seen1 |= 0x8000;
                            break;
                        case 48:
                            fontFamily = input.decodeNullableSerializableElement(serialDescriptor, 48, JGOValueModel.Companion, fontFamily);
                            seen1 |= 0x10000;
                            break;
                        case 49:
                            fontWeight = input.decodeNullableSerializableElement(serialDescriptor, 49, JGOValueModel.Companion, fontWeight);
                            seen1 |= 0x20000;
                            break;
                        case 50:
                            fontStyle = input.decodeNullableSerializableElement(serialDescriptor, 50, JGOValueModel.Companion, fontStyle);
                            seen1 |= 0x40000;
                            break;
                        case 51:
                            fontVariant = input.decodeNullableSerializableElement(serialDescriptor, 51, JGOValueModel.Companion, fontVariant);
                            seen1 |= 0x80000;
                            break;
                        case 52:
                            // children again uses the non-nullable read. A new list serializer is
                            // built for each occurrence, and the previous list is handed to it.
                            children = input.decodeSerializableElement(serialDescriptor, 52,
                                    new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer()), children);
                            // Index 52 maps to bit 52 − 32 = 20 of seen1, so 1 << 20 = 0x100000.
                            seen1 |= 0x100000;
                            break;
                        case 53:
                            source = input.decodeNullableSerializableElement(serialDescriptor, 53, JGOValueModel.Companion, source);
                            // Index 53 maps to bit 21 (0x200000). This is the bit the constructor
                            // tests before keeping source.
                            seen1 |= 0x200000;
                            break;
                        case 54:
                            autoplay = input.decodeNullableSerializableElement(serialDescriptor, 54, JGOValueModel.Companion, autoplay);
                            seen1 |= 0x400000;
                            break;
                        case 55:
                            loop = input.decodeNullableSerializableElement(serialDescriptor, 55, JGOValueModel.Companion, loop);
                            seen1 |= 0x800000;
                            break;
                        case 56:
                            controls = input.decodeNullableSerializableElement(serialDescriptor, 56, JGOValueModel.Companion, controls);
                            seen1 |= 0x1000000;
                            break;
                        case 57:
                            gravity = input.decodeNullableSerializableElement(serialDescriptor, 57, JGOValueModel.Companion, gravity);
                            // Index 57 maps to bit 25 (0x2000000), matching the constructor's test
                            // for gravity.
                            seen1 |= 0x2000000;
                            break;
                        default:
                            // An index outside 0..57 aborts decoding with this exception. No model
                            // is built, and input.endStructure below is never reached.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // Reached after either branch finishes normally. It closes the structure opened by
            // beginStructure before the model is built.
            input.endStructure(serialDescriptor);
            // The masks come first, followed by all 58 values in descriptor index order. Inserting
            // or reordering a property means changing this call, the constructor signature and its
            // bit tests together.
            return new JGOVideoBoxModel(seen0, seen1, type, boxId, name, accessibilityLabel, visible, opacity,
                    pressConfirmation, pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel,
                    bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left,
                    width, height, paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight,
                    marginTop, marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom,
                    borderColorLeft, borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft,
                    roundedCornerTopRight, roundedCornerBottomLeft, roundedCornerBottomRight, elevation,
                    pressHandler, secondaryPressHandler, fontSize, fontFamily, fontWeight, fontStyle, fontVariant,
                    children, source, autoplay, loop, controls, gravity);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            // Returns the same static descriptor built in the static block, so every caller sees
            // one shared element numbering.
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, JGOVideoBoxModel jGOVideoBoxModel) {

            // Both arguments are checked for null before any output is started.
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(jGOVideoBoxModel, "value");
            SerialDescriptor serialDescriptor = descriptor;
            // Opens the structure, and endStructure at the end closes it. All element writes must
            // happen between these two calls.
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Companion companion = Companion;
            Intrinsics.checkNotNullParameter(jGOVideoBoxModel, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
            // The inherited elements are written by JGOAbstractBoxModel.write with the same output
            // and descriptor. They are therefore emitted before this class's indices 53 to 57.
            JGOAbstractBoxModel.write(jGOVideoBoxModel, output, serialDescriptor);
            // source is written when it is non-null, or when the format asks for defaults to be
            // encoded. A null source with that option off is left out entirely; decoding it later
            // leaves bit 21 clear, and the field comes back as null.
            if (output.shouldEncodeElementDefault(serialDescriptor, 53) || jGOVideoBoxModel.source != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 53, JGOValueModel.Companion, jGOVideoBoxModel.source);
            }
            // The same rule as for source applies to autoplay at index 54.
            if (output.shouldEncodeElementDefault(serialDescriptor, 54) || jGOVideoBoxModel.autoplay != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 54, JGOValueModel.Companion, jGOVideoBoxModel.autoplay);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 55) || jGOVideoBoxModel.loop != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 55, JGOValueModel.Companion, jGOVideoBoxModel.loop);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 56) || jGOVideoBoxModel.controls != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 56, JGOValueModel.Companion, jGOVideoBoxModel.controls);
            }
            // gravity at index 57 is the last element this class writes.
            if (output.shouldEncodeElementDefault(serialDescriptor, 57) || jGOVideoBoxModel.gravity != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 57, JGOValueModel.Companion, jGOVideoBoxModel.gravity);
            }
            // Closes the structure only after all five optional elements have been considered.
            output.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {

            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            // The class has no type parameters, so an empty serializer array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            // INSTANCE is assigned before the descriptor is created because the descriptor
            // constructor takes the serializer.
            com.calreren.sdk.network.models.JGOVideoBoxModel.$serializer serializer = new com.calreren.sdk.network.models.JGOVideoBoxModel.$serializer();
            INSTANCE = serializer;
            // The serial name is the fully qualified class name, and 58 is the element count. It
            // must equal the number of addElement calls below and the length of childSerializers.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOVideoBoxModel", serializer, 58);
            // The order of these calls fixes each element's index, starting with type at 0. The
            // true flag marks an element optional, and every element here is optional, which
            // matches the empty required masks the constructor checks.
            pluginGeneratedSerialDescriptor.addElement("type", true);
            pluginGeneratedSerialDescriptor.addElement("boxId", true);
            pluginGeneratedSerialDescriptor.addElement("name", true);
            pluginGeneratedSerialDescriptor.addElement("accessibilityLabel", true);
            pluginGeneratedSerialDescriptor.addElement("visible", true);
            pluginGeneratedSerialDescriptor.addElement("opacity", true);
            pluginGeneratedSerialDescriptor.addElement("pressConfirmation", true);
            pluginGeneratedSerialDescriptor.addElement("pressConfirmationMessage", true);
            pluginGeneratedSerialDescriptor.addElement("pressConfirmationNoLabel", true);
            pluginGeneratedSerialDescriptor.addElement("pressConfirmationYesLabel", true);
            pluginGeneratedSerialDescriptor.addElement("bgColor", true);
            pluginGeneratedSerialDescriptor.addElement("fgColor", true);
            pluginGeneratedSerialDescriptor.addElement("blur", true);
            pluginGeneratedSerialDescriptor.addElement("scrollX", true);
            pluginGeneratedSerialDescriptor.addElement("scrollY", true);
            pluginGeneratedSerialDescriptor.addElement("pressable", true);
            pluginGeneratedSerialDescriptor.addElement("scrollable", true);
            pluginGeneratedSerialDescriptor.addElement("scrollDirection", true);
            pluginGeneratedSerialDescriptor.addElement("top", true);
            pluginGeneratedSerialDescriptor.addElement("left", true);
            pluginGeneratedSerialDescriptor.addElement("width", true);
            pluginGeneratedSerialDescriptor.addElement("height", true);
            pluginGeneratedSerialDescriptor.addElement("paddingLeft", true);
            pluginGeneratedSerialDescriptor.addElement("paddingRight", true);
            pluginGeneratedSerialDescriptor.addElement("paddingTop", true);
            pluginGeneratedSerialDescriptor.addElement("paddingBottom", true);
            pluginGeneratedSerialDescriptor.addElement("marginLeft", true);
            pluginGeneratedSerialDescriptor.addElement("marginRight", true);
            pluginGeneratedSerialDescriptor.addElement("marginTop", true);
            pluginGeneratedSerialDescriptor.addElement("marginBottom", true);
            pluginGeneratedSerialDescriptor.addElement("grow", true);
            pluginGeneratedSerialDescriptor.addElement("alignSelf", true);
            pluginGeneratedSerialDescriptor.addElement("borderLeft", true);
            pluginGeneratedSerialDescriptor.addElement("borderTop", true);
            pluginGeneratedSerialDescriptor.addElement("borderRight", true);
            pluginGeneratedSerialDescriptor.addElement("borderBottom", true);
            pluginGeneratedSerialDescriptor.addElement("borderColorLeft", true);
            pluginGeneratedSerialDescriptor.addElement("borderColorTop", true);
            pluginGeneratedSerialDescriptor.addElement("borderColorRight", true);
            pluginGeneratedSerialDescriptor.addElement("borderColorBottom", true);
            pluginGeneratedSerialDescriptor.addElement("roundedCornerTopLeft", true);
            pluginGeneratedSerialDescriptor.addElement("roundedCornerTopRight", true);
            pluginGeneratedSerialDescriptor.addElement("roundedCornerBottomLeft", true);
            pluginGeneratedSerialDescriptor.addElement("roundedCornerBottomRight", true);
            pluginGeneratedSerialDescriptor.addElement("elevation", true);
            pluginGeneratedSerialDescriptor.addElement("pressHandler", true);
            pluginGeneratedSerialDescriptor.addElement("secondaryPressHandler", true);
            pluginGeneratedSerialDescriptor.addElement("fontSize", true);
            pluginGeneratedSerialDescriptor.addElement("fontFamily", true);
            pluginGeneratedSerialDescriptor.addElement("fontWeight", true);
            pluginGeneratedSerialDescriptor.addElement("fontStyle", true);
            pluginGeneratedSerialDescriptor.addElement("fontVariant", true);
            // children is index 52 and is optional in the descriptor, even though the value read
            // for it is not nullable.
            pluginGeneratedSerialDescriptor.addElement("children", true);
            // Indices 53 to 57 are the properties declared in this class. They must stay after
            // children to keep the seen1 bits 21 to 25 used by the constructor.
            pluginGeneratedSerialDescriptor.addElement("source", true);
            pluginGeneratedSerialDescriptor.addElement("autoplay", true);
            pluginGeneratedSerialDescriptor.addElement("loop", true);
            pluginGeneratedSerialDescriptor.addElement("controls", true);
            pluginGeneratedSerialDescriptor.addElement("gravity", true);
            // The descriptor is published only after all 58 elements have been added.
            descriptor = pluginGeneratedSerialDescriptor;
            $stable = 8;
        }

        /**
         * The private constructor means INSTANCE is the only instance.
         */
        private $serializer() {
        }
    }

    /**
     * Holds only the serializer accessor, and both of its constructors do nothing.
     */
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Always returns the same singleton, which serializes this exact class rather than the
         * polymorphic base.
         */
        public final KSerializer<JGOVideoBoxModel> serializer() {

            return JGOVideoBoxModel.$serializer.INSTANCE;
        }
    }

    @Override
    public int hashCode() {
        
        // Hashes only the five fields declared here, in the order source, autoplay, loop,
        // controls, gravity. Each step multiplies by 31, and a null counts as 0. With source
        // hashing to 1 and the rest null, the result is 1·31 = 31, then 961, 29791 and finally
        // 923521.
        JGOValueModel jGOValueModel = source;
        int iHashCode = ((jGOValueModel == null ? 0 : jGOValueModel.hashCode()) * 31) + (autoplay == null ? 0 : autoplay.hashCode());
        JGOValueModel jGOValueModel1 = loop;
        int iHashCode2 = (iHashCode * 31) + (jGOValueModel1 == null ? 0 : jGOValueModel1.hashCode());
        JGOValueModel jGOValueModel2 = controls;
        int iHashCode3 = (iHashCode2 * 31) + (jGOValueModel2 == null ? 0 : jGOValueModel2.hashCode());
        JGOValueModel jGOValueModel3 = gravity;
        return (iHashCode3 * 31) + (jGOValueModel3 != null ? jGOValueModel3.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal without any field comparison.
        if (this == obj) {
            return true;
        }
        // The class is final, so instanceof here accepts only JGOVideoBoxModel instances; null
        // also fails this test.
        if (!(obj instanceof com.calreren.sdk.network.models.JGOVideoBoxModel)) {
            return false;
        }
        JGOVideoBoxModel jGOVideoBoxModel = (JGOVideoBoxModel) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. Any differing
        // field returns false immediately.
        if (!Intrinsics.areEqual(source, jGOVideoBoxModel.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(autoplay, jGOVideoBoxModel.autoplay)) {
            return false;
        }
        if (!Intrinsics.areEqual(loop, jGOVideoBoxModel.loop)) {
            return false;
        }
        if (!Intrinsics.areEqual(controls, jGOVideoBoxModel.controls)) {
            return false;
        }
        // The comparison covers the same five fields that hashCode combines, so equal objects get
        // equal hash codes.
        return Intrinsics.areEqual(gravity, jGOVideoBoxModel.gravity);
    }

    @Override
    public String toString() {
        
        // Builds text such as JGOVideoBoxModel(source=..., autoplay=..., loop=..., controls=...,
        // gravity=...). StringBuilder.append prints a null field as null.
        StringBuilder sb2 = new StringBuilder("JGOVideoBoxModel(source=");
        sb2.append(source);
        sb2.append(", autoplay=");
        sb2.append(autoplay);
        sb2.append(", loop=");
        sb2.append(loop);
        sb2.append(", controls=");
        sb2.append(controls);
        sb2.append(", gravity=");
        sb2.append(gravity);
        sb2.append(')');
        return sb2.toString();
    }

    static {
        // Runs when the class is initialized. The marker argument is null, and that constructor
        // ignores it.
        Companion = new Companion(null);
    }
}
