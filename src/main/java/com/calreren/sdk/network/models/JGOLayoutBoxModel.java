/*
 * Turns a layout box description into a JGOLayoutBoxModel and back with kotlinx.serialization,
 * through a serializer whose descriptor lists 53 optional elements in a fixed index order. The
 * Companion hands out the single $serializer instance. deserialize reads elements from the
 * decoder, either all in order or by the index the decoder reports, and records which ones arrived
 * in two 32-bit masks. It then passes those masks and the values to the mask-taking constructor,
 * which forwards everything to JGOAbstractBoxModel, while serialize goes the other way through
 * JGOAbstractBoxModel.write. The descriptor's element order, the childSerializers slots and the
 * decode indices must all agree, because each refers to an element only by its position.
 */
package com.calreren.sdk.network.models;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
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



/**
 * Declares no instance fields of its own: every property it carries lives in JGOAbstractBoxModel,
 * and this class adds only its serializer and two constructors.
 */
@kotlinx.serialization.Serializable
public final class JGOLayoutBoxModel extends JGOAbstractBoxModel {
    /**
     * Static entry point shaped like a Kotlin companion object, so callers reach the serializer
     * through JGOLayoutBoxModel.Companion.serializer(); it is built through the marker-taking
     * constructor, which is why a null marker is enough here.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Holds no state; its only job is to hand out the shared serializer.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns the same $serializer.INSTANCE on every call, so every caller works with one
         * descriptor object.
         */
        public final KSerializer<JGOLayoutBoxModel> serializer() {
            return $serializer.INSTANCE;
        }

        /**
         * The marker argument only gives this constructor a second signature; it is ignored, and
         * construction falls through to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Leaves every inherited property to JGOAbstractBoxModel's no-argument constructor;
     * deserialize uses the mask-taking constructor instead.
     */
    public JGOLayoutBoxModel() {
    }

    /**
     * Used by deserialize. seen0 and seen1 are presence masks: bit i of seen0 stands for element i
     * (0 to 31), and bit i - 32 of seen1 stands for element i (32 to 52). The 53 values that
     * follow come in descriptor order, and an element absent from the input arrives as null with
     * its bit clear.
     */
    public JGOLayoutBoxModel(int seen0, int seen1, JGOBoxType type, String boxId, String name, JGOValueModel accessibilityLabel, JGOValueModel visible, JGOValueModel opacity, JGOValueModel pressConfirmation, JGOValueModel pressConfirmationMessage, JGOValueModel pressConfirmationNoLabel, JGOValueModel pressConfirmationYesLabel, JGOValueModel bgColor, JGOValueModel fgColor, JGOValueModel blur, JGOValueModel scrollX, JGOValueModel scrollY, JGOValueModel pressable, JGOValueModel scrollable, JGOValueModel scrollDirection, JGOValueModel top, JGOValueModel left, JGOValueModel width, JGOValueModel height, JGOValueModel paddingLeft, JGOValueModel paddingRight, JGOValueModel paddingTop, JGOValueModel paddingBottom, JGOValueModel marginLeft, JGOValueModel marginRight, JGOValueModel marginTop, JGOValueModel marginBottom, JGOValueModel grow, JGOValueModel alignSelf, JGOValueModel borderLeft, JGOValueModel borderTop, JGOValueModel borderRight, JGOValueModel borderBottom, JGOValueModel borderColorLeft, JGOValueModel borderColorTop, JGOValueModel borderColorRight, JGOValueModel borderColorBottom, JGOValueModel roundedCornerTopLeft, JGOValueModel roundedCornerTopRight, JGOValueModel roundedCornerBottomLeft, JGOValueModel roundedCornerBottomRight, JGOValueModel elevation, JGOActionModel pressHandler, JGOActionModel secondaryPressHandler, JGOValueModel fontSize, JGOValueModel fontFamily, JGOValueModel fontWeight, JGOValueModel fontStyle, JGOValueModel fontVariant, List children) {
        // Forwards the masks and values unchanged and in the same order, leaving the superclass to
        // interpret the masks; because most parameters share the type JGOValueModel, any
        // reordering here would still compile and bind values to the wrong properties.
        super(seen0, seen1, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation, pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight, roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler, fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children);
    }

    /**
     * Single stateless serializer: the static initializer builds the one instance and its
     * descriptor, and every method reads only its arguments and these static fields, so one object
     * is shared by every caller.
     */
    public static final class $serializer implements GeneratedSerializer<JGOLayoutBoxModel> {
        /**
         * The only instance, assigned in the static initializer; the private constructor keeps any
         * other from being made.
         */
        public static final $serializer INSTANCE;
        /**
         * Names the 53 elements and fixes their indices; getDescriptor returns it, and deserialize
         * and serialize both address elements through it.
         */
        public static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        static {
            // Created before the descriptor because the descriptor's constructor receives this
            // serializer object itself.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The count 53 must equal both the number of addElement calls below and the length of
            // the array childSerializers returns; the serial name is the fully qualified class
            // name.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOLayoutBoxModel", serializer, 53);
            // Each addElement call takes the next index starting from 0, so type is index 0; the
            // true flag marks every element optional, which is why the input may leave any of them
            // out and deserialize has to track which ones came.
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
            // The last call, so children is index 52; case 52 in deserialize and seen1 bit 1048576
            // both refer to it.
            pluginGeneratedSerialDescriptor.addElement("children", true);
            // Assigned only after all 53 elements are registered.
            descriptor = pluginGeneratedSerialDescriptor;
        }

        /**
         * Private so INSTANCE stays the only serializer object.
         */
        private $serializer() {
        }

        /**
         * Returns one serializer per descriptor index, slot i serving element i, so the array's
         * order is tied to the addElement order in the static initializer.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            // Every one of the 53 slots is filled below, from 0 to 52, with none skipped.
            KSerializer[] serializers = new KSerializer[53];
            // Slots 0 and 52 are the only ones not wrapped by BuiltinSerializersKt.getNullable. deserialize likewise reads
            // exactly these two with decodeSerializableElement instead of decodeNullableSerializableElement, and the two places must stay in step.
            serializers[0] = JGOBoxTypeSerializer.INSTANCE;
            // One StringSerializer backs both string slots, boxId (1) and name (2).
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[1] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[2] = BuiltinSerializersKt.getNullable(stringSerializer);
            // The JGOValueModel companion is itself passed as a serializer, here and in
            // deserialize; it fills slots 3 to 44 and 47 to 51.
            JGOValueModel.Companion companion = JGOValueModel.Companion;
            serializers[3] = BuiltinSerializersKt.getNullable(companion);
            serializers[4] = BuiltinSerializersKt.getNullable(companion);
            serializers[5] = BuiltinSerializersKt.getNullable(companion);
            serializers[6] = BuiltinSerializersKt.getNullable(companion);
            serializers[7] = BuiltinSerializersKt.getNullable(companion);
            serializers[8] = BuiltinSerializersKt.getNullable(companion);
            serializers[9] = BuiltinSerializersKt.getNullable(companion);
            serializers[10] = BuiltinSerializersKt.getNullable(companion);
            serializers[11] = BuiltinSerializersKt.getNullable(companion);
            serializers[12] = BuiltinSerializersKt.getNullable(companion);
            serializers[13] = BuiltinSerializersKt.getNullable(companion);
            serializers[14] = BuiltinSerializersKt.getNullable(companion);
            serializers[15] = BuiltinSerializersKt.getNullable(companion);
            serializers[16] = BuiltinSerializersKt.getNullable(companion);
            serializers[17] = BuiltinSerializersKt.getNullable(companion);
            serializers[18] = BuiltinSerializersKt.getNullable(companion);
            serializers[19] = BuiltinSerializersKt.getNullable(companion);
            serializers[20] = BuiltinSerializersKt.getNullable(companion);
            serializers[21] = BuiltinSerializersKt.getNullable(companion);
            serializers[22] = BuiltinSerializersKt.getNullable(companion);
            serializers[23] = BuiltinSerializersKt.getNullable(companion);
            serializers[24] = BuiltinSerializersKt.getNullable(companion);
            serializers[25] = BuiltinSerializersKt.getNullable(companion);
            serializers[26] = BuiltinSerializersKt.getNullable(companion);
            serializers[27] = BuiltinSerializersKt.getNullable(companion);
            serializers[28] = BuiltinSerializersKt.getNullable(companion);
            serializers[29] = BuiltinSerializersKt.getNullable(companion);
            serializers[30] = BuiltinSerializersKt.getNullable(companion);
            serializers[31] = BuiltinSerializersKt.getNullable(companion);
            serializers[32] = BuiltinSerializersKt.getNullable(companion);
            serializers[33] = BuiltinSerializersKt.getNullable(companion);
            serializers[34] = BuiltinSerializersKt.getNullable(companion);
            serializers[35] = BuiltinSerializersKt.getNullable(companion);
            serializers[36] = BuiltinSerializersKt.getNullable(companion);
            serializers[37] = BuiltinSerializersKt.getNullable(companion);
            serializers[38] = BuiltinSerializersKt.getNullable(companion);
            serializers[39] = BuiltinSerializersKt.getNullable(companion);
            serializers[40] = BuiltinSerializersKt.getNullable(companion);
            serializers[41] = BuiltinSerializersKt.getNullable(companion);
            serializers[42] = BuiltinSerializersKt.getNullable(companion);
            serializers[43] = BuiltinSerializersKt.getNullable(companion);
            serializers[44] = BuiltinSerializersKt.getNullable(companion);
            // Slots 45 and 46, pressHandler and secondaryPressHandler, use
            // JGOActionModelSerializer, the only break in the run of JGOValueModel slots.
            JGOActionModelSerializer actionSerializer = JGOActionModelSerializer.INSTANCE;
            serializers[45] = BuiltinSerializersKt.getNullable(actionSerializer);
            serializers[46] = BuiltinSerializersKt.getNullable(actionSerializer);
            serializers[47] = BuiltinSerializersKt.getNullable(companion);
            serializers[48] = BuiltinSerializersKt.getNullable(companion);
            serializers[49] = BuiltinSerializersKt.getNullable(companion);
            serializers[50] = BuiltinSerializersKt.getNullable(companion);
            serializers[51] = BuiltinSerializersKt.getNullable(companion);
            // Each child is handled by whatever JGOAbstractBoxModel.Companion.serializer()
            // returns, so children is a list of JGOAbstractBoxModel values nested as deep as the
            // input goes.
            serializers[52] = new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer());
            return serializers;
        }

        /**
         * Reads one layout box. Both branches fill the same 53 locals and both masks and end in
         * the same constructor call, so they must stay consistent with each other and with
         * childSerializers.
         */
        @Override
        public JGOLayoutBoxModel deserialize(Decoder decoder) {
            // Fetched through getDescriptor, so it is the same static descriptor serialize uses.
            SerialDescriptor descriptor = getDescriptor();
            // Opens the structure that the endStructure call after the loop closes; an exception
            // thrown in between skips endStructure and propagates to the caller.
            CompositeDecoder input = decoder.beginStructure(descriptor);
            int seen0;
            int seen1;
            // Every local starts as null, so an element the input leaves out reaches the
            // constructor as null; the locals are typed Object and cast only at the constructor
            // call.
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
            // consulting input.decodeElementIndex, so all elements count as present.
            if (input.decodeSequentially()) {
                // null is passed as the previous value because nothing has been read yet in this
                // branch.
                type = input.decodeSerializableElement(descriptor, 0, JGOBoxTypeSerializer.INSTANCE, null);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                // boxId and name go through the nullable path, so an explicit null in the input is
                // accepted and stored as null.
                boxId = input.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null);
                name = input.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null);
                // Same JGOValueModel companion as slot 3 onward in childSerializers; the local is
                // reused for indices 3 to 44 and 47 to 51.
                JGOValueModel.Companion companion = JGOValueModel.Companion;
                accessibilityLabel = input.decodeNullableSerializableElement(descriptor, 3, companion, null);
                visible = input.decodeNullableSerializableElement(descriptor, 4, companion, null);
                opacity = input.decodeNullableSerializableElement(descriptor, 5, companion, null);
                pressConfirmation = input.decodeNullableSerializableElement(descriptor, 6, companion, null);
                pressConfirmationMessage = input.decodeNullableSerializableElement(descriptor, 7, companion, null);
                pressConfirmationNoLabel = input.decodeNullableSerializableElement(descriptor, 8, companion, null);
                pressConfirmationYesLabel = input.decodeNullableSerializableElement(descriptor, 9, companion, null);
                bgColor = input.decodeNullableSerializableElement(descriptor, 10, companion, null);
                fgColor = input.decodeNullableSerializableElement(descriptor, 11, companion, null);
                blur = input.decodeNullableSerializableElement(descriptor, 12, companion, null);
                scrollX = input.decodeNullableSerializableElement(descriptor, 13, companion, null);
                scrollY = input.decodeNullableSerializableElement(descriptor, 14, companion, null);
                pressable = input.decodeNullableSerializableElement(descriptor, 15, companion, null);
                scrollable = input.decodeNullableSerializableElement(descriptor, 16, companion, null);
                scrollDirection = input.decodeNullableSerializableElement(descriptor, 17, companion, null);
                top = input.decodeNullableSerializableElement(descriptor, 18, companion, null);
                left = input.decodeNullableSerializableElement(descriptor, 19, companion, null);
                width = input.decodeNullableSerializableElement(descriptor, 20, companion, null);
                height = input.decodeNullableSerializableElement(descriptor, 21, companion, null);
                paddingLeft = input.decodeNullableSerializableElement(descriptor, 22, companion, null);
                paddingRight = input.decodeNullableSerializableElement(descriptor, 23, companion, null);
                paddingTop = input.decodeNullableSerializableElement(descriptor, 24, companion, null);
                paddingBottom = input.decodeNullableSerializableElement(descriptor, 25, companion, null);
                marginLeft = input.decodeNullableSerializableElement(descriptor, 26, companion, null);
                marginRight = input.decodeNullableSerializableElement(descriptor, 27, companion, null);
                marginTop = input.decodeNullableSerializableElement(descriptor, 28, companion, null);
                marginBottom = input.decodeNullableSerializableElement(descriptor, 29, companion, null);
                grow = input.decodeNullableSerializableElement(descriptor, 30, companion, null);
                alignSelf = input.decodeNullableSerializableElement(descriptor, 31, companion, null);
                borderLeft = input.decodeNullableSerializableElement(descriptor, 32, companion, null);
                borderTop = input.decodeNullableSerializableElement(descriptor, 33, companion, null);
                borderRight = input.decodeNullableSerializableElement(descriptor, 34, companion, null);
                borderBottom = input.decodeNullableSerializableElement(descriptor, 35, companion, null);
                borderColorLeft = input.decodeNullableSerializableElement(descriptor, 36, companion, null);
                borderColorTop = input.decodeNullableSerializableElement(descriptor, 37, companion, null);
                borderColorRight = input.decodeNullableSerializableElement(descriptor, 38, companion, null);
                borderColorBottom = input.decodeNullableSerializableElement(descriptor, 39, companion, null);
                roundedCornerTopLeft = input.decodeNullableSerializableElement(descriptor, 40, companion, null);
                roundedCornerTopRight = input.decodeNullableSerializableElement(descriptor, 41, companion, null);
                roundedCornerBottomLeft = input.decodeNullableSerializableElement(descriptor, 42, companion, null);
                roundedCornerBottomRight = input.decodeNullableSerializableElement(descriptor, 43, companion, null);
                elevation = input.decodeNullableSerializableElement(descriptor, 44, companion, null);
                // Indices 45 and 46 switch to the action serializer, matching slots 45 and 46 of
                // childSerializers.
                JGOActionModelSerializer actionSerializer = JGOActionModelSerializer.INSTANCE;
                pressHandler = input.decodeNullableSerializableElement(descriptor, 45, actionSerializer, null);
                secondaryPressHandler = input.decodeNullableSerializableElement(descriptor, 46, actionSerializer, null);
                fontSize = input.decodeNullableSerializableElement(descriptor, 47, companion, null);
                fontFamily = input.decodeNullableSerializableElement(descriptor, 48, companion, null);
                fontWeight = input.decodeNullableSerializableElement(descriptor, 49, companion, null);
                fontStyle = input.decodeNullableSerializableElement(descriptor, 50, companion, null);
                fontVariant = input.decodeNullableSerializableElement(descriptor, 51, companion, null);
                // A new ArrayListSerializer is built for this single read; element 52 is decoded
                // non-nullably, like element 0.
                children = input.decodeSerializableElement(descriptor, 52, new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer()), null);
                // -1 has all 32 bits set, marking elements 0 to 31 present.
                seen0 = -1;
                // 2097151 is 2 to the power 21 minus 1, bits 0 to 20 set, covering the 21 elements
                // 32 to 52.
                seen1 = 2097151;
            } else {
                // Both masks start empty and gain one bit per element actually read; elements the
                // decoder never reports keep a clear bit.
                seen1 = 0;
                seen0 = 0;
                boolean reading = true;
                while (reading) {
                    // The decoder chooses the order: indices may arrive in any order or repeat,
                    // and -1 ends the element list.
                    int index = input.decodeElementIndex(descriptor);
                    int bit;
                    switch (index) {
                        // -1 is CompositeDecoder.DECODE_DONE; clearing reading ends the loop, and
                        // continue skips the shared seen1 update below the switch.
                        case -1:
                            reading = false;
                            continue;
                        case 0:
                            // The current value is passed as the previous value, so a repeated
                            // index is decoded with what was already read; ORing the bit leaves
                            // the mask unchanged on a repeat.
                            type = input.decodeSerializableElement(descriptor, 0, JGOBoxTypeSerializer.INSTANCE, type);
                            // The bit for element i in 0 to 31 is 1 shifted left by i: index 0
                            // gives 1, index 3 gives 8 and index 14 gives 16384.
                            seen0 |= 1;
                            continue;
                        case 1:
                            boxId = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, boxId);
                            seen0 |= 2;
                            continue;
                        case 2:
                            name = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, name);
                            seen0 |= 4;
                            continue;
                        case 3:
                            // Like all JGOValueModel elements, an explicit null is stored as null
                            // but still sets the presence bit, so the mask separates a null value
                            // from an element that never arrived.
                            accessibilityLabel = input.decodeNullableSerializableElement(descriptor, 3, JGOValueModel.Companion, accessibilityLabel);
                            seen0 |= 8;
                            continue;
                        case 4:
                            visible = input.decodeNullableSerializableElement(descriptor, 4, JGOValueModel.Companion, visible);
                            seen0 |= 16;
                            continue;
                        case 5:
                            opacity = input.decodeNullableSerializableElement(descriptor, 5, JGOValueModel.Companion, opacity);
                            seen0 |= 32;
                            continue;
                        case 6:
                            pressConfirmation = input.decodeNullableSerializableElement(descriptor, 6, JGOValueModel.Companion, pressConfirmation);
                            seen0 |= 64;
                            continue;
                        case 7:
                            pressConfirmationMessage = input.decodeNullableSerializableElement(descriptor, 7, JGOValueModel.Companion, pressConfirmationMessage);
                            seen0 |= 128;
                            continue;
                        case 8:
                            pressConfirmationNoLabel = input.decodeNullableSerializableElement(descriptor, 8, JGOValueModel.Companion, pressConfirmationNoLabel);
                            seen0 |= 256;
                            continue;
                        case 9:
                            pressConfirmationYesLabel = input.decodeNullableSerializableElement(descriptor, 9, JGOValueModel.Companion, pressConfirmationYesLabel);
                            seen0 |= 512;
                            continue;
                        case 10:
                            bgColor = input.decodeNullableSerializableElement(descriptor, 10, JGOValueModel.Companion, bgColor);
                            seen0 |= 1024;
                            continue;
                        case 11:
                            fgColor = input.decodeNullableSerializableElement(descriptor, 11, JGOValueModel.Companion, fgColor);
                            seen0 |= 2048;
                            continue;
                        case 12:
                            blur = input.decodeNullableSerializableElement(descriptor, 12, JGOValueModel.Companion, blur);
                            seen0 |= 4096;
                            continue;
                        case 13:
                            scrollX = input.decodeNullableSerializableElement(descriptor, 13, JGOValueModel.Companion, scrollX);
                            seen0 |= 8192;
                            continue;
                        case 14:
                            scrollY = input.decodeNullableSerializableElement(descriptor, 14, JGOValueModel.Companion, scrollY);
                            seen0 |= 16384;
                            continue;
                        case 15:
                            pressable = input.decodeNullableSerializableElement(descriptor, 15, JGOValueModel.Companion, pressable);
                            // Same rule written as bit | seen0: index 15 gives 1 << 15, which is
                            // 32768.
                            seen0 = 32768 | seen0;
                            continue;
                        case 16:
                            scrollable = input.decodeNullableSerializableElement(descriptor, 16, JGOValueModel.Companion, scrollable);
                            seen0 = 65536 | seen0;
                            continue;
                        case 17:
                            scrollDirection = input.decodeNullableSerializableElement(descriptor, 17, JGOValueModel.Companion, scrollDirection);
                            seen0 = 131072 | seen0;
                            continue;
                        case 18:
                            top = input.decodeNullableSerializableElement(descriptor, 18, JGOValueModel.Companion, top);
                            seen0 = 262144 | seen0;
                            continue;
                        case 19:
                            left = input.decodeNullableSerializableElement(descriptor, 19, JGOValueModel.Companion, left);
                            seen0 = 524288 | seen0;
                            continue;
                        case 20:
                            width = input.decodeNullableSerializableElement(descriptor, 20, JGOValueModel.Companion, width);
                            seen0 = 1048576 | seen0;
                            continue;
                        case 21:
                            height = input.decodeNullableSerializableElement(descriptor, 21, JGOValueModel.Companion, height);
                            // Index 21 gives 1 << 21, which is 2097152.
                            seen0 = 2097152 | seen0;
                            continue;
                        case 22:
                            paddingLeft = input.decodeNullableSerializableElement(descriptor, 22, JGOValueModel.Companion, paddingLeft);
                            seen0 = 4194304 | seen0;
                            continue;
                        case 23:
                            paddingRight = input.decodeNullableSerializableElement(descriptor, 23, JGOValueModel.Companion, paddingRight);
                            seen0 = 8388608 | seen0;
                            continue;
                        case 24:
                            paddingTop = input.decodeNullableSerializableElement(descriptor, 24, JGOValueModel.Companion, paddingTop);
                            seen0 = 16777216 | seen0;
                            continue;
                        case 25:
                            paddingBottom = input.decodeNullableSerializableElement(descriptor, 25, JGOValueModel.Companion, paddingBottom);
                            seen0 = 33554432 | seen0;
                            continue;
                        case 26:
                            marginLeft = input.decodeNullableSerializableElement(descriptor, 26, JGOValueModel.Companion, marginLeft);
                            seen0 = 67108864 | seen0;
                            continue;
                        case 27:
                            marginRight = input.decodeNullableSerializableElement(descriptor, 27, JGOValueModel.Companion, marginRight);
                            seen0 = 134217728 | seen0;
                            continue;
                        case 28:
                            marginTop = input.decodeNullableSerializableElement(descriptor, 28, JGOValueModel.Companion, marginTop);
                            seen0 = 268435456 | seen0;
                            continue;
                        case 29:
                            marginBottom = input.decodeNullableSerializableElement(descriptor, 29, JGOValueModel.Companion, marginBottom);
                            seen0 = 536870912 | seen0;
                            continue;
                        case 30:
                            grow = input.decodeNullableSerializableElement(descriptor, 30, JGOValueModel.Companion, grow);
                            // Index 30 gives 1 << 30, which is 1073741824, the largest positive
                            // int bit.
                            seen0 = 1073741824 | seen0;
                            continue;
                        case 31:
                            alignSelf = input.decodeNullableSerializableElement(descriptor, 31, JGOValueModel.Companion, alignSelf);
                            // Index 31 takes the sign bit, 1 << 31, which for a Java int equals
                            // Integer.MIN_VALUE; seen0 is now full, so the elements after this one
                            // are recorded in seen1.
                            seen0 |= Integer.MIN_VALUE;
                            continue;
                        case 32:
                            borderLeft = input.decodeNullableSerializableElement(descriptor, 32, JGOValueModel.Companion, borderLeft);
                            // From index 32 on, the bit is 1 << (index - 32) in seen1: index 32
                            // gives 1, and index 40 gives 256 because 40 - 32 is 8.
                            seen1 |= 1;
                            continue;
                        case 33:
                            borderTop = input.decodeNullableSerializableElement(descriptor, 33, JGOValueModel.Companion, borderTop);
                            seen1 |= 2;
                            continue;
                        case 34:
                            borderRight = input.decodeNullableSerializableElement(descriptor, 34, JGOValueModel.Companion, borderRight);
                            seen1 |= 4;
                            continue;
                        case 35:
                            borderBottom = input.decodeNullableSerializableElement(descriptor, 35, JGOValueModel.Companion, borderBottom);
                            seen1 |= 8;
                            continue;
                        case 36:
                            borderColorLeft = input.decodeNullableSerializableElement(descriptor, 36, JGOValueModel.Companion, borderColorLeft);
                            seen1 |= 16;
                            continue;
                        case 37:
                            borderColorTop = input.decodeNullableSerializableElement(descriptor, 37, JGOValueModel.Companion, borderColorTop);
                            seen1 |= 32;
                            continue;
                        case 38:
                            borderColorRight = input.decodeNullableSerializableElement(descriptor, 38, JGOValueModel.Companion, borderColorRight);
                            seen1 |= 64;
                            continue;
                        case 39:
                            borderColorBottom = input.decodeNullableSerializableElement(descriptor, 39, JGOValueModel.Companion, borderColorBottom);
                            seen1 |= 128;
                            continue;
                        case 40:
                            roundedCornerTopLeft = input.decodeNullableSerializableElement(descriptor, 40, JGOValueModel.Companion, roundedCornerTopLeft);
                            seen1 |= 256;
                            continue;
                        case 41:
                            roundedCornerTopRight = input.decodeNullableSerializableElement(descriptor, 41, JGOValueModel.Companion, roundedCornerTopRight);
                            seen1 |= 512;
                            continue;
                        case 42:
                            roundedCornerBottomLeft = input.decodeNullableSerializableElement(descriptor, 42, JGOValueModel.Companion, roundedCornerBottomLeft);
                            seen1 |= 1024;
                            continue;
                        case 43:
                            roundedCornerBottomRight = input.decodeNullableSerializableElement(descriptor, 43, JGOValueModel.Companion, roundedCornerBottomRight);
                            seen1 |= 2048;
                            continue;
                        case 44:
                            elevation = input.decodeNullableSerializableElement(descriptor, 44, JGOValueModel.Companion, elevation);
                            seen1 |= 4096;
                            continue;
                        case 45:
                            // pressHandler and secondaryPressHandler go through
                            // JGOActionModelSerializer, matching slots 45 and 46 of
                            // childSerializers.
                            pressHandler = input.decodeNullableSerializableElement(descriptor, 45, JGOActionModelSerializer.INSTANCE, pressHandler);
                            seen1 |= 8192;
                            continue;
                        case 46:
                            secondaryPressHandler = input.decodeNullableSerializableElement(descriptor, 46, JGOActionModelSerializer.INSTANCE, secondaryPressHandler);
                            seen1 |= 16384;
                            continue;
                        case 47:
                            fontSize = input.decodeNullableSerializableElement(descriptor, 47, JGOValueModel.Companion, fontSize);
                            // Cases 47, 48 and 52 store their bit in bit and break to the shared
                            // seen1 update after the switch instead of ORing it in place; 47 - 32
                            // is 15, giving 32768.
                            bit = 32768;
                            break;
                        case 48:
                            fontFamily = input.decodeNullableSerializableElement(descriptor, 48, JGOValueModel.Companion, fontFamily);
                            // 48 - 32 is 16, giving 65536.
                            bit = 65536;
                            break;
                        case 49:
                            fontWeight = input.decodeNullableSerializableElement(descriptor, 49, JGOValueModel.Companion, fontWeight);
                            seen1 |= 131072;
                            continue;
                        case 50:
                            fontStyle = input.decodeNullableSerializableElement(descriptor, 50, JGOValueModel.Companion, fontStyle);
                            seen1 |= 262144;
                            continue;
                        case 51:
                            fontVariant = input.decodeNullableSerializableElement(descriptor, 51, JGOValueModel.Companion, fontVariant);
                            seen1 |= 524288;
                            continue;
                        case 52:
                            // Decoded non-nullably like type; the current list is passed as the
                            // previous value, and a new ArrayListSerializer is built on every
                            // read.
                            children = input.decodeSerializableElement(descriptor, 52, new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer()), children);
                            // 52 - 32 is 20, so 1 << 20 is 1048576, the highest bit of the 2097151
                            // used in the sequential branch.
                            bit = 1048576;
                            break;
                        // Any index other than -1 and 0 to 52 aborts with UnknownFieldException,
                        // so endStructure is not reached.
                        default:
                            throw new UnknownFieldException(index);
                    }
                    // Reached only from the break cases 47, 48 and 52; every other case either
                    // continues or throws, so bit is always assigned when this line runs.
                    seen1 |= bit;
                }
            }
            // Closes the structure only after the element loop has finished and before the object
            // is built.
            input.endStructure(descriptor);
            // The casts restore the declared types, and a null local stays null through its cast,
            // so omitted elements reach the constructor as null beside the masks that mark them
            // absent.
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

        /**
         * Writes one box. Because every property lives in JGOAbstractBoxModel, this method only
         * opens and closes the structure and leaves the elements to JGOAbstractBoxModel.write.
         */
        @Override
        public void serialize(Encoder encoder, JGOLayoutBoxModel value) {
            // The same 53-element descriptor that deserialize reads with, so both directions use
            // one element numbering.
            SerialDescriptor descriptor = getDescriptor();
            // Opened with this class's descriptor, so the output is framed as a JGOLayoutBoxModel
            // even though the writing happens in the superclass.
            CompositeEncoder output = encoder.beginStructure(descriptor);
            JGOLayoutBoxModel.Companion companion = JGOLayoutBoxModel.Companion;
            // Hands over the value, the open output and this class's descriptor; output must not
            // be closed until this call returns.
            JGOAbstractBoxModel.write(value, output, descriptor);
            // Runs only after write has finished with output, pairing with the encoder.beginStructure call that
            // produced it.
            output.endStructure(descriptor);
        }

        /**
         * JGOLayoutBoxModel takes no type parameters, so the result is always an empty array.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            // The shared empty array from PluginHelperInterfacesKt.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Returns the static descriptor; deserialize and serialize both fetch it through this
         * method.
         */
        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
}
