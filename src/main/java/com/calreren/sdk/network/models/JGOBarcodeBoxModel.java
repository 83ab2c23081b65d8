/*
 * Defines an immutable serializable box model that adds four optional fields to the
 * JGOAbstractBoxModel set: three JGOValueModel values named format, data and color, and a nullable
 * Boolean named maxBrightness. The nested $serializer maps 57 named elements to constructor
 * arguments. On decode it collects each value in a local and records which keys appeared as bits
 * in two ints, seen1 and seen2. It then calls the mask-taking constructor, which keeps a value
 * only if its bit is set. On encode it lets JGOAbstractBoxModel.write emit the inherited elements,
 * then writes the four elements declared here. Equality, hashing and the text form consider only
 * those four fields.
 */
package com.calreren.sdk.network.models;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import com.calreren.sdk.box.params.JGOBoxType;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;


import app.serializers.JGOActionModelSerializer;
import app.serializers.JGOBoxTypeSerializer;



/**
 * Companion.serializer() returns the nested $serializer, so the element layout defined there is
 * what both decoding and encoding follow.
 */
@kotlinx.serialization.Serializable
public final class JGOBarcodeBoxModel extends JGOAbstractBoxModel {
    /**
     * Built through the marker constructor with a null argument; it carries no state and exists to
     * expose serializer() as a static entry point.
     */
    public static final Companion Companion = new Companion(null);
    
    /**
     * Element 53, read through the nullable JGOValueModel serializer; stays null when the input
     * has no such key, since the constructor keeps it only if bit 21 of seen2 is set.
     */
    public final JGOValueModel format;
    /**
     * Element 54, governed by bit 22 of seen2 (4194304); null when the key is absent or explicitly
     * null.
     */
    public final JGOValueModel data;
    /**
     * Element 55, governed by bit 23 of seen2 (8388608); null when the key is absent or explicitly
     * null.
     */
    public final JGOValueModel color;
    /**
     * A boxed Boolean rather than boolean, so three states exist: true, false and null for absent.
     * Element 56, governed by bit 24 of seen2 (16777216).
     */
    public final Boolean maxBrightness;
    
    /**
     * Constructor used by deserialize. seen1 and seen2 form a 64-bit presence mask. Bit k of seen1
     * stands for element k, for k from 0 to 31, and bit k of seen2 stands for element 32 + k. For
     * example, maxBrightness is element 56, so its flag is bit 56 - 32 = 24 of seen2, which is 1
     * << 24 = 16777216. A value whose bit is clear is dropped and its field becomes null.
     */
    public JGOBarcodeBoxModel(int seen1, int seen2, JGOBoxType type, String boxId, 
    String name, JGOValueModel accessibilityLabel, JGOValueModel visible,
     JGOValueModel opacity, JGOValueModel pressConfirmation, JGOValueModel pressConfirmationMessage, 
     JGOValueModel pressConfirmationNoLabel, JGOValueModel pressConfirmationYesLabel, 
     JGOValueModel bgColor, JGOValueModel fgColor, JGOValueModel blur,
      JGOValueModel scrollX, JGOValueModel scrollY, JGOValueModel pressable, 
      JGOValueModel scrollable, JGOValueModel scrollDirection, JGOValueModel top,
       JGOValueModel left, JGOValueModel width, JGOValueModel height, 
       JGOValueModel paddingLeft, JGOValueModel paddingRight, 
       JGOValueModel paddingTop, JGOValueModel paddingBottom, 
       JGOValueModel marginLeft, JGOValueModel marginRight, 
       JGOValueModel marginTop, JGOValueModel marginBottom,
        JGOValueModel grow, JGOValueModel alignSelf, JGOValueModel borderLeft,
         JGOValueModel borderTop, JGOValueModel borderRight, JGOValueModel borderBottom, 
         JGOValueModel borderColorLeft, JGOValueModel borderColorTop, 
         JGOValueModel borderColorRight, JGOValueModel borderColorBottom,
          JGOValueModel roundedCornerTopLeft, JGOValueModel roundedCornerTopRight,
           JGOValueModel roundedCornerBottomLeft, JGOValueModel roundedCornerBottomRight, JGOValueModel elevation,
        JGOActionModel pressHandler, JGOActionModel secondaryPressHandler, JGOValueModel fontSize,
        JGOValueModel fontFamily, JGOValueModel fontWeight, JGOValueModel fontStyle, 
        JGOValueModel fontVariant, List children, JGOValueModel format, JGOValueModel data,
         JGOValueModel color, Boolean maxBrightness) {
        // Both masks are forwarded together with the 53 inherited values, elements 0 to 52 ending
        // with children. The superclass constructor therefore receives the same presence
        // information that governs the four fields set below.
        super(seen1, seen2, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation, 
        pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel,
         bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable,
          scrollDirection, top, left, width, height, paddingLeft, paddingRight, paddingTop, 
          paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow, alignSelf,
           borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop,
            borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight, 
            roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, 
            secondaryPressHandler, fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children);
        // Both required-field masks given to throwArrayMissingFieldException are zero, which
        // matches the descriptor, where every element is added as optional. ANDing with zero
        // leaves no bit set, so no element counts as missing and construction continues to the
        // field assignments.
        if (((seen1 & 0) != 0) || ((seen2 & 0) != 0)) {
            PluginExceptionsKt.throwArrayMissingFieldException(new int[]{seen1,seen2}, new int[]{0,0}, JGOBarcodeBoxModel.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Bit 21 of seen2 (2097152, that is 1 << 21) stands for element 53, format. If the decoder
        // never met that key, the passed argument is discarded and the field is null. A key
        // present with an explicit null also yields null, so the two cases cannot be told apart
        // after construction.
        if (((2097152 & seen2) == 0)) {
            this.format = null;
        } else {
            this.format = format;
        }
        // Bit 22 (4194304) stands for element 54, data, under the same keep-or-null rule as
        // format.
        if (((4194304 & seen2) == 0)) {
            this.data = null;
        } else {
            this.data = data;
        }
        // Bit 23 (8388608) stands for element 55, color, under the same keep-or-null rule.
        if (((8388608 & seen2) == 0)) {
            this.color = null;
        } else {
            this.color = color;
        }
        // Bit 24 (16777216) stands for element 56, maxBrightness. This is the highest bit either
        // mask uses, because the descriptor has exactly 57 elements; seen2 bits 25 to 31 match no
        // element.
        if (((16777216 & seen2) == 0)) {
            this.maxBrightness = null;
        } else {
            this.maxBrightness = maxBrightness;
        }
    }
    
    /**
     * No-argument constructor that leaves all four own fields null and relies on the superclass
     * no-argument constructor for the inherited ones. By equals below, such an instance equals any
     * instance whose four own fields are null, for example one decoded from input that holds none
     * of elements 53 to 56.
     */
    public JGOBarcodeBoxModel() {
        this.format = null;
        this.data = null;
        this.color = null;
        this.maxBrightness = null;
    }
    
    /**
     * Compares format, data, color and maxBrightness only. Two instances that differ only in
     * inherited fields, such as boxId or children, compare equal. hashCode reads the same four
     * fields, so equal objects produce equal hashes.
     */
    @Override
    public boolean equals(Object other) {
        // A reference to the same object returns true before any field is read.
        if ((this == other)) {
            return true;
        }
        // Also rejects null, because instanceof is false for null. Since the class is final, only
        // JGOBarcodeBoxModel instances get past this check.
        if (!(other instanceof JGOBarcodeBoxModel)) {
            return false;
        }
        JGOBarcodeBoxModel it = ((JGOBarcodeBoxModel)other);
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // argument, so a field absent on both sides counts as a match.
        if (!Intrinsics.areEqual(this.format, it.format)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, it.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.color, it.color)) {
            return false;
        }
        // Boxed Booleans are compared by value, so two separate TRUE objects still match.
        if (!Intrinsics.areEqual(this.maxBrightness, it.maxBrightness)) {
            return false;
        }
        return true;
    }
    
    /**
     * Folds the four fields into one int with multiplier 31, mapping null to 0. Worked example:
     * with all four null the result is 0. With only maxBrightness set to Boolean.TRUE, the first
     * three steps stay 0 and the last gives 0 * 31 + 1231 = 1231, since Boolean.TRUE.hashCode() is
     * 1231.
     */
    @Override
    public int hashCode() {
        int result = ((this.format == null)?0:this.format.hashCode());
        // Multiplying the running result before each addition makes field order count, so the same
        // values placed in data and color in swapped order usually hash differently.
        result = ((result * 31) + ((this.data == null)?0:this.data.hashCode()));
        result = ((result * 31) + ((this.color == null)?0:this.color.hashCode()));
        result = ((result * 31) + ((this.maxBrightness == null)?0:this.maxBrightness.hashCode()));
        return result;
    }
    
    /**
     * Builds text such as JGOBarcodeBoxModel(format=null, data=..., color=null,
     * maxBrightness=true). StringBuilder.append(Object) writes a null field as the word null, and
     * inherited fields do not appear.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("JGOBarcodeBoxModel(format=");
        sb.append(this.format);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", maxBrightness=");
        sb.append(this.maxBrightness);
        // Appended as a char to close the parenthesis opened by the first literal.
        sb.append(')');
        return sb.toString();
    }
    
    /**
     * Stateless holder for the static serializer() accessor.
     */
    public static final class Companion {
        public Companion() {
            super();
        }
        
        /**
         * Returns the single shared $serializer.INSTANCE rather than a new object, so the
         * descriptor built in its static block is reused by every caller.
         */
        public final KSerializer<JGOBarcodeBoxModel> serializer() {
            return JGOBarcodeBoxModel.$serializer.INSTANCE;
        }

        /**
         * Used by the static Companion field initializer, which passes null; the marker parameter
         * is never read.
         */
        public Companion(DefaultConstructorMarker marker) {
        }
    }
    
    /**
     * Singleton serializer whose INSTANCE and descriptor are assigned once in the static block.
     * Element indices 0 to 56 come from the order of the addElement calls. They must agree with
     * childSerializers, with both branches of deserialize, with the seen1 and seen2 bit positions
     * in the constructor, and with the indices written in serialize.
     */
    public static final class $serializer implements GeneratedSerializer<JGOBarcodeBoxModel> {
        public static final int $stable;
        
        /**
         * Assigned in the static block before the descriptor is built, because the descriptor
         * constructor takes this serializer instance as an argument.
         */
        public static final JGOBarcodeBoxModel.$serializer INSTANCE;
        
        /**
         * Static, so getDescriptor() hands back the same descriptor object on every call.
         */
        public static final SerialDescriptor descriptor;
        
        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The serial name is the fully qualified class name, and 57 is the element count. Each
            // addElement call below takes the next index, starting at 0. Its true argument marks
            // the element optional, so a decode may omit any key.
            PluginGeneratedSerialDescriptor descriptor1 = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOBarcodeBoxModel", serializer, 57);
            // Index 0. This name and the next 52, through children at index 52, describe the
            // inherited fields.
            descriptor1.addElement("type", true);
            descriptor1.addElement("boxId", true);
            descriptor1.addElement("name", true);
            descriptor1.addElement("accessibilityLabel", true);
            descriptor1.addElement("visible", true);
            descriptor1.addElement("opacity", true);
            descriptor1.addElement("pressConfirmation", true);
            descriptor1.addElement("pressConfirmationMessage", true);
            descriptor1.addElement("pressConfirmationNoLabel", true);
            descriptor1.addElement("pressConfirmationYesLabel", true);
            descriptor1.addElement("bgColor", true);
            descriptor1.addElement("fgColor", true);
            descriptor1.addElement("blur", true);
            descriptor1.addElement("scrollX", true);
            descriptor1.addElement("scrollY", true);
            descriptor1.addElement("pressable", true);
            descriptor1.addElement("scrollable", true);
            descriptor1.addElement("scrollDirection", true);
            descriptor1.addElement("top", true);
            descriptor1.addElement("left", true);
            descriptor1.addElement("width", true);
            descriptor1.addElement("height", true);
            descriptor1.addElement("paddingLeft", true);
            descriptor1.addElement("paddingRight", true);
            descriptor1.addElement("paddingTop", true);
            descriptor1.addElement("paddingBottom", true);
            descriptor1.addElement("marginLeft", true);
            descriptor1.addElement("marginRight", true);
            descriptor1.addElement("marginTop", true);
            descriptor1.addElement("marginBottom", true);
            descriptor1.addElement("grow", true);
            descriptor1.addElement("alignSelf", true);
            descriptor1.addElement("borderLeft", true);
            descriptor1.addElement("borderTop", true);
            descriptor1.addElement("borderRight", true);
            descriptor1.addElement("borderBottom", true);
            descriptor1.addElement("borderColorLeft", true);
            descriptor1.addElement("borderColorTop", true);
            descriptor1.addElement("borderColorRight", true);
            descriptor1.addElement("borderColorBottom", true);
            descriptor1.addElement("roundedCornerTopLeft", true);
            descriptor1.addElement("roundedCornerTopRight", true);
            descriptor1.addElement("roundedCornerBottomLeft", true);
            descriptor1.addElement("roundedCornerBottomRight", true);
            descriptor1.addElement("elevation", true);
            descriptor1.addElement("pressHandler", true);
            descriptor1.addElement("secondaryPressHandler", true);
            descriptor1.addElement("fontSize", true);
            descriptor1.addElement("fontFamily", true);
            descriptor1.addElement("fontWeight", true);
            descriptor1.addElement("fontStyle", true);
            descriptor1.addElement("fontVariant", true);
            // Index 52, the last inherited element. Its entries are a list whose items are decoded
            // with JGOAbstractBoxModel's own serializer, which lets boxes nest.
            descriptor1.addElement("children", true);
            // Indices 53 to 56 are this class's own fields and correspond to seen2 bits 21 to 24.
            descriptor1.addElement("format", true);
            descriptor1.addElement("data", true);
            descriptor1.addElement("color", true);
            descriptor1.addElement("maxBrightness", true);
            // Stored in the static field only after all 57 elements have been added.
            descriptor = descriptor1;
            $stable = 8;
        }
        
        /**
         * Private, so INSTANCE remains the only object of this type.
         */
        private $serializer() {
            super();
        }
        
        @Override
        public KSerializer<?>[] childSerializers() {
            // The entries are positional: entry n must match the serializer used for index n in
            // deserialize and serialize. There are 57 entries: type, then boxId and name, then 42
            // value models for indices 3 to 44, two action models, five font value models, the
            // children list, and finally format, data, color and maxBrightness. type and children
            // are the only entries not wrapped in BuiltinSerializersKt.getNullable, which matches deserialize, where those
            // two indices use output.decodeSerializableElement and all the others use output.decodeNullableSerializableElement.
            KSerializer[] childSerializers = new KSerializer[]{
                    JGOBoxTypeSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                    BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                    BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                    BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                    BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                    BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                    BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                    BuiltinSerializersKt.getNullable(JGOActionModelSerializer.INSTANCE), BuiltinSerializersKt.getNullable(JGOActionModelSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                    new ArrayListSerializer(((KSerializer)JGOAbstractBoxModel.Companion.serializer())),
                    BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion), BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
                    BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
            // The array is local to this call, so each caller gets its own copy and a new
            // ArrayListSerializer with it.
            return childSerializers;
        }
        
        /**
         * Reads one JGOBarcodeBoxModel from the decoder. Values are gathered into Object locals
         * and each key that appears sets a presence bit. Only after endStructure are the values
         * cast and passed to the mask constructor, which decides bit by bit which values to keep.
         */
        @Override
        public JGOBarcodeBoxModel deserialize(Decoder input) {
            // Fails at once on a null decoder, before any structure is opened.
            Intrinsics.checkNotNullParameter(input, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            // Opens the composite for this descriptor; both branches below must reach the single
            // endStructure call with the same descriptor.
            CompositeDecoder output = input.beginStructure(descriptor2);
            Object type;
            Object boxId;
            Object name;
            Object accessibilityLabel;
            Object visible;
            Object opacity;
            Object pressConfirmation;
            Object pressConfirmationMessage;
            Object pressConfirmationNoLabel;
            Object pressConfirmationYesLabel;
            Object bgColor;
            Object fgColor;
            Object blur;
            Object scrollX;
            Object scrollY;
            Object pressable;
            Object scrollable;
            Object scrollDirection;
            Object top;
            Object left;
            Object width;
            Object height;
            Object paddingLeft;
            Object paddingRight;
            Object paddingTop;
            Object paddingBottom;
            Object marginLeft;
            Object marginRight;
            Object marginTop;
            Object marginBottom;
            Object grow;
            Object alignSelf;
            Object borderLeft;
            Object borderTop;
            Object borderRight;
            Object borderBottom;
            Object borderColorLeft;
            Object borderColorTop;
            Object borderColorRight;
            Object borderColorBottom;
            Object roundedCornerTopLeft;
            Object roundedCornerTopRight;
            Object roundedCornerBottomLeft;
            Object roundedCornerBottomRight;
            Object elevation;
            Object pressHandler;
            Object secondaryPressHandler;
            Object fontSize;
            Object fontFamily;
            Object fontWeight;
            Object fontStyle;
            Object fontVariant;
            Object children;
            Object format;
            Object data;
            Object color;
            int seen1;
            int seen2;
            Object maxBrightness;
            int i;
            // When the format reports sequential decoding, elements arrive in index order without
            // keys. All 57 are then read in a row, without calling decodeElementIndex.
            if (output.decodeSequentially()) {
                // Index 0 uses the non-nullable call, as does children at index 52; every other
                // index goes through decodeNullableSerializableElement.
                type = output.decodeSerializableElement(descriptor2, 0, JGOBoxTypeSerializer.INSTANCE, (Object)null);
                boxId = output.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, (Object)null);
                name = output.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, (Object)null);
                accessibilityLabel = output.decodeNullableSerializableElement(descriptor2, 3, JGOValueModel.Companion, (Object)null);
                visible = output.decodeNullableSerializableElement(descriptor2, 4, JGOValueModel.Companion, (Object)null);
                opacity = output.decodeNullableSerializableElement(descriptor2, 5, JGOValueModel.Companion, (Object)null);
                pressConfirmation = output.decodeNullableSerializableElement(descriptor2, 6, JGOValueModel.Companion, (Object)null);
                pressConfirmationMessage = output.decodeNullableSerializableElement(descriptor2, 7, JGOValueModel.Companion, (Object)null);
                pressConfirmationNoLabel = output.decodeNullableSerializableElement(descriptor2, 8, JGOValueModel.Companion, (Object)null);
                pressConfirmationYesLabel = output.decodeNullableSerializableElement(descriptor2, 9, JGOValueModel.Companion, (Object)null);
                bgColor = output.decodeNullableSerializableElement(descriptor2, 10, JGOValueModel.Companion, (Object)null);
                fgColor = output.decodeNullableSerializableElement(descriptor2, 11, JGOValueModel.Companion, (Object)null);
                blur = output.decodeNullableSerializableElement(descriptor2, 12, JGOValueModel.Companion, (Object)null);
                scrollX = output.decodeNullableSerializableElement(descriptor2, 13, JGOValueModel.Companion, (Object)null);
                scrollY = output.decodeNullableSerializableElement(descriptor2, 14, JGOValueModel.Companion, (Object)null);
                pressable = output.decodeNullableSerializableElement(descriptor2, 15, JGOValueModel.Companion, (Object)null);
                scrollable = output.decodeNullableSerializableElement(descriptor2, 16, JGOValueModel.Companion, (Object)null);
                scrollDirection = output.decodeNullableSerializableElement(descriptor2, 17, JGOValueModel.Companion, (Object)null);
                top = output.decodeNullableSerializableElement(descriptor2, 18, JGOValueModel.Companion, (Object)null);
                left = output.decodeNullableSerializableElement(descriptor2, 19, JGOValueModel.Companion, (Object)null);
                width = output.decodeNullableSerializableElement(descriptor2, 20, JGOValueModel.Companion, (Object)null);
                height = output.decodeNullableSerializableElement(descriptor2, 21, JGOValueModel.Companion, (Object)null);
                paddingLeft = output.decodeNullableSerializableElement(descriptor2, 22, JGOValueModel.Companion, (Object)null);
                paddingRight = output.decodeNullableSerializableElement(descriptor2, 23, JGOValueModel.Companion, (Object)null);
                paddingTop = output.decodeNullableSerializableElement(descriptor2, 24, JGOValueModel.Companion, (Object)null);
                paddingBottom = output.decodeNullableSerializableElement(descriptor2, 25, JGOValueModel.Companion, (Object)null);
                marginLeft = output.decodeNullableSerializableElement(descriptor2, 26, JGOValueModel.Companion, (Object)null);
                marginRight = output.decodeNullableSerializableElement(descriptor2, 27, JGOValueModel.Companion, (Object)null);
                marginTop = output.decodeNullableSerializableElement(descriptor2, 28, JGOValueModel.Companion, (Object)null);
                marginBottom = output.decodeNullableSerializableElement(descriptor2, 29, JGOValueModel.Companion, (Object)null);
                grow = output.decodeNullableSerializableElement(descriptor2, 30, JGOValueModel.Companion, (Object)null);
                alignSelf = output.decodeNullableSerializableElement(descriptor2, 31, JGOValueModel.Companion, (Object)null);
                borderLeft = output.decodeNullableSerializableElement(descriptor2, 32, JGOValueModel.Companion, (Object)null);
                borderTop = output.decodeNullableSerializableElement(descriptor2, 33, JGOValueModel.Companion, (Object)null);
                borderRight = output.decodeNullableSerializableElement(descriptor2, 34, JGOValueModel.Companion, (Object)null);
                borderBottom = output.decodeNullableSerializableElement(descriptor2, 35, JGOValueModel.Companion, (Object)null);
                borderColorLeft = output.decodeNullableSerializableElement(descriptor2, 36, JGOValueModel.Companion, (Object)null);
                borderColorTop = output.decodeNullableSerializableElement(descriptor2, 37, JGOValueModel.Companion, (Object)null);
                borderColorRight = output.decodeNullableSerializableElement(descriptor2, 38, JGOValueModel.Companion, (Object)null);
                borderColorBottom = output.decodeNullableSerializableElement(descriptor2, 39, JGOValueModel.Companion, (Object)null);
                roundedCornerTopLeft = output.decodeNullableSerializableElement(descriptor2, 40, JGOValueModel.Companion, (Object)null);
                roundedCornerTopRight = output.decodeNullableSerializableElement(descriptor2, 41, JGOValueModel.Companion, (Object)null);
                roundedCornerBottomLeft = output.decodeNullableSerializableElement(descriptor2, 42, JGOValueModel.Companion, (Object)null);
                roundedCornerBottomRight = output.decodeNullableSerializableElement(descriptor2, 43, JGOValueModel.Companion, (Object)null);
                elevation = output.decodeNullableSerializableElement(descriptor2, 44, JGOValueModel.Companion, (Object)null);
                pressHandler = output.decodeNullableSerializableElement(descriptor2, 45, JGOActionModelSerializer.INSTANCE, (Object)null);
                secondaryPressHandler = output.decodeNullableSerializableElement(descriptor2, 46, JGOActionModelSerializer.INSTANCE, (Object)null);
                fontSize = output.decodeNullableSerializableElement(descriptor2, 47, JGOValueModel.Companion, (Object)null);
                fontFamily = output.decodeNullableSerializableElement(descriptor2, 48, JGOValueModel.Companion, (Object)null);
                fontWeight = output.decodeNullableSerializableElement(descriptor2, 49, JGOValueModel.Companion, (Object)null);
                fontStyle = output.decodeNullableSerializableElement(descriptor2, 50, JGOValueModel.Companion, (Object)null);
                fontVariant = output.decodeNullableSerializableElement(descriptor2, 51, JGOValueModel.Companion, (Object)null);
                // A fresh ArrayListSerializer wrapping the JGOAbstractBoxModel serializer is built
                // for this read, and the non-nullable call is used.
                children = output.decodeSerializableElement(descriptor2, 52, new ArrayListSerializer(((KSerializer)JGOAbstractBoxModel.Companion.serializer())), (Object)null);
                format = output.decodeNullableSerializableElement(descriptor2, 53, JGOValueModel.Companion, (Object)null);
                data = output.decodeNullableSerializableElement(descriptor2, 54, JGOValueModel.Companion, (Object)null);
                color = output.decodeNullableSerializableElement(descriptor2, 55, JGOValueModel.Companion, (Object)null);
                // Index 56 is the last element, so nothing else is read in this branch.
                maxBrightness = output.decodeNullableSerializableElement(descriptor2, 56, BooleanSerializer.INSTANCE, (Object)null);
                // -1 has all 32 bits set, which marks elements 0 to 31 present.
                seen1 = -1;
                // 33554431 is 2^25 - 1, which sets bits 0 to 24 and marks elements 32 to 56
                // present, for 32 + 25 = 57 elements in all. The constructor therefore keeps every
                // value read above, including nulls.
                seen2 = 33554431;
            }
            else {
                // Keyed branch: every local starts null and both masks start empty, so only keys
                // that actually appear set a value and a bit. Input with no keys passes null for
                // every value, including type and children, to the constructor.
                type = null;
                boxId = null;
                name = null;
                accessibilityLabel = null;
                visible = null;
                opacity = null;
                pressConfirmation = null;
                pressConfirmationMessage = null;
                pressConfirmationNoLabel = null;
                pressConfirmationYesLabel = null;
                bgColor = null;
                fgColor = null;
                blur = null;
                scrollX = null;
                scrollY = null;
                pressable = null;
                scrollable = null;
                scrollDirection = null;
                top = null;
                left = null;
                width = null;
                height = null;
                paddingLeft = null;
                paddingRight = null;
                paddingTop = null;
                paddingBottom = null;
                marginLeft = null;
                marginRight = null;
                marginTop = null;
                marginBottom = null;
                grow = null;
                alignSelf = null;
                borderLeft = null;
                borderTop = null;
                borderRight = null;
                borderBottom = null;
                borderColorLeft = null;
                borderColorTop = null;
                borderColorRight = null;
                borderColorBottom = null;
                roundedCornerTopLeft = null;
                roundedCornerTopRight = null;
                roundedCornerBottomLeft = null;
                roundedCornerBottomRight = null;
                elevation = null;
                pressHandler = null;
                secondaryPressHandler = null;
                fontSize = null;
                fontFamily = null;
                fontWeight = null;
                fontStyle = null;
                fontVariant = null;
                children = null;
                format = null;
                data = null;
                color = null;
                maxBrightness = null;
                seen1 = 0;
                seen2 = 0;
                // Cleared on the end marker; the next pass of the while then reaches the else
                // branch and leaves the loop.
                boolean loop = true;
                while (true) {
                    if (loop) {
                        // Gives the descriptor position of the next key, or -1 once the structure
                        // is finished.
                        int index = output.decodeElementIndex(descriptor2);
                        switch (index) {
                            // End of structure; no value is read for this index.
                            case -1: 
                            loop = false;
                            break;
                            case 0: 
                            // Each case ORs in its index's bit before reading. For index 0 the bit
                            // is 1 << 0 = 1, and for index 10 it is 1 << 10 = 1024. If a key
                            // repeats, the bit stays set and the variable holds the result of the
                            // latest read.
                            seen1 |= 1;
                            type = output.decodeSerializableElement(descriptor2, 0, JGOBoxTypeSerializer.INSTANCE, type);
                            break;
                            case 1: 
                            seen1 |= 2;
                            boxId = output.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, boxId);
                            break;
                            case 2: 
                            seen1 |= 4;
                            name = output.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, name);
                            break;
                            case 3: 
                            seen1 |= 8;
                            accessibilityLabel = output.decodeNullableSerializableElement(descriptor2, 3, JGOValueModel.Companion, accessibilityLabel);
                            break;
                            case 4: 
                            seen1 |= 16;
                            visible = output.decodeNullableSerializableElement(descriptor2, 4, JGOValueModel.Companion, visible);
                            break;
                            case 5: 
                            seen1 |= 32;
                            opacity = output.decodeNullableSerializableElement(descriptor2, 5, JGOValueModel.Companion, opacity);
                            break;
                            case 6: 
                            seen1 |= 64;
                            pressConfirmation = output.decodeNullableSerializableElement(descriptor2, 6, JGOValueModel.Companion, pressConfirmation);
                            break;
                            case 7: 
                            seen1 |= 128;
                            pressConfirmationMessage = output.decodeNullableSerializableElement(descriptor2, 7, JGOValueModel.Companion, pressConfirmationMessage);
                            break;
                            case 8: 
                            seen1 |= 256;
                            pressConfirmationNoLabel = output.decodeNullableSerializableElement(descriptor2, 8, JGOValueModel.Companion, pressConfirmationNoLabel);
                            break;
                            case 9: 
                            seen1 |= 512;
                            pressConfirmationYesLabel = output.decodeNullableSerializableElement(descriptor2, 9, JGOValueModel.Companion, pressConfirmationYesLabel);
                            break;
                            case 10: 
                            seen1 |= 1024;
                            bgColor = output.decodeNullableSerializableElement(descriptor2, 10, JGOValueModel.Companion, bgColor);
                            break;
                            case 11: 
                            seen1 |= 2048;
                            fgColor = output.decodeNullableSerializableElement(descriptor2, 11, JGOValueModel.Companion, fgColor);
                            break;
                            case 12: 
                            seen1 |= 4096;
                            blur = output.decodeNullableSerializableElement(descriptor2, 12, JGOValueModel.Companion, blur);
                            break;
                            case 13: 
                            seen1 |= 8192;
                            scrollX = output.decodeNullableSerializableElement(descriptor2, 13, JGOValueModel.Companion, scrollX);
                            break;
                            case 14: 
                            seen1 |= 16384;
                            scrollY = output.decodeNullableSerializableElement(descriptor2, 14, JGOValueModel.Companion, scrollY);
                            break;
                            case 15: 
                            seen1 |= 32768;
                            pressable = output.decodeNullableSerializableElement(descriptor2, 15, JGOValueModel.Companion, pressable);
                            break;
                            case 16: 
                            seen1 |= 65536;
                            scrollable = output.decodeNullableSerializableElement(descriptor2, 16, JGOValueModel.Companion, scrollable);
                            break;
                            case 17: 
                            seen1 |= 131072;
                            scrollDirection = output.decodeNullableSerializableElement(descriptor2, 17, JGOValueModel.Companion, scrollDirection);
                            break;
                            case 18: 
                            seen1 |= 262144;
                            top = output.decodeNullableSerializableElement(descriptor2, 18, JGOValueModel.Companion, top);
                            break;
                            case 19: 
                            seen1 |= 524288;
                            left = output.decodeNullableSerializableElement(descriptor2, 19, JGOValueModel.Companion, left);
                            break;
                            case 20: 
                            seen1 |= 1048576;
                            width = output.decodeNullableSerializableElement(descriptor2, 20, JGOValueModel.Companion, width);
                            break;
                            case 21: 
                            seen1 |= 2097152;
                            height = output.decodeNullableSerializableElement(descriptor2, 21, JGOValueModel.Companion, height);
                            break;
                            case 22: 
                            seen1 |= 4194304;
                            paddingLeft = output.decodeNullableSerializableElement(descriptor2, 22, JGOValueModel.Companion, paddingLeft);
                            break;
                            case 23: 
                            seen1 |= 8388608;
                            paddingRight = output.decodeNullableSerializableElement(descriptor2, 23, JGOValueModel.Companion, paddingRight);
                            break;
                            case 24: 
                            seen1 |= 16777216;
                            paddingTop = output.decodeNullableSerializableElement(descriptor2, 24, JGOValueModel.Companion, paddingTop);
                            break;
                            case 25: 
                            seen1 |= 33554432;
                            paddingBottom = output.decodeNullableSerializableElement(descriptor2, 25, JGOValueModel.Companion, paddingBottom);
                            break;
                            case 26: 
                            seen1 |= 67108864;
                            marginLeft = output.decodeNullableSerializableElement(descriptor2, 26, JGOValueModel.Companion, marginLeft);
                            break;
                            case 27: 
                            seen1 |= 134217728;
                            marginRight = output.decodeNullableSerializableElement(descriptor2, 27, JGOValueModel.Companion, marginRight);
                            break;
                            case 28: 
                            seen1 |= 268435456;
                            marginTop = output.decodeNullableSerializableElement(descriptor2, 28, JGOValueModel.Companion, marginTop);
                            break;
                            case 29: 
                            seen1 |= 536870912;
                            marginBottom = output.decodeNullableSerializableElement(descriptor2, 29, JGOValueModel.Companion, marginBottom);
                            break;
                            case 30: 
                            seen1 |= 1073741824;
                            grow = output.decodeNullableSerializableElement(descriptor2, 30, JGOValueModel.Companion, grow);
                            break;
                            case 31: 
                            // Bit 31 of seen1 is the sign bit, -2147483648 as an int (1 << 31), so
                            // seen1 turns negative once alignSelf has been read.
                            i = -2147483648;
                            seen1 |= i;
                            alignSelf = output.decodeNullableSerializableElement(descriptor2, 31, JGOValueModel.Companion, alignSelf);
                            break;
                            case 32: 
                            // From index 32 the bits move to seen2 and restart at 1. Index 32 is
                            // bit 0, and index 44 is bit 12 (4096).
                            seen2 |= 1;
                            borderLeft = output.decodeNullableSerializableElement(descriptor2, 32, JGOValueModel.Companion, borderLeft);
                            break;
                            case 33: 
                            seen2 |= 2;
                            borderTop = output.decodeNullableSerializableElement(descriptor2, 33, JGOValueModel.Companion, borderTop);
                            break;
                            case 34: 
                            seen2 |= 4;
                            borderRight = output.decodeNullableSerializableElement(descriptor2, 34, JGOValueModel.Companion, borderRight);
                            break;
                            case 35: 
                            seen2 |= 8;
                            borderBottom = output.decodeNullableSerializableElement(descriptor2, 35, JGOValueModel.Companion, borderBottom);
                            break;
                            case 36: 
                            seen2 |= 16;
                            borderColorLeft = output.decodeNullableSerializableElement(descriptor2, 36, JGOValueModel.Companion, borderColorLeft);
                            break;
                            case 37: 
                            seen2 |= 32;
                            borderColorTop = output.decodeNullableSerializableElement(descriptor2, 37, JGOValueModel.Companion, borderColorTop);
                            break;
                            case 38: 
                            seen2 |= 64;
                            borderColorRight = output.decodeNullableSerializableElement(descriptor2, 38, JGOValueModel.Companion, borderColorRight);
                            break;
                            case 39: 
                            seen2 |= 128;
                            borderColorBottom = output.decodeNullableSerializableElement(descriptor2, 39, JGOValueModel.Companion, borderColorBottom);
                            break;
                            case 40: 
                            seen2 |= 256;
                            roundedCornerTopLeft = output.decodeNullableSerializableElement(descriptor2, 40, JGOValueModel.Companion, roundedCornerTopLeft);
                            break;
                            case 41: 
                            seen2 |= 512;
                            roundedCornerTopRight = output.decodeNullableSerializableElement(descriptor2, 41, JGOValueModel.Companion, roundedCornerTopRight);
                            break;
                            case 42: 
                            seen2 |= 1024;
                            roundedCornerBottomLeft = output.decodeNullableSerializableElement(descriptor2, 42, JGOValueModel.Companion, roundedCornerBottomLeft);
                            break;
                            case 43: 
                            seen2 |= 2048;
                            roundedCornerBottomRight = output.decodeNullableSerializableElement(descriptor2, 43, JGOValueModel.Companion, roundedCornerBottomRight);
                            break;
                            case 44: 
                            seen2 |= 4096;
                            elevation = output.decodeNullableSerializableElement(descriptor2, 44, JGOValueModel.Companion, elevation);
                            break;
                            case 45: 
                            seen2 |= 8192;
                            pressHandler = output.decodeNullableSerializableElement(descriptor2, 45, JGOActionModelSerializer.INSTANCE, pressHandler);
                            break;
                            case 46: 
                            seen2 |= 16384;
                            secondaryPressHandler = output.decodeNullableSerializableElement(descriptor2, 46, JGOActionModelSerializer.INSTANCE, secondaryPressHandler);
                            break;
                            case 47: 
                            seen2 |= 32768;
                            fontSize = output.decodeNullableSerializableElement(descriptor2, 47, JGOValueModel.Companion, fontSize);
                            break;
                            case 48: 
                            seen2 |= 65536;
                            fontFamily = output.decodeNullableSerializableElement(descriptor2, 48, JGOValueModel.Companion, fontFamily);
                            break;
                            case 49: 
                            seen2 |= 131072;
                            fontWeight = output.decodeNullableSerializableElement(descriptor2, 49, JGOValueModel.Companion, fontWeight);
                            break;
                            case 50: 
                            seen2 |= 262144;
                            fontStyle = output.decodeNullableSerializableElement(descriptor2, 50, JGOValueModel.Companion, fontStyle);
                            break;
                            case 51: 
                            seen2 |= 524288;
                            fontVariant = output.decodeNullableSerializableElement(descriptor2, 51, JGOValueModel.Companion, fontVariant);
                            break;
                            case 52: 
                            // children, index 52, is bit 20 of seen2 (1048576). Like type, it is
                            // read with the non-nullable call.
                            seen2 |= 1048576;
                            children = output.decodeSerializableElement(descriptor2, 52, new ArrayListSerializer(((KSerializer)JGOAbstractBoxModel.Companion.serializer())), children);
                            break;
                            case 53: 
                            // format: 53 - 32 = 21, so the bit is 2097152, the same value the
                            // constructor tests before keeping format.
                            seen2 |= 2097152;
                            format = output.decodeNullableSerializableElement(descriptor2, 53, JGOValueModel.Companion, format);
                            break;
                            case 54: 
                            seen2 |= 4194304;
                            data = output.decodeNullableSerializableElement(descriptor2, 54, JGOValueModel.Companion, data);
                            break;
                            case 55: 
                            seen2 |= 8388608;
                            color = output.decodeNullableSerializableElement(descriptor2, 55, JGOValueModel.Companion, color);
                            break;
                            case 56: 
                            // maxBrightness is read through the nullable call with
                            // BooleanSerializer. A key carrying null therefore still sets bit 24
                            // and leaves the value null.
                            seen2 |= 16777216;
                            maxBrightness = output.decodeNullableSerializableElement(descriptor2, 56, BooleanSerializer.INSTANCE, maxBrightness);
                            break;
                            default: 
                            // Any index other than -1 and 0 to 56 stops decoding with an
                            // UnknownFieldException carrying that index.
                            throw new UnknownFieldException(index);
                        }
                    } else {
                        break;
                    }
                }
            }
            // Closes the composite on both branches before the model is built.
            output.endStructure(descriptor2);
            // Casts each Object local back to its declared type. A local that was never assigned
            // stays null, and null passes any cast. Values are matched to constructor parameters
            // by position, so this argument order must follow the constructor's parameter list
            // exactly.
            return new JGOBarcodeBoxModel(seen1, seen2, ((JGOBoxType)type), ((String)boxId), ((String)name), ((JGOValueModel)accessibilityLabel), ((JGOValueModel)visible), ((JGOValueModel)opacity), ((JGOValueModel)pressConfirmation), ((JGOValueModel)pressConfirmationMessage), ((JGOValueModel)pressConfirmationNoLabel), ((JGOValueModel)pressConfirmationYesLabel), ((JGOValueModel)bgColor), ((JGOValueModel)fgColor), ((JGOValueModel)blur), ((JGOValueModel)scrollX), ((JGOValueModel)scrollY), ((JGOValueModel)pressable), ((JGOValueModel)scrollable), ((JGOValueModel)scrollDirection), ((JGOValueModel)top), ((JGOValueModel)left), ((JGOValueModel)width), ((JGOValueModel)height), ((JGOValueModel)paddingLeft), ((JGOValueModel)paddingRight), ((JGOValueModel)paddingTop), ((JGOValueModel)paddingBottom), ((JGOValueModel)marginLeft), ((JGOValueModel)marginRight), ((JGOValueModel)marginTop), ((JGOValueModel)marginBottom), ((JGOValueModel)grow), ((JGOValueModel)alignSelf), ((JGOValueModel)borderLeft), ((JGOValueModel)borderTop), ((JGOValueModel)borderRight), ((JGOValueModel)borderBottom), ((JGOValueModel)borderColorLeft), ((JGOValueModel)borderColorTop), ((JGOValueModel)borderColorRight), ((JGOValueModel)borderColorBottom), ((JGOValueModel)roundedCornerTopLeft), ((JGOValueModel)roundedCornerTopRight), ((JGOValueModel)roundedCornerBottomLeft), ((JGOValueModel)roundedCornerBottomRight), ((JGOValueModel)elevation), ((JGOActionModel)pressHandler), ((JGOActionModel)secondaryPressHandler), ((JGOValueModel)fontSize), ((JGOValueModel)fontFamily), ((JGOValueModel)fontWeight), ((JGOValueModel)fontStyle), ((JGOValueModel)fontVariant), ((List)children), ((JGOValueModel)format), ((JGOValueModel)data), ((JGOValueModel)color), ((Boolean)maxBrightness));
        }
        
        /**
         * Writes the model through one composite encoder: JGOAbstractBoxModel.write first, then
         * indices 53 to 56 here, then endStructure. Indices therefore reach the encoder in
         * ascending order.
         */
        @Override
        public void serialize(Encoder encoder, JGOBarcodeBoxModel value) {
            // Both the encoder and the model must be non-null; otherwise the call fails before
            // anything is written.
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Receives the same output and descriptor, so the inherited elements land in this
            // structure under this descriptor's indices 0 to 52.
            JGOAbstractBoxModel.write(value, output, descriptor);
            // A null format is written only when output.shouldEncodeElementDefault(descriptor, 53) is true; otherwise its
            // key is left out. An omitted key decodes back to null, because its bit stays clear.
            if (output.shouldEncodeElementDefault(descriptor, 53)||(value.format!=null)) {
                output.encodeNullableSerializableElement(descriptor, 53, JGOValueModel.Companion, value.format);
            }
            // data at index 54 follows the same rule as format. The four checks are independent,
            // so any subset of the four keys may appear in the output.
            if (output.shouldEncodeElementDefault(descriptor, 54)||(value.data!=null)) {
                output.encodeNullableSerializableElement(descriptor, 54, JGOValueModel.Companion, value.data);
            }
            // color at index 55, written under the same condition.
            if (output.shouldEncodeElementDefault(descriptor, 55)||(value.color!=null)) {
                output.encodeNullableSerializableElement(descriptor, 55, JGOValueModel.Companion, value.color);
            }
            // A maxBrightness of false is not null, so false is always written, even when defaults
            // are skipped.
            if (output.shouldEncodeElementDefault(descriptor, 56)||(value.maxBrightness!=null)) {
                output.encodeNullableSerializableElement(descriptor, 56, BooleanSerializer.INSTANCE, value.maxBrightness);
            }
            // Must come after the last element, since it ends the structure opened above.
            output.endStructure(descriptor);
        }
        
        /**
         * Reports no type-parameter serializers, because the class has no type parameters.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            // Returns the shared empty serializer array rather than building a new one.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
        
        /**
         * Returns the descriptor built in the static block; deserialize and serialize both obtain
         * it through this method.
         */
        @Override
        public SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }
    }
    
}
