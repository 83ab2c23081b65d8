package com.calreren.sdk.network.models;

import af.n_2;

import com.calreren.sdk.box.params.JGOBoxType;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import app.serializers.JGOActionModelSerializer;
import app.serializers.JGOBoxTypeSerializer;

import xf.d_2;

import yf.e1_2;
import yf.e_2;
import yf.t0_2;
import yf.w_2;

/**
 * A layout box that declares no fields of its own. Each of its 53 serialized elements, from type
 * through children, is handled by JGOAbstractBoxModel, and this class only supplies the matching
 * serializer.
 */
@kotlinx.serialization.a_2
public final class JGOLayoutBoxModel extends JGOAbstractBoxModel {
    public static final Companion Companion = new Companion((n_2) null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns the single shared $serializer instance, so every caller sees the same
         * descriptor.
         */
        public final KSerializer<JGOLayoutBoxModel> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(n_2 marker) {
            this();
        }
    }

    public JGOLayoutBoxModel() {
    }

    /**
     * Used by deserialize. seen0 and seen1 are presence masks passed unchanged to the superclass
     * along with the field values. Element i below 32 is bit i of seen0, and element i from 32 to
     * 52 is bit (i - 32) of seen1. Example: pressHandler is element 45, so its flag is 1 << 13 =
     * 8192 in seen1.
     */
    public JGOLayoutBoxModel(int seen0, int seen1, JGOBoxType type, String boxId, String name, JGOValueModel accessibilityLabel, JGOValueModel visible, JGOValueModel opacity, JGOValueModel pressConfirmation, JGOValueModel pressConfirmationMessage, JGOValueModel pressConfirmationNoLabel, JGOValueModel pressConfirmationYesLabel, JGOValueModel bgColor, JGOValueModel fgColor, JGOValueModel blur, JGOValueModel scrollX, JGOValueModel scrollY, JGOValueModel pressable, JGOValueModel scrollable, JGOValueModel scrollDirection, JGOValueModel top, JGOValueModel left, JGOValueModel width, JGOValueModel height, JGOValueModel paddingLeft, JGOValueModel paddingRight, JGOValueModel paddingTop, JGOValueModel paddingBottom, JGOValueModel marginLeft, JGOValueModel marginRight, JGOValueModel marginTop, JGOValueModel marginBottom, JGOValueModel grow, JGOValueModel alignSelf, JGOValueModel borderLeft, JGOValueModel borderTop, JGOValueModel borderRight, JGOValueModel borderBottom, JGOValueModel borderColorLeft, JGOValueModel borderColorTop, JGOValueModel borderColorRight, JGOValueModel borderColorBottom, JGOValueModel roundedCornerTopLeft, JGOValueModel roundedCornerTopRight, JGOValueModel roundedCornerBottomLeft, JGOValueModel roundedCornerBottomRight, JGOValueModel elevation, JGOActionModel pressHandler, JGOActionModel secondaryPressHandler, JGOValueModel fontSize, JGOValueModel fontFamily, JGOValueModel fontWeight, JGOValueModel fontStyle, JGOValueModel fontVariant, List children) {
        super(seen0, seen1, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation, pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight, roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler, fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children);
    }

    /**
     * Serializer for JGOLayoutBoxModel. The order of the names registered in the static block
     * fixes element indices 0 to 52. childSerializers, the switch in deserialize and the bit
     * positions in both masks all rely on that same order.
     */
    public static final class $serializer implements w_2<JGOLayoutBoxModel> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The count 53 must equal the number of names registered below and the length of the
            // childSerializers array, so adding an element means changing all three together. The
            // second mask has room for elements up to index 63.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOLayoutBoxModel", serializer, 53);
            // Registration order is the index order. Moving a name shifts the index of every later
            // element, and the switch and serializer slots would then read the wrong element.
            pluginGeneratedSerialDescriptor.k("type", true);
            pluginGeneratedSerialDescriptor.k("boxId", true);
            pluginGeneratedSerialDescriptor.k("name", true);
            pluginGeneratedSerialDescriptor.k("accessibilityLabel", true);
            pluginGeneratedSerialDescriptor.k("visible", true);
            pluginGeneratedSerialDescriptor.k("opacity", true);
            pluginGeneratedSerialDescriptor.k("pressConfirmation", true);
            pluginGeneratedSerialDescriptor.k("pressConfirmationMessage", true);
            pluginGeneratedSerialDescriptor.k("pressConfirmationNoLabel", true);
            pluginGeneratedSerialDescriptor.k("pressConfirmationYesLabel", true);
            pluginGeneratedSerialDescriptor.k("bgColor", true);
            pluginGeneratedSerialDescriptor.k("fgColor", true);
            pluginGeneratedSerialDescriptor.k("blur", true);
            pluginGeneratedSerialDescriptor.k("scrollX", true);
            pluginGeneratedSerialDescriptor.k("scrollY", true);
            pluginGeneratedSerialDescriptor.k("pressable", true);
            pluginGeneratedSerialDescriptor.k("scrollable", true);
            pluginGeneratedSerialDescriptor.k("scrollDirection", true);
            pluginGeneratedSerialDescriptor.k("top", true);
            pluginGeneratedSerialDescriptor.k("left", true);
            pluginGeneratedSerialDescriptor.k("width", true);
            pluginGeneratedSerialDescriptor.k("height", true);
            pluginGeneratedSerialDescriptor.k("paddingLeft", true);
            pluginGeneratedSerialDescriptor.k("paddingRight", true);
            pluginGeneratedSerialDescriptor.k("paddingTop", true);
            pluginGeneratedSerialDescriptor.k("paddingBottom", true);
            pluginGeneratedSerialDescriptor.k("marginLeft", true);
            pluginGeneratedSerialDescriptor.k("marginRight", true);
            pluginGeneratedSerialDescriptor.k("marginTop", true);
            pluginGeneratedSerialDescriptor.k("marginBottom", true);
            pluginGeneratedSerialDescriptor.k("grow", true);
            pluginGeneratedSerialDescriptor.k("alignSelf", true);
            pluginGeneratedSerialDescriptor.k("borderLeft", true);
            pluginGeneratedSerialDescriptor.k("borderTop", true);
            pluginGeneratedSerialDescriptor.k("borderRight", true);
            pluginGeneratedSerialDescriptor.k("borderBottom", true);
            pluginGeneratedSerialDescriptor.k("borderColorLeft", true);
            pluginGeneratedSerialDescriptor.k("borderColorTop", true);
            pluginGeneratedSerialDescriptor.k("borderColorRight", true);
            pluginGeneratedSerialDescriptor.k("borderColorBottom", true);
            pluginGeneratedSerialDescriptor.k("roundedCornerTopLeft", true);
            pluginGeneratedSerialDescriptor.k("roundedCornerTopRight", true);
            pluginGeneratedSerialDescriptor.k("roundedCornerBottomLeft", true);
            pluginGeneratedSerialDescriptor.k("roundedCornerBottomRight", true);
            pluginGeneratedSerialDescriptor.k("elevation", true);
            pluginGeneratedSerialDescriptor.k("pressHandler", true);
            pluginGeneratedSerialDescriptor.k("secondaryPressHandler", true);
            pluginGeneratedSerialDescriptor.k("fontSize", true);
            pluginGeneratedSerialDescriptor.k("fontFamily", true);
            pluginGeneratedSerialDescriptor.k("fontWeight", true);
            pluginGeneratedSerialDescriptor.k("fontStyle", true);
            pluginGeneratedSerialDescriptor.k("fontVariant", true);
            // children is the last element, index 52, which is bit 20 of seen1.
            pluginGeneratedSerialDescriptor.k("children", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The position in this array is the element index, so each slot must hold the
            // serializer for the element registered at that position.
            KSerializer[] serializers = new KSerializer[53];
            // Slots 0 and 52 are the only ones not wrapped by ue.c_2.g. deserialize likewise reads
            // exactly these two with D instead of h, and the two places must stay in step.
            serializers[0] = JGOBoxTypeSerializer.INSTANCE;
            e1_2 stringSerializer = e1_2.a;
            serializers[1] = ue.c_2.g(stringSerializer);
            serializers[2] = ue.c_2.g(stringSerializer);
            JGOValueModel.Companion companion = JGOValueModel.Companion;
            serializers[3] = ue.c_2.g(companion);
            serializers[4] = ue.c_2.g(companion);
            serializers[5] = ue.c_2.g(companion);
            serializers[6] = ue.c_2.g(companion);
            serializers[7] = ue.c_2.g(companion);
            serializers[8] = ue.c_2.g(companion);
            serializers[9] = ue.c_2.g(companion);
            serializers[10] = ue.c_2.g(companion);
            serializers[11] = ue.c_2.g(companion);
            serializers[12] = ue.c_2.g(companion);
            serializers[13] = ue.c_2.g(companion);
            serializers[14] = ue.c_2.g(companion);
            serializers[15] = ue.c_2.g(companion);
            serializers[16] = ue.c_2.g(companion);
            serializers[17] = ue.c_2.g(companion);
            serializers[18] = ue.c_2.g(companion);
            serializers[19] = ue.c_2.g(companion);
            serializers[20] = ue.c_2.g(companion);
            serializers[21] = ue.c_2.g(companion);
            serializers[22] = ue.c_2.g(companion);
            serializers[23] = ue.c_2.g(companion);
            serializers[24] = ue.c_2.g(companion);
            serializers[25] = ue.c_2.g(companion);
            serializers[26] = ue.c_2.g(companion);
            serializers[27] = ue.c_2.g(companion);
            serializers[28] = ue.c_2.g(companion);
            serializers[29] = ue.c_2.g(companion);
            serializers[30] = ue.c_2.g(companion);
            serializers[31] = ue.c_2.g(companion);
            serializers[32] = ue.c_2.g(companion);
            serializers[33] = ue.c_2.g(companion);
            serializers[34] = ue.c_2.g(companion);
            serializers[35] = ue.c_2.g(companion);
            serializers[36] = ue.c_2.g(companion);
            serializers[37] = ue.c_2.g(companion);
            serializers[38] = ue.c_2.g(companion);
            serializers[39] = ue.c_2.g(companion);
            serializers[40] = ue.c_2.g(companion);
            serializers[41] = ue.c_2.g(companion);
            serializers[42] = ue.c_2.g(companion);
            serializers[43] = ue.c_2.g(companion);
            serializers[44] = ue.c_2.g(companion);
            // Elements 45 and 46, the two press handlers, are the only ones using the action
            // serializer. Elements 47 to 51 go back to the value model.
            JGOActionModelSerializer actionSerializer = JGOActionModelSerializer.INSTANCE;
            serializers[45] = ue.c_2.g(actionSerializer);
            serializers[46] = ue.c_2.g(actionSerializer);
            serializers[47] = ue.c_2.g(companion);
            serializers[48] = ue.c_2.g(companion);
            serializers[49] = ue.c_2.g(companion);
            serializers[50] = ue.c_2.g(companion);
            serializers[51] = ue.c_2.g(companion);
            // Each child goes through JGOAbstractBoxModel's own serializer, which lets a layout
            // box hold further boxes nested inside it.
            serializers[52] = new e_2<>(JGOAbstractBoxModel.Companion.serializer());
            return serializers;
        }

        @Override
        public JGOLayoutBoxModel deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            xf.c_2 input = decoder.c(descriptor);
            int seen0;
            int seen1;
            // Every slot starts null, so an element absent from the input reaches the constructor
            // as null with its presence bit clear.
            Object type = null;
            Object boxId = null;
            Object name = null;
            Object accessibilityLabel = null;
            Object visible = null;
            Object opacity = null;
            Object pressConfirmation = null;
            Object pressConfirmationMessage = null;
            Object pressConfirmationNoLabel = null;
            Object pressConfirmationYesLabel = null;
            Object bgColor = null;
            Object fgColor = null;
            Object blur = null;
            Object scrollX = null;
            Object scrollY = null;
            Object pressable = null;
            Object scrollable = null;
            Object scrollDirection = null;
            Object top = null;
            Object left = null;
            Object width = null;
            Object height = null;
            Object paddingLeft = null;
            Object paddingRight = null;
            Object paddingTop = null;
            Object paddingBottom = null;
            Object marginLeft = null;
            Object marginRight = null;
            Object marginTop = null;
            Object marginBottom = null;
            Object grow = null;
            Object alignSelf = null;
            Object borderLeft = null;
            Object borderTop = null;
            Object borderRight = null;
            Object borderBottom = null;
            Object borderColorLeft = null;
            Object borderColorTop = null;
            Object borderColorRight = null;
            Object borderColorBottom = null;
            Object roundedCornerTopLeft = null;
            Object roundedCornerTopRight = null;
            Object roundedCornerBottomLeft = null;
            Object roundedCornerBottomRight = null;
            Object elevation = null;
            Object pressHandler = null;
            Object secondaryPressHandler = null;
            Object fontSize = null;
            Object fontFamily = null;
            Object fontWeight = null;
            Object fontStyle = null;
            Object fontVariant = null;
            Object children = null;
            // In this branch every index from 0 to 52 is read exactly once and in order, without
            // consulting input.w, so all elements count as present.
            if (input.x()) {
                type = input.D(descriptor, 0, JGOBoxTypeSerializer.INSTANCE, null);
                e1_2 stringSerializer = e1_2.a;
                boxId = input.h(descriptor, 1, stringSerializer, null);
                name = input.h(descriptor, 2, stringSerializer, null);
                JGOValueModel.Companion companion = JGOValueModel.Companion;
                accessibilityLabel = input.h(descriptor, 3, companion, null);
                visible = input.h(descriptor, 4, companion, null);
                opacity = input.h(descriptor, 5, companion, null);
                pressConfirmation = input.h(descriptor, 6, companion, null);
                pressConfirmationMessage = input.h(descriptor, 7, companion, null);
                pressConfirmationNoLabel = input.h(descriptor, 8, companion, null);
                pressConfirmationYesLabel = input.h(descriptor, 9, companion, null);
                bgColor = input.h(descriptor, 10, companion, null);
                fgColor = input.h(descriptor, 11, companion, null);
                blur = input.h(descriptor, 12, companion, null);
                scrollX = input.h(descriptor, 13, companion, null);
                scrollY = input.h(descriptor, 14, companion, null);
                pressable = input.h(descriptor, 15, companion, null);
                scrollable = input.h(descriptor, 16, companion, null);
                scrollDirection = input.h(descriptor, 17, companion, null);
                top = input.h(descriptor, 18, companion, null);
                left = input.h(descriptor, 19, companion, null);
                width = input.h(descriptor, 20, companion, null);
                height = input.h(descriptor, 21, companion, null);
                paddingLeft = input.h(descriptor, 22, companion, null);
                paddingRight = input.h(descriptor, 23, companion, null);
                paddingTop = input.h(descriptor, 24, companion, null);
                paddingBottom = input.h(descriptor, 25, companion, null);
                marginLeft = input.h(descriptor, 26, companion, null);
                marginRight = input.h(descriptor, 27, companion, null);
                marginTop = input.h(descriptor, 28, companion, null);
                marginBottom = input.h(descriptor, 29, companion, null);
                grow = input.h(descriptor, 30, companion, null);
                alignSelf = input.h(descriptor, 31, companion, null);
                borderLeft = input.h(descriptor, 32, companion, null);
                borderTop = input.h(descriptor, 33, companion, null);
                borderRight = input.h(descriptor, 34, companion, null);
                borderBottom = input.h(descriptor, 35, companion, null);
                borderColorLeft = input.h(descriptor, 36, companion, null);
                borderColorTop = input.h(descriptor, 37, companion, null);
                borderColorRight = input.h(descriptor, 38, companion, null);
                borderColorBottom = input.h(descriptor, 39, companion, null);
                roundedCornerTopLeft = input.h(descriptor, 40, companion, null);
                roundedCornerTopRight = input.h(descriptor, 41, companion, null);
                roundedCornerBottomLeft = input.h(descriptor, 42, companion, null);
                roundedCornerBottomRight = input.h(descriptor, 43, companion, null);
                elevation = input.h(descriptor, 44, companion, null);
                JGOActionModelSerializer actionSerializer = JGOActionModelSerializer.INSTANCE;
                pressHandler = input.h(descriptor, 45, actionSerializer, null);
                secondaryPressHandler = input.h(descriptor, 46, actionSerializer, null);
                fontSize = input.h(descriptor, 47, companion, null);
                fontFamily = input.h(descriptor, 48, companion, null);
                fontWeight = input.h(descriptor, 49, companion, null);
                fontStyle = input.h(descriptor, 50, companion, null);
                fontVariant = input.h(descriptor, 51, companion, null);
                children = input.D(descriptor, 52, new e_2<>(JGOAbstractBoxModel.Companion.serializer()), null);
                // -1 sets all 32 bits, marking elements 0 to 31. 2097151 is 2^21 - 1, bits 0 to
                // 20, marking elements 32 to 52 (53 - 32 = 21 elements). If an element is added,
                // this constant must grow with it.
                seen0 = -1;
                seen1 = 2097151;
            } else {
                seen1 = 0;
                seen0 = 0;
                // Both masks start empty and gain one bit for each element actually read.
                boolean reading = true;
                while (reading) {
                    // Indices arrive in whatever order the input holds them. The loop ends only on
                    // -1.
                    int index = input.w(descriptor);
                    int bit;
                    switch (index) {
                        case -1:
                            reading = false;
                            continue;
                        case 0:
                            // The current value is passed back in. When the same element appears
                            // twice, the second read receives what the first produced.
                            type = input.D(descriptor, 0, JGOBoxTypeSerializer.INSTANCE, type);
                            seen0 |= 1;
                            continue;
                        case 1:
                            boxId = input.h(descriptor, 1, e1_2.a, boxId);
                            seen0 |= 2;
                            continue;
                        case 2:
                            name = input.h(descriptor, 2, e1_2.a, name);
                            seen0 |= 4;
                            continue;
                        case 3:
                            accessibilityLabel = input.h(descriptor, 3, JGOValueModel.Companion, accessibilityLabel);
                            seen0 |= 8;
                            continue;
                        case 4:
                            visible = input.h(descriptor, 4, JGOValueModel.Companion, visible);
                            seen0 |= 16;
                            continue;
                        case 5:
                            opacity = input.h(descriptor, 5, JGOValueModel.Companion, opacity);
                            seen0 |= 32;
                            continue;
                        case 6:
                            pressConfirmation = input.h(descriptor, 6, JGOValueModel.Companion, pressConfirmation);
                            seen0 |= 64;
                            continue;
                        case 7:
                            pressConfirmationMessage = input.h(descriptor, 7, JGOValueModel.Companion, pressConfirmationMessage);
                            seen0 |= 128;
                            continue;
                        case 8:
                            pressConfirmationNoLabel = input.h(descriptor, 8, JGOValueModel.Companion, pressConfirmationNoLabel);
                            seen0 |= 256;
                            continue;
                        case 9:
                            pressConfirmationYesLabel = input.h(descriptor, 9, JGOValueModel.Companion, pressConfirmationYesLabel);
                            seen0 |= 512;
                            continue;
                        case 10:
                            bgColor = input.h(descriptor, 10, JGOValueModel.Companion, bgColor);
                            seen0 |= 1024;
                            continue;
                        case 11:
                            fgColor = input.h(descriptor, 11, JGOValueModel.Companion, fgColor);
                            seen0 |= 2048;
                            continue;
                        case 12:
                            blur = input.h(descriptor, 12, JGOValueModel.Companion, blur);
                            seen0 |= 4096;
                            continue;
                        case 13:
                            scrollX = input.h(descriptor, 13, JGOValueModel.Companion, scrollX);
                            seen0 |= 8192;
                            continue;
                        case 14:
                            scrollY = input.h(descriptor, 14, JGOValueModel.Companion, scrollY);
                            seen0 |= 16384;
                            continue;
                        case 15:
                            pressable = input.h(descriptor, 15, JGOValueModel.Companion, pressable);
                            // Same effect as seen0 |= 32768: bit 15 for element 15.
                            seen0 = 32768 | seen0;
                            continue;
                        case 16:
                            scrollable = input.h(descriptor, 16, JGOValueModel.Companion, scrollable);
                            seen0 = 65536 | seen0;
                            continue;
                        case 17:
                            scrollDirection = input.h(descriptor, 17, JGOValueModel.Companion, scrollDirection);
                            seen0 = 131072 | seen0;
                            continue;
                        case 18:
                            top = input.h(descriptor, 18, JGOValueModel.Companion, top);
                            seen0 = 262144 | seen0;
                            continue;
                        case 19:
                            left = input.h(descriptor, 19, JGOValueModel.Companion, left);
                            seen0 = 524288 | seen0;
                            continue;
                        case 20:
                            width = input.h(descriptor, 20, JGOValueModel.Companion, width);
                            seen0 = 1048576 | seen0;
                            continue;
                        case 21:
                            height = input.h(descriptor, 21, JGOValueModel.Companion, height);
                            seen0 = 2097152 | seen0;
                            continue;
                        case 22:
                            paddingLeft = input.h(descriptor, 22, JGOValueModel.Companion, paddingLeft);
                            seen0 = 4194304 | seen0;
                            continue;
                        case 23:
                            paddingRight = input.h(descriptor, 23, JGOValueModel.Companion, paddingRight);
                            seen0 = 8388608 | seen0;
                            continue;
                        case 24:
                            paddingTop = input.h(descriptor, 24, JGOValueModel.Companion, paddingTop);
                            seen0 = 16777216 | seen0;
                            continue;
                        case 25:
                            paddingBottom = input.h(descriptor, 25, JGOValueModel.Companion, paddingBottom);
                            seen0 = 33554432 | seen0;
                            continue;
                        case 26:
                            marginLeft = input.h(descriptor, 26, JGOValueModel.Companion, marginLeft);
                            seen0 = 67108864 | seen0;
                            continue;
                        case 27:
                            marginRight = input.h(descriptor, 27, JGOValueModel.Companion, marginRight);
                            seen0 = 134217728 | seen0;
                            continue;
                        case 28:
                            marginTop = input.h(descriptor, 28, JGOValueModel.Companion, marginTop);
                            seen0 = 268435456 | seen0;
                            continue;
                        case 29:
                            marginBottom = input.h(descriptor, 29, JGOValueModel.Companion, marginBottom);
                            seen0 = 536870912 | seen0;
                            continue;
                        case 30:
                            grow = input.h(descriptor, 30, JGOValueModel.Companion, grow);
                            // 1073741824 is 1 << 30, for element 30.
                            seen0 = 1073741824 | seen0;
                            continue;
                        case 31:
                            alignSelf = input.h(descriptor, 31, JGOValueModel.Companion, alignSelf);
                            // Integer.MIN_VALUE is 1 << 31, the sign bit, used for element 31.
                            // After this, seen0 is negative, which is expected.
                            seen0 |= Integer.MIN_VALUE;
                            continue;
                        case 32:
                            borderLeft = input.h(descriptor, 32, JGOValueModel.Companion, borderLeft);
                            // Element 32 starts the second mask again at bit 0.
                            seen1 |= 1;
                            continue;
                        case 33:
                            borderTop = input.h(descriptor, 33, JGOValueModel.Companion, borderTop);
                            seen1 |= 2;
                            continue;
                        case 34:
                            borderRight = input.h(descriptor, 34, JGOValueModel.Companion, borderRight);
                            seen1 |= 4;
                            continue;
                        case 35:
                            borderBottom = input.h(descriptor, 35, JGOValueModel.Companion, borderBottom);
                            seen1 |= 8;
                            continue;
                        case 36:
                            borderColorLeft = input.h(descriptor, 36, JGOValueModel.Companion, borderColorLeft);
                            seen1 |= 16;
                            continue;
                        case 37:
                            borderColorTop = input.h(descriptor, 37, JGOValueModel.Companion, borderColorTop);
                            seen1 |= 32;
                            continue;
                        case 38:
                            borderColorRight = input.h(descriptor, 38, JGOValueModel.Companion, borderColorRight);
                            seen1 |= 64;
                            continue;
                        case 39:
                            borderColorBottom = input.h(descriptor, 39, JGOValueModel.Companion, borderColorBottom);
                            seen1 |= 128;
                            continue;
                        case 40:
                            roundedCornerTopLeft = input.h(descriptor, 40, JGOValueModel.Companion, roundedCornerTopLeft);
                            seen1 |= 256;
                            continue;
                        case 41:
                            roundedCornerTopRight = input.h(descriptor, 41, JGOValueModel.Companion, roundedCornerTopRight);
                            seen1 |= 512;
                            continue;
                        case 42:
                            roundedCornerBottomLeft = input.h(descriptor, 42, JGOValueModel.Companion, roundedCornerBottomLeft);
                            seen1 |= 1024;
                            continue;
                        case 43:
                            roundedCornerBottomRight = input.h(descriptor, 43, JGOValueModel.Companion, roundedCornerBottomRight);
                            seen1 |= 2048;
                            continue;
                        case 44:
                            elevation = input.h(descriptor, 44, JGOValueModel.Companion, elevation);
                            seen1 |= 4096;
                            continue;
                        case 45:
                            pressHandler = input.h(descriptor, 45, JGOActionModelSerializer.INSTANCE, pressHandler);
                            seen1 |= 8192;
                            continue;
                        case 46:
                            secondaryPressHandler = input.h(descriptor, 46, JGOActionModelSerializer.INSTANCE, secondaryPressHandler);
                            seen1 |= 16384;
                            continue;
                        case 47:
                            fontSize = input.h(descriptor, 47, JGOValueModel.Companion, fontSize);
                            // Unlike the cases around them, 47, 48 and 52 store their bit in bit
                            // and use break instead of continue, so they reach the shared seen1 |=
                            // bit below. Here 32768 is 1 << 15 for element 47 (47 - 32 = 15).
                            bit = 32768;
                            break;
                        case 48:
                            fontFamily = input.h(descriptor, 48, JGOValueModel.Companion, fontFamily);
                            // 65536 is 1 << 16, for element 48 (48 - 32 = 16).
                            bit = 65536;
                            break;
                        case 49:
                            fontWeight = input.h(descriptor, 49, JGOValueModel.Companion, fontWeight);
                            seen1 |= 131072;
                            continue;
                        case 50:
                            fontStyle = input.h(descriptor, 50, JGOValueModel.Companion, fontStyle);
                            seen1 |= 262144;
                            continue;
                        case 51:
                            fontVariant = input.h(descriptor, 51, JGOValueModel.Companion, fontVariant);
                            seen1 |= 524288;
                            continue;
                        case 52:
                            children = input.D(descriptor, 52, new e_2<>(JGOAbstractBoxModel.Companion.serializer()), children);
                            // 1048576 is 1 << 20, for element 52 (52 - 32 = 20).
                            bit = 1048576;
                            break;
                        default:
                            // Any index other than -1 or 0 to 52 stops decoding with an exception
                            // rather than being skipped.
                            throw new UnknownFieldException(index);
                    }
                    // Only reached from cases 47, 48 and 52. Every other case continues the loop
                    // before this line, so bit is always assigned when it is used here.
                    seen1 |= bit;
                }
            }
            // Runs once on both branches, after the last element, with the same descriptor that
            // opened input.
            input.a(descriptor);
            // Any element still null is passed through as null. The two masks travel with the
            // values so the superclass can tell which elements were actually read.
            return new JGOLayoutBoxModel(seen0, seen1, (JGOBoxType) type, (String) boxId, (String) name, (JGOValueModel) accessibilityLabel,
                    (JGOValueModel) visible, (JGOValueModel) opacity, (JGOValueModel) pressConfirmation, (JGOValueModel) pressConfirmationMessage,
                    (JGOValueModel) pressConfirmationNoLabel, (JGOValueModel) pressConfirmationYesLabel, (JGOValueModel) bgColor, (JGOValueModel) fgColor,
                    (JGOValueModel) blur, (JGOValueModel) scrollX, (JGOValueModel) scrollY, (JGOValueModel) pressable, (JGOValueModel) scrollable,
                    (JGOValueModel) scrollDirection, (JGOValueModel) top, (JGOValueModel) left, (JGOValueModel) width,
                    (JGOValueModel) height, (JGOValueModel) paddingLeft, (JGOValueModel) paddingRight, (JGOValueModel) paddingTop,
                    (JGOValueModel) paddingBottom, (JGOValueModel) marginLeft, (JGOValueModel) marginRight, (JGOValueModel) marginTop,
                    (JGOValueModel) marginBottom, (JGOValueModel) grow, (JGOValueModel) alignSelf, (JGOValueModel) borderLeft,
                    (JGOValueModel) borderTop, (JGOValueModel) borderRight, (JGOValueModel) borderBottom, (JGOValueModel) borderColorLeft,
                    (JGOValueModel) borderColorTop, (JGOValueModel) borderColorRight, (JGOValueModel) borderColorBottom, (JGOValueModel) roundedCornerTopLeft,
                    (JGOValueModel) roundedCornerTopRight, (JGOValueModel) roundedCornerBottomLeft, (JGOValueModel) roundedCornerBottomRight, (JGOValueModel) elevation,
                    (JGOActionModel) pressHandler, (JGOActionModel) secondaryPressHandler, (JGOValueModel) fontSize, (JGOValueModel) fontFamily,
                    (JGOValueModel) fontWeight, (JGOValueModel) fontStyle, (JGOValueModel) fontVariant, (List) children);
        }

        @Override
        public void serialize(Encoder encoder, JGOLayoutBoxModel value) {
            SerialDescriptor descriptor = getDescriptor();
            d_2 output = encoder.c(descriptor);
            JGOLayoutBoxModel.Companion companion = JGOLayoutBoxModel.Companion;
            JGOAbstractBoxModel.write(value, output, descriptor);
            // Runs only after write has finished with output, pairing with the encoder.c call that
            // produced it.
            output.a(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            w_2.a_2.a(this);
            return t0_2.a;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
}
