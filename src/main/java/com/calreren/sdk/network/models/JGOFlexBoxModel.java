/*
 * Holds a flex-layout box model and converts it to and from kotlinx.serialization formats. The
 * model adds three optional layout values, direction, justifyContent and alignItems, to the
 * properties inherited from JGOAbstractBoxModel. The nested $serializer describes 56 optional
 * elements: indices 0-52 go to the superclass constructor and 53-55 are the flex values.
 * deserialize reads the elements into locals, records which indices arrived in two bit masks, and
 * hands everything to the mask-taking constructor. serialize lets JGOAbstractBoxModel.write emit
 * its part and then writes the flex values, and Companion.serializer() returns the one shared
 * serializer.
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
 * Marks the class for kotlinx.serialization. The element order declared in the nested
 * $serializer's descriptor fixes the index every property uses in all the reading and writing code
 * below.
 */
@Serializable
public final class JGOFlexBoxModel extends JGOAbstractBoxModel {
  /**
   * Shared Companion through which callers obtain the serializer. It is built with the
   * marker-taking constructor, which only forwards to the no-argument one.
   */
  public static final JGOFlexBoxModel.Companion Companion = new JGOFlexBoxModel.Companion((DefaultConstructorMarker)null);
  /**
   * Element 53 in the descriptor and bit 21 of the second presence mask. It is null when the
   * no-argument constructor is used or when the element was absent from decoded input, and it is
   * assigned exactly once in each constructor.
   */
  public final JGOValueModel direction;
  /**
   * Element 54 and bit 22 of the second presence mask; it follows the same null rules as
   * direction.
   */
  public final JGOValueModel justifyContent;
  /**
   * Element 55 and bit 23 of the second presence mask; it follows the same null rules as
   * direction.
   */
  public final JGOValueModel alignItems;

  /**
   * Leaves all three flex values null. The inherited properties come from JGOAbstractBoxModel's
   * no-argument constructor, which Java calls implicitly before these assignments.
   */
  public JGOFlexBoxModel() {
    this.direction = (JGOValueModel)null;
    this.justifyContent = (JGOValueModel)null;
    this.alignItems = (JGOValueModel)null;
  }

  /**
   * Equality is decided by the three flex fields alone, which are compared in declaration order.
   * Inherited properties take no part, so two instances with different inherited values but
   * matching flex values compare equal.
   */
  @Override
  public boolean equals(Object other) {
    // Identity check first, so comparing an instance with itself never touches the fields.
    if (this == other) {
      return true;
    } else if (!(other instanceof JGOFlexBoxModel)) {
      return false;
    } else {
      JGOFlexBoxModel model = (JGOFlexBoxModel)other;
      // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals on the first
      // value, so a null field only matches a null field.
      if (!Intrinsics.areEqual(this.direction, model.direction)) {
        return false;
      } else if (!Intrinsics.areEqual(this.justifyContent, model.justifyContent)) {
        return false;
      } else {
        // The last comparison's result is returned directly; reaching it means direction and
        // justifyContent already matched.
        return Intrinsics.areEqual(this.alignItems, model.alignItems);
      }
    }
  }

  /**
   * Uses the same three fields that equals uses, so equal instances produce equal hashes. A null
   * field contributes 0, and the running result is multiplied by 31 after each of the first two
   * fields.
   */
  @Override
  public int hashCode() {
    JGOValueModel value = this.direction;
    int result = (value != null ? value.hashCode() : 0) * 31;
    value = this.justifyContent;
    // Worked example: if direction hashes to 1 and the other two are null, the first step gives
    // 1*31 = 31, this step gives (31 + 0)*31 = 961, and the return adds 0 for 961. With all three
    // null the result is 0.
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.alignItems;
    return result + (value != null ? value.hashCode() : 0);
  }

  /**
   * Prints only the flex fields; string concatenation renders a null field as null.
   */
  @Override
  public String toString() {
    return "JGOFlexBoxModel(direction=" + this.direction + ", justifyContent=" + this.justifyContent + ", alignItems=" + this.alignItems + ")";
  }

  /**
   * Constructor used by deserialize. seen1 holds presence bits for elements 0-31 (bit i for
   * element i), and seen2 holds them for elements 32-55 (bit i for element 32+i). Both masks and
   * all inherited arguments go to the superclass constructor first, and only then are the three
   * flex fields set from their bits.
   */
  public JGOFlexBoxModel(int seen1, int seen2, JGOBoxType type, String boxId, String name, JGOValueModel accessibilityLabel, JGOValueModel visible, JGOValueModel opacity, JGOValueModel pressConfirmation, JGOValueModel pressConfirmationMessage, JGOValueModel pressConfirmationNoLabel, JGOValueModel pressConfirmationYesLabel, JGOValueModel bgColor, JGOValueModel fgColor, JGOValueModel blur, JGOValueModel scrollX, JGOValueModel scrollY, JGOValueModel pressable, JGOValueModel scrollable, JGOValueModel scrollDirection, JGOValueModel top, JGOValueModel left, JGOValueModel width, JGOValueModel height, JGOValueModel paddingLeft, JGOValueModel paddingRight, JGOValueModel paddingTop, JGOValueModel paddingBottom, JGOValueModel marginLeft, JGOValueModel marginRight, JGOValueModel marginTop, JGOValueModel marginBottom, JGOValueModel grow, JGOValueModel alignSelf, JGOValueModel borderLeft, JGOValueModel borderTop, JGOValueModel borderRight, JGOValueModel borderBottom, JGOValueModel borderColorLeft, JGOValueModel borderColorTop, JGOValueModel borderColorRight, JGOValueModel borderColorBottom, JGOValueModel roundedCornerTopLeft, JGOValueModel roundedCornerTopRight, JGOValueModel roundedCornerBottomLeft, JGOValueModel roundedCornerBottomRight, JGOValueModel elevation, JGOActionModel pressHandler, JGOActionModel secondaryPressHandler, JGOValueModel fontSize, JGOValueModel fontFamily, JGOValueModel fontWeight, JGOValueModel fontStyle, JGOValueModel fontVariant, List children, JGOValueModel direction, JGOValueModel justifyContent, JGOValueModel alignItems) {
    super(seen1, seen2, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation, pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight, roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler, fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children);
    // Both required-field masks are 0, so no element of this class is mandatory. The AND with 0
    // makes the test zero for any input, so the missing-field exception is not raised from here.
    if ((seen1 & 0 | seen2 & 0) != 0) {
      PluginExceptionsKt.throwArrayMissingFieldException(new int[]{seen1, seen2}, new int[]{0, 0}, JGOFlexBoxModel.$serializer.INSTANCE.getDescriptor());
    }

    // Bits 21-23 of the second mask flag the flex elements 53-55.
    if ((2097152 & seen2) == 0) {
      // A clear bit means the element was not in the input, so the field takes its default of
      // null. Whatever argument was passed for it is ignored; deserialize leaves that argument
      // null in this case anyway.
      this.direction = (JGOValueModel)null;
    } else {
      // Set bit: keep the decoded value. This can still be null if the input carried an explicit
      // null for the element.
      this.direction = direction;
    }

    // Bit 22, element 54; it follows the same rule as direction.
    if ((4194304 & seen2) == 0) {
      this.justifyContent = (JGOValueModel)null;
    } else {
      this.justifyContent = justifyContent;
    }

    // Bit 23, element 55; it follows the same rule as direction.
    if ((8388608 & seen2) == 0) {
      this.alignItems = (JGOValueModel)null;
    } else {
      this.alignItems = alignItems;
    }

  }

  /**
   * Single-instance serializer. Its descriptor, childSerializers, deserialize and serialize all
   * number the elements the same way. Adding or moving a property therefore means changing all
   * four, together with the mask bits tested in the mask-taking constructor.
   */
  public static final class $serializer implements GeneratedSerializer<JGOFlexBoxModel> {
    /**
     * Declared before the static block, so it is already set when the block passes it to the
     * descriptor. Static initialisers run in textual order.
     */
    public static final JGOFlexBoxModel.$serializer INSTANCE = new JGOFlexBoxModel.$serializer();
    /**
     * Assigned once in the static block and returned by getDescriptor. Both deserialize and
     * serialize fetch it from there.
     */
    public static final SerialDescriptor descriptor;
    public static final int $stable;

    static {
      // The serial name is the fully qualified class name, and 56 is the element count. The
      // addElement calls below must total exactly 56, and their order assigns indices 0 through
      // 55.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOFlexBoxModel", INSTANCE, 56);
      // The second argument marks the element optional. Every element here is added the same way,
      // which matches the zero required masks checked in the mask-taking constructor.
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
      // Index 52. Together with type at index 0, it is one of the two elements whose serializer in
      // childSerializers is not wrapped as nullable.
      serialDescriptor.addElement("children", true);
      // Indices 53-55 are the properties declared in this class. They map to bits 21, 22 and 23 of
      // the second presence mask.
      serialDescriptor.addElement("direction", true);
      serialDescriptor.addElement("justifyContent", true);
      serialDescriptor.addElement("alignItems", true);
      descriptor = serialDescriptor;
      $stable = 8;
    }

    /**
     * Private, so INSTANCE stays the only instance; callers reach it through INSTANCE or
     * Companion.serializer().
     */
    private $serializer() {
    }

    /**
     * Returns one serializer per element in index order, 56 in all. These are the same serializers
     * deserialize uses for each index, and the two lists must stay aligned.
     */
    @Override
    public KSerializer<?>[] childSerializers() {
      // Layout: 0 is the box type; 1-2 are nullable strings; 3-44 are nullable value models; 45-46
      // are nullable action models; 47-51 are nullable value models; 52 is the non-nullable child
      // list, whose items use JGOAbstractBoxModel's serializer; 53-55 are the flex value models.
      KSerializer<?>[] serializers = new KSerializer<?>[]{
        JGOBoxTypeSerializer.INSTANCE,
        BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
        BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOActionModelSerializer.INSTANCE),
        BuiltinSerializersKt.getNullable(JGOActionModelSerializer.INSTANCE),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer()),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion)
      };
      return serializers;
    }

    /**
     * Reads one structure and builds the model through the mask-taking constructor. If the decoder
     * reports sequential decoding, every element is read once in index order. Otherwise elements
     * are read in whatever order decodeElementIndex reports until it signals the end.
     */
    @Override
    public JGOFlexBoxModel deserialize(Decoder decoder) {
      // A null decoder fails here, before any structure is opened.
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor = this.getDescriptor();
      // Opens the structure for this descriptor. Every element read below goes through input, and
      // the structure is closed with endStructure once reading is done.
      CompositeDecoder input = decoder.beginStructure(descriptor);
      // The locals are typed Object because both branches fill them from generic decode calls.
      // They are cast to their real types only in the final constructor call.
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
      Object direction;
      Object justifyContent;
      Object alignItems;
      int seen1;
      int seen2;
      // Sequential mode: the decoder reports that all elements come in index order, so no index
      // loop is needed and each element is read exactly once.
      if (input.decodeSequentially()) {
        // Element 0 is read with the non-nullable call. A null last argument means there is no
        // previous value to pass.
        type = input.decodeSerializableElement(descriptor, 0, JGOBoxTypeSerializer.INSTANCE, null);
        // From here through index 51, every element except children uses the nullable call,
        // matching the getNullable wrappers in childSerializers.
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
        // children is read as a non-nullable list. Each item is decoded with the serializer from
        // JGOAbstractBoxModel.Companion.
        children = input.decodeSerializableElement(descriptor, 52, new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer()), null);
        // The flex elements come last in index order, after everything handed to the superclass
        // constructor.
        direction = input.decodeNullableSerializableElement(descriptor, 53, JGOValueModel.Companion, null);
        justifyContent = input.decodeNullableSerializableElement(descriptor, 54, JGOValueModel.Companion, null);
        alignItems = input.decodeNullableSerializableElement(descriptor, 55, JGOValueModel.Companion, null);
        // -1 has all 32 bits set, so elements 0-31 all count as present.
        seen1 = -1;
        // 16777215 is 2^24 - 1, which sets bits 0-23 and covers the 24 elements 32-55. In this
        // mode the constructor therefore keeps every decoded flex value.
        seen2 = 16777215;
      } else {
        // Indexed mode: every local starts null and both masks start empty. Any element the input
        // omits reaches the constructor as null with its presence bit clear.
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
        direction = null;
        justifyContent = null;
        alignItems = null;
        seen1 = 0;
        seen2 = 0;
        boolean reading = true;

        // Runs until decodeElementIndex returns -1. If an element arrives more than once, it is
        // decoded again, its local is reassigned, and the same bit is set again.
        while (reading) {
          int index = input.decodeElementIndex(descriptor);
          switch (index) {
            // -1 marks the end of the structure; only this case clears reading, and endStructure
            // runs after the branch.
            case -1:
              reading = false;
              break;
            // Each case decodes its element, passing the current local as the previous value, and
            // then sets the element's presence bit. For an index i below 32 the bit is 1 << i in
            // seen1; for example, index 5 sets 32.
            case 0:
              // type uses the non-nullable call, like the sequential branch.
              type = input.decodeSerializableElement(descriptor, 0, JGOBoxTypeSerializer.INSTANCE, type);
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
              seen1 |= 1073741824;
              break;
            // Index 31 takes the top bit: Integer.MIN_VALUE is 1 << 31 in two's complement, so
            // this is still a single bit.
            case 31:
              alignSelf = input.decodeNullableSerializableElement(descriptor, 31, JGOValueModel.Companion, alignSelf);
              seen1 |= Integer.MIN_VALUE;
              break;
            // From index 32 on, presence goes into seen2 at bit i - 32. For example, index 45 sets
            // 1 << 13 = 8192.
            case 32:
              borderLeft = input.decodeNullableSerializableElement(descriptor, 32, JGOValueModel.Companion, borderLeft);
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
            // children sets bit 20 of seen2 (52 - 32) and is decoded with the same non-nullable
            // list serializer as the sequential branch.
            case 52:
              children = input.decodeSerializableElement(descriptor, 52, new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer()), children);
              seen2 |= 1048576;
              break;
            // The three flex cases set bits 21-23, which are the bits the mask-taking constructor
            // tests. For example, index 53 sets 1 << 21 = 2097152.
            case 53:
              direction = input.decodeNullableSerializableElement(descriptor, 53, JGOValueModel.Companion, direction);
              seen2 |= 2097152;
              break;
            case 54:
              justifyContent = input.decodeNullableSerializableElement(descriptor, 54, JGOValueModel.Companion, justifyContent);
              seen2 |= 4194304;
              break;
            case 55:
              alignItems = input.decodeNullableSerializableElement(descriptor, 55, JGOValueModel.Companion, alignItems);
              seen2 |= 8388608;
              break;
            // Any index other than -1 and 0-55 stops decoding with UnknownFieldException, so
            // endStructure is not reached on that path.
            default:
              throw new UnknownFieldException(index);
          }
        }
      }

      // Closes the structure after the last element read and before the object is built.
      input.endStructure(descriptor);
      // Casts each Object local to its declared type, and null locals stay null. The masks let the
      // constructor tell an absent flex element from one that was decoded.
      return new JGOFlexBoxModel(seen1, seen2, (JGOBoxType)type, (String)boxId, (String)name, (JGOValueModel)accessibilityLabel, (JGOValueModel)visible, (JGOValueModel)opacity, (JGOValueModel)pressConfirmation, (JGOValueModel)pressConfirmationMessage, (JGOValueModel)pressConfirmationNoLabel, (JGOValueModel)pressConfirmationYesLabel, (JGOValueModel)bgColor, (JGOValueModel)fgColor, (JGOValueModel)blur, (JGOValueModel)scrollX, (JGOValueModel)scrollY, (JGOValueModel)pressable, (JGOValueModel)scrollable, (JGOValueModel)scrollDirection, (JGOValueModel)top, (JGOValueModel)left, (JGOValueModel)width, (JGOValueModel)height, (JGOValueModel)paddingLeft, (JGOValueModel)paddingRight, (JGOValueModel)paddingTop, (JGOValueModel)paddingBottom, (JGOValueModel)marginLeft, (JGOValueModel)marginRight, (JGOValueModel)marginTop, (JGOValueModel)marginBottom, (JGOValueModel)grow, (JGOValueModel)alignSelf, (JGOValueModel)borderLeft, (JGOValueModel)borderTop, (JGOValueModel)borderRight, (JGOValueModel)borderBottom, (JGOValueModel)borderColorLeft, (JGOValueModel)borderColorTop, (JGOValueModel)borderColorRight, (JGOValueModel)borderColorBottom, (JGOValueModel)roundedCornerTopLeft, (JGOValueModel)roundedCornerTopRight, (JGOValueModel)roundedCornerBottomLeft, (JGOValueModel)roundedCornerBottomRight, (JGOValueModel)elevation, (JGOActionModel)pressHandler, (JGOActionModel)secondaryPressHandler, (JGOValueModel)fontSize, (JGOValueModel)fontFamily, (JGOValueModel)fontWeight, (JGOValueModel)fontStyle, (JGOValueModel)fontVariant, (List)children, (JGOValueModel)direction, (JGOValueModel)justifyContent, (JGOValueModel)alignItems);
    }

    /**
     * Writes value as one structure. Both arguments are null-checked, JGOAbstractBoxModel.write
     * runs first, the three flex elements follow, and endStructure closes the structure.
     */
    @Override
    public void serialize(Encoder encoder, JGOFlexBoxModel value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      JGOFlexBoxModel.Companion companion = JGOFlexBoxModel.Companion;
      Intrinsics.checkNotNullParameter(value, "self");
      Intrinsics.checkNotNullParameter(output, "output");
      Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
      // Receives the same output and descriptor. It is called before the flex elements, so those
      // elements come after whatever the base class writes for this descriptor.
      JGOAbstractBoxModel.write(value, output, descriptor);
      // A null flex value is skipped unless the encoder asks for default values to be written.
      // Decoding turns an absent element back into null, so skipping it still restores the same
      // field. Example: with direction null and defaults off, nothing is written for index 53; a
      // non-null direction is always written.
      if (output.shouldEncodeElementDefault(descriptor, 53) || value.direction != null) {
        output.encodeNullableSerializableElement(descriptor, 53, JGOValueModel.Companion, value.direction);
      }

      // Same rule for element 54.
      if (output.shouldEncodeElementDefault(descriptor, 54) || value.justifyContent != null) {
        output.encodeNullableSerializableElement(descriptor, 54, JGOValueModel.Companion, value.justifyContent);
      }

      // Same rule for element 55.
      if (output.shouldEncodeElementDefault(descriptor, 55) || value.alignItems != null) {
        output.encodeNullableSerializableElement(descriptor, 55, JGOValueModel.Companion, value.alignItems);
      }

      // Closes the structure opened at the start of serialize.
      output.endStructure(descriptor);
    }

    /**
     * The class has no type parameters, so the serializer reports an empty array. The result of
     * the DefaultImpls call is discarded.
     */
    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    /**
     * Returns the static descriptor built in the static block. This is the descriptor that
     * deserialize and serialize fetch before reading or writing.
     */
    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }
  }

  /**
   * Entry point for obtaining the serializer; it holds no state.
   */
  public static final class Companion {
    public Companion() {
    }

    /**
     * Used for the static Companion field. The marker argument is ignored, and the call forwards
     * to the no-argument constructor.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Returns the shared $serializer instance, so every call yields the same object.
     */
    public final KSerializer<JGOFlexBoxModel> serializer() {
      return JGOFlexBoxModel.$serializer.INSTANCE;
    }
  }
}
