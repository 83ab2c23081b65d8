/*
 * Holds a radial-gradient box model that adds an optional start X, start Y and radius to
 * JGOBaseGradientBoxModel, along with the kotlinx.serialization serializer that reads and writes
 * it as one 60-element structure. deserialize collects every element into locals and records in
 * two int masks which ones appeared. It hands all of it to the masked constructor, which forwards
 * the first 57 values to the superclass and keeps each own value only when its bit is set.
 * serialize lets JGOBaseGradientBoxModel.writeSelf write the inherited part, then writes indices
 * 57 to 59. Descriptor order, childSerializers order, decode indices and mask bits must all agree
 * by position.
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
 * Marked for kotlinx.serialization, but Companion.serializer() returns the $serializer written out
 * below. Adding, removing or reordering a field therefore means changing the descriptor,
 * childSerializers, both decode branches, the masked constructor and serialize together.
 */
@Serializable
public final class JGORadialGradientBoxModel extends JGOBaseGradientBoxModel {
  /**
   * Single static Companion, built once when the class loads through the marker-taking constructor
   * with a null marker. Callers reach the serializer through its serializer() method.
   */
  public static final Companion Companion = new Companion(null);
  /**
   * Each radial value is null when the no-argument constructor built the object, or when its
   * element was absent from the decoded input. A present element whose value is null also ends as
   * null, because it is read with decodeNullableSerializableElement.
   */
  public final JGOValueModel gradientStartX, gradientStartY, gradientRadius;

  /**
   * Builds an empty model by passing nulls and a fixed int to the superclass constructor. It
   * leaves all three radial values null, which is the same own-field state deserialize produces
   * when none of indices 57, 58 or 59 occur.
   */
  public JGORadialGradientBoxModel() {
    super(null, null, null, null, 15);

    this.gradientStartY = null;
    this.gradientStartX = null;
    this.gradientRadius = null;
  }

  public static final class Companion {
    /**
     * Returns the one shared $serializer instance, which is created in that class's static
     * initializer, so repeated calls yield the same object.
     */
    public final KSerializer<JGORadialGradientBoxModel> serializer() {
      return JGORadialGradientBoxModel.$serializer.INSTANCE;
    }

    public Companion() {}

    /**
     * Overload taking a DefaultConstructorMarker. The marker is not read, and construction defers
     * to the no-argument Companion constructor.
     */
    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }

  // Used by the serializer; seen1/seen2 are bit masks of the elements that were present.
  public JGORadialGradientBoxModel(
      int seen1,
      int seen2,
      JGOBoxType type,
      String boxId,
      String name,
      JGOValueModel accessibilityLabel,
      JGOValueModel visible,
      JGOValueModel opacity,
      JGOValueModel pressConfirmation,
      JGOValueModel pressConfirmationMessage,
      JGOValueModel pressConfirmationNoLabel,
      JGOValueModel pressConfirmationYesLabel,
      JGOValueModel bgColor,
      JGOValueModel fgColor,
      JGOValueModel blur,
      JGOValueModel scrollX,
      JGOValueModel scrollY,
      JGOValueModel pressable,
      JGOValueModel scrollable,
      JGOValueModel scrollDirection,
      JGOValueModel top,
      JGOValueModel left,
      JGOValueModel width,
      JGOValueModel height,
      JGOValueModel paddingLeft,
      JGOValueModel paddingRight,
      JGOValueModel paddingTop,
      JGOValueModel paddingBottom,
      JGOValueModel marginLeft,
      JGOValueModel marginRight,
      JGOValueModel marginTop,
      JGOValueModel marginBottom,
      JGOValueModel grow,
      JGOValueModel alignSelf,
      JGOValueModel borderLeft,
      JGOValueModel borderTop,
      JGOValueModel borderRight,
      JGOValueModel borderBottom,
      JGOValueModel borderColorLeft,
      JGOValueModel borderColorTop,
      JGOValueModel borderColorRight,
      JGOValueModel borderColorBottom,
      JGOValueModel roundedCornerTopLeft,
      JGOValueModel roundedCornerTopRight,
      JGOValueModel roundedCornerBottomLeft,
      JGOValueModel roundedCornerBottomRight,
      JGOValueModel elevation,
      JGOActionModel pressHandler,
      JGOActionModel secondaryPressHandler,
      JGOValueModel fontSize,
      JGOValueModel fontFamily,
      JGOValueModel fontWeight,
      JGOValueModel fontStyle,
      JGOValueModel fontVariant,
      List children,
      JGOValueModel gradientStartColor,
      JGOValueModel gradientStartOpacity,
      JGOValueModel gradientEndColor,
      JGOValueModel gradientEndOpacity,
      JGOValueModel gradientStartX,
      JGOValueModel gradientStartY,
      JGOValueModel gradientRadius) {
    // Both masks are forwarded unchanged together with the values for indices 0 to 56, so the
    // superclass sees those bits in the same positions deserialize set them. Passing a shuffled
    // argument order here would swap fields of the same JGOValueModel type without any error.
    super(
        seen1,
        seen2,
        type,
        boxId,
        name,
        accessibilityLabel,
        visible,
        opacity,
        pressConfirmation,
        pressConfirmationMessage,
        pressConfirmationNoLabel,
        pressConfirmationYesLabel,
        bgColor,
        fgColor,
        blur,
        scrollX,
        scrollY,
        pressable,
        scrollable,
        scrollDirection,
        top,
        left,
        width,
        height,
        paddingLeft,
        paddingRight,
        paddingTop,
        paddingBottom,
        marginLeft,
        marginRight,
        marginTop,
        marginBottom,
        grow,
        alignSelf,
        borderLeft,
        borderTop,
        borderRight,
        borderBottom,
        borderColorLeft,
        borderColorTop,
        borderColorRight,
        borderColorBottom,
        roundedCornerTopLeft,
        roundedCornerTopRight,
        roundedCornerBottomLeft,
        roundedCornerBottomRight,
        elevation,
        pressHandler,
        secondaryPressHandler,
        fontSize,
        fontFamily,
        fontWeight,
        fontStyle,
        fontVariant,
        children,
        gradientStartColor,
        gradientStartOpacity,
        gradientEndColor,
        gradientEndOpacity);
    // No element is required, so the masks never report a missing field.
    if ((((seen1 & 0) != 0) | ((seen2 & 0) != 0))) {
      PluginExceptionsKt.throwArrayMissingFieldException(
          new int[] {seen1, seen2}, new int[] {0, 0}, $serializer.INSTANCE.getDescriptor());
      throw null;
    }

    // Index 57 maps to bit 57 − 32 = 25 of seen2, which is 1 << 25 = 33554432. When the bit is
    // clear the argument is ignored and the field is set to null. A caller that passes a non-null
    // gradientStartX with a zero mask still gets null.
    if ((seen2 & 33554432) == 0) {
      this.gradientStartX = null;
    } else {
      this.gradientStartX = gradientStartX;
    }

    // Index 58 maps to bit 26 of seen2, 1 << 26 = 67108864. The same rule applies: a clear bit
    // means null, whatever the argument holds.
    if ((seen2 & 67108864) == 0) {
      this.gradientStartY = null;
    } else {
      this.gradientStartY = gradientStartY;
    }

    // Index 59 maps to bit 27 of seen2, 1 << 27 = 134217728. This is the highest bit the class
    // uses, which is why the all-present value of seen2 in deserialize is 2^28 − 1.
    if ((seen2 & 134217728) == 0) {
      this.gradientRadius = null;
    } else {
      this.gradientRadius = gradientRadius;
    }
  }

  /**
   * The text form lists only the three radial values, and inherited properties do not appear. A
   * null field prints as null through string concatenation, so an empty model gives
   * JGORadialGradientBoxModel(gradientStartX=null, gradientStartY=null, gradientRadius=null).
   */
  @Override
  public String toString() {
    return "JGORadialGradientBoxModel(gradientStartX="
        + this.gradientStartX
        + ", gradientStartY="
        + this.gradientStartY
        + ", gradientRadius="
        + this.gradientRadius
        + ')';
  }

  /**
   * Combines the three radial values with the multiply-by-31 scheme, counting a null as 0, and
   * inherited fields do not contribute. For example, hashes 2, 3 and 5 give (2 * 31 + 3) * 31 + 5
   * = 65 * 31 + 5 = 2020. A model with all three null hashes to 0.
   */
  @Override
  public int hashCode() {
    int startXHash = this.gradientStartX == null ? 0 : this.gradientStartX.hashCode();
    // The trailing * 31 is applied here, before the radius hash is computed, so the return only
    // has to add it. Int overflow during these steps wraps around without error.
    int result = (startXHash * 31 + (this.gradientStartY == null ? 0 : this.gradientStartY.hashCode()))
        * 31;
    // The radius is read into a local before the null test. Because the field is final, this gives
    // the same value a second read would.
    JGOValueModel radius = this.gradientRadius;
    int radiusHash;
    if (radius == null) {
      radiusHash = 0;
    } else {
      radiusHash = radius.hashCode();
    }

    return result + radiusHash;
  }

  /**
   * Two models are equal when they are the same object, or when both are JGORadialGradientBoxModel
   * instances whose three radial values match pairwise. Intrinsics.areEqual treats two nulls as
   * equal and otherwise calls equals. This matches hashCode, which reads the same three fields.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof JGORadialGradientBoxModel)) {
      return false;
    } else {
      JGORadialGradientBoxModel other = (JGORadialGradientBoxModel) o;
      // Fields are compared in declaration order, and the first mismatch returns false at once
      // without reading the later fields.
      if (!Intrinsics.areEqual(this.gradientStartX, other.gradientStartX)) {
        return false;
      } else if (!Intrinsics.areEqual(this.gradientStartY, other.gradientStartY)) {
        return false;
      } else {
        return Intrinsics.areEqual(this.gradientRadius, other.gradientRadius);
      }
    }
  }

  /**
   * GeneratedSerializer for the model. A single instance, held in INSTANCE, is shared by the
   * Companion and used by the masked constructor to obtain the descriptor.
   */
  public static final class $serializer
      implements GeneratedSerializer<JGORadialGradientBoxModel> {
    /**
     * Describes 60 elements in a fixed order. The position of each addElement call is the element
     * index used by childSerializers, deserialize, serialize and the mask bits.
     */
    public static final SerialDescriptor descriptor;
    public static final int $stable;
    public static final JGORadialGradientBoxModel.$serializer INSTANCE;

    static {
      // The instance is created before the descriptor because the descriptor constructor receives
      // it as its generated serializer. INSTANCE is therefore assigned first, so it is already set
      // when the descriptor is built.
      JGORadialGradientBoxModel.$serializer instance = new JGORadialGradientBoxModel.$serializer();
      INSTANCE = instance;
      // The serial name is the fully qualified class name. The element count of 60 must equal the
      // number of addElement calls that follow: 57 shared with the superclass plus the three
      // radial values.
      PluginGeneratedSerialDescriptor generatedDescriptor =
          new PluginGeneratedSerialDescriptor(
              "com.calreren.sdk.network.models.JGORadialGradientBoxModel", instance, 60);
      // The true argument marks every element optional, so any element may be missing from input.
      // This is why the required-field check in the masked constructor compares against a zero
      // mask.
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
      // children is index 52. Although it is optional, it is read with decodeSerializableElement
      // and a list serializer that is not wrapped in getNullable, so a present value must be a
      // list rather than null.
      generatedDescriptor.addElement("children", true);
      generatedDescriptor.addElement("gradientStartColor", true);
      generatedDescriptor.addElement("gradientStartOpacity", true);
      generatedDescriptor.addElement("gradientEndColor", true);
      generatedDescriptor.addElement("gradientEndOpacity", true);
      // Indices 57 to 59 are this class's own elements. They correspond to bits 25, 26 and 27 of
      // seen2.
      generatedDescriptor.addElement("gradientStartX", true);
      generatedDescriptor.addElement("gradientStartY", true);
      generatedDescriptor.addElement("gradientRadius", true);
      descriptor = generatedDescriptor;
      $stable = 8;
    }

    private $serializer() {}

    /**
     * Returns one serializer per element in descriptor order, 60 in total, and entry i must match
     * the serializer deserialize uses for index i. Index 0 uses the plain JGOBoxTypeSerializer and
     * index 52 a non-nullable ArrayListSerializer over JGOAbstractBoxModel. Indices 45 and 46 use
     * JGOActionModelSerializer, and every other entry wraps JGOValueModel.Companion or
     * StringSerializer with getNullable.
     */
    @Override
    public KSerializer<?>[] childSerializers() {
      return new KSerializer<?>[] {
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
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion),
        BuiltinSerializersKt.getNullable(JGOValueModel.Companion)
      };
    }

    /**
     * The model has no type parameters, so an empty serializer array is returned. The result of
     * the DefaultImpls call is discarded.
     */
    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    /**
     * Returns the static descriptor built once in the static initializer. deserialize and
     * serialize both obtain it here, so their element indices refer to the same layout.
     */
    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    /**
     * Reads one structure in one of two ways. If the decoder allows sequential decoding, all 60
     * elements are read in index order. Otherwise elements are read in whatever order
     * decodeElementIndex reports them until it signals the end. Either way, the locals and the two
     * masks are passed to the masked constructor.
     */
    @Override
    public JGORadialGradientBoxModel deserialize(Decoder decoder) {
      // Fails at once on a null decoder, before any structure is opened.
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor = getDescriptor();
      // Every element below is read through this composite input. It is closed by endStructure
      // just before the object is built.
      CompositeDecoder input = decoder.beginStructure(descriptor);
      // All locals start null. A local whose element never appears stays null and its mask bit
      // stays clear, so the constructor ignores it in any case.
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
      // seen1 covers indices 0 to 31, with bit i for index i. seen2 covers indices 32 to 59, with
      // bit i − 32. Both start at 0, which marks nothing as read.
      int seen2 = 0;
      int seen1 = 0;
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
      List children = null;
      JGOValueModel gradientStartColor = null;
      JGOValueModel gradientStartOpacity = null;
      JGOValueModel gradientEndColor = null;
      JGOValueModel gradientEndOpacity = null;
      JGOValueModel gradientStartX = null;
      JGOValueModel gradientStartY = null;
      JGOValueModel gradientRadius = null;
      // decodeSequentially is true when the format supplies every element in descriptor order, so
      // this branch never calls decodeElementIndex. Each previous value passed is null because
      // each element is read exactly once.
      if (input.decodeSequentially()) {
        // type is read with decodeSerializableElement rather than the nullable variant, matching
        // the non-nullable entry at index 0 of childSerializers.
        type =
            (JGOBoxType)
                input.decodeSerializableElement(descriptor, 0, JGOBoxTypeSerializer.INSTANCE, null);
        boxId =
            (String)
                input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, null);
        name =
            (String)
                input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, null);
        // Every JGOValueModel element is read with JGOValueModel.Companion through the nullable
        // read, so an element present as null yields a null local.
        accessibilityLabel =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 3, JGOValueModel.Companion, null);
        visible =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 4, JGOValueModel.Companion, null);
        opacity =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 5, JGOValueModel.Companion, null);
        pressConfirmation =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 6, JGOValueModel.Companion, null);
        pressConfirmationMessage =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 7, JGOValueModel.Companion, null);
        pressConfirmationNoLabel =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 8, JGOValueModel.Companion, null);
        pressConfirmationYesLabel =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 9, JGOValueModel.Companion, null);
        bgColor =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 10, JGOValueModel.Companion, null);
        fgColor =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 11, JGOValueModel.Companion, null);
        blur =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 12, JGOValueModel.Companion, null);
        scrollX =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 13, JGOValueModel.Companion, null);
        scrollY =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 14, JGOValueModel.Companion, null);
        pressable =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 15, JGOValueModel.Companion, null);
        scrollable =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 16, JGOValueModel.Companion, null);
        scrollDirection =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 17, JGOValueModel.Companion, null);
        top =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 18, JGOValueModel.Companion, null);
        left =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 19, JGOValueModel.Companion, null);
        width =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 20, JGOValueModel.Companion, null);
        height =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 21, JGOValueModel.Companion, null);
        paddingLeft =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 22, JGOValueModel.Companion, null);
        paddingRight =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 23, JGOValueModel.Companion, null);
        paddingTop =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 24, JGOValueModel.Companion, null);
        paddingBottom =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 25, JGOValueModel.Companion, null);
        marginLeft =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 26, JGOValueModel.Companion, null);
        marginRight =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 27, JGOValueModel.Companion, null);
        marginTop =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 28, JGOValueModel.Companion, null);
        marginBottom =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 29, JGOValueModel.Companion, null);
        grow =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 30, JGOValueModel.Companion, null);
        alignSelf =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 31, JGOValueModel.Companion, null);
        borderLeft =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 32, JGOValueModel.Companion, null);
        borderTop =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 33, JGOValueModel.Companion, null);
        borderRight =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 34, JGOValueModel.Companion, null);
        borderBottom =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 35, JGOValueModel.Companion, null);
        borderColorLeft =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 36, JGOValueModel.Companion, null);
        borderColorTop =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 37, JGOValueModel.Companion, null);
        borderColorRight =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 38, JGOValueModel.Companion, null);
        borderColorBottom =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 39, JGOValueModel.Companion, null);
        roundedCornerTopLeft =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 40, JGOValueModel.Companion, null);
        roundedCornerTopRight =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 41, JGOValueModel.Companion, null);
        roundedCornerBottomLeft =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 42, JGOValueModel.Companion, null);
        roundedCornerBottomRight =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 43, JGOValueModel.Companion, null);
        elevation =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 44, JGOValueModel.Companion, null);
        // Indices 45 and 46 are read with JGOActionModelSerializer rather than
        // JGOValueModel.Companion, matching their childSerializers entries.
        pressHandler =
            (JGOActionModel)
                input.decodeNullableSerializableElement(
                    descriptor, 45, JGOActionModelSerializer.INSTANCE, null);
        secondaryPressHandler =
            (JGOActionModel)
                input.decodeNullableSerializableElement(
                    descriptor, 46, JGOActionModelSerializer.INSTANCE, null);
        fontSize =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 47, JGOValueModel.Companion, null);
        fontFamily =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 48, JGOValueModel.Companion, null);
        fontWeight =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 49, JGOValueModel.Companion, null);
        fontStyle =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 50, JGOValueModel.Companion, null);
        fontVariant =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 51, JGOValueModel.Companion, null);
        // children is read with a new ArrayListSerializer over JGOAbstractBoxModel's serializer,
        // matching the non-nullable childSerializers entry at 52.
        children =
            (List)
                input.decodeSerializableElement(
                    descriptor,
                    52,
                    new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer()),
                    null);
        gradientStartColor =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 53, JGOValueModel.Companion, null);
        gradientStartOpacity =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 54, JGOValueModel.Companion, null);
        gradientEndColor =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 55, JGOValueModel.Companion, null);
        gradientEndOpacity =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 56, JGOValueModel.Companion, null);
        // The three radial values are read last, at indices 57 to 59, in the same order in which
        // serialize writes them after writeSelf.
        gradientStartX =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 57, JGOValueModel.Companion, null);
        gradientStartY =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 58, JGOValueModel.Companion, null);
        gradientRadius =
            (JGOValueModel)
                input.decodeNullableSerializableElement(descriptor, 59, JGOValueModel.Companion, null);
        // Every element was read, so all 60 bits are set.
        seen1 = -1;
        // -1 sets all 32 bits of seen1, covering indices 0 to 31. 268435455 is 2^28 − 1, covering
        // bits 0 to 27 and so indices 32 to 59. A larger value would mark elements the descriptor
        // does not have.
        seen2 = 268435455;
      } else {
        // Loop for formats that report elements by index. These may arrive in any order, and some
        // may be missing.
        boolean continueLoop = true;

        while (continueLoop) {
          // decodeElementIndex returns the next element's descriptor index, or -1
          // (CompositeDecoder.DECODE_DONE) when the structure has no more elements.
          int index = input.decodeElementIndex(descriptor);
          switch (index) {
            // At the end of the structure the loop stops. Elements never reported keep their null
            // locals and clear bits.
            case -1:
              continueLoop = false;
              break;
            case 0:
              // Each case passes the current local as the previous value, so if an element appears
              // twice, the second read receives the first result. The |= on the mask has no
              // further effect once the bit is set, so the bit simply stays set.
              type =
                  (JGOBoxType)
                      input.decodeSerializableElement(
                          descriptor, 0, JGOBoxTypeSerializer.INSTANCE, type);
              // Bit i of seen1 stands for index i, so index 0 → 1, index 1 → 2 and index 2 → 4,
              // doubling at each step.
              seen1 |= 1;
              break;
            case 1:
              boxId =
                  (String)
                      input.decodeNullableSerializableElement(
                          descriptor, 1, StringSerializer.INSTANCE, boxId);
              seen1 |= 2;
              break;
            case 2:
              name =
                  (String)
                      input.decodeNullableSerializableElement(
                          descriptor, 2, StringSerializer.INSTANCE, name);
              seen1 |= 4;
              break;
            case 3:
              accessibilityLabel =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 3, JGOValueModel.Companion, accessibilityLabel);
              seen1 |= 8;
              break;
            case 4:
              visible =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 4, JGOValueModel.Companion, visible);
              seen1 |= 16;
              break;
            case 5:
              opacity =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 5, JGOValueModel.Companion, opacity);
              seen1 |= 32;
              break;
            case 6:
              pressConfirmation =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 6, JGOValueModel.Companion, pressConfirmation);
              seen1 |= 64;
              break;
            case 7:
              pressConfirmationMessage =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 7, JGOValueModel.Companion, pressConfirmationMessage);
              seen1 |= 128;
              break;
            case 8:
              pressConfirmationNoLabel =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 8, JGOValueModel.Companion, pressConfirmationNoLabel);
              seen1 |= 256;
              break;
            case 9:
              pressConfirmationYesLabel =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 9, JGOValueModel.Companion, pressConfirmationYesLabel);
              seen1 |= 512;
              break;
            case 10:
              bgColor =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 10, JGOValueModel.Companion, bgColor);
              seen1 |= 1024;
              break;
            case 11:
              fgColor =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 11, JGOValueModel.Companion, fgColor);
              seen1 |= 2048;
              break;
            case 12:
              blur =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 12, JGOValueModel.Companion, blur);
              seen1 |= 4096;
              break;
            case 13:
              scrollX =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 13, JGOValueModel.Companion, scrollX);
              seen1 |= 8192;
              break;
            case 14:
              scrollY =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 14, JGOValueModel.Companion, scrollY);
              seen1 |= 16384;
              break;
            case 15:
              pressable =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 15, JGOValueModel.Companion, pressable);
              seen1 |= 32768;
              break;
            case 16:
              scrollable =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 16, JGOValueModel.Companion, scrollable);
              seen1 |= 65536;
              break;
            case 17:
              scrollDirection =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 17, JGOValueModel.Companion, scrollDirection);
              seen1 |= 131072;
              break;
            case 18:
              top =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 18, JGOValueModel.Companion, top);
              seen1 |= 262144;
              break;
            case 19:
              left =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 19, JGOValueModel.Companion, left);
              seen1 |= 524288;
              break;
            case 20:
              width =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 20, JGOValueModel.Companion, width);
              seen1 |= 1048576;
              break;
            case 21:
              height =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 21, JGOValueModel.Companion, height);
              seen1 |= 2097152;
              break;
            case 22:
              paddingLeft =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 22, JGOValueModel.Companion, paddingLeft);
              seen1 |= 4194304;
              break;
            case 23:
              paddingRight =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 23, JGOValueModel.Companion, paddingRight);
              seen1 |= 8388608;
              break;
            case 24:
              paddingTop =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 24, JGOValueModel.Companion, paddingTop);
              seen1 |= 16777216;
              break;
            case 25:
              paddingBottom =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 25, JGOValueModel.Companion, paddingBottom);
              // Index 25 → 1 << 25 = 33554432 in seen1. The same number appears later in seen2 for
              // index 57, since both are bit 25 of their own mask.
              seen1 |= 33554432;
              break;
            case 26:
              marginLeft =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 26, JGOValueModel.Companion, marginLeft);
              seen1 |= 67108864;
              break;
            case 27:
              marginRight =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 27, JGOValueModel.Companion, marginRight);
              seen1 |= 134217728;
              break;
            case 28:
              marginTop =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 28, JGOValueModel.Companion, marginTop);
              seen1 |= 268435456;
              break;
            case 29:
              marginBottom =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 29, JGOValueModel.Companion, marginBottom);
              seen1 |= 536870912;
              break;
            case 30:
              grow =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 30, JGOValueModel.Companion, grow);
              seen1 |= 1073741824;
              break;
            case 31:
              alignSelf =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 31, JGOValueModel.Companion, alignSelf);
              // Index 31 is the sign bit, because 1 << 31 wraps to Integer.MIN_VALUE. A seen1 with
              // all of indices 0 to 31 read therefore equals -1, the value the sequential branch
              // assigns.
              seen1 |= Integer.MIN_VALUE;
              break;
            case 32:
              borderLeft =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 32, JGOValueModel.Companion, borderLeft);
              // From index 32 on, bits go into seen2 and restart at 1: index 32 → 1, index 33 → 2,
              // and index k → 1 << (k − 32).
              seen2 |= 1;
              break;
            case 33:
              borderTop =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 33, JGOValueModel.Companion, borderTop);
              seen2 |= 2;
              break;
            case 34:
              borderRight =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 34, JGOValueModel.Companion, borderRight);
              seen2 |= 4;
              break;
            case 35:
              borderBottom =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 35, JGOValueModel.Companion, borderBottom);
              seen2 |= 8;
              break;
            case 36:
              borderColorLeft =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 36, JGOValueModel.Companion, borderColorLeft);
              seen2 |= 16;
              break;
            case 37:
              borderColorTop =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 37, JGOValueModel.Companion, borderColorTop);
              seen2 |= 32;
              break;
            case 38:
              borderColorRight =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 38, JGOValueModel.Companion, borderColorRight);
              seen2 |= 64;
              break;
            case 39:
              borderColorBottom =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 39, JGOValueModel.Companion, borderColorBottom);
              seen2 |= 128;
              break;
            case 40:
              roundedCornerTopLeft =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 40, JGOValueModel.Companion, roundedCornerTopLeft);
              seen2 |= 256;
              break;
            case 41:
              roundedCornerTopRight =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 41, JGOValueModel.Companion, roundedCornerTopRight);
              seen2 |= 512;
              break;
            case 42:
              roundedCornerBottomLeft =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 42, JGOValueModel.Companion, roundedCornerBottomLeft);
              seen2 |= 1024;
              break;
            case 43:
              roundedCornerBottomRight =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 43, JGOValueModel.Companion, roundedCornerBottomRight);
              seen2 |= 2048;
              break;
            case 44:
              elevation =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 44, JGOValueModel.Companion, elevation);
              seen2 |= 4096;
              break;
            case 45:
              pressHandler =
                  (JGOActionModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 45, JGOActionModelSerializer.INSTANCE, pressHandler);
              seen2 |= 8192;
              break;
            case 46:
              secondaryPressHandler =
                  (JGOActionModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 46, JGOActionModelSerializer.INSTANCE, secondaryPressHandler);
              seen2 |= 16384;
              break;
            case 47:
              fontSize =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 47, JGOValueModel.Companion, fontSize);
              seen2 |= 32768;
              break;
            case 48:
              fontFamily =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 48, JGOValueModel.Companion, fontFamily);
              seen2 |= 65536;
              break;
            case 49:
              fontWeight =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 49, JGOValueModel.Companion, fontWeight);
              seen2 |= 131072;
              break;
            case 50:
              fontStyle =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 50, JGOValueModel.Companion, fontStyle);
              seen2 |= 262144;
              break;
            case 51:
              fontVariant =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 51, JGOValueModel.Companion, fontVariant);
              seen2 |= 524288;
              break;
            // Index 52 → bit 20 of seen2, 1 << 20 = 1048576. The list read so far is passed as the
            // previous value, in the same way as the other cases.
            case 52:
              children =
                  (List)
                      input.decodeSerializableElement(
                          descriptor,
                          52,
                          new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer()),
                          children);
              seen2 |= 1048576;
              break;
            case 53:
              gradientStartColor =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 53, JGOValueModel.Companion, gradientStartColor);
              // Index 53 → bit 21 = 2097152. The four gradient color and opacity values at 53 to
              // 56 go to the superclass, not to this class's fields.
              seen2 |= 2097152;
              break;
            case 54:
              gradientStartOpacity =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 54, JGOValueModel.Companion, gradientStartOpacity);
              seen2 |= 4194304;
              break;
            case 55:
              gradientEndColor =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 55, JGOValueModel.Companion, gradientEndColor);
              seen2 |= 8388608;
              break;
            case 56:
              gradientEndOpacity =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 56, JGOValueModel.Companion, gradientEndOpacity);
              seen2 |= 16777216;
              break;
            case 57:
              gradientStartX =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 57, JGOValueModel.Companion, gradientStartX);
              // Index 57 → bit 25 → 33554432, the same constant the masked constructor tests to
              // decide whether gradientStartX is kept.
              seen2 |= 33554432;
              break;
            case 58:
              gradientStartY =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 58, JGOValueModel.Companion, gradientStartY);
              // Index 58 → bit 26 → 67108864, the constant tested for gradientStartY.
              seen2 |= 67108864;
              break;
            case 59:
              gradientRadius =
                  (JGOValueModel)
                      input.decodeNullableSerializableElement(
                          descriptor, 59, JGOValueModel.Companion, gradientRadius);
              // Index 59 → bit 27 → 134217728, the constant tested for gradientRadius.
              seen2 |= 134217728;
              break;
            // Any value other than -1 and 0 to 59 throws UnknownFieldException, which aborts
            // deserialization with no object built.
            default:
              throw new UnknownFieldException(index);
          }
        }
      }

      // The structure is closed before the constructor runs. If any read above throws, control
      // never reaches this point.
      input.endStructure(descriptor);
      // The masks come first, then all 60 values in descriptor order, and the constructor relies
      // on exactly this order. Reordering arguments of the same type here would move values into
      // the wrong fields without a compile error.
      return new JGORadialGradientBoxModel(
          seen1,
          seen2,
          type,
          boxId,
          name,
          accessibilityLabel,
          visible,
          opacity,
          pressConfirmation,
          pressConfirmationMessage,
          pressConfirmationNoLabel,
          pressConfirmationYesLabel,
          bgColor,
          fgColor,
          blur,
          scrollX,
          scrollY,
          pressable,
          scrollable,
          scrollDirection,
          top,
          left,
          width,
          height,
          paddingLeft,
          paddingRight,
          paddingTop,
          paddingBottom,
          marginLeft,
          marginRight,
          marginTop,
          marginBottom,
          grow,
          alignSelf,
          borderLeft,
          borderTop,
          borderRight,
          borderBottom,
          borderColorLeft,
          borderColorTop,
          borderColorRight,
          borderColorBottom,
          roundedCornerTopLeft,
          roundedCornerTopRight,
          roundedCornerBottomLeft,
          roundedCornerBottomRight,
          elevation,
          pressHandler,
          secondaryPressHandler,
          fontSize,
          fontFamily,
          fontWeight,
          fontStyle,
          fontVariant,
          children,
          gradientStartColor,
          gradientStartOpacity,
          gradientEndColor,
          gradientEndOpacity,
          gradientStartX,
          gradientStartY,
          gradientRadius);
    }

    /**
     * Writes one structure in three steps. The inherited part goes through
     * JGOBaseGradientBoxModel.writeSelf on the same output and descriptor, the radial values
     * follow at indices 57, 58 and 59, and the structure is then closed. Both arguments are
     * checked for null first.
     */
    @Override
    public void serialize(Encoder encoder, JGORadialGradientBoxModel value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // writeSelf runs inside the structure opened above and before the own elements, so all
      // indices land in one structure. The radial values are written after whatever it emits.
      JGOBaseGradientBoxModel.writeSelf(value, output, descriptor);
      // Own elements are written only when set or when defaults are requested.
      if (output.shouldEncodeElementDefault(descriptor, 57) || value.gradientStartX != null) {
        output.encodeNullableSerializableElement(
            descriptor, 57, JGOValueModel.Companion, value.gradientStartX);
      }

      // Same rule for index 58: written when gradientStartY is non-null or when the format
      // requests defaults.
      if (output.shouldEncodeElementDefault(descriptor, 58) || value.gradientStartY != null) {
        output.encodeNullableSerializableElement(
            descriptor, 58, JGOValueModel.Companion, value.gradientStartY);
      }

      // Same rule for index 59, the last element of the descriptor.
      if (output.shouldEncodeElementDefault(descriptor, 59) || value.gradientRadius != null) {
        output.encodeNullableSerializableElement(
            descriptor, 59, JGOValueModel.Companion, value.gradientRadius);
      }
      // Pairs with the beginStructure call above and ends the encoded object.
      output.endStructure(descriptor);
    }
  }
}
