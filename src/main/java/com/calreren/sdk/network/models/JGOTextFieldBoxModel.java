/*
 * Holds the text-input settings of a form-field box and converts it to and from
 * kotlinx.serialization as one flat structure of 68 elements. The nested $serializer owns a
 * descriptor that lists the 58 elements passed to the parent first and the ten local elements
 * last. deserialize reads elements into locals, records each one it sees in three bit masks, and
 * then calls the long constructor. That constructor hands the first 58 values and two masks to
 * JGOFormFieldBoxModel, and keeps a local value only when its bit is set. serialize runs the other
 * way: the parent's writeSelf writes its part, then each non-null local field is written, and
 * Companion.serializer() exposes the single serializer instance.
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
import app.serializers.JGOActionModelSerializer;
import app.serializers.JGOBoxTypeSerializer;

import com.calreren.sdk.box.params.JGOBoxType;

import java.util.List;


import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;





/**
 * Every field is a nullable JGOValueModel, and null stands for an element that was absent from the
 * input or not set. equals, hashCode and toString read only the ten fields declared in this class,
 * always in the order placeholder, placeholderColor, keyboard, isPassword, capitalization,
 * contentType, minLength, maxLength, allowedChars, validators.
 */
@Serializable
public final class JGOTextFieldBoxModel
extends JGOFormFieldBoxModel {
    /**
     * The static Companion is built through the marker constructor with a null argument, and it is
     * the usual way to reach the serializer singleton without naming $serializer.
     */
    public static final JGOTextFieldBoxModel.Companion Companion = new JGOTextFieldBoxModel.Companion(null);
    /**
     * The ten fields below each map to one descriptor element between 58 and 67, but they are
     * declared alphabetically. The element order is placeholder 58, placeholderColor 59, keyboard
     * 60, password 61, capitalization 62, contentType 63, minLength 64, maxLength 65, allowedChars
     * 66 and validators 67, and the constructor masks follow that element order.
     */
    public final JGOValueModel allowedChars;
    public final JGOValueModel capitalization;
    public final JGOValueModel contentType;
    public final JGOValueModel keyboard;
    public final JGOValueModel maxLength;
    public final JGOValueModel minLength;
    public final JGOValueModel placeholder;
    public final JGOValueModel placeholderColor;
    /**
     * Although the field is named isPassword, it is read and written under the element name
     * password at index 61, so input keys must use that name.
     */
    public final JGOValueModel isPassword;
    public final JGOValueModel validators;

    /**
     * Builds an instance whose ten local fields are all null, which is the same state deserialize
     * produces when none of elements 58 to 67 appears in the input. The parent constructor
     * receives five nulls and the value 31.
     */
    public JGOTextFieldBoxModel() {
        super(null, null, null, null, null, 31);
        this.placeholder = null;
        this.placeholderColor = null;
        this.keyboard = null;
        this.isPassword = null;
        this.capitalization = null;
        this.contentType = null;
        this.minLength = null;
        this.maxLength = null;
        this.allowedChars = null;
        this.validators = null;
    }

    // Used by the generated serializer; the seen masks mark which elements were decoded.
    public JGOTextFieldBoxModel(int seen0, int seen1, int seen2, JGOBoxType type, String boxId, String name, JGOValueModel accessibilityLabel, JGOValueModel visible, JGOValueModel opacity, JGOValueModel pressConfirmation, JGOValueModel pressConfirmationMessage, JGOValueModel pressConfirmationNoLabel, JGOValueModel pressConfirmationYesLabel, JGOValueModel bgColor, JGOValueModel fgColor, JGOValueModel blur, JGOValueModel scrollX, JGOValueModel scrollY, JGOValueModel pressable, JGOValueModel scrollable, JGOValueModel scrollDirection, JGOValueModel top, JGOValueModel left, JGOValueModel width, JGOValueModel height, JGOValueModel paddingLeft, JGOValueModel paddingRight, JGOValueModel paddingTop, JGOValueModel paddingBottom, JGOValueModel marginLeft, JGOValueModel marginRight, JGOValueModel marginTop, JGOValueModel marginBottom, JGOValueModel grow, JGOValueModel alignSelf, JGOValueModel borderLeft, JGOValueModel borderTop, JGOValueModel borderRight, JGOValueModel borderBottom, JGOValueModel borderColorLeft, JGOValueModel borderColorTop, JGOValueModel borderColorRight, JGOValueModel borderColorBottom, JGOValueModel roundedCornerTopLeft, JGOValueModel roundedCornerTopRight, JGOValueModel roundedCornerBottomLeft, JGOValueModel roundedCornerBottomRight, JGOValueModel elevation, JGOActionModel pressHandler, JGOActionModel secondaryPressHandler, JGOValueModel fontSize, JGOValueModel fontFamily, JGOValueModel fontWeight, JGOValueModel fontStyle, JGOValueModel fontVariant, List children, JGOValueModel formId, JGOValueModel formFieldId, JGOValueModel defaultValue, JGOValueModel rollbackValue, JGOValueModel enabled, JGOValueModel placeholder, JGOValueModel placeholderColor, JGOValueModel keyboard, JGOValueModel isPassword, JGOValueModel capitalization, JGOValueModel contentType, JGOValueModel minLength, JGOValueModel maxLength, JGOValueModel allowedChars, JGOValueModel validators) {
        // The first 58 values (type through enabled) and the masks seen0 and seen1 go to the
        // parent, which covers elements 0 to 57. seen2 matters only here, because its low four
        // bits carry elements 64 to 67.
        super(seen0, seen1, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation, pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight, roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler, fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children, formId, formFieldId, defaultValue, rollbackValue, enabled);
        // Each mask is ANDed with 0, so every term is 0 and this test is false for any input. No
        // element is treated as required, which matches the descriptor, where every element is
        // added as optional.
        if ((((seen0 & 0) != 0 ? 1 : 0) | ((seen1 & 0) != 0 ? 1 : 0) | ((seen2 & 0) != 0 ? 1 : 0)) != 0) {
            // If the test passed, the library helper would build and throw an exception naming the
            // missing elements from the descriptor, so the throw null after it is not reached.
            PluginExceptionsKt.throwArrayMissingFieldException(new int[]{seen0, seen1, seen2}, new int[]{0, 0, 0}, JGOTextFieldBoxModel.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Element i is tracked by bit i % 32 of mask number i / 32. placeholder is element 58, so
        // its bit is 58 − 32 = 26 in seen1, and 1 << 26 = 0x4000000. When the bit is clear the
        // value was never decoded, and the field is set to null whatever the argument holds.
        this.placeholder = (seen1 & 0x4000000) == 0 ? null : placeholder;
        this.placeholderColor = (seen1 & 0x8000000) == 0 ? null : placeholderColor;
        this.keyboard = (seen1 & 0x10000000) == 0 ? null : keyboard;
        // isPassword is element 61, bit 29 of seen1, and 1 << 29 = 0x20000000, the bit deserialize
        // sets when it reads the password element.
        this.isPassword = (seen1 & 0x20000000) == 0 ? null : isPassword;
        this.capitalization = (seen1 & 0x40000000) == 0 ? null : capitalization;
        // contentType is element 63, bit 31 of seen1, which is the sign bit. Integer.MIN_VALUE
        // equals 0x80000000, the same mask deserialize ORs in for index 63.
        this.contentType = (seen1 & Integer.MIN_VALUE) == 0 ? null : contentType;
        // Elements 64 to 67 move into seen2. minLength, element 64, is bit 0 (1); maxLength is 2;
        // allowedChars is 4; validators, element 67, is bit 3 (8). This is why the sequential
        // decoding path sets seen2 to 15.
        this.minLength = (seen2 & 1) == 0 ? null : minLength;
        this.maxLength = (seen2 & 2) == 0 ? null : maxLength;
        this.allowedChars = (seen2 & 4) == 0 ? null : allowedChars;
        this.validators = (seen2 & 8) == 0 ? null : validators;
    }

    /**
     * Two instances are equal when they are the same object, or when the other object is a
     * JGOTextFieldBoxModel whose ten local fields match one by one. Intrinsics.areEqual treats two
     * nulls as equal, and otherwise calls equals on the first value.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a separate
        // check. The class is final, so the other object is exactly this class.
        if (!(object instanceof JGOTextFieldBoxModel)) {
            return false;
        }
        JGOTextFieldBoxModel other = (JGOTextFieldBoxModel)object;
        // The first field that differs returns false at once, so later fields are not compared.
        // The order of checks is the same as the order hashCode folds the fields.
        if (!Intrinsics.areEqual(this.placeholder, other.placeholder)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.placeholderColor, other.placeholderColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.keyboard, other.keyboard)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isPassword, other.isPassword)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.capitalization, other.capitalization)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentType, other.contentType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.minLength, other.minLength)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maxLength, other.maxLength)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.allowedChars, other.allowedChars)) {
            return false;
        }
        // The last comparison's result is returned directly, so reaching it means the previous
        // nine fields all matched.
        return Intrinsics.areEqual(this.validators, other.validators);
    }

    /**
     * Folds the ten fields with the multiply-by-31 scheme, in the same order equals checks them,
     * and uses 0 for a null field, so equal instances give equal hashes. For example, with only
     * placeholder set, to hash h, the result is h × 31^9, because h is multiplied by 31 once for
     * each of the nine later fields. With only validators set, to hash v, the result is v, and
     * with every field null it is 0. int overflow wraps silently, which changes only the value and
     * not the equal-hash rule.
     */
    @Override
    public int hashCode() {
        JGOValueModel placeholderValue = this.placeholder;
        // validatorsHash starts at 0 and is replaced only when validators is non-null, so the null
        // case contributes 0 like every other field.
        int validatorsHash = 0;
        int placeholderHash = placeholderValue == null ? 0 : placeholderValue.hashCode();
        // Each step adds the next field's hash to the running total and then multiplies by 31, so
        // earlier fields end up scaled by higher powers of 31.
        int afterPlaceholder = placeholderHash * 31;
        JGOValueModel placeholderColorValue = this.placeholderColor;
        int placeholderColorHash = placeholderColorValue == null ? 0 : placeholderColorValue.hashCode();
        int afterPlaceholderColor = (afterPlaceholder + placeholderColorHash) * 31;
        JGOValueModel keyboardValue = this.keyboard;
        int keyboardHash = keyboardValue == null ? 0 : keyboardValue.hashCode();
        int afterKeyboard = (afterPlaceholderColor + keyboardHash) * 31;
        JGOValueModel isPasswordValue = this.isPassword;
        int isPasswordHash = isPasswordValue == null ? 0 : isPasswordValue.hashCode();
        int afterIsPassword = (afterKeyboard + isPasswordHash) * 31;
        JGOValueModel capitalizationValue = this.capitalization;
        int capitalizationHash = capitalizationValue == null ? 0 : capitalizationValue.hashCode();
        int afterCapitalization = (afterIsPassword + capitalizationHash) * 31;
        JGOValueModel contentTypeValue = this.contentType;
        int contentTypeHash = contentTypeValue == null ? 0 : contentTypeValue.hashCode();
        int afterContentType = (afterCapitalization + contentTypeHash) * 31;
        JGOValueModel minLengthValue = this.minLength;
        int minLengthHash = minLengthValue == null ? 0 : minLengthValue.hashCode();
        int afterMinLength = (afterContentType + minLengthHash) * 31;
        JGOValueModel maxLengthValue = this.maxLength;
        int maxLengthHash = maxLengthValue == null ? 0 : maxLengthValue.hashCode();
        int afterMaxLength = (afterMinLength + maxLengthHash) * 31;
        JGOValueModel allowedCharsValue = this.allowedChars;
        int allowedCharsHash = allowedCharsValue == null ? 0 : allowedCharsValue.hashCode();
        int afterAllowedChars = (afterMaxLength + allowedCharsHash) * 31;
        JGOValueModel validatorsValue = this.validators;
        if (validatorsValue != null) {
            validatorsHash = validatorsValue.hashCode();
        }
        // validators is the last term and is added without a further multiplication, so it
        // contributes its hash unscaled.
        return afterAllowedChars + validatorsHash;
    }

    /**
     * Lists the ten local fields in equals order. StringBuilder.append(Object) writes "null" for
     * an absent field, so an empty instance prints as JGOTextFieldBoxModel(placeholder=null,
     * placeholderColor=null, … , validators=null), and non-null fields print through their own
     * toString.
     */
    @Override
    public String toString() {
        // The label here is isPassword, while the serial element for the same field is named
        // password, so log output and wire keys differ for this field.
        StringBuilder stringBuilder = new StringBuilder("JGOTextFieldBoxModel(placeholder=");
        stringBuilder.append(this.placeholder);
        stringBuilder.append(", placeholderColor=");
        stringBuilder.append(this.placeholderColor);
        stringBuilder.append(", keyboard=");
        stringBuilder.append(this.keyboard);
        stringBuilder.append(", isPassword=");
        stringBuilder.append(this.isPassword);
        stringBuilder.append(", capitalization=");
        stringBuilder.append(this.capitalization);
        stringBuilder.append(", contentType=");
        stringBuilder.append(this.contentType);
        stringBuilder.append(", minLength=");
        stringBuilder.append(this.minLength);
        stringBuilder.append(", maxLength=");
        stringBuilder.append(this.maxLength);
        stringBuilder.append(", allowedChars=");
        stringBuilder.append(this.allowedChars);
        stringBuilder.append(", validators=");
        stringBuilder.append(this.validators);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    /**
     * Singleton GeneratedSerializer returned by Companion.serializer(). Its descriptor, its
     * childSerializers array, the locals in deserialize and the calls in serialize all use one
     * element numbering from 0 to 67. Adding, removing or reordering an element means changing all
     * of them together, along with the mask bits tested in the long constructor.
     */
    public static final class $serializer
    implements GeneratedSerializer<JGOTextFieldBoxModel> {
        /**
         * INSTANCE is assigned before the static block runs, because static initializers run in
         * textual order. The descriptor constructor below receives INSTANCE, so moving this line
         * after the block would pass null.
         */
        public static final JGOTextFieldBoxModel.$serializer INSTANCE = new JGOTextFieldBoxModel.$serializer();
        public static final SerialDescriptor descriptor;
        public static final int $stable;

        static {
            // The descriptor takes the fully qualified class name and a size of 68. The addElement
            // calls then assign indices 0, 1, 2 and onward in call order, and these are the
            // indices decodeElementIndex returns and the encode calls use.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOTextFieldBoxModel", INSTANCE, 68);
            // The second argument marks the element as optional, so it may be absent from the
            // input. All 68 calls pass true, which matches the zero required masks checked in the
            // long constructor.
            serialDescriptor.addElement("type", true);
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
            serialDescriptor.addElement("pressHandler", true);
            serialDescriptor.addElement("secondaryPressHandler", true);
            serialDescriptor.addElement("fontSize", true);
            serialDescriptor.addElement("fontFamily", true);
            serialDescriptor.addElement("fontWeight", true);
            serialDescriptor.addElement("fontStyle", true);
            serialDescriptor.addElement("fontVariant", true);
            // children is element 52. Unlike its neighbours, its serializer is not wrapped in
            // getNullable, so the element may be missing but may not be an explicit null.
            serialDescriptor.addElement("children", true);
            serialDescriptor.addElement("formId", true);
            serialDescriptor.addElement("formFieldId", true);
            serialDescriptor.addElement("defaultValue", true);
            serialDescriptor.addElement("rollbackValue", true);
            serialDescriptor.addElement("enabled", true);
            // Elements 58 to 67 belong to this class. The 58 before them line up one to one with
            // the arguments the long constructor passes to the parent.
            serialDescriptor.addElement("placeholder", true);
            serialDescriptor.addElement("placeholderColor", true);
            serialDescriptor.addElement("keyboard", true);
            // The isPassword field is exchanged under the key password, index 61.
            serialDescriptor.addElement("password", true);
            serialDescriptor.addElement("capitalization", true);
            serialDescriptor.addElement("contentType", true);
            serialDescriptor.addElement("minLength", true);
            serialDescriptor.addElement("maxLength", true);
            serialDescriptor.addElement("allowedChars", true);
            serialDescriptor.addElement("validators", true);
            descriptor = serialDescriptor;
            $stable = 8;
        }

        /**
         * The constructor is private, so INSTANCE stays the only serializer object; the descriptor
         * built in the static block refers back to it.
         */
        private $serializer() {
        }

        /**
         * Returns one serializer per element, in descriptor index order. Position k must be the
         * serializer used for element k in deserialize, or the element types reported to the
         * library will not match what is actually read and written. A new array is built on each
         * call.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer[] serializers = new KSerializer[68];
            // Index 0, type, uses JGOBoxTypeSerializer without getNullable, so a null type is
            // rejected. Indices 1 and 2, boxId and name, are nullable strings.
            serializers[0] = JGOBoxTypeSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[1] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[2] = BuiltinSerializersKt.getNullable(stringSerializer);
            // JGOValueModel's companion object serves as its serializer. It is reused, wrapped in
            // getNullable, for every value-model element: 3 to 44, 47 to 51 and 53 to 67.
            JGOValueModel.Companion valueSerializer = JGOValueModel.Companion;
            serializers[3] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[4] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[5] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[6] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[7] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[8] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[9] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[10] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[11] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[12] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[13] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[14] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[15] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[16] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[17] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[18] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[19] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[20] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[21] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[22] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[23] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[24] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[25] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[26] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[27] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[28] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[29] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[30] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[31] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[32] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[33] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[34] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[35] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[36] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[37] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[38] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[39] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[40] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[41] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[42] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[43] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[44] = BuiltinSerializersKt.getNullable(valueSerializer);
            // Indices 45 and 46, the two press handlers, are the only elements that use the
            // action-model serializer; both are nullable.
            JGOActionModelSerializer actionSerializer = JGOActionModelSerializer.INSTANCE;
            serializers[45] = BuiltinSerializersKt.getNullable(actionSerializer);
            serializers[46] = BuiltinSerializersKt.getNullable(actionSerializer);
            serializers[47] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[48] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[49] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[50] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[51] = BuiltinSerializersKt.getNullable(valueSerializer);
            // Index 52, children, is a non-nullable list whose items use JGOAbstractBoxModel's
            // serializer. A new ArrayListSerializer is created here, and deserialize builds its
            // own equivalent one for the same index.
            serializers[52] = new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer());
            serializers[53] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[54] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[55] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[56] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[57] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[58] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[59] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[60] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[61] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[62] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[63] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[64] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[65] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[66] = BuiltinSerializersKt.getNullable(valueSerializer);
            serializers[67] = BuiltinSerializersKt.getNullable(valueSerializer);
            return serializers;
        }

        /**
         * Reads one structure into 68 Object locals and three masks, then builds the instance
         * through the long constructor, which drops any local value whose bit is clear.
         * beginStructure and endStructure bracket all reads with the same descriptor. endStructure
         * is reached only when reading finishes normally, so a thrown exception leaves the
         * structure unclosed.
         */
        @Override
        public JGOTextFieldBoxModel deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Every local starts as null, so an element missing from the input reaches the
            // constructor as null. In the loop, each local is also passed to its decode call as
            // the previous value.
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
            Object formId = null;
            Object formFieldId = null;
            Object defaultValue = null;
            Object rollbackValue = null;
            Object enabled = null;
            Object placeholder = null;
            Object placeholderColor = null;
            Object keyboard = null;
            Object password = null;
            Object capitalization = null;
            Object contentType = null;
            Object minLength = null;
            Object maxLength = null;
            Object allowedChars = null;
            Object validators = null;
            // seen0 holds elements 0 to 31, seen1 holds 32 to 63 and seen2 holds 64 to 67, one bit
            // each. Both branches below assign all three masks before the constructor call.
            int seen0;
            int seen1;
            int seen2;
            // decodeSequentially returns true only when the format guarantees that every element
            // arrives once, in index order. This branch then reads each element by its fixed index
            // without a loop, and it passes null as the previous value because nothing has been
            // read yet.
            if (input.decodeSequentially()) {
                type = input.decodeSerializableElement(descriptor, 0, JGOBoxTypeSerializer.INSTANCE, null);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                boxId = input.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null);
                name = input.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null);
                JGOValueModel.Companion valueSerializer = JGOValueModel.Companion;
                accessibilityLabel = input.decodeNullableSerializableElement(descriptor, 3, valueSerializer, null);
                visible = input.decodeNullableSerializableElement(descriptor, 4, valueSerializer, null);
                opacity = input.decodeNullableSerializableElement(descriptor, 5, valueSerializer, null);
                pressConfirmation = input.decodeNullableSerializableElement(descriptor, 6, valueSerializer, null);
                pressConfirmationMessage = input.decodeNullableSerializableElement(descriptor, 7, valueSerializer, null);
                pressConfirmationNoLabel = input.decodeNullableSerializableElement(descriptor, 8, valueSerializer, null);
                pressConfirmationYesLabel = input.decodeNullableSerializableElement(descriptor, 9, valueSerializer, null);
                bgColor = input.decodeNullableSerializableElement(descriptor, 10, valueSerializer, null);
                fgColor = input.decodeNullableSerializableElement(descriptor, 11, valueSerializer, null);
                blur = input.decodeNullableSerializableElement(descriptor, 12, valueSerializer, null);
                scrollX = input.decodeNullableSerializableElement(descriptor, 13, valueSerializer, null);
                scrollY = input.decodeNullableSerializableElement(descriptor, 14, valueSerializer, null);
                pressable = input.decodeNullableSerializableElement(descriptor, 15, valueSerializer, null);
                scrollable = input.decodeNullableSerializableElement(descriptor, 16, valueSerializer, null);
                scrollDirection = input.decodeNullableSerializableElement(descriptor, 17, valueSerializer, null);
                top = input.decodeNullableSerializableElement(descriptor, 18, valueSerializer, null);
                left = input.decodeNullableSerializableElement(descriptor, 19, valueSerializer, null);
                width = input.decodeNullableSerializableElement(descriptor, 20, valueSerializer, null);
                height = input.decodeNullableSerializableElement(descriptor, 21, valueSerializer, null);
                paddingLeft = input.decodeNullableSerializableElement(descriptor, 22, valueSerializer, null);
                paddingRight = input.decodeNullableSerializableElement(descriptor, 23, valueSerializer, null);
                paddingTop = input.decodeNullableSerializableElement(descriptor, 24, valueSerializer, null);
                paddingBottom = input.decodeNullableSerializableElement(descriptor, 25, valueSerializer, null);
                marginLeft = input.decodeNullableSerializableElement(descriptor, 26, valueSerializer, null);
                marginRight = input.decodeNullableSerializableElement(descriptor, 27, valueSerializer, null);
                marginTop = input.decodeNullableSerializableElement(descriptor, 28, valueSerializer, null);
                marginBottom = input.decodeNullableSerializableElement(descriptor, 29, valueSerializer, null);
                grow = input.decodeNullableSerializableElement(descriptor, 30, valueSerializer, null);
                alignSelf = input.decodeNullableSerializableElement(descriptor, 31, valueSerializer, null);
                borderLeft = input.decodeNullableSerializableElement(descriptor, 32, valueSerializer, null);
                borderTop = input.decodeNullableSerializableElement(descriptor, 33, valueSerializer, null);
                borderRight = input.decodeNullableSerializableElement(descriptor, 34, valueSerializer, null);
                borderBottom = input.decodeNullableSerializableElement(descriptor, 35, valueSerializer, null);
                borderColorLeft = input.decodeNullableSerializableElement(descriptor, 36, valueSerializer, null);
                borderColorTop = input.decodeNullableSerializableElement(descriptor, 37, valueSerializer, null);
                borderColorRight = input.decodeNullableSerializableElement(descriptor, 38, valueSerializer, null);
                borderColorBottom = input.decodeNullableSerializableElement(descriptor, 39, valueSerializer, null);
                roundedCornerTopLeft = input.decodeNullableSerializableElement(descriptor, 40, valueSerializer, null);
                roundedCornerTopRight = input.decodeNullableSerializableElement(descriptor, 41, valueSerializer, null);
                roundedCornerBottomLeft = input.decodeNullableSerializableElement(descriptor, 42, valueSerializer, null);
                roundedCornerBottomRight = input.decodeNullableSerializableElement(descriptor, 43, valueSerializer, null);
                elevation = input.decodeNullableSerializableElement(descriptor, 44, valueSerializer, null);
                JGOActionModelSerializer actionSerializer = JGOActionModelSerializer.INSTANCE;
                pressHandler = input.decodeNullableSerializableElement(descriptor, 45, actionSerializer, null);
                secondaryPressHandler = input.decodeNullableSerializableElement(descriptor, 46, actionSerializer, null);
                fontSize = input.decodeNullableSerializableElement(descriptor, 47, valueSerializer, null);
                fontFamily = input.decodeNullableSerializableElement(descriptor, 48, valueSerializer, null);
                fontWeight = input.decodeNullableSerializableElement(descriptor, 49, valueSerializer, null);
                fontStyle = input.decodeNullableSerializableElement(descriptor, 50, valueSerializer, null);
                fontVariant = input.decodeNullableSerializableElement(descriptor, 51, valueSerializer, null);
                // children is read with a fresh ArrayListSerializer over JGOAbstractBoxModel's
                // serializer, which matches childSerializers index 52. It is non-nullable here as
                // well.
                children = input.decodeSerializableElement(descriptor, 52, new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer()), null);
                formId = input.decodeNullableSerializableElement(descriptor, 53, valueSerializer, null);
                formFieldId = input.decodeNullableSerializableElement(descriptor, 54, valueSerializer, null);
                defaultValue = input.decodeNullableSerializableElement(descriptor, 55, valueSerializer, null);
                rollbackValue = input.decodeNullableSerializableElement(descriptor, 56, valueSerializer, null);
                enabled = input.decodeNullableSerializableElement(descriptor, 57, valueSerializer, null);
                placeholder = input.decodeNullableSerializableElement(descriptor, 58, valueSerializer, null);
                placeholderColor = input.decodeNullableSerializableElement(descriptor, 59, valueSerializer, null);
                keyboard = input.decodeNullableSerializableElement(descriptor, 60, valueSerializer, null);
                password = input.decodeNullableSerializableElement(descriptor, 61, valueSerializer, null);
                capitalization = input.decodeNullableSerializableElement(descriptor, 62, valueSerializer, null);
                contentType = input.decodeNullableSerializableElement(descriptor, 63, valueSerializer, null);
                minLength = input.decodeNullableSerializableElement(descriptor, 64, valueSerializer, null);
                maxLength = input.decodeNullableSerializableElement(descriptor, 65, valueSerializer, null);
                allowedChars = input.decodeNullableSerializableElement(descriptor, 66, valueSerializer, null);
                validators = input.decodeNullableSerializableElement(descriptor, 67, valueSerializer, null);
                // seen0 = -1 sets all 32 bits for elements 0 to 31, and seen1 = -1 does the same
                // for 32 to 63. seen2 = 15, binary 1111, sets elements 64 to 67. The constructor
                // therefore keeps every value read in this branch.
                seen0 = -1;
                seen1 = -1;
                seen2 = 15;
            } else {
                // Otherwise the masks start empty, and the loop asks the decoder for the next
                // element index until it returns -1, the library's end-of-structure marker.
                // Elements may arrive in any order, and any of them may be missing.
                seen1 = 0;
                seen0 = 0;
                boolean reading = true;
                seen2 = 0;
                while (reading) {
                    // decodeElementIndex returns the descriptor index of the next element found in
                    // the input, and the switch dispatches on that index.
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        // -1 stops reading. continue jumps back to the while test, which now sees
                        // reading as false, so control falls through to endStructure.
                        case -1:
                            reading = false;
                            continue;
                        case 0:
                            // Each case decodes with the serializer registered for its index,
                            // passes the current local as the previous value, and then ORs in its
                            // bit. For example, element 0 sets bit 0 of seen0 (1), and element 5
                            // sets 1 << 5 = 0x20.
                            type = input.decodeSerializableElement(descriptor, 0, JGOBoxTypeSerializer.INSTANCE, type);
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
                            accessibilityLabel = input.decodeNullableSerializableElement(descriptor, 3, JGOValueModel.Companion, accessibilityLabel);
                            seen0 |= 8;
                            continue;
                        case 4:
                            visible = input.decodeNullableSerializableElement(descriptor, 4, JGOValueModel.Companion, visible);
                            seen0 |= 0x10;
                            continue;
                        case 5:
                            opacity = input.decodeNullableSerializableElement(descriptor, 5, JGOValueModel.Companion, opacity);
                            seen0 |= 0x20;
                            continue;
                        case 6:
                            pressConfirmation = input.decodeNullableSerializableElement(descriptor, 6, JGOValueModel.Companion, pressConfirmation);
                            seen0 |= 0x40;
                            continue;
                        case 7:
                            pressConfirmationMessage = input.decodeNullableSerializableElement(descriptor, 7, JGOValueModel.Companion, pressConfirmationMessage);
                            seen0 |= 0x80;
                            continue;
                        case 8:
                            pressConfirmationNoLabel = input.decodeNullableSerializableElement(descriptor, 8, JGOValueModel.Companion, pressConfirmationNoLabel);
                            seen0 |= 0x100;
                            continue;
                        case 9:
                            pressConfirmationYesLabel = input.decodeNullableSerializableElement(descriptor, 9, JGOValueModel.Companion, pressConfirmationYesLabel);
                            seen0 |= 0x200;
                            continue;
                        case 10:
                            bgColor = input.decodeNullableSerializableElement(descriptor, 10, JGOValueModel.Companion, bgColor);
                            seen0 |= 0x400;
                            continue;
                        case 11:
                            fgColor = input.decodeNullableSerializableElement(descriptor, 11, JGOValueModel.Companion, fgColor);
                            seen0 |= 0x800;
                            continue;
                        case 12:
                            blur = input.decodeNullableSerializableElement(descriptor, 12, JGOValueModel.Companion, blur);
                            seen0 |= 0x1000;
                            continue;
                        case 13:
                            scrollX = input.decodeNullableSerializableElement(descriptor, 13, JGOValueModel.Companion, scrollX);
                            seen0 |= 0x2000;
                            continue;
                        case 14:
                            scrollY = input.decodeNullableSerializableElement(descriptor, 14, JGOValueModel.Companion, scrollY);
                            seen0 |= 0x4000;
                            continue;
                        case 15:
                            pressable = input.decodeNullableSerializableElement(descriptor, 15, JGOValueModel.Companion, pressable);
                            seen0 |= 0x8000;
                            continue;
                        case 16:
                            scrollable = input.decodeNullableSerializableElement(descriptor, 16, JGOValueModel.Companion, scrollable);
                            seen0 |= 0x10000;
                            continue;
                        case 17:
                            scrollDirection = input.decodeNullableSerializableElement(descriptor, 17, JGOValueModel.Companion, scrollDirection);
                            seen0 |= 0x20000;
                            continue;
                        case 18:
                            top = input.decodeNullableSerializableElement(descriptor, 18, JGOValueModel.Companion, top);
                            seen0 |= 0x40000;
                            continue;
                        case 19:
                            left = input.decodeNullableSerializableElement(descriptor, 19, JGOValueModel.Companion, left);
                            seen0 |= 0x80000;
                            continue;
                        case 20:
                            width = input.decodeNullableSerializableElement(descriptor, 20, JGOValueModel.Companion, width);
                            seen0 |= 0x100000;
                            continue;
                        case 21:
                            height = input.decodeNullableSerializableElement(descriptor, 21, JGOValueModel.Companion, height);
                            seen0 |= 0x200000;
                            continue;
                        case 22:
                            paddingLeft = input.decodeNullableSerializableElement(descriptor, 22, JGOValueModel.Companion, paddingLeft);
                            seen0 |= 0x400000;
                            continue;
                        case 23:
                            paddingRight = input.decodeNullableSerializableElement(descriptor, 23, JGOValueModel.Companion, paddingRight);
                            seen0 |= 0x800000;
                            continue;
                        case 24:
                            paddingTop = input.decodeNullableSerializableElement(descriptor, 24, JGOValueModel.Companion, paddingTop);
                            seen0 |= 0x1000000;
                            continue;
                        case 25:
                            paddingBottom = input.decodeNullableSerializableElement(descriptor, 25, JGOValueModel.Companion, paddingBottom);
                            seen0 |= 0x2000000;
                            continue;
                        case 26:
                            marginLeft = input.decodeNullableSerializableElement(descriptor, 26, JGOValueModel.Companion, marginLeft);
                            seen0 |= 0x4000000;
                            continue;
                        case 27:
                            marginRight = input.decodeNullableSerializableElement(descriptor, 27, JGOValueModel.Companion, marginRight);
                            seen0 |= 0x8000000;
                            continue;
                        case 28:
                            marginTop = input.decodeNullableSerializableElement(descriptor, 28, JGOValueModel.Companion, marginTop);
                            seen0 |= 0x10000000;
                            continue;
                        case 29:
                            marginBottom = input.decodeNullableSerializableElement(descriptor, 29, JGOValueModel.Companion, marginBottom);
                            seen0 |= 0x20000000;
                            continue;
                        case 30:
                            grow = input.decodeNullableSerializableElement(descriptor, 30, JGOValueModel.Companion, grow);
                            seen0 |= 0x40000000;
                            continue;
                        case 31:
                            alignSelf = input.decodeNullableSerializableElement(descriptor, 31, JGOValueModel.Companion, alignSelf);
                            // alignSelf, element 31, is the last slot of seen0, and 0x80000000 is
                            // its sign bit. From element 32 onward, the bits restart at 1 in
                            // seen1.
                            seen0 |= 0x80000000;
                            continue;
                        case 32:
                            borderLeft = input.decodeNullableSerializableElement(descriptor, 32, JGOValueModel.Companion, borderLeft);
                            // borderLeft is element 32, so it takes bit 32 − 32 = 0 of seen1, the
                            // value 1.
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
                            seen1 |= 0x10;
                            continue;
                        case 37:
                            borderColorTop = input.decodeNullableSerializableElement(descriptor, 37, JGOValueModel.Companion, borderColorTop);
                            seen1 |= 0x20;
                            continue;
                        case 38:
                            borderColorRight = input.decodeNullableSerializableElement(descriptor, 38, JGOValueModel.Companion, borderColorRight);
                            seen1 |= 0x40;
                            continue;
                        case 39:
                            borderColorBottom = input.decodeNullableSerializableElement(descriptor, 39, JGOValueModel.Companion, borderColorBottom);
                            seen1 |= 0x80;
                            continue;
                        case 40:
                            roundedCornerTopLeft = input.decodeNullableSerializableElement(descriptor, 40, JGOValueModel.Companion, roundedCornerTopLeft);
                            seen1 |= 0x100;
                            continue;
                        case 41:
                            roundedCornerTopRight = input.decodeNullableSerializableElement(descriptor, 41, JGOValueModel.Companion, roundedCornerTopRight);
                            seen1 |= 0x200;
                            continue;
                        case 42:
                            roundedCornerBottomLeft = input.decodeNullableSerializableElement(descriptor, 42, JGOValueModel.Companion, roundedCornerBottomLeft);
                            seen1 |= 0x400;
                            continue;
                        case 43:
                            roundedCornerBottomRight = input.decodeNullableSerializableElement(descriptor, 43, JGOValueModel.Companion, roundedCornerBottomRight);
                            seen1 |= 0x800;
                            continue;
                        case 44:
                            elevation = input.decodeNullableSerializableElement(descriptor, 44, JGOValueModel.Companion, elevation);
                            // elevation is element 44, so its bit is 44 − 32 = 12 in seen1, and 1
                            // << 12 = 0x1000.
                            seen1 |= 0x1000;
                            continue;
                        case 45:
                            pressHandler = input.decodeNullableSerializableElement(descriptor, 45, JGOActionModelSerializer.INSTANCE, pressHandler);
                            seen1 |= 0x2000;
                            continue;
                        case 46:
                            secondaryPressHandler = input.decodeNullableSerializableElement(descriptor, 46, JGOActionModelSerializer.INSTANCE, secondaryPressHandler);
                            seen1 |= 0x4000;
                            continue;
                        case 47:
                            fontSize = input.decodeNullableSerializableElement(descriptor, 47, JGOValueModel.Companion, fontSize);
                            seen1 |= 0x8000;
                            continue;
                        case 48:
                            fontFamily = input.decodeNullableSerializableElement(descriptor, 48, JGOValueModel.Companion, fontFamily);
                            seen1 |= 0x10000;
                            continue;
                        case 49:
                            fontWeight = input.decodeNullableSerializableElement(descriptor, 49, JGOValueModel.Companion, fontWeight);
                            seen1 |= 0x20000;
                            continue;
                        case 50:
                            fontStyle = input.decodeNullableSerializableElement(descriptor, 50, JGOValueModel.Companion, fontStyle);
                            seen1 |= 0x40000;
                            continue;
                        case 51:
                            fontVariant = input.decodeNullableSerializableElement(descriptor, 51, JGOValueModel.Companion, fontVariant);
                            seen1 |= 0x80000;
                            continue;
                        case 52:
                            // children is the only element in the loop that uses a list
                            // serializer, and it is rebuilt on each occurrence of index 52. Its
                            // bit, 52 − 32 = 20, gives 0x100000 in seen1.
                            children = input.decodeSerializableElement(descriptor, 52, new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer()), children);
                            seen1 |= 0x100000;
                            continue;
                        case 53:
                            formId = input.decodeNullableSerializableElement(descriptor, 53, JGOValueModel.Companion, formId);
                            // formId, element 53, is the first form-field element; its bit is 21
                            // in seen1, 0x200000.
                            seen1 |= 0x200000;
                            continue;
                        case 54:
                            formFieldId = input.decodeNullableSerializableElement(descriptor, 54, JGOValueModel.Companion, formFieldId);
                            seen1 |= 0x400000;
                            continue;
                        case 55:
                            defaultValue = input.decodeNullableSerializableElement(descriptor, 55, JGOValueModel.Companion, defaultValue);
                            seen1 |= 0x800000;
                            continue;
                        case 56:
                            rollbackValue = input.decodeNullableSerializableElement(descriptor, 56, JGOValueModel.Companion, rollbackValue);
                            seen1 |= 0x1000000;
                            continue;
                        case 57:
                            enabled = input.decodeNullableSerializableElement(descriptor, 57, JGOValueModel.Companion, enabled);
                            seen1 |= 0x2000000;
                            continue;
                        case 58:
                            placeholder = input.decodeNullableSerializableElement(descriptor, 58, JGOValueModel.Companion, placeholder);
                            // placeholder, element 58, sets bit 26 of seen1, the same 0x4000000
                            // that the long constructor tests before keeping the value.
                            seen1 |= 0x4000000;
                            continue;
                        case 59:
                            placeholderColor = input.decodeNullableSerializableElement(descriptor, 59, JGOValueModel.Companion, placeholderColor);
                            seen1 |= 0x8000000;
                            continue;
                        case 60:
                            keyboard = input.decodeNullableSerializableElement(descriptor, 60, JGOValueModel.Companion, keyboard);
                            seen1 |= 0x10000000;
                            continue;
                        case 61:
                            // The password local holds the element named password, and it is
                            // passed to the constructor parameter isPassword, which fills the
                            // isPassword field.
                            password = input.decodeNullableSerializableElement(descriptor, 61, JGOValueModel.Companion, password);
                            seen1 |= 0x20000000;
                            continue;
                        case 62:
                            capitalization = input.decodeNullableSerializableElement(descriptor, 62, JGOValueModel.Companion, capitalization);
                            seen1 |= 0x40000000;
                            continue;
                        case 63:
                            contentType = input.decodeNullableSerializableElement(descriptor, 63, JGOValueModel.Companion, contentType);
                            seen1 |= 0x80000000;
                            continue;
                        case 64:
                            minLength = input.decodeNullableSerializableElement(descriptor, 64, JGOValueModel.Companion, minLength);
                            // minLength, element 64, starts seen2 at bit 0. Only bits 0 to 3 of
                            // seen2 are ever set, which the sequential branch's value 15 mirrors.
                            seen2 |= 1;
                            continue;
                        case 65:
                            maxLength = input.decodeNullableSerializableElement(descriptor, 65, JGOValueModel.Companion, maxLength);
                            seen2 |= 2;
                            continue;
                        case 66:
                            allowedChars = input.decodeNullableSerializableElement(descriptor, 66, JGOValueModel.Companion, allowedChars);
                            seen2 |= 4;
                            continue;
                        case 67:
                            validators = input.decodeNullableSerializableElement(descriptor, 67, JGOValueModel.Companion, validators);
                            // validators, element 67, sets bit 3 of seen2, the value 8, and
                            // continue returns to the loop for the next index.
                            seen2 |= 8;
                            continue;
                        // Any index other than -1 and 0 to 67 throws UnknownFieldException, which
                        // leaves the method before endStructure and before any instance is built.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // endStructure closes the structure opened by beginStructure with the same descriptor,
            // before the object is constructed.
            input.endStructure(descriptor);
            // Each local is cast back to its declared type. The casts hold because each local was
            // assigned only by the serializer registered for its index, or was left null. The
            // masks then decide which of the last ten values the constructor keeps.
            return new JGOTextFieldBoxModel(seen0, seen1, seen2, (JGOBoxType) type, (String) boxId, (String) name,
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
                    (JGOValueModel) fontWeight, (JGOValueModel) fontStyle, (JGOValueModel) fontVariant, (List) children,
                    (JGOValueModel) formId, (JGOValueModel) formFieldId, (JGOValueModel) defaultValue,
                    (JGOValueModel) rollbackValue, (JGOValueModel) enabled, (JGOValueModel) placeholder,
                    (JGOValueModel) placeholderColor, (JGOValueModel) keyboard, (JGOValueModel) password,
                    (JGOValueModel) capitalization, (JGOValueModel) contentType, (JGOValueModel) minLength,
                    (JGOValueModel) maxLength, (JGOValueModel) allowedChars, (JGOValueModel) validators);
        }

        /**
         * Writes the parent's elements through JGOFormFieldBoxModel.writeSelf, then elements 58 to
         * 67 of this class, all inside one structure opened on the same descriptor, so both parts
         * share the 68-element numbering.
         */
        @Override
        public void serialize(Encoder encoder, JGOTextFieldBoxModel value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // The value and output are checked again under the names self and output, along with
            // the descriptor as serialDesc, before they are handed to writeSelf.
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            // The parent call comes first, so its elements are emitted before the local ones and
            // the output follows ascending index order.
            JGOFormFieldBoxModel.writeSelf(value, output, descriptor);
            // An element is written when the format asks for defaults to be encoded, or when the
            // field is non-null; otherwise a null field is left out. When that input is read back,
            // the absent element leaves its bit clear and the field comes back null, so an
            // instance with only placeholder set round-trips to an equal instance.
            if (output.shouldEncodeElementDefault(descriptor, 58) || value.placeholder != null) {
                output.encodeNullableSerializableElement(descriptor, 58, JGOValueModel.Companion, value.placeholder);
            }
            if (output.shouldEncodeElementDefault(descriptor, 59) || value.placeholderColor != null) {
                output.encodeNullableSerializableElement(descriptor, 59, JGOValueModel.Companion, value.placeholderColor);
            }
            if (output.shouldEncodeElementDefault(descriptor, 60) || value.keyboard != null) {
                output.encodeNullableSerializableElement(descriptor, 60, JGOValueModel.Companion, value.keyboard);
            }
            // isPassword is written at index 61, so it appears under the element name password,
            // which deserialize maps back to isPassword.
            if (output.shouldEncodeElementDefault(descriptor, 61) || value.isPassword != null) {
                output.encodeNullableSerializableElement(descriptor, 61, JGOValueModel.Companion, value.isPassword);
            }
            if (output.shouldEncodeElementDefault(descriptor, 62) || value.capitalization != null) {
                output.encodeNullableSerializableElement(descriptor, 62, JGOValueModel.Companion, value.capitalization);
            }
            if (output.shouldEncodeElementDefault(descriptor, 63) || value.contentType != null) {
                output.encodeNullableSerializableElement(descriptor, 63, JGOValueModel.Companion, value.contentType);
            }
            // minLength through validators use indices 64 to 67, which deserialize tracks in seen2
            // rather than seen1.
            if (output.shouldEncodeElementDefault(descriptor, 64) || value.minLength != null) {
                output.encodeNullableSerializableElement(descriptor, 64, JGOValueModel.Companion, value.minLength);
            }
            if (output.shouldEncodeElementDefault(descriptor, 65) || value.maxLength != null) {
                output.encodeNullableSerializableElement(descriptor, 65, JGOValueModel.Companion, value.maxLength);
            }
            if (output.shouldEncodeElementDefault(descriptor, 66) || value.allowedChars != null) {
                output.encodeNullableSerializableElement(descriptor, 66, JGOValueModel.Companion, value.allowedChars);
            }
            if (output.shouldEncodeElementDefault(descriptor, 67) || value.validators != null) {
                output.encodeNullableSerializableElement(descriptor, 67, JGOValueModel.Companion, value.validators);
            }
            // endStructure closes the structure after the last local element. All element writes
            // for this object must happen before this call.
            output.endStructure(descriptor);
        }

        /**
         * Returns the static descriptor, which is built once in the static block. deserialize and
         * serialize both fetch it here, so they share the same element numbering.
         */
        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * The class has no type parameters, so an empty serializer array is returned. The result
         * of the DefaultImpls call is not used.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    /**
     * Gives callers a static way to obtain this class's serializer through the Companion field.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * Always returns the same INSTANCE, so every caller shares one serializer and one
         * descriptor.
         */
        public final KSerializer<JGOTextFieldBoxModel> serializer() {
            return JGOTextFieldBoxModel.$serializer.INSTANCE;
        }

        /**
         * The static Companion field uses this constructor and passes null. The marker argument is
         * ignored, and the body does nothing, just like the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
