/*
 * Models a box node that carries three extra nullable value slots on top of everything it inherits
 * from JGOAbstractBoxModel, and pairs it with a kotlinx.serialization serializer. Reading goes
 * from a Decoder through $serializer.deserialize, which collects all 56 descriptor elements plus
 * two presence bitmasks and hands them to the mask-taking constructor; that constructor passes the
 * inherited 53 to the base class and keeps only the last three. Writing runs the other way: the
 * base class's write emits the inherited elements, then the three local slots follow. The
 * descriptor's element order is the shared contract that childSerializers, deserialize and
 * serialize all index into.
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
 * The class is final, and its equality, hashing and text form look only at the three replication
 * fields declared here, so inherited values play no part in them. Instances come either from the
 * empty constructor or from the presence-mask constructor that deserialization uses.
 */
@Serializable
public final class JGOReplicatorBoxModel extends JGOAbstractBoxModel {

    /**
     * Singleton whose serializer() method returns $serializer.INSTANCE; it is built with the
     * marker-taking constructor, passing null.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Nullable value slot that is null whenever element 53 was absent from the decoded input or
     * the object came from the empty constructor; being final, it is fixed once construction
     * finishes.
     */
    public final JGOValueModel replicationData;
    /**
     * Same rules as replicationData, tied to element 54 and to bit 0x400000 of the second presence
     * mask.
     */
    public final JGOValueModel replicationLayout;
    /**
     * Same rules again, tied to element 55 and to bit 0x800000 of the second presence mask.
     */
    public final JGOValueModel replicationTemplate;

    /**
     * Mask constructor called by deserialize. seen0 holds one bit per element 0 to 31, and seen1
     * one bit per element 32 to 55, so element n maps to bit n-32 of seen1 once n passes 31; a set
     * bit means the matching argument was actually read. Arguments whose bits are unset are
     * ignored here, and the base constructor receives both masks so it can apply the same rule to
     * the inherited fields.
     */
    public JGOReplicatorBoxModel(int seen0, int seen1, JGOBoxType type, String boxId, String name,
            JGOValueModel accessibilityLabel, JGOValueModel visible, JGOValueModel opacity,
            JGOValueModel pressConfirmation, JGOValueModel pressConfirmationMessage,
            JGOValueModel pressConfirmationNoLabel, JGOValueModel pressConfirmationYesLabel, JGOValueModel bgColor,
            JGOValueModel fgColor, JGOValueModel blur, JGOValueModel scrollX, JGOValueModel scrollY,
            JGOValueModel pressable, JGOValueModel scrollable, JGOValueModel scrollDirection, JGOValueModel top,
            JGOValueModel left, JGOValueModel width, JGOValueModel height, JGOValueModel paddingLeft,
            JGOValueModel paddingRight, JGOValueModel paddingTop, JGOValueModel paddingBottom,
            JGOValueModel marginLeft, JGOValueModel marginRight, JGOValueModel marginTop, JGOValueModel marginBottom,
            JGOValueModel grow, JGOValueModel alignSelf, JGOValueModel borderLeft, JGOValueModel borderTop,
            JGOValueModel borderRight, JGOValueModel borderBottom, JGOValueModel borderColorLeft,
            JGOValueModel borderColorTop, JGOValueModel borderColorRight, JGOValueModel borderColorBottom,
            JGOValueModel roundedCornerTopLeft, JGOValueModel roundedCornerTopRight,
            JGOValueModel roundedCornerBottomLeft, JGOValueModel roundedCornerBottomRight, JGOValueModel elevation,
            JGOActionModel pressHandler, JGOActionModel secondaryPressHandler, JGOValueModel fontSize,
            JGOValueModel fontFamily, JGOValueModel fontWeight, JGOValueModel fontStyle, JGOValueModel fontVariant,
            List children, JGOValueModel replicationData, JGOValueModel replicationLayout,
            JGOValueModel replicationTemplate) {
        // The inherited 53 elements are handed over in descriptor order, together with both masks,
        // before this class looks at its own three.
        super(seen0, seen1, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation,
                pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur,
                scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft,
                paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow,
                alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop,
                borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight,
                roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler,
                fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children);
        // Both required-field masks in this test are zero, so the expression is zero for any input
        // and no element of this class counts as mandatory; every field falls back to its default
        // when missing.
        if (((seen0 & 0) | (seen1 & 0)) != 0) {
            PluginExceptionsKt.throwArrayMissingFieldException(new int[]{seen0, seen1}, new int[]{0, 0}, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // 2097152 is 1 << 21, the bit for element 53 (53 minus 32). If the input lacked
        // replicationData, the field becomes null even when a non-null argument was passed, so the
        // mask, not the argument, decides presence.
        if ((seen1 & 2097152) == 0) {
            this.replicationData = null;
        } else {
            this.replicationData = replicationData;
        }
        // 4194304 is 1 << 22, the bit for element 54; the same default-to-null rule applies.
        if ((seen1 & 4194304) == 0) {
            this.replicationLayout = null;
        } else {
            this.replicationLayout = replicationLayout;
        }
        // 8388608 is 1 << 23, the bit for element 55; the same default-to-null rule applies.
        if ((seen1 & 8388608) == 0) {
            this.replicationTemplate = null;
        } else {
            this.replicationTemplate = replicationTemplate;
        }
    }

    /**
     * Compares only replicationData, replicationLayout and replicationTemplate, each through
     * Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals on the first
     * value. Two instances whose replication slots match are equal whatever their inherited values
     * hold.
     */
    @Override
    public boolean equals(Object obj) {
        // The reference check skips the field comparison when both sides are the same object.
        if (this == obj) {
            return true;
        }
        // Also covers a null argument, since instanceof is false for null; the class is final, so
        // only exact JGOReplicatorBoxModel instances get past this check.
        if (!(obj instanceof JGOReplicatorBoxModel)) {
            return false;
        }
        JGOReplicatorBoxModel other = (JGOReplicatorBoxModel) obj;
        return Intrinsics.areEqual(this.replicationData, other.replicationData) && Intrinsics.areEqual(this.replicationLayout, other.replicationLayout) && Intrinsics.areEqual(this.replicationTemplate, other.replicationTemplate);
    }

    /**
     * Folds the three slots with multiplier 31, counting null as 0, and uses the same three fields
     * as equals so the two stay consistent. Example: replicationData hashing to 1,
     * replicationLayout null and replicationTemplate hashing to 2 give (1*31 + 0)*31 + 2 = 963.
     * Int arithmetic wraps on overflow, which changes the number but never throws.
     */
    @Override
    public int hashCode() {
        JGOValueModel data = this.replicationData;
        int hash = (data == null ? 0 : data.hashCode()) * 31;
        JGOValueModel layout = this.replicationLayout;
        int hash2 = (hash + (layout == null ? 0 : layout.hashCode())) * 31;
        JGOValueModel template = this.replicationTemplate;
        return hash2 + (template != null ? template.hashCode() : 0);
    }

    /**
     * Lists only the three replication slots; StringBuilder.append prints null for an absent slot,
     * so an empty instance reads JGOReplicatorBoxModel(replicationData=null,
     * replicationLayout=null, replicationTemplate=null).
     */
    @Override
    public String toString() {
        return new StringBuilder("JGOReplicatorBoxModel(replicationData=").append(this.replicationData)
                .append(", replicationLayout=").append(this.replicationLayout)
                .append(", replicationTemplate=").append(this.replicationTemplate).append(')').toString();
    }

    /**
     * Builds an instance with all three slots null; the inherited fields are whatever the base
     * class's no-argument constructor sets.
     */
    public JGOReplicatorBoxModel() {
        this.replicationData = null;
        this.replicationLayout = null;
        this.replicationTemplate = null;
    }

    /**
     * Serializer singleton for this class. It owns the descriptor, whose element indices 0 to 55
     * must line up with the childSerializers array, with the cases in deserialize, and with the
     * indices used by serialize and by the base class's write. Reordering any addElement call
     * without changing the others would send values to the wrong fields.
     */
    public static final class $serializer implements GeneratedSerializer<JGOReplicatorBoxModel> {
        public static final int $stable;
        /**
         * Built once in the static block and shared by getDescriptor and by every encode and
         * decode call.
         */
        public static final SerialDescriptor descriptor;

        public static final $serializer INSTANCE;

        static {
            // INSTANCE is assigned first, and the same object is passed to the descriptor, so the
            // descriptor and INSTANCE refer to one serializer.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The first argument is the serial name that formats see; 56 is the element count,
            // which must equal the number of addElement calls below.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOReplicatorBoxModel", serializer, 56);
            // The true flag marks each element optional, so a missing key is not an error; it only
            // leaves that element's presence bit clear.
            generatedDescriptor.addElement("type", true);
            generatedDescriptor.addElement("boxId", true);
            generatedDescriptor.addElement("name", true);
            generatedDescriptor.addElement("accessibilityLabel", true);
            generatedDescriptor.addElement("visible", true);
            generatedDescriptor.addElement("opacity", true);
            generatedDescriptor.addElement("pressConfirmation", true);
            generatedDescriptor.addElement("pressConfirmationMessage", true);
            generatedDescriptor.addElement("pressConfirmationNoLabel", true);
            generatedDescriptor.addElement("pressConfirmationYesLabel", true);
            generatedDescriptor.addElement("bgColor", true);
            generatedDescriptor.addElement("fgColor", true);
            generatedDescriptor.addElement("blur", true);
            generatedDescriptor.addElement("scrollX", true);
            generatedDescriptor.addElement("scrollY", true);
            generatedDescriptor.addElement("pressable", true);
            generatedDescriptor.addElement("scrollable", true);
            generatedDescriptor.addElement("scrollDirection", true);
            generatedDescriptor.addElement("top", true);
            generatedDescriptor.addElement("left", true);
            generatedDescriptor.addElement("width", true);
            generatedDescriptor.addElement("height", true);
            generatedDescriptor.addElement("paddingLeft", true);
            generatedDescriptor.addElement("paddingRight", true);
            generatedDescriptor.addElement("paddingTop", true);
            generatedDescriptor.addElement("paddingBottom", true);
            generatedDescriptor.addElement("marginLeft", true);
            generatedDescriptor.addElement("marginRight", true);
            generatedDescriptor.addElement("marginTop", true);
            generatedDescriptor.addElement("marginBottom", true);
            generatedDescriptor.addElement("grow", true);
            generatedDescriptor.addElement("alignSelf", true);
            generatedDescriptor.addElement("borderLeft", true);
            generatedDescriptor.addElement("borderTop", true);
            generatedDescriptor.addElement("borderRight", true);
            generatedDescriptor.addElement("borderBottom", true);
            generatedDescriptor.addElement("borderColorLeft", true);
            generatedDescriptor.addElement("borderColorTop", true);
            generatedDescriptor.addElement("borderColorRight", true);
            generatedDescriptor.addElement("borderColorBottom", true);
            generatedDescriptor.addElement("roundedCornerTopLeft", true);
            generatedDescriptor.addElement("roundedCornerTopRight", true);
            generatedDescriptor.addElement("roundedCornerBottomLeft", true);
            generatedDescriptor.addElement("roundedCornerBottomRight", true);
            generatedDescriptor.addElement("elevation", true);
            generatedDescriptor.addElement("pressHandler", true);
            generatedDescriptor.addElement("secondaryPressHandler", true);
            generatedDescriptor.addElement("fontSize", true);
            generatedDescriptor.addElement("fontFamily", true);
            generatedDescriptor.addElement("fontWeight", true);
            generatedDescriptor.addElement("fontStyle", true);
            generatedDescriptor.addElement("fontVariant", true);
            // children is index 52, and the three elements declared by this class follow as 53, 54
            // and 55.
            generatedDescriptor.addElement("children", true);
            generatedDescriptor.addElement("replicationData", true);
            generatedDescriptor.addElement("replicationLayout", true);
            generatedDescriptor.addElement("replicationTemplate", true);
            descriptor = generatedDescriptor;
            $stable = 8;
        }

        private $serializer() {
        }

        /**
         * Returns one serializer per element, in descriptor order. Only index 0 (type, through
         * JGOBoxTypeSerializer) and index 52 (children, a list read with the base model's
         * serializer) are non-nullable; every other entry is wrapped with getNullable, so a null
         * value is accepted for it.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{
                    JGOBoxTypeSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                    BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                    BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                    BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                    BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                    BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                    BuiltinSerializersKt.getNullable(JGOActionModelSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(JGOActionModelSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                    new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer()),
                    BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion)};
        }

        /**
         * Reads one object from the decoder. Each element's value is collected into a local, and a
         * bit is set in seen0 or seen1 for every element actually read; the mask constructor then
         * turns absent elements into their defaults. beginStructure must come before any element
         * read, and endStructure must follow the last one.
         */
        @Override
        public JGOReplicatorBoxModel deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // The locals are typed Object because each element is read through a generic call, and
            // they are cast to their real types only when the constructor is invoked. Each stays
            // null until its element is read.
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
            Object replicationData = null;
            Object replicationLayout = null;
            Object replicationTemplate = null;
            // Presence masks: bit i of seen0 stands for element i (0 to 31), and bit i-32 of seen1
            // stands for element i (32 to 55).
            int seen0 = 0;
            int seen1 = 0;
            // When the format reports sequential decoding, every element arrives in descriptor
            // order with no index lookup, so all 56 are read back to back.
            if (composite.decodeSequentially()) {
                // No earlier value exists in this branch, so null is passed as the previous value.
                type = composite.decodeSerializableElement(descriptor, 0, JGOBoxTypeSerializer.INSTANCE, null);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                boxId = composite.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null);
                name = composite.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null);
                // One value-model serializer is reused for every JGOValueModel element in this
                // branch.
                JGOValueModel.Companion companion = JGOValueModel.Companion;
                accessibilityLabel = composite.decodeNullableSerializableElement(descriptor, 3, companion, null);
                visible = composite.decodeNullableSerializableElement(descriptor, 4, companion, null);
                opacity = composite.decodeNullableSerializableElement(descriptor, 5, companion, null);
                pressConfirmation = composite.decodeNullableSerializableElement(descriptor, 6, companion, null);
                pressConfirmationMessage = composite.decodeNullableSerializableElement(descriptor, 7, companion, null);
                pressConfirmationNoLabel = composite.decodeNullableSerializableElement(descriptor, 8, companion, null);
                pressConfirmationYesLabel = composite.decodeNullableSerializableElement(descriptor, 9, companion, null);
                bgColor = composite.decodeNullableSerializableElement(descriptor, 10, companion, null);
                fgColor = composite.decodeNullableSerializableElement(descriptor, 11, companion, null);
                blur = composite.decodeNullableSerializableElement(descriptor, 12, companion, null);
                scrollX = composite.decodeNullableSerializableElement(descriptor, 13, companion, null);
                scrollY = composite.decodeNullableSerializableElement(descriptor, 14, companion, null);
                pressable = composite.decodeNullableSerializableElement(descriptor, 15, companion, null);
                scrollable = composite.decodeNullableSerializableElement(descriptor, 16, companion, null);
                scrollDirection = composite.decodeNullableSerializableElement(descriptor, 17, companion, null);
                top = composite.decodeNullableSerializableElement(descriptor, 18, companion, null);
                left = composite.decodeNullableSerializableElement(descriptor, 19, companion, null);
                width = composite.decodeNullableSerializableElement(descriptor, 20, companion, null);
                height = composite.decodeNullableSerializableElement(descriptor, 21, companion, null);
                paddingLeft = composite.decodeNullableSerializableElement(descriptor, 22, companion, null);
                paddingRight = composite.decodeNullableSerializableElement(descriptor, 23, companion, null);
                paddingTop = composite.decodeNullableSerializableElement(descriptor, 24, companion, null);
                paddingBottom = composite.decodeNullableSerializableElement(descriptor, 25, companion, null);
                marginLeft = composite.decodeNullableSerializableElement(descriptor, 26, companion, null);
                marginRight = composite.decodeNullableSerializableElement(descriptor, 27, companion, null);
                marginTop = composite.decodeNullableSerializableElement(descriptor, 28, companion, null);
                marginBottom = composite.decodeNullableSerializableElement(descriptor, 29, companion, null);
                grow = composite.decodeNullableSerializableElement(descriptor, 30, companion, null);
                alignSelf = composite.decodeNullableSerializableElement(descriptor, 31, companion, null);
                borderLeft = composite.decodeNullableSerializableElement(descriptor, 32, companion, null);
                borderTop = composite.decodeNullableSerializableElement(descriptor, 33, companion, null);
                borderRight = composite.decodeNullableSerializableElement(descriptor, 34, companion, null);
                borderBottom = composite.decodeNullableSerializableElement(descriptor, 35, companion, null);
                borderColorLeft = composite.decodeNullableSerializableElement(descriptor, 36, companion, null);
                borderColorTop = composite.decodeNullableSerializableElement(descriptor, 37, companion, null);
                borderColorRight = composite.decodeNullableSerializableElement(descriptor, 38, companion, null);
                borderColorBottom = composite.decodeNullableSerializableElement(descriptor, 39, companion, null);
                roundedCornerTopLeft = composite.decodeNullableSerializableElement(descriptor, 40, companion, null);
                roundedCornerTopRight = composite.decodeNullableSerializableElement(descriptor, 41, companion, null);
                roundedCornerBottomLeft = composite.decodeNullableSerializableElement(descriptor, 42, companion, null);
                roundedCornerBottomRight = composite.decodeNullableSerializableElement(descriptor, 43, companion, null);
                elevation = composite.decodeNullableSerializableElement(descriptor, 44, companion, null);
                // The action serializer is shared by elements 45 and 46, which decode as
                // JGOActionModel rather than JGOValueModel.
                JGOActionModelSerializer actionSerializer = JGOActionModelSerializer.INSTANCE;
                pressHandler = composite.decodeNullableSerializableElement(descriptor, 45, actionSerializer, null);
                secondaryPressHandler = composite.decodeNullableSerializableElement(descriptor, 46, actionSerializer, null);
                fontSize = composite.decodeNullableSerializableElement(descriptor, 47, companion, null);
                fontFamily = composite.decodeNullableSerializableElement(descriptor, 48, companion, null);
                fontWeight = composite.decodeNullableSerializableElement(descriptor, 49, companion, null);
                fontStyle = composite.decodeNullableSerializableElement(descriptor, 50, companion, null);
                fontVariant = composite.decodeNullableSerializableElement(descriptor, 51, companion, null);
                // children uses the non-nullable read with a fresh ArrayListSerializer, and each
                // child is decoded by JGOAbstractBoxModel's serializer.
                children = composite.decodeSerializableElement(descriptor, 52, new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer()), null);
                replicationData = composite.decodeNullableSerializableElement(descriptor, 53, companion, null);
                replicationLayout = composite.decodeNullableSerializableElement(descriptor, 54, companion, null);
                replicationTemplate = composite.decodeNullableSerializableElement(descriptor, 55, companion, null);
                // -1 has all 32 bits set, marking elements 0 to 31 present.
                seen0 = -1;
                // 16777215 is 0xFFFFFF, the low 24 bits, matching the 24 elements 32 to 55; the
                // higher bits stay clear because no element 56 or above exists.
                seen1 = 16777215;
            } else {
                // Keyed formats may return indices in any order, so this loop runs until the
                // decoder signals that no elements remain.
                boolean decoding = true;
                while (decoding) {
                    // Each returned index selects one case below, and the same index may be
                    // reported more than once.
                    int index = composite.decodeElementIndex(descriptor);
                    switch (index) {
                        // -1 is the decoder's end-of-structure signal and the only normal way out
                        // of the loop.
                        case -1:
                            decoding = false;
                            break;
                        // Every case passes the value decoded so far as the previous value, so a
                        // repeated element is read with the earlier result available to the
                        // decoder; its presence bit simply stays set.
                        case 0:
                            type = composite.decodeSerializableElement(descriptor, 0, JGOBoxTypeSerializer.INSTANCE, type);
                            seen0 |= 1;
                            break;
                        case 1:
                            boxId = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, boxId);
                            seen0 |= 2;
                            break;
                        case 2:
                            name = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, name);
                            seen0 |= 4;
                            break;
                        case 3:
                            accessibilityLabel = composite.decodeNullableSerializableElement(descriptor, 3, JGOValueModel.Companion, accessibilityLabel);
                            seen0 |= 0x8;
                            break;
                        case 4:
                            visible = composite.decodeNullableSerializableElement(descriptor, 4, JGOValueModel.Companion, visible);
                            seen0 |= 0x10;
                            break;
                        case 5:
                            opacity = composite.decodeNullableSerializableElement(descriptor, 5, JGOValueModel.Companion, opacity);
                            seen0 |= 0x20;
                            break;
                        case 6:
                            pressConfirmation = composite.decodeNullableSerializableElement(descriptor, 6, JGOValueModel.Companion, pressConfirmation);
                            seen0 |= 0x40;
                            break;
                        case 7:
                            pressConfirmationMessage = composite.decodeNullableSerializableElement(descriptor, 7, JGOValueModel.Companion, pressConfirmationMessage);
                            seen0 |= 0x80;
                            break;
                        case 8:
                            pressConfirmationNoLabel = composite.decodeNullableSerializableElement(descriptor, 8, JGOValueModel.Companion, pressConfirmationNoLabel);
                            seen0 |= 0x100;
                            break;
                        case 9:
                            pressConfirmationYesLabel = composite.decodeNullableSerializableElement(descriptor, 9, JGOValueModel.Companion, pressConfirmationYesLabel);
                            seen0 |= 0x200;
                            break;
                        case 10:
                            bgColor = composite.decodeNullableSerializableElement(descriptor, 10, JGOValueModel.Companion, bgColor);
                            seen0 |= 0x400;
                            break;
                        case 11:
                            fgColor = composite.decodeNullableSerializableElement(descriptor, 11, JGOValueModel.Companion, fgColor);
                            seen0 |= 0x800;
                            break;
                        case 12:
                            blur = composite.decodeNullableSerializableElement(descriptor, 12, JGOValueModel.Companion, blur);
                            seen0 |= 0x1000;
                            break;
                        case 13:
                            scrollX = composite.decodeNullableSerializableElement(descriptor, 13, JGOValueModel.Companion, scrollX);
                            seen0 |= 0x2000;
                            break;
                        case 14:
                            scrollY = composite.decodeNullableSerializableElement(descriptor, 14, JGOValueModel.Companion, scrollY);
                            seen0 |= 0x4000;
                            break;
                        case 15:
                            pressable = composite.decodeNullableSerializableElement(descriptor, 15, JGOValueModel.Companion, pressable);
                            seen0 |= 0x8000;
                            break;
                        case 16:
                            scrollable = composite.decodeNullableSerializableElement(descriptor, 16, JGOValueModel.Companion, scrollable);
                            seen0 |= 0x10000;
                            break;
                        case 17:
                            scrollDirection = composite.decodeNullableSerializableElement(descriptor, 17, JGOValueModel.Companion, scrollDirection);
                            seen0 |= 0x20000;
                            break;
                        case 18:
                            top = composite.decodeNullableSerializableElement(descriptor, 18, JGOValueModel.Companion, top);
                            seen0 |= 0x40000;
                            break;
                        case 19:
                            left = composite.decodeNullableSerializableElement(descriptor, 19, JGOValueModel.Companion, left);
                            seen0 |= 0x80000;
                            break;
                        case 20:
                            width = composite.decodeNullableSerializableElement(descriptor, 20, JGOValueModel.Companion, width);
                            seen0 |= 0x100000;
                            break;
                        case 21:
                            height = composite.decodeNullableSerializableElement(descriptor, 21, JGOValueModel.Companion, height);
                            seen0 |= 0x200000;
                            break;
                        case 22:
                            paddingLeft = composite.decodeNullableSerializableElement(descriptor, 22, JGOValueModel.Companion, paddingLeft);
                            seen0 |= 0x400000;
                            break;
                        case 23:
                            paddingRight = composite.decodeNullableSerializableElement(descriptor, 23, JGOValueModel.Companion, paddingRight);
                            seen0 |= 0x800000;
                            break;
                        case 24:
                            paddingTop = composite.decodeNullableSerializableElement(descriptor, 24, JGOValueModel.Companion, paddingTop);
                            seen0 |= 0x1000000;
                            break;
                        case 25:
                            paddingBottom = composite.decodeNullableSerializableElement(descriptor, 25, JGOValueModel.Companion, paddingBottom);
                            seen0 |= 0x2000000;
                            break;
                        case 26:
                            marginLeft = composite.decodeNullableSerializableElement(descriptor, 26, JGOValueModel.Companion, marginLeft);
                            seen0 |= 0x4000000;
                            break;
                        case 27:
                            marginRight = composite.decodeNullableSerializableElement(descriptor, 27, JGOValueModel.Companion, marginRight);
                            seen0 |= 0x8000000;
                            break;
                        case 28:
                            marginTop = composite.decodeNullableSerializableElement(descriptor, 28, JGOValueModel.Companion, marginTop);
                            seen0 |= 0x10000000;
                            break;
                        case 29:
                            marginBottom = composite.decodeNullableSerializableElement(descriptor, 29, JGOValueModel.Companion, marginBottom);
                            seen0 |= 0x20000000;
                            break;
                        case 30:
                            grow = composite.decodeNullableSerializableElement(descriptor, 30, JGOValueModel.Companion, grow);
                            seen0 |= 0x40000000;
                            break;
                        case 31:
                            alignSelf = composite.decodeNullableSerializableElement(descriptor, 31, JGOValueModel.Companion, alignSelf);
                            // Bit 31 is the sign bit, so seen0 turns negative once alignSelf is
                            // read; it is used only as a bit set, so the sign has no effect.
                            seen0 |= 0x80000000;
                            break;
                        // From element 32 on, bits go into seen1, starting again at 1.
                        case 32:
                            borderLeft = composite.decodeNullableSerializableElement(descriptor, 32, JGOValueModel.Companion, borderLeft);
                            seen1 |= 1;
                            break;
                        case 33:
                            borderTop = composite.decodeNullableSerializableElement(descriptor, 33, JGOValueModel.Companion, borderTop);
                            seen1 |= 2;
                            break;
                        case 34:
                            borderRight = composite.decodeNullableSerializableElement(descriptor, 34, JGOValueModel.Companion, borderRight);
                            seen1 |= 4;
                            break;
                        case 35:
                            borderBottom = composite.decodeNullableSerializableElement(descriptor, 35, JGOValueModel.Companion, borderBottom);
                            seen1 |= 8;
                            break;
                        case 36:
                            borderColorLeft = composite.decodeNullableSerializableElement(descriptor, 36, JGOValueModel.Companion, borderColorLeft);
                            seen1 |= 0x10;
                            break;
                        case 37:
                            borderColorTop = composite.decodeNullableSerializableElement(descriptor, 37, JGOValueModel.Companion, borderColorTop);
                            seen1 |= 0x20;
                            break;
                        case 38:
                            borderColorRight = composite.decodeNullableSerializableElement(descriptor, 38, JGOValueModel.Companion, borderColorRight);
                            seen1 |= 0x40;
                            break;
                        case 39:
                            borderColorBottom = composite.decodeNullableSerializableElement(descriptor, 39, JGOValueModel.Companion, borderColorBottom);
                            seen1 |= 0x80;
                            break;
                        case 40:
                            roundedCornerTopLeft = composite.decodeNullableSerializableElement(descriptor, 40, JGOValueModel.Companion, roundedCornerTopLeft);
                            seen1 |= 0x100;
                            break;
                        case 41:
                            roundedCornerTopRight = composite.decodeNullableSerializableElement(descriptor, 41, JGOValueModel.Companion, roundedCornerTopRight);
                            seen1 |= 0x200;
                            break;
                        case 42:
                            roundedCornerBottomLeft = composite.decodeNullableSerializableElement(descriptor, 42, JGOValueModel.Companion, roundedCornerBottomLeft);
                            seen1 |= 0x400;
                            break;
                        case 43:
                            roundedCornerBottomRight = composite.decodeNullableSerializableElement(descriptor, 43, JGOValueModel.Companion, roundedCornerBottomRight);
                            seen1 |= 0x800;
                            break;
                        case 44:
                            elevation = composite.decodeNullableSerializableElement(descriptor, 44, JGOValueModel.Companion, elevation);
                            seen1 |= 0x1000;
                            break;
                        case 45:
                            pressHandler = composite.decodeNullableSerializableElement(descriptor, 45, JGOActionModelSerializer.INSTANCE, pressHandler);
                            seen1 |= 0x2000;
                            break;
                        case 46:
                            secondaryPressHandler = composite.decodeNullableSerializableElement(descriptor, 46, JGOActionModelSerializer.INSTANCE, secondaryPressHandler);
                            seen1 |= 0x4000;
                            break;
                        case 47:
                            fontSize = composite.decodeNullableSerializableElement(descriptor, 47, JGOValueModel.Companion, fontSize);
                            seen1 |= 0x8000;
                            break;
                        case 48:
                            fontFamily = composite.decodeNullableSerializableElement(descriptor, 48, JGOValueModel.Companion, fontFamily);
                            seen1 |= 0x10000;
                            break;
                        case 49:
                            fontWeight = composite.decodeNullableSerializableElement(descriptor, 49, JGOValueModel.Companion, fontWeight);
                            seen1 |= 0x20000;
                            break;
                        case 50:
                            fontStyle = composite.decodeNullableSerializableElement(descriptor, 50, JGOValueModel.Companion, fontStyle);
                            seen1 |= 0x40000;
                            break;
                        case 51:
                            fontVariant = composite.decodeNullableSerializableElement(descriptor, 51, JGOValueModel.Companion, fontVariant);
                            seen1 |= 0x80000;
                            break;
                        // Unlike the nullable elements, children is read with the non-nullable
                        // call, so the input has to supply a list rather than null when the key is
                        // present.
                        case 52:
                            children = composite.decodeSerializableElement(descriptor, 52, new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer()), children);
                            seen1 |= 0x100000;
                            break;
                        // 0x200000 here is the same bit the constructor tests as 2097152 for
                        // replicationData, and the two must stay in step.
                        case 53:
                            replicationData = composite.decodeNullableSerializableElement(descriptor, 53, JGOValueModel.Companion, replicationData);
                            seen1 |= 0x200000;
                            break;
                        case 54:
                            replicationLayout = composite.decodeNullableSerializableElement(descriptor, 54, JGOValueModel.Companion, replicationLayout);
                            seen1 |= 0x400000;
                            break;
                        case 55:
                            replicationTemplate = composite.decodeNullableSerializableElement(descriptor, 55, JGOValueModel.Companion, replicationTemplate);
                            seen1 |= 0x800000;
                            break;
                        // Any index outside 0 to 55 aborts decoding with UnknownFieldException
                        // before endStructure runs; whether unknown keys ever reach this point
                        // depends on the format's own settings.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed only after every element has been consumed, and the
            // constructor is called afterwards.
            composite.endStructure(descriptor);
            // The casts restore each local's type. Casting null succeeds, so an absent element
            // passes through as null with its bit clear, and the constructor then applies the
            // default.
            return new JGOReplicatorBoxModel(seen0, seen1, (JGOBoxType) type, (String) boxId, (String) name,
                    (JGOValueModel) accessibilityLabel, (JGOValueModel) visible, (JGOValueModel) opacity,
                    (JGOValueModel) pressConfirmation, (JGOValueModel) pressConfirmationMessage,
                    (JGOValueModel) pressConfirmationNoLabel, (JGOValueModel) pressConfirmationYesLabel,
                    (JGOValueModel) bgColor, (JGOValueModel) fgColor, (JGOValueModel) blur, (JGOValueModel) scrollX,
                    (JGOValueModel) scrollY, (JGOValueModel) pressable, (JGOValueModel) scrollable,
                    (JGOValueModel) scrollDirection, (JGOValueModel) top, (JGOValueModel) left, (JGOValueModel) width,
                    (JGOValueModel) height, (JGOValueModel) paddingLeft, (JGOValueModel) paddingRight,
                    (JGOValueModel) paddingTop, (JGOValueModel) paddingBottom, (JGOValueModel) marginLeft,
                    (JGOValueModel) marginRight, (JGOValueModel) marginTop, (JGOValueModel) marginBottom,
                    (JGOValueModel) grow, (JGOValueModel) alignSelf, (JGOValueModel) borderLeft,
                    (JGOValueModel) borderTop, (JGOValueModel) borderRight, (JGOValueModel) borderBottom,
                    (JGOValueModel) borderColorLeft, (JGOValueModel) borderColorTop, (JGOValueModel) borderColorRight,
                    (JGOValueModel) borderColorBottom, (JGOValueModel) roundedCornerTopLeft,
                    (JGOValueModel) roundedCornerTopRight, (JGOValueModel) roundedCornerBottomLeft,
                    (JGOValueModel) roundedCornerBottomRight, (JGOValueModel) elevation, (JGOActionModel) pressHandler,
                    (JGOActionModel) secondaryPressHandler, (JGOValueModel) fontSize, (JGOValueModel) fontFamily,
                    (JGOValueModel) fontWeight, (JGOValueModel) fontStyle, (JGOValueModel) fontVariant,
                    (List) children, (JGOValueModel) replicationData, (JGOValueModel) replicationLayout,
                    (JGOValueModel) replicationTemplate);
        }

        /**
         * Returns the shared static descriptor.
         */
        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * The class has no type parameters, so the empty serializer array is returned.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Writes value as one structure, with the inherited elements first through the base
         * class's write and then the three local slots. Each local slot is written only if the
         * format asks for default values or the slot is non-null, so by default null slots are
         * left out. Example: with replicationLayout null and defaults not requested, element 54 is
         * skipped; reading that output leaves bit 0x400000 clear, and the constructor restores
         * null, so the round trip holds.
         */
        @Override
        public void serialize(Encoder encoder, JGOReplicatorBoxModel value) {
            // Both arguments are required, and a null one throws before the structure is opened.
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Companion companion = JGOReplicatorBoxModel.Companion;
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            // Writes the inherited elements into the same output and descriptor, so they share one
            // structure with the three slots below; this call must run between beginStructure and
            // endStructure.
            JGOAbstractBoxModel.write(value, output, serialDesc);
            // shouldEncodeElementDefault lets a format force null values to be written; otherwise
            // only a non-null replicationData is emitted.
            if (output.shouldEncodeElementDefault(serialDesc, 53) || value.replicationData != null) {
                output.encodeNullableSerializableElement(serialDesc, 53, JGOValueModel.Companion, value.replicationData);
            }
            // Same rule for element 54.
            if (output.shouldEncodeElementDefault(serialDesc, 54) || value.replicationLayout != null) {
                output.encodeNullableSerializableElement(serialDesc, 54, JGOValueModel.Companion, value.replicationLayout);
            }
            // Same rule for element 55.
            if (output.shouldEncodeElementDefault(serialDesc, 55) || value.replicationTemplate != null) {
                output.encodeNullableSerializableElement(serialDesc, 55, JGOValueModel.Companion, value.replicationTemplate);
            }
            // Ends the structure after element 55; nothing may be written to output after this
            // call.
            output.endStructure(serialDesc);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Marker constructor used by the static Companion field; the marker is never read, and
         * null is passed.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Returns the single shared $serializer instance, the entry point for callers that encode
         * or decode this model.
         */
        public final KSerializer<JGOReplicatorBoxModel> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
