/*
 * Describes a box node that adds eight nullable JGOValueModel properties (animateChanges, arc,
 * color, endCapRounding, radius, startAngle, startCapRounding, thickness) to the properties
 * JGOAbstractBoxModel holds, and the kotlinx.serialization serializer that converts it to and from
 * a format. The nested serializer describes 61 indexed elements: indices 0–52 are passed to the
 * base-class constructor, and 53–60 are the fields declared here. Decoding collects every element
 * into locals, records which indices appeared in two int bitmasks, and hands both masks to the
 * mask-taking constructor, which sets absent own fields to null. Encoding lets
 * JGOAbstractBoxModel.write emit its part, then writes the eight own fields. equals, hashCode and
 * toString look only at those eight fields.
 */
package com.calreren.sdk.network.models;

import app.serializers.JGOActionModelSerializer;
import app.serializers.JGOBoxTypeSerializer;

import com.calreren.sdk.box.params.JGOBoxType;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Every own property is public, final and nullable, and both constructors leave it null unless a
 * value is supplied, so null stands for "not set". Companion.serializer() is how callers reach the
 * serializer for this type.
 */
@kotlinx.serialization.Serializable
public final class JGOAnnulusBoxModel extends JGOAbstractBoxModel {
    /**
     * Static entry point for the serializer. It is built through the DefaultConstructorMarker
     * overload with a null marker, which that overload ignores.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Descriptor element 53, tracked by seen2 bit 21 (0x200000). It is null when the key is absent
     * from decoded input or when the object is built with the no-arg constructor.
     */
    public final JGOValueModel animateChanges;
    /**
     * Descriptor element 54, tracked by seen2 bit 22 (0x400000). It is null when absent from
     * decoded input.
     */
    public final JGOValueModel arc;
    /**
     * Descriptor element 55, tracked by seen2 bit 23 (0x800000). It is null when absent from
     * decoded input.
     */
    public final JGOValueModel color;
    /**
     * Descriptor element 56, tracked by seen2 bit 24 (0x1000000). It is null when absent from
     * decoded input.
     */
    public final JGOValueModel endCapRounding;
    /**
     * Descriptor element 57, tracked by seen2 bit 25 (0x2000000). It is null when absent from
     * decoded input.
     */
    public final JGOValueModel radius;
    /**
     * Descriptor element 58, tracked by seen2 bit 26 (0x4000000). It is null when absent from
     * decoded input.
     */
    public final JGOValueModel startAngle;
    /**
     * Descriptor element 59, tracked by seen2 bit 27 (0x8000000). It is null when absent from
     * decoded input.
     */
    public final JGOValueModel startCapRounding;
    /**
     * Descriptor element 60, tracked by seen2 bit 28 (0x10000000), the highest bit in use. It is
     * null when absent from decoded input.
     */
    public final JGOValueModel thickness;

    /**
     * Stateless singleton implementing GeneratedSerializer. The descriptor fixes the name and
     * index of each element, childSerializers gives the serializer per index, and deserialize and
     * serialize use those same indices. Renumbering or inserting an element means updating,
     * together, the descriptor, the array, both decode branches, the bitmask values and the
     * constructor's mask tests.
     */
    public static final class $serializer implements GeneratedSerializer<JGOAnnulusBoxModel> {
        /**
         * The only instance. Companion.serializer() returns it, and the mask constructor reads its
         * descriptor when reporting missing fields.
         */
        public static final $serializer INSTANCE;
        /**
         * Built once in the static block and returned by every getDescriptor call, so all encode
         * and decode calls resolve indices against the same object.
         */
        public static final SerialDescriptor descriptor;
        public static final int $stable;

        static {
            // The instance is created before the descriptor because
            // PluginGeneratedSerialDescriptor takes the serializer as its second argument.
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // The capacity 61 equals the number of addElement calls below and the length of the
            // childSerializers array. An element's index is its position in the order of addition,
            // starting at 0.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOAnnulusBoxModel", instance, 61);

            // Index 0. The second argument, true, marks the element optional; every element here
            // is added that way, so a format may omit any key.
            serialDescriptor.addElement("type", true);

            // Indices 1 and 2 are the two string elements. From index 3 on, values are
            // JGOValueModel except where childSerializers says otherwise.
            serialDescriptor.addElement("boxId", true);
            serialDescriptor.addElement("name", true);
            serialDescriptor.addElement("accessibilityLabel", true);
            serialDescriptor.addElement("visible", true);

            serialDescriptor.addElement("opacity", true);

            serialDescriptor.addElement("pressConfirmation", true);
            serialDescriptor.addElement("pressConfirmationMessage", true);
            serialDescriptor.addElement("pressConfirmationNoLabel", true);
            serialDescriptor.addElement("pressConfirmationYesLabel", true);
            serialDescriptor.addElement("bgColor", true);

            serialDescriptor.addElement("fgColor", true);

            serialDescriptor.addElement("blur", true);
            serialDescriptor.addElement("scrollX", true);
            serialDescriptor.addElement("scrollY", true);
            serialDescriptor.addElement("pressable", true);

            serialDescriptor.addElement("scrollable", true);

            serialDescriptor.addElement("scrollDirection", true);

            // top is index 18, so in the decode loop it sets seen1 bit 18, value 262144. The
            // following keys continue one index and one bit at a time.
            serialDescriptor.addElement("top", true);
            serialDescriptor.addElement("left", true);
            serialDescriptor.addElement("width", true);
            serialDescriptor.addElement("height", true);

            serialDescriptor.addElement("paddingLeft", true);

            serialDescriptor.addElement("paddingRight", true);

            serialDescriptor.addElement("paddingTop", true);

            serialDescriptor.addElement("paddingBottom", true);

            serialDescriptor.addElement("marginLeft", true);

            serialDescriptor.addElement("marginRight", true);

            serialDescriptor.addElement("marginTop", true);

            serialDescriptor.addElement("marginBottom", true);

            serialDescriptor.addElement("grow", true);
            serialDescriptor.addElement("alignSelf", true);

            // borderLeft is index 32, the first element tracked in seen2 rather than seen1 (bit 0,
            // value 1), because seen1's 32 bits already cover indices 0–31.
            serialDescriptor.addElement("borderLeft", true);

            serialDescriptor.addElement("borderTop", true);

            serialDescriptor.addElement("borderRight", true);

            serialDescriptor.addElement("borderBottom", true);

            serialDescriptor.addElement("borderColorLeft", true);

            serialDescriptor.addElement("borderColorTop", true);

            serialDescriptor.addElement("borderColorRight", true);

            serialDescriptor.addElement("borderColorBottom", true);
            serialDescriptor.addElement("roundedCornerTopLeft", true);

            serialDescriptor.addElement("roundedCornerTopRight", true);

            serialDescriptor.addElement("roundedCornerBottomLeft", true);

            serialDescriptor.addElement("roundedCornerBottomRight", true);

            serialDescriptor.addElement("elevation", true);

            // pressHandler and secondaryPressHandler, indices 45 and 46, are the only elements
            // read and written with JGOActionModelSerializer.
            serialDescriptor.addElement("pressHandler", true);

            serialDescriptor.addElement("secondaryPressHandler", true);

            serialDescriptor.addElement("fontSize", true);
            serialDescriptor.addElement("fontFamily", true);

            serialDescriptor.addElement("fontWeight", true);
            serialDescriptor.addElement("fontStyle", true);

            serialDescriptor.addElement("fontVariant", true);

            // children is index 52, the last element handed to the base-class constructor.
            serialDescriptor.addElement("children", true);
            // Indices 53–60 are this class's own fields and the only elements serialize writes
            // directly.
            serialDescriptor.addElement("animateChanges", true);
            serialDescriptor.addElement("arc", true);
            serialDescriptor.addElement("color", true);
            serialDescriptor.addElement("endCapRounding", true);
            serialDescriptor.addElement("radius", true);
            serialDescriptor.addElement("startAngle", true);
            serialDescriptor.addElement("startCapRounding", true);
            serialDescriptor.addElement("thickness", true);

            // Assigned after all 61 additions, so the stored descriptor is complete.
            descriptor = serialDescriptor;
            $stable = 8;
        }


        /**
         * Private, so INSTANCE remains the only instance.
         */
        private $serializer() {
        }

        /**
         * Position i in the returned array must be the serializer for descriptor index i. The same
         * serializers are used again in deserialize and serialize.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            // Length 61 matches the descriptor's element count.
            KSerializer<?>[] serializers = new KSerializer<?>[61];

            // Index 0 (type) and index 52 (children) are the only entries not wrapped with
            // getNullable, so neither is declared nullable.
            serializers[0] = JGOBoxTypeSerializer.INSTANCE;

            // getNullable wraps a serializer so the element may hold null. Indices 1 and 2 carry
            // strings.
            serializers[1] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            serializers[2] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            // Indices 3 through 44 all use the nullable JGOValueModel serializer.
            serializers[3] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[4] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[5] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[6] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[7] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[8] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[9] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[10] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[11] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[12] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[13] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[14] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[15] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[16] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[17] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[18] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[19] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[20] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[21] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[22] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[23] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[24] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[25] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[26] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[27] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[28] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[29] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[30] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[31] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[32] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[33] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[34] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[35] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[36] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[37] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[38] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[39] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[40] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[41] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[42] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[43] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[44] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            // Indices 45 and 46 use JGOActionModelSerializer, matching the constructor's two
            // JGOActionModel parameters.
            serializers[45] = BuiltinSerializersKt.getNullable(JGOActionModelSerializer.INSTANCE);
            serializers[46] = BuiltinSerializersKt.getNullable(JGOActionModelSerializer.INSTANCE);
            serializers[47] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[48] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[49] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[50] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[51] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            // Index 52 is a list whose items go through JGOAbstractBoxModel's companion
            // serializer, so an entry may be any box model that serializer handles. The list
            // itself is not nullable.
            serializers[52] = new ArrayListSerializer(JGOAbstractBoxModel.Companion.serializer());

            // Indices 53–60 are the eight own fields, each a nullable JGOValueModel.
            serializers[53] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[54] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[55] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[56] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[57] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[58] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[59] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            serializers[60] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
            return serializers;
        }

        /**
         * Returns the shared static descriptor instead of building one per call.
         */
        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Reads one object, accepting elements in any order and any subset, and builds it through
         * the mask constructor. An index outside 0–60 fails with UnknownFieldException.
         */
        @Override
        public JGOAnnulusBoxModel deserialize(Decoder decoder) {
            // The same descriptor is passed to every decode call below, so indices resolve
            // consistently.
            SerialDescriptor descriptor = getDescriptor();
            // Every element read goes through this CompositeDecoder, which is closed by
            // endStructure once reading ends.
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Locals are typed Object because each decode call returns Object. They start null, so
            // an element absent from the input reaches the constructor as null.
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
            Object animateChanges = null;
            Object arc = null;
            Object color = null;
            Object endCapRounding = null;
            Object radius = null;
            Object startAngle = null;
            Object startCapRounding = null;
            Object thickness = null;
            // seen1 holds a bit for each index 0–31. seen2 holds a bit for each index 32–60, at
            // position (index − 32). A set bit means the element was read.
            int seen1 = 0;
            int seen2 = 0;
            // When the format returns true from decodeSequentially, this branch reads all 61
            // elements once, in index order, with no index lookup. It passes null as each previous
            // value.
            if (input.decodeSequentially()) {
                type = input.decodeSerializableElement(descriptor, 0, JGOBoxTypeSerializer.INSTANCE, null);
                boxId = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, null);
                name = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, null);
                accessibilityLabel = input.decodeNullableSerializableElement(descriptor, 3, JGOValueModel.Companion, null);
                visible = input.decodeNullableSerializableElement(descriptor, 4, JGOValueModel.Companion, null);
                opacity = input.decodeNullableSerializableElement(descriptor, 5, JGOValueModel.Companion, null);
                pressConfirmation = input.decodeNullableSerializableElement(descriptor, 6, JGOValueModel.Companion, null);
                pressConfirmationMessage = input.decodeNullableSerializableElement(descriptor, 7, JGOValueModel.Companion, null);
                pressConfirmationNoLabel = input.decodeNullableSerializableElement(descriptor, 8, JGOValueModel.Companion, null);
                pressConfirmationYesLabel = input.decodeNullableSerializableElement(descriptor, 9, JGOValueModel.Companion, null);
                bgColor = input.decodeNullableSerializableElement(descriptor, 10, JGOValueModel.Companion, null);
                fgColor = input.decodeNullableSerializableElement(descriptor, 11, JGOValueModel.Companion, null);
                blur = input.decodeNullableSerializableElement(descriptor, 12, JGOValueModel.Companion, null);
                scrollX = input.decodeNullableSerializableElement(descriptor, 13, JGOValueModel.Companion, null);
                scrollY = input.decodeNullableSerializableElement(descriptor, 14, JGOValueModel.Companion, null);
                pressable = input.decodeNullableSerializableElement(descriptor, 15, JGOValueModel.Companion, null);
                scrollable = input.decodeNullableSerializableElement(descriptor, 16, JGOValueModel.Companion, null);
                scrollDirection = input.decodeNullableSerializableElement(descriptor, 17, JGOValueModel.Companion, null);
                top = input.decodeNullableSerializableElement(descriptor, 18, JGOValueModel.Companion, null);
                left = input.decodeNullableSerializableElement(descriptor, 19, JGOValueModel.Companion, null);
                width = input.decodeNullableSerializableElement(descriptor, 20, JGOValueModel.Companion, null);
                height = input.decodeNullableSerializableElement(descriptor, 21, JGOValueModel.Companion, null);
                paddingLeft = input.decodeNullableSerializableElement(descriptor, 22, JGOValueModel.Companion, null);
                paddingRight = input.decodeNullableSerializableElement(descriptor, 23, JGOValueModel.Companion, null);
                paddingTop = input.decodeNullableSerializableElement(descriptor, 24, JGOValueModel.Companion, null);
                paddingBottom = input.decodeNullableSerializableElement(descriptor, 25, JGOValueModel.Companion, null);
                marginLeft = input.decodeNullableSerializableElement(descriptor, 26, JGOValueModel.Companion, null);
                marginRight = input.decodeNullableSerializableElement(descriptor, 27, JGOValueModel.Companion, null);
                marginTop = input.decodeNullableSerializableElement(descriptor, 28, JGOValueModel.Companion, null);
                marginBottom = input.decodeNullableSerializableElement(descriptor, 29, JGOValueModel.Companion, null);
                grow = input.decodeNullableSerializableElement(descriptor, 30, JGOValueModel.Companion, null);
                alignSelf = input.decodeNullableSerializableElement(descriptor, 31, JGOValueModel.Companion, null);
                borderLeft = input.decodeNullableSerializableElement(descriptor, 32, JGOValueModel.Companion, null);
                borderTop = input.decodeNullableSerializableElement(descriptor, 33, JGOValueModel.Companion, null);
                borderRight = input.decodeNullableSerializableElement(descriptor, 34, JGOValueModel.Companion, null);
                borderBottom = input.decodeNullableSerializableElement(descriptor, 35, JGOValueModel.Companion, null);
                borderColorLeft = input.decodeNullableSerializableElement(descriptor, 36, JGOValueModel.Companion, null);
                borderColorTop = input.decodeNullableSerializableElement(descriptor, 37, JGOValueModel.Companion, null);
                borderColorRight = input.decodeNullableSerializableElement(descriptor, 38, JGOValueModel.Companion, null);
                borderColorBottom = input.decodeNullableSerializableElement(descriptor, 39, JGOValueModel.Companion, null);
                roundedCornerTopLeft = input.decodeNullableSerializableElement(descriptor, 40, JGOValueModel.Companion, null);
                roundedCornerTopRight = input.decodeNullableSerializableElement(descriptor, 41, JGOValueModel.Companion, null);
                roundedCornerBottomLeft = input.decodeNullableSerializableElement(descriptor, 42, JGOValueModel.Companion, null);
                roundedCornerBottomRight = input.decodeNullableSerializableElement(descriptor, 43, JGOValueModel.Companion, null);
                elevation = input.decodeNullableSerializableElement(descriptor, 44, JGOValueModel.Companion, null);
                pressHandler = input.decodeNullableSerializableElement(descriptor, 45, JGOActionModelSerializer.INSTANCE, null);
                secondaryPressHandler = input.decodeNullableSerializableElement(descriptor, 46, JGOActionModelSerializer.INSTANCE, null);
                fontSize = input.decodeNullableSerializableElement(descriptor, 47, JGOValueModel.Companion, null);
                fontFamily = input.decodeNullableSerializableElement(descriptor, 48, JGOValueModel.Companion, null);
                fontWeight = input.decodeNullableSerializableElement(descriptor, 49, JGOValueModel.Companion, null);
                fontStyle = input.decodeNullableSerializableElement(descriptor, 50, JGOValueModel.Companion, null);
                fontVariant = input.decodeNullableSerializableElement(descriptor, 51, JGOValueModel.Companion, null);
                children = input.decodeSerializableElement(descriptor, 52, new ArrayListSerializer(JGOAbstractBoxModel.Companion.serializer()), null);
                animateChanges = input.decodeNullableSerializableElement(descriptor, 53, JGOValueModel.Companion, null);
                arc = input.decodeNullableSerializableElement(descriptor, 54, JGOValueModel.Companion, null);
                color = input.decodeNullableSerializableElement(descriptor, 55, JGOValueModel.Companion, null);
                endCapRounding = input.decodeNullableSerializableElement(descriptor, 56, JGOValueModel.Companion, null);
                radius = input.decodeNullableSerializableElement(descriptor, 57, JGOValueModel.Companion, null);
                startAngle = input.decodeNullableSerializableElement(descriptor, 58, JGOValueModel.Companion, null);
                startCapRounding = input.decodeNullableSerializableElement(descriptor, 59, JGOValueModel.Companion, null);
                thickness = input.decodeNullableSerializableElement(descriptor, 60, JGOValueModel.Companion, null);
                // -1 sets all 32 bits, marking indices 0–31 as present.
                seen1 = -1;
                // 536870911 is 0x1FFFFFFF, bits 0–28, which marks indices 32–60 (29 elements) as
                // present. Bits 29–31 stay clear because no index maps to them.
                seen2 = 536870911;
            } else {
                // Otherwise the format reports indices one at a time, in whatever order and subset
                // the input holds.
                boolean keepGoing = true;
                while (keepGoing) {
                    // Returns the next element's index, or -1 once the structure has no more
                    // elements.
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        // -1 is CompositeDecoder.DECODE_DONE. The loop ends with the masks holding
                        // exactly the indices seen.
                        case -1:
                            keepGoing = false;
                            break;
                        // Each case decodes with the serializer childSerializers gives for that
                        // index, passes the current local as the previous value, and ORs in the
                        // index's bit. A repeated key keeps the bit set, and the local is
                        // overwritten with the newer result.
                        case 0:
                            type = input.decodeSerializableElement(descriptor, 0, JGOBoxTypeSerializer.INSTANCE, type);
                            // Index 0 maps to bit 0, value 1.
                            seen1 |= 1;
                            break;
                        case 1:
                            boxId = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, boxId);
                            seen1 |= 2;
                            break;
                        case 2:
                            name = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, name);
                            seen1 |= 4;
                            break;
                        case 3:
                            accessibilityLabel = input.decodeNullableSerializableElement(descriptor, 3, JGOValueModel.Companion, accessibilityLabel);
                            seen1 |= 8;
                            break;
                        case 4:
                            visible = input.decodeNullableSerializableElement(descriptor, 4, JGOValueModel.Companion, visible);
                            // Index 4 gives 1 << 4 = 16. Each seen1 value in this switch is 1
                            // shifted left by the case index.
                            seen1 |= 16;
                            break;
                        case 5:
                            opacity = input.decodeNullableSerializableElement(descriptor, 5, JGOValueModel.Companion, opacity);
                            seen1 |= 32;
                            break;
                        case 6:
                            pressConfirmation = input.decodeNullableSerializableElement(descriptor, 6, JGOValueModel.Companion, pressConfirmation);
                            seen1 |= 64;
                            break;
                        case 7:
                            pressConfirmationMessage = input.decodeNullableSerializableElement(descriptor, 7, JGOValueModel.Companion, pressConfirmationMessage);
                            seen1 |= 128;
                            break;
                        case 8:
                            pressConfirmationNoLabel = input.decodeNullableSerializableElement(descriptor, 8, JGOValueModel.Companion, pressConfirmationNoLabel);
                            seen1 |= 256;
                            break;
                        case 9:
                            pressConfirmationYesLabel = input.decodeNullableSerializableElement(descriptor, 9, JGOValueModel.Companion, pressConfirmationYesLabel);
                            seen1 |= 512;
                            break;
                        case 10:
                            bgColor = input.decodeNullableSerializableElement(descriptor, 10, JGOValueModel.Companion, bgColor);
                            seen1 |= 1024;
                            break;
                        case 11:
                            fgColor = input.decodeNullableSerializableElement(descriptor, 11, JGOValueModel.Companion, fgColor);
                            seen1 |= 2048;
                            break;
                        case 12:
                            blur = input.decodeNullableSerializableElement(descriptor, 12, JGOValueModel.Companion, blur);
                            seen1 |= 4096;
                            break;
                        case 13:
                            scrollX = input.decodeNullableSerializableElement(descriptor, 13, JGOValueModel.Companion, scrollX);
                            seen1 |= 8192;
                            break;
                        case 14:
                            scrollY = input.decodeNullableSerializableElement(descriptor, 14, JGOValueModel.Companion, scrollY);
                            seen1 |= 16384;
                            break;
                        case 15:
                            pressable = input.decodeNullableSerializableElement(descriptor, 15, JGOValueModel.Companion, pressable);
                            seen1 |= 32768;
                            break;
                        case 16:
                            scrollable = input.decodeNullableSerializableElement(descriptor, 16, JGOValueModel.Companion, scrollable);
                            seen1 |= 65536;
                            break;
                        case 17:
                            scrollDirection = input.decodeNullableSerializableElement(descriptor, 17, JGOValueModel.Companion, scrollDirection);
                            seen1 |= 131072;
                            break;
                        case 18:
                            top = input.decodeNullableSerializableElement(descriptor, 18, JGOValueModel.Companion, top);
                            seen1 |= 262144;
                            break;
                        case 19:
                            left = input.decodeNullableSerializableElement(descriptor, 19, JGOValueModel.Companion, left);
                            seen1 |= 524288;
                            break;
                        case 20:
                            width = input.decodeNullableSerializableElement(descriptor, 20, JGOValueModel.Companion, width);
                            seen1 |= 1048576;
                            break;
                        case 21:
                            height = input.decodeNullableSerializableElement(descriptor, 21, JGOValueModel.Companion, height);
                            seen1 |= 2097152;
                            break;
                        case 22:
                            paddingLeft = input.decodeNullableSerializableElement(descriptor, 22, JGOValueModel.Companion, paddingLeft);
                            seen1 |= 4194304;
                            break;
                        case 23:
                            paddingRight = input.decodeNullableSerializableElement(descriptor, 23, JGOValueModel.Companion, paddingRight);
                            seen1 |= 8388608;
                            break;
                        case 24:
                            paddingTop = input.decodeNullableSerializableElement(descriptor, 24, JGOValueModel.Companion, paddingTop);
                            seen1 |= 16777216;
                            break;
                        case 25:
                            paddingBottom = input.decodeNullableSerializableElement(descriptor, 25, JGOValueModel.Companion, paddingBottom);
                            seen1 |= 33554432;
                            break;
                        case 26:
                            marginLeft = input.decodeNullableSerializableElement(descriptor, 26, JGOValueModel.Companion, marginLeft);
                            seen1 |= 67108864;
                            break;
                        case 27:
                            marginRight = input.decodeNullableSerializableElement(descriptor, 27, JGOValueModel.Companion, marginRight);
                            seen1 |= 134217728;
                            break;
                        case 28:
                            marginTop = input.decodeNullableSerializableElement(descriptor, 28, JGOValueModel.Companion, marginTop);
                            seen1 |= 268435456;
                            break;
                        case 29:
                            marginBottom = input.decodeNullableSerializableElement(descriptor, 29, JGOValueModel.Companion, marginBottom);
                            seen1 |= 536870912;
                            break;
                        case 30:
                            grow = input.decodeNullableSerializableElement(descriptor, 30, JGOValueModel.Companion, grow);
                            // Index 30 gives 1 << 30 = 1073741824.
                            seen1 |= 1073741824;
                            break;
                        case 31:
                            alignSelf = input.decodeNullableSerializableElement(descriptor, 31, JGOValueModel.Companion, alignSelf);
                            // Index 31 is the sign bit of seen1. 1 << 31 equals Integer.MIN_VALUE
                            // (−2147483648), so seen1 turns negative once alignSelf is read.
                            seen1 |= Integer.MIN_VALUE;
                            break;
                        case 32:
                            borderLeft = input.decodeNullableSerializableElement(descriptor, 32, JGOValueModel.Companion, borderLeft);
                            // From index 32 the bits go into seen2: 32 − 32 = 0, so the value is
                            // 1.
                            seen2 |= 1;
                            break;
                        case 33:
                            borderTop = input.decodeNullableSerializableElement(descriptor, 33, JGOValueModel.Companion, borderTop);
                            seen2 |= 2;
                            break;
                        case 34:
                            borderRight = input.decodeNullableSerializableElement(descriptor, 34, JGOValueModel.Companion, borderRight);
                            seen2 |= 4;
                            break;
                        case 35:
                            borderBottom = input.decodeNullableSerializableElement(descriptor, 35, JGOValueModel.Companion, borderBottom);
                            seen2 |= 8;
                            break;
                        case 36:
                            borderColorLeft = input.decodeNullableSerializableElement(descriptor, 36, JGOValueModel.Companion, borderColorLeft);
                            seen2 |= 16;
                            break;
                        case 37:
                            borderColorTop = input.decodeNullableSerializableElement(descriptor, 37, JGOValueModel.Companion, borderColorTop);
                            seen2 |= 32;
                            break;
                        case 38:
                            borderColorRight = input.decodeNullableSerializableElement(descriptor, 38, JGOValueModel.Companion, borderColorRight);
                            seen2 |= 64;
                            break;
                        case 39:
                            borderColorBottom = input.decodeNullableSerializableElement(descriptor, 39, JGOValueModel.Companion, borderColorBottom);
                            seen2 |= 128;
                            break;
                        case 40:
                            roundedCornerTopLeft = input.decodeNullableSerializableElement(descriptor, 40, JGOValueModel.Companion, roundedCornerTopLeft);
                            seen2 |= 256;
                            break;
                        case 41:
                            roundedCornerTopRight = input.decodeNullableSerializableElement(descriptor, 41, JGOValueModel.Companion, roundedCornerTopRight);
                            seen2 |= 512;
                            break;
                        case 42:
                            roundedCornerBottomLeft = input.decodeNullableSerializableElement(descriptor, 42, JGOValueModel.Companion, roundedCornerBottomLeft);
                            seen2 |= 1024;
                            break;
                        case 43:
                            roundedCornerBottomRight = input.decodeNullableSerializableElement(descriptor, 43, JGOValueModel.Companion, roundedCornerBottomRight);
                            seen2 |= 2048;
                            break;
                        case 44:
                            elevation = input.decodeNullableSerializableElement(descriptor, 44, JGOValueModel.Companion, elevation);
                            seen2 |= 4096;
                            break;
                        // Indices 45 and 46 decode through JGOActionModelSerializer, and their
                        // locals are cast to JGOActionModel when the object is built.
                        case 45:
                            pressHandler = input.decodeNullableSerializableElement(descriptor, 45, JGOActionModelSerializer.INSTANCE, pressHandler);
                            seen2 |= 8192;
                            break;
                        case 46:
                            secondaryPressHandler = input.decodeNullableSerializableElement(descriptor, 46, JGOActionModelSerializer.INSTANCE, secondaryPressHandler);
                            seen2 |= 16384;
                            break;
                        case 47:
                            fontSize = input.decodeNullableSerializableElement(descriptor, 47, JGOValueModel.Companion, fontSize);
                            seen2 |= 32768;
                            break;
                        case 48:
                            fontFamily = input.decodeNullableSerializableElement(descriptor, 48, JGOValueModel.Companion, fontFamily);
                            seen2 |= 65536;
                            break;
                        case 49:
                            fontWeight = input.decodeNullableSerializableElement(descriptor, 49, JGOValueModel.Companion, fontWeight);
                            seen2 |= 131072;
                            break;
                        case 50:
                            fontStyle = input.decodeNullableSerializableElement(descriptor, 50, JGOValueModel.Companion, fontStyle);
                            seen2 |= 262144;
                            break;
                        case 51:
                            fontVariant = input.decodeNullableSerializableElement(descriptor, 51, JGOValueModel.Companion, fontVariant);
                            seen2 |= 524288;
                            break;
                        case 52:
                            children = input.decodeSerializableElement(descriptor, 52, new ArrayListSerializer(JGOAbstractBoxModel.Companion.serializer()), children);
                            // Index 52 maps to seen2 bit 20, value 1048576. In this branch
                            // children stays null when its key is absent, whereas the sequential
                            // branch always reads it.
                            seen2 |= 1048576;
                            break;
                        case 53:
                            animateChanges = input.decodeNullableSerializableElement(descriptor, 53, JGOValueModel.Companion, animateChanges);
                            // 53 − 32 = 21, so 1 << 21 = 2097152 = 0x200000, the mask the
                            // constructor tests for animateChanges.
                            seen2 |= 2097152;
                            break;
                        case 54:
                            arc = input.decodeNullableSerializableElement(descriptor, 54, JGOValueModel.Companion, arc);
                            seen2 |= 4194304;
                            break;
                        case 55:
                            color = input.decodeNullableSerializableElement(descriptor, 55, JGOValueModel.Companion, color);
                            seen2 |= 8388608;
                            break;
                        case 56:
                            endCapRounding = input.decodeNullableSerializableElement(descriptor, 56, JGOValueModel.Companion, endCapRounding);
                            seen2 |= 16777216;
                            break;
                        case 57:
                            radius = input.decodeNullableSerializableElement(descriptor, 57, JGOValueModel.Companion, radius);
                            seen2 |= 33554432;
                            break;
                        case 58:
                            startAngle = input.decodeNullableSerializableElement(descriptor, 58, JGOValueModel.Companion, startAngle);
                            seen2 |= 67108864;
                            break;
                        case 59:
                            startCapRounding = input.decodeNullableSerializableElement(descriptor, 59, JGOValueModel.Companion, startCapRounding);
                            seen2 |= 134217728;
                            break;
                        case 60:
                            thickness = input.decodeNullableSerializableElement(descriptor, 60, JGOValueModel.Companion, thickness);
                            // 60 − 32 = 28, giving 268435456 = 0x10000000, the highest bit used in
                            // either mask.
                            seen2 |= 268435456;
                            break;
                        // Any index outside 0–60 means the format reported an element this
                        // descriptor does not have. UnknownFieldException carries that index.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // Must run after the last element is read and before returning, pairing with
            // beginStructure on the same descriptor.
            input.endStructure(descriptor);
            // Casts each Object local back to its constructor parameter type. The serializers used
            // above determine those types, so each local is either null or of the cast type;
            // children is passed as a raw List.
            return new JGOAnnulusBoxModel(seen1, seen2, (JGOBoxType) type, (String) boxId, (String) name, (JGOValueModel) accessibilityLabel, (JGOValueModel) visible, (JGOValueModel) opacity, (JGOValueModel) pressConfirmation, (JGOValueModel) pressConfirmationMessage, (JGOValueModel) pressConfirmationNoLabel, (JGOValueModel) pressConfirmationYesLabel, (JGOValueModel) bgColor, (JGOValueModel) fgColor, (JGOValueModel) blur, (JGOValueModel) scrollX, (JGOValueModel) scrollY, (JGOValueModel) pressable, (JGOValueModel) scrollable, (JGOValueModel) scrollDirection, (JGOValueModel) top, (JGOValueModel) left, (JGOValueModel) width, (JGOValueModel) height, (JGOValueModel) paddingLeft, (JGOValueModel) paddingRight, (JGOValueModel) paddingTop, (JGOValueModel) paddingBottom, (JGOValueModel) marginLeft, (JGOValueModel) marginRight, (JGOValueModel) marginTop, (JGOValueModel) marginBottom, (JGOValueModel) grow, (JGOValueModel) alignSelf, (JGOValueModel) borderLeft, (JGOValueModel) borderTop, (JGOValueModel) borderRight, (JGOValueModel) borderBottom, (JGOValueModel) borderColorLeft, (JGOValueModel) borderColorTop, (JGOValueModel) borderColorRight, (JGOValueModel) borderColorBottom, (JGOValueModel) roundedCornerTopLeft, (JGOValueModel) roundedCornerTopRight, (JGOValueModel) roundedCornerBottomLeft, (JGOValueModel) roundedCornerBottomRight, (JGOValueModel) elevation, (JGOActionModel) pressHandler, (JGOActionModel) secondaryPressHandler, (JGOValueModel) fontSize, (JGOValueModel) fontFamily, (JGOValueModel) fontWeight, (JGOValueModel) fontStyle, (JGOValueModel) fontVariant, (List) children, (JGOValueModel) animateChanges, (JGOValueModel) arc, (JGOValueModel) color, (JGOValueModel) endCapRounding, (JGOValueModel) radius, (JGOValueModel) startAngle, (JGOValueModel) startCapRounding, (JGOValueModel) thickness);
        }

        /**
         * Writes the base-class part first through JGOAbstractBoxModel.write, then the eight own
         * elements in index order 53–60.
         */
        @Override
        public void serialize(Encoder encoder, JGOAnnulusBoxModel value) {
            SerialDescriptor descriptor = getDescriptor();
            // The base write call and the calls below share this CompositeEncoder, which
            // endStructure closes at the end.
            CompositeEncoder output = encoder.beginStructure(descriptor);
            JGOAnnulusBoxModel.Companion companion = JGOAnnulusBoxModel.Companion;
            // Receives the same value, encoder and descriptor, so whatever it writes uses this
            // class's element indices.
            JGOAbstractBoxModel.write(value, output, descriptor);
            // An element is written when shouldEncodeElementDefault reports that the encoder wants
            // defaults written, or when the field is non-null. A null field with a false answer
            // leaves the key out; decoding then leaves it null, so the round trip returns null.
            if (output.shouldEncodeElementDefault(descriptor, 53) || value.animateChanges != null) {
                output.encodeNullableSerializableElement(descriptor, 53, JGOValueModel.Companion, value.animateChanges);
            }
            // Example: arc is null and shouldEncodeElementDefault returns false, so index 54 is
            // skipped entirely. If the first test is true, the field is written even when null,
            // through the nullable encode call.
            if (output.shouldEncodeElementDefault(descriptor, 54) || value.arc != null) {
                output.encodeNullableSerializableElement(descriptor, 54, JGOValueModel.Companion, value.arc);
            }
            if (output.shouldEncodeElementDefault(descriptor, 55) || value.color != null) {
                output.encodeNullableSerializableElement(descriptor, 55, JGOValueModel.Companion, value.color);
            }
            if (output.shouldEncodeElementDefault(descriptor, 56) || value.endCapRounding != null) {
                output.encodeNullableSerializableElement(descriptor, 56, JGOValueModel.Companion, value.endCapRounding);
            }
            if (output.shouldEncodeElementDefault(descriptor, 57) || value.radius != null) {
                output.encodeNullableSerializableElement(descriptor, 57, JGOValueModel.Companion, value.radius);
            }
            if (output.shouldEncodeElementDefault(descriptor, 58) || value.startAngle != null) {
                output.encodeNullableSerializableElement(descriptor, 58, JGOValueModel.Companion, value.startAngle);
            }
            if (output.shouldEncodeElementDefault(descriptor, 59) || value.startCapRounding != null) {
                output.encodeNullableSerializableElement(descriptor, 59, JGOValueModel.Companion, value.startCapRounding);
            }
            // Index 60 is the last element; after it the structure is ended.
            if (output.shouldEncodeElementDefault(descriptor, 60) || value.thickness != null) {
                output.encodeNullableSerializableElement(descriptor, 60, JGOValueModel.Companion, value.thickness);
            }
            // Closes the structure begun at the top of serialize, after both the base-class and
            // own elements are written.
            output.endStructure(descriptor);
        }

        /**
         * This model has no type parameters, so it relies on the interface's default
         * implementation.
         */
        @Override // GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    // Used by the generated serializer; seen1 and seen2 flag which properties were present in the input
    public JGOAnnulusBoxModel(int seen1, int seen2, JGOBoxType type, String boxId, String name,
            JGOValueModel accessibilityLabel, JGOValueModel visible, JGOValueModel opacity,
            JGOValueModel pressConfirmation, JGOValueModel pressConfirmationMessage,
            JGOValueModel pressConfirmationNoLabel, JGOValueModel pressConfirmationYesLabel, JGOValueModel bgColor,
            JGOValueModel fgColor, JGOValueModel blur, JGOValueModel scrollX, JGOValueModel scrollY,
            JGOValueModel pressable, JGOValueModel scrollable, JGOValueModel scrollDirection, JGOValueModel top,
            JGOValueModel left, JGOValueModel width, JGOValueModel height, JGOValueModel paddingLeft,
            JGOValueModel paddingRight, JGOValueModel paddingTop, JGOValueModel paddingBottom,
            JGOValueModel marginLeft, JGOValueModel marginRight, JGOValueModel marginTop,
            JGOValueModel marginBottom, JGOValueModel grow, JGOValueModel alignSelf, JGOValueModel borderLeft,
            JGOValueModel borderTop, JGOValueModel borderRight, JGOValueModel borderBottom,
            JGOValueModel borderColorLeft, JGOValueModel borderColorTop, JGOValueModel borderColorRight,
            JGOValueModel borderColorBottom, JGOValueModel roundedCornerTopLeft, JGOValueModel roundedCornerTopRight,
            JGOValueModel roundedCornerBottomLeft, JGOValueModel roundedCornerBottomRight, JGOValueModel elevation,
            JGOActionModel pressHandler, JGOActionModel secondaryPressHandler, JGOValueModel fontSize,
            JGOValueModel fontFamily, JGOValueModel fontWeight, JGOValueModel fontStyle, JGOValueModel fontVariant,
            List children, JGOValueModel animateChanges, JGOValueModel arc, JGOValueModel color,
            JGOValueModel endCapRounding, JGOValueModel radius, JGOValueModel startAngle,
            JGOValueModel startCapRounding, JGOValueModel thickness) {
        // Both masks and indices 0–52 go to JGOAbstractBoxModel's mask constructor; this body
        // deals only with indices 53–60.
        super(seen1, seen2, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation,
                pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur,
                scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft,
                paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow,
                alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop,
                borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight,
                roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler,
                fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children);
        // No property is required, so the masks never report a missing field
        if ((((seen1 & 0) != 0 ? 1 : 0) | ((seen2 & 0) != 0 ? 1 : 0)) != 0) {
            // The call throws a MissingFieldException naming the missing elements, built from the
            // masks and the descriptor, so the statement after it is never reached.
            PluginExceptionsKt.throwArrayMissingFieldException(new int[]{seen1, seen2}, new int[]{0, 0}, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Tests seen2 bit 21 (0x200000, index 53). A clear bit means the key was absent, and the
        // field is set to null whatever the argument holds. Example: input carrying only "radius"
        // gives seen2 = 0x2000000, so only radius keeps its argument and the other seven are null.
        if ((0x200000 & seen2) == 0) {
            this.animateChanges = null;
        } else {
            this.animateChanges = animateChanges;
        }
        // 0x400000 is seen2 bit 22, which is index 54 (arc).
        if ((0x400000 & seen2) == 0) {
            this.arc = null;
        } else {
            this.arc = arc;
        }
        // 0x800000 is seen2 bit 23, which is index 55 (color).
        if ((0x800000 & seen2) == 0) {
            this.color = null;
        } else {
            this.color = color;
        }
        // 0x1000000 is seen2 bit 24, which is index 56 (endCapRounding).
        if ((0x1000000 & seen2) == 0) {
            this.endCapRounding = null;
        } else {
            this.endCapRounding = endCapRounding;
        }
        // 0x2000000 is seen2 bit 25, which is index 57 (radius).
        if ((0x2000000 & seen2) == 0) {
            this.radius = null;
        } else {
            this.radius = radius;
        }
        // 0x4000000 is seen2 bit 26, which is index 58 (startAngle).
        if ((0x4000000 & seen2) == 0) {
            this.startAngle = null;
        } else {
            this.startAngle = startAngle;
        }
        // 0x8000000 is seen2 bit 27, which is index 59 (startCapRounding).
        if ((0x8000000 & seen2) == 0) {
            this.startCapRounding = null;
        } else {
            this.startCapRounding = startCapRounding;
        }
        // 0x10000000 is seen2 bit 28, which is index 60 (thickness), the highest seen2 bit tested
        // here.
        if ((0x10000000 & seen2) == 0) {
            this.thickness = null;
        } else {
            this.thickness = thickness;
        }
    }

    /**
     * For building an instance in code. It implicitly calls JGOAbstractBoxModel's no-arg
     * constructor and sets all eight own fields to null, the same own-field state as decoding
     * input that carries none of keys 53–60.
     */
    public JGOAnnulusBoxModel() {
        this.animateChanges = null;

        this.arc = null;

        this.color = null;

        this.endCapRounding = null;

        this.radius = null;

        this.startAngle = null;

        this.startCapRounding = null;

        this.thickness = null;
    }

    /**
     * Holds no state; it exists so callers can write JGOAnnulusBoxModel.Companion.serializer().
     */
    public static final class Companion {

        public Companion() {
        }

        /**
         * Returns the same singleton on every call.
         */
        public final KSerializer<JGOAnnulusBoxModel> serializer() {
            return $serializer.INSTANCE;
        }

        /**
         * Overload used by the static Companion field with a null marker; the marker is never
         * read.
         */
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Compares only the eight fields declared in this class, using Intrinsics.areEqual, which
     * treats two nulls as equal. Base-class properties take no part here, the same fields hashCode
     * uses, so the two stay consistent.
     */
    @Override
    public boolean equals(Object other) {
        // Fast path for the same reference.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof JGOAnnulusBoxModel)) {
            return false;
        }
        JGOAnnulusBoxModel jgoAnnulusBoxModel = (JGOAnnulusBoxModel) other;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.animateChanges, jgoAnnulusBoxModel.animateChanges)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.arc, jgoAnnulusBoxModel.arc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.color, jgoAnnulusBoxModel.color)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endCapRounding, jgoAnnulusBoxModel.endCapRounding)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.radius, jgoAnnulusBoxModel.radius)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startAngle, jgoAnnulusBoxModel.startAngle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startCapRounding, jgoAnnulusBoxModel.startCapRounding)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thickness, jgoAnnulusBoxModel.thickness)) {
            return false;
        }
        // Reached only when all eight fields matched.
        return true;
    }

    /**
     * Folds the eight fields in declaration order with multiplier 31, counting a null field as 0.
     * Objects that are equal by equals therefore get equal hashes.
     */
    @Override
    public int hashCode() {
        JGOValueModel animateChanges = this.animateChanges;
        // Example: all fields null gives 0, and only thickness set gives thickness.hashCode().
        // Only animateChanges set, with hash 1, gives 31^7 = 27512614111, which wraps in int
        // arithmetic to 1742810335.
        int hashCode = (animateChanges == null ? 0 : animateChanges.hashCode()) * 31;
        JGOValueModel arc = this.arc;
        int hashCode2 = (hashCode + (arc == null ? 0 : arc.hashCode())) * 31;
        JGOValueModel color = this.color;
        int hashCode3 = (hashCode2 + (color == null ? 0 : color.hashCode())) * 31;
        JGOValueModel endCapRounding = this.endCapRounding;
        int hashCode4 = (hashCode3 + (endCapRounding == null ? 0 : endCapRounding.hashCode())) * 31;
        JGOValueModel radius = this.radius;
        int hashCode5 = (hashCode4 + (radius == null ? 0 : radius.hashCode())) * 31;
        JGOValueModel startAngle = this.startAngle;
        int hashCode6 = (hashCode5 + (startAngle == null ? 0 : startAngle.hashCode())) * 31;
        JGOValueModel startCapRounding = this.startCapRounding;
        int hashCode7 = (hashCode6 + (startCapRounding == null ? 0 : startCapRounding.hashCode())) * 31;
        JGOValueModel thickness = this.thickness;
        // The last field is added without a further multiplication by 31.
        return hashCode7 + (thickness != null ? thickness.hashCode() : 0);
    }

    /**
     * Lists only the eight own fields, printing "null" for unset ones. A no-arg instance prints
     * JGOAnnulusBoxModel(animateChanges=null, arc=null, color=null, endCapRounding=null,
     * radius=null, startAngle=null, startCapRounding=null, thickness=null).
     */
    @Override
    public String toString() {
        return "JGOAnnulusBoxModel(animateChanges=" + this.animateChanges + ", arc=" + this.arc + ", color=" + this.color + ", endCapRounding=" + this.endCapRounding + ", radius=" + this.radius + ", startAngle=" + this.startAngle + ", startCapRounding=" + this.startCapRounding + ", thickness=" + this.thickness + ')';
    }

}
