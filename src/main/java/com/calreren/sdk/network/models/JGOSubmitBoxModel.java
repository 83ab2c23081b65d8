/*
 * Models a form-field box with five extra nullable fields: four JGOActionModel handlers and one
 * JGOValueModel called requirePin. It comes with a kotlinx.serialization serializer that covers
 * all 63 elements, inherited ones included. Decoding goes through $serializer.deserialize, which
 * gathers every element into locals and records which ones appeared in two bitmasks: seen1 for
 * elements 0 to 31 and seen2 for elements 32 to 62. It then hands both masks to the 63-argument
 * constructor, which passes the inherited values to JGOFormFieldBoxModel and keeps this class's
 * five. Encoding runs the other way: serialize lets JGOFormFieldBoxModel.writeSelf write to the
 * same output first, then writes elements 58 to 62 itself. The static descriptor fixes each
 * element's index and serial name, and deserialize, serialize, childSerializers and the
 * constructor's bit tests all depend on those indexes staying in step.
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

import app.serializers.JGOActionModelSerializer;
import app.serializers.JGOBoxTypeSerializer;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;





/**
 * The five fields declared below are the only state this class adds to JGOFormFieldBoxModel, and
 * they are the only fields that equals, hashCode and toString look at.
 */
@kotlinx.serialization.Serializable
public final class JGOSubmitBoxModel extends JGOFormFieldBoxModel{

   /**
    * Single Companion instance, created through the marker constructor with a null argument;
    * callers reach the serializer through Companion.serializer().
    */
   public static final JGOSubmitBoxModel.Companion Companion = new JGOSubmitBoxModel.Companion(null);

   public static final class Companion{

      public Companion() {
      }

      /**
       * Returns the shared $serializer singleton rather than building a serializer, so every call
       * yields the same object and the same descriptor.
       */
      public final KSerializer<JGOSubmitBoxModel> serializer(){
         return JGOSubmitBoxModel.$serializer.INSTANCE;
      }

      /**
       * The DefaultConstructorMarker parameter only gives this constructor a signature different
       * from the no-argument one; its value is never read, and the Companion field above passes
       * null for it.
       */
      public Companion(DefaultConstructorMarker marker) {
      }
   }

   /**
    * Handler read from element 58, serial name onError; it is null when that element was absent
    * from the input or was decoded as null.
    */
   public final JGOActionModel onError;
   /**
    * Handler read from element 59, serial name onFailure; it is null when the element is absent or
    * decoded as null.
    */
   public final JGOActionModel onFailure;
   /**
    * Handler read from element 60, serial name onSubmit; it is null when the element is absent or
    * decoded as null.
    */
   public final JGOActionModel onSubmit;
   /**
    * Handler read from element 61, serial name onSuccess; it is null when the element is absent or
    * decoded as null.
    */
   public final JGOActionModel onSuccess;
   /**
    * Value read from element 62, whose serial name in the descriptor is requirePIN with upper-case
    * PIN, so encoded input must use that key and not the field's spelling.
    */
   public final JGOValueModel requirePin;
   /**
    * Used by deserialize: each argument is paired with a presence bit, element i < 32 in bit i of
    * seen1 and element i ≥ 32 in bit i − 32 of seen2. The five fields of this class sit at
    * elements 58 to 62, so only bits 26 to 30 of seen2 matter here.
    */
   public JGOSubmitBoxModel( int seen1,  int seen2,  JGOBoxType type,  String boxId,
	   String name,  JGOValueModel accessibilityLabel,  JGOValueModel visible,  JGOValueModel opacity,
	   JGOValueModel pressConfirmation,  JGOValueModel pressConfirmationMessage,  JGOValueModel pressConfirmationNoLabel,  JGOValueModel pressConfirmationYesLabel,
	   JGOValueModel bgColor,  JGOValueModel fgColor,  JGOValueModel blur,  JGOValueModel scrollX,  JGOValueModel scrollY,
	   JGOValueModel pressable,  JGOValueModel scrollable,  JGOValueModel scrollDirection,  JGOValueModel top,  JGOValueModel left,
	   JGOValueModel width,  JGOValueModel height,  JGOValueModel paddingLeft,  JGOValueModel paddingRight, JGOValueModel paddingTop,
	   JGOValueModel paddingBottom,   JGOValueModel marginLeft,  JGOValueModel marginRight,  JGOValueModel marginTop,   JGOValueModel marginBottom,
	   JGOValueModel grow,  JGOValueModel alignSelf,  JGOValueModel borderLeft,  JGOValueModel borderTop,  JGOValueModel borderRight,
	   JGOValueModel borderBottom,  JGOValueModel borderColorLeft,  JGOValueModel borderColorTop,  JGOValueModel borderColorRight,  JGOValueModel borderColorBottom,
	   JGOValueModel roundedCornerTopLeft,  JGOValueModel roundedCornerTopRight,  JGOValueModel roundedCornerBottomLeft,  JGOValueModel roundedCornerBottomRight,  JGOValueModel elevation,
	   JGOActionModel pressHandler,  JGOActionModel secondaryPressHandler,  JGOValueModel fontSize,  JGOValueModel fontFamily,  JGOValueModel fontWeight,
	   JGOValueModel fontStyle,  JGOValueModel fontVariant,  List<JGOAbstractBoxModel> children,  JGOValueModel formId,  JGOValueModel formFieldId,
	   JGOValueModel defaultValue,  JGOValueModel rollbackValue,  JGOValueModel enabled,  JGOActionModel onError,  JGOActionModel onFailure,
	   JGOActionModel onSubmit,  JGOActionModel onSuccess, JGOValueModel requirePin) {
      // Java requires the super call before any field assignment. Both masks travel with the
      // inherited arguments, so the superclass receives the same presence record this constructor
      // tests below.
      super(seen1, seen2, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation, pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight, roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler, fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children, formId, formFieldId, defaultValue, rollbackValue, enabled);
         // No field is required, so the missing-field check never fails
         if ( (((seen1 & 0) != 0  ? 1 : 0) | ((seen2 & 0) != 0  ? 1 : 0)) != 0) {
            PluginExceptionsKt.throwArrayMissingFieldException(new int[]{seen1, seen2}, new int[]{0, 0}, JGOSubmitBoxModel.$serializer.INSTANCE.getDescriptor());
            throw null;
         } else {

            // 67108864 is 1 << 26, so this tests element 32 + 26 = 58, onError. When the bit is
            // clear, the argument is ignored and the field is null even if a non-null value was
            // passed.
            if ((67108864 & seen2) == 0) {
               this.onError = null;
            } else {
               this.onError = onError;
            }

            // 134217728 is 1 << 27, element 59, onFailure; it follows the same rule that a clear
            // bit leaves the field null.
            if ((134217728 & seen2) == 0) {
               this.onFailure = null;
            } else {
               this.onFailure = onFailure;
            }

            // 268435456 is 1 << 28, element 60, onSubmit. For example, seen2 = 268435456 alone
            // keeps onSubmit and leaves the other four fields of this class null.
            if ((268435456 & seen2) == 0) {
               this.onSubmit = null;
            } else {
               this.onSubmit = onSubmit;
            }

            // 536870912 is 1 << 29, element 61, onSuccess.
            if ((536870912 & seen2) == 0) {
               this.onSuccess = null;
            } else {
               this.onSuccess = onSuccess;
            }

            // 1073741824 is 1 << 30, element 62, requirePin. This is the highest bit seen2 needs:
            // 63 elements minus the 32 held in seen1 leaves 31, which are bits 0 to 30.
            if ((1073741824 & seen2) == 0) {
               this.requirePin = null;
            } else {
               this.requirePin = requirePin;
            }

         }
      }

   /**
    * Builds an instance with all five fields of this class null, passing nulls and the number 31
    * to a six-argument superclass constructor.
    */
   public JGOSubmitBoxModel() {
      super(null, null, null, null, null, 31);

      this.onError = null;
      this.onFailure = null;
      this.onSubmit = null;
      this.onSuccess = null;
      this.requirePin = null;
   }

   /**
    * Checks identity first, then type, then the five fields in declaration order, each through
    * Intrinsics.areEqual, which counts two nulls as equal. Inherited fields are not compared, so
    * two instances that differ only in, for example, boxId are equal by this method.
    */
   @Override
   public boolean equals( Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof JGOSubmitBoxModel)) {
         return false;
      } else {
         JGOSubmitBoxModel other = (JGOSubmitBoxModel)o;
         if(!Intrinsics.areEqual(this.onError, other.onError)) {
            return false;
         } else if(!Intrinsics.areEqual(this.onFailure, other.onFailure)) {
            return false;
         } else if(!Intrinsics.areEqual(this.onSubmit, other.onSubmit)) {
            return false;
         } else if(!Intrinsics.areEqual(this.onSuccess, other.onSuccess)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.requirePin, other.requirePin);
         }
      }
   }

   /**
    * Folds the five fields with the multiply-by-31 scheme, counting a null as 0, so objects that
    * equals accepts always hash the same. For example, only onSuccess set with hash 5 gives
    * (((0·31+0)·31+0)·31+5)·31+0 = 155.
    */
   @Override
   public int hashCode() {
      JGOActionModel action = this.onError;
      // Starts at 0 and changes only when requirePin is non-null, so the requirePin step below
      // needs no else branch.
      int requirePinHash = 0;
      int onErrorHash;
      if(action == null) {
         onErrorHash = 0;
      } else {
         onErrorHash = action.hashCode();
      }

      action = this.onFailure;
      int onFailureHash;
      if(action == null) {
         onFailureHash = 0;
      } else {
         onFailureHash = action.hashCode();
      }

      action = this.onSubmit;
      int onSubmitHash;
      if(action == null) {
         onSubmitHash = 0;
      } else {
         onSubmitHash = action.hashCode();
      }

      action = this.onSuccess;
      int onSuccessHash;
      if(action == null) {
         onSuccessHash = 0;
      } else {
         onSuccessHash = action.hashCode();
      }

      JGOValueModel value = this.requirePin;
      if(value != null) {
         requirePinHash = value.hashCode();
      }

      // The products can overflow int and wrap, which keeps the result deterministic. All fields
      // null gives 0, and onError alone with hash 1 gives 31⁴ = 923521.
      return (((onErrorHash * 31 + onFailureHash) * 31 + onSubmitHash) * 31 + onSuccessHash) * 31 + requirePinHash;
   }

   /**
    * Prints only the five fields of this class. StringBuilder.append writes a null reference as
    * the text null, so a no-argument instance prints JGOSubmitBoxModel(onError=null,
    * onFailure=null, onSubmit=null, onSuccess=null, requirePin=null).
    */
   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder("JGOSubmitBoxModel(onError=").append(this.onError);
      sb.append(", onFailure=").append(this.onFailure).append(", onSubmit=");
      sb.append(this.onSubmit).append(", onSuccess=").append(this.onSuccess).append(", requirePin=");
      sb.append(this.requirePin).append(')');
      return sb.toString();
   }


   /**
    * Converts the whole box, inherited elements included, to and from any kotlinx.serialization
    * format through the 63-element descriptor built in the static block below.
    */
   public static final class $serializer implements GeneratedSerializer<JGOSubmitBoxModel> {

	  /**
	   * Declared before the static block because that block passes INSTANCE into the descriptor.
	   * Java runs static initializers in textual order, so a later declaration would still be null
	   * at that point.
	   */
	  public static final JGOSubmitBoxModel.$serializer INSTANCE = new JGOSubmitBoxModel.$serializer();
      /**
       * Built once in the static block and shared by every call. The order of its addElement calls
       * defines the indexes 0 to 62 used in deserialize, serialize, childSerializers and the
       * constructor's bit tests.
       */
      public static final SerialDescriptor descriptor;
      public static final int $stable;

      static {
         // The serial name is the fully qualified class name. The count 63 must equal the number
         // of addElement calls below and the length of the childSerializers array.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOSubmitBoxModel",
               INSTANCE, 63);
         // Every element is added with the optional flag set, so a format may omit any of them.
         // That is why deserialize leaves a missing element null and reports no missing-field
         // error.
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
         // children is index 52, the only list element. Its presence bit is bit 20 of seen2, value
         // 1048576.
         serialDescriptor.addElement("children", true);
         serialDescriptor.addElement("formId", true);
         serialDescriptor.addElement("formFieldId", true);
         serialDescriptor.addElement("defaultValue", true);
         serialDescriptor.addElement("rollbackValue", true);
         serialDescriptor.addElement("enabled", true);
         // onError, index 58, is the first element owned by this class rather than the superclass.
         // Every element from here on is written by serialize below.
         serialDescriptor.addElement("onError", true);
         serialDescriptor.addElement("onFailure", true);
         serialDescriptor.addElement("onSubmit", true);
         serialDescriptor.addElement("onSuccess", true);
         // The key is requirePIN while the Java field is requirePin. Renaming either side alone
         // would change what key is read and written.
         serialDescriptor.addElement("requirePIN", true);
         descriptor = serialDescriptor;
         $stable = 8;
      }

      /**
       * A private constructor leaves INSTANCE as the only instance of this serializer.
       */
      private $serializer() {
      }

      /**
       * Opens one structure, reads elements into 63 Object locals plus two presence masks, closes
       * the structure, then casts every local into the 63-argument constructor. The Object type
       * lets one kind of variable hold whatever each element serializer returns.
       */
      @Override
      public JGOSubmitBoxModel deserialize( Decoder decoder) {
         // Uses the same static descriptor as the element reads and endStructure, so the indexes
         // passed to the decoder match the serial names it sees.
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
         // Each local stays null unless its element is read, and null is also what the constructor
         // stores for an element whose bit is clear.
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
         Object onError = null;
         Object onFailure = null;
         Object onSubmit = null;
         Object onSuccess = null;
         Object requirePin = null;
         // Both masks start empty. Each decoded element sets exactly one bit, and the constructor
         // reads those bits to decide which arguments to keep.
         int seen1 = 0;
         int seen2 = 0;
         // When the decoder reports sequential mode, all 63 elements are read in index order with
         // no index lookups. Otherwise the keyed loop below handles elements in any order.
         if(compositeDecoder.decodeSequentially()) {
            // In sequential mode nothing has been read before each element, so null is passed as
            // the previous value for every index.
            type = compositeDecoder.decodeSerializableElement(descriptor, 0, JGOBoxTypeSerializer.INSTANCE, (Object)null);
            boxId = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, (Object)null);
            name = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, (Object)null);
            accessibilityLabel = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, JGOValueModel.Companion, (Object)null);
            visible = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, JGOValueModel.Companion, (Object)null);
            opacity = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, JGOValueModel.Companion, (Object)null);
            pressConfirmation = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, JGOValueModel.Companion, (Object)null);
            pressConfirmationMessage = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, JGOValueModel.Companion, (Object)null);
            pressConfirmationNoLabel = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, JGOValueModel.Companion, (Object)null);
            pressConfirmationYesLabel = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, JGOValueModel.Companion, (Object)null);
            bgColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, JGOValueModel.Companion, (Object)null);
            fgColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, JGOValueModel.Companion, (Object)null);
            blur = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, JGOValueModel.Companion, (Object)null);
            scrollX = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, JGOValueModel.Companion, (Object)null);
            scrollY = compositeDecoder.decodeNullableSerializableElement(descriptor, 14, JGOValueModel.Companion, (Object)null);
            pressable = compositeDecoder.decodeNullableSerializableElement(descriptor, 15, JGOValueModel.Companion, (Object)null);
            scrollable = compositeDecoder.decodeNullableSerializableElement(descriptor, 16, JGOValueModel.Companion, (Object)null);
            scrollDirection = compositeDecoder.decodeNullableSerializableElement(descriptor, 17, JGOValueModel.Companion, (Object)null);
            top = compositeDecoder.decodeNullableSerializableElement(descriptor, 18, JGOValueModel.Companion, (Object)null);
            left = compositeDecoder.decodeNullableSerializableElement(descriptor, 19, JGOValueModel.Companion, (Object)null);
            width = compositeDecoder.decodeNullableSerializableElement(descriptor, 20, JGOValueModel.Companion, (Object)null);
            height = compositeDecoder.decodeNullableSerializableElement(descriptor, 21, JGOValueModel.Companion, (Object)null);
            paddingLeft = compositeDecoder.decodeNullableSerializableElement(descriptor, 22, JGOValueModel.Companion, (Object)null);
            paddingRight = compositeDecoder.decodeNullableSerializableElement(descriptor, 23, JGOValueModel.Companion, (Object)null);
            paddingTop = compositeDecoder.decodeNullableSerializableElement(descriptor, 24, JGOValueModel.Companion, (Object)null);
            paddingBottom = compositeDecoder.decodeNullableSerializableElement(descriptor, 25, JGOValueModel.Companion, (Object)null);
            marginLeft = compositeDecoder.decodeNullableSerializableElement(descriptor, 26, JGOValueModel.Companion, (Object)null);
            marginRight = compositeDecoder.decodeNullableSerializableElement(descriptor, 27, JGOValueModel.Companion, (Object)null);
            marginTop = compositeDecoder.decodeNullableSerializableElement(descriptor, 28, JGOValueModel.Companion, (Object)null);
            marginBottom = compositeDecoder.decodeNullableSerializableElement(descriptor, 29, JGOValueModel.Companion, (Object)null);
            grow = compositeDecoder.decodeNullableSerializableElement(descriptor, 30, JGOValueModel.Companion, (Object)null);
            alignSelf = compositeDecoder.decodeNullableSerializableElement(descriptor, 31, JGOValueModel.Companion, (Object)null);
            borderLeft = compositeDecoder.decodeNullableSerializableElement(descriptor, 32, JGOValueModel.Companion, (Object)null);
            borderTop = compositeDecoder.decodeNullableSerializableElement(descriptor, 33, JGOValueModel.Companion, (Object)null);
            borderRight = compositeDecoder.decodeNullableSerializableElement(descriptor, 34, JGOValueModel.Companion, (Object)null);
            borderBottom = compositeDecoder.decodeNullableSerializableElement(descriptor, 35, JGOValueModel.Companion, (Object)null);
            borderColorLeft = compositeDecoder.decodeNullableSerializableElement(descriptor, 36, JGOValueModel.Companion, (Object)null);
            borderColorTop = compositeDecoder.decodeNullableSerializableElement(descriptor, 37, JGOValueModel.Companion, (Object)null);
            borderColorRight = compositeDecoder.decodeNullableSerializableElement(descriptor, 38, JGOValueModel.Companion, (Object)null);
            borderColorBottom = compositeDecoder.decodeNullableSerializableElement(descriptor, 39, JGOValueModel.Companion, (Object)null);
            roundedCornerTopLeft = compositeDecoder.decodeNullableSerializableElement(descriptor, 40, JGOValueModel.Companion, (Object)null);
            roundedCornerTopRight = compositeDecoder.decodeNullableSerializableElement(descriptor, 41, JGOValueModel.Companion, (Object)null);
            roundedCornerBottomLeft = compositeDecoder.decodeNullableSerializableElement(descriptor, 42, JGOValueModel.Companion, (Object)null);
            roundedCornerBottomRight = compositeDecoder.decodeNullableSerializableElement(descriptor, 43, JGOValueModel.Companion, (Object)null);
            elevation = compositeDecoder.decodeNullableSerializableElement(descriptor, 44, JGOValueModel.Companion, (Object)null);
            // Indexes 45 and 46 are action handlers and go through JGOActionModelSerializer, as do
            // 58 to 61 further down.
            pressHandler = compositeDecoder.decodeNullableSerializableElement(descriptor, 45, JGOActionModelSerializer.INSTANCE, (Object)null);
            secondaryPressHandler = compositeDecoder.decodeNullableSerializableElement(descriptor, 46, JGOActionModelSerializer.INSTANCE, (Object)null);
            fontSize = compositeDecoder.decodeNullableSerializableElement(descriptor, 47, JGOValueModel.Companion, (Object)null);
            fontFamily = compositeDecoder.decodeNullableSerializableElement(descriptor, 48, JGOValueModel.Companion, (Object)null);
            fontWeight = compositeDecoder.decodeNullableSerializableElement(descriptor, 49, JGOValueModel.Companion, (Object)null);
            fontStyle = compositeDecoder.decodeNullableSerializableElement(descriptor, 50, JGOValueModel.Companion, (Object)null);
            fontVariant = compositeDecoder.decodeNullableSerializableElement(descriptor, 51, JGOValueModel.Companion, (Object)null);
            // children is read with D, as type is, while the other elements use h. The matching
            // childSerializers entries, 0 and 52, are likewise the only ones not passed through
            // BuiltinSerializersKt.getNullable. A new ArrayListSerializer is built on each call.
            children = compositeDecoder.decodeSerializableElement(descriptor, 52, new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer()), (Object)null);
            formId = compositeDecoder.decodeNullableSerializableElement(descriptor, 53, JGOValueModel.Companion, (Object)null);
            formFieldId = compositeDecoder.decodeNullableSerializableElement(descriptor, 54, JGOValueModel.Companion, (Object)null);
            defaultValue = compositeDecoder.decodeNullableSerializableElement(descriptor, 55, JGOValueModel.Companion, (Object)null);
            rollbackValue = compositeDecoder.decodeNullableSerializableElement(descriptor, 56, JGOValueModel.Companion, (Object)null);
            enabled = compositeDecoder.decodeNullableSerializableElement(descriptor, 57, JGOValueModel.Companion, (Object)null);
            // Indexes 58 to 61 fill the four handlers of this class with JGOActionModelSerializer,
            // and index 62 uses JGOValueModel.Companion.
            onError = compositeDecoder.decodeNullableSerializableElement(descriptor, 58, JGOActionModelSerializer.INSTANCE, (Object)null);
            onFailure = compositeDecoder.decodeNullableSerializableElement(descriptor, 59, JGOActionModelSerializer.INSTANCE, (Object)null);
            onSubmit = compositeDecoder.decodeNullableSerializableElement(descriptor, 60, JGOActionModelSerializer.INSTANCE, (Object)null);
            onSuccess = compositeDecoder.decodeNullableSerializableElement(descriptor, 61, JGOActionModelSerializer.INSTANCE, (Object)null);
            requirePin = compositeDecoder.decodeNullableSerializableElement(descriptor, 62, JGOValueModel.Companion, (Object)null);
            // -1 has all 32 bits set, marking elements 0 to 31 present. Integer.MAX_VALUE sets
            // bits 0 to 30, marking elements 32 to 62, so the constructor keeps every value read
            // above.
            seen1 = -1;
            seen2 = Integer.MAX_VALUE;
         } else {
            // Keyed mode: the loop runs until the decoder signals the end of the structure.
            boolean reading = true;

            while(reading) {
               // decodeElementIndex returns the index of the next element present in the input, or
               // CompositeDecoder.DECODE_DONE, which is -1, when none remain.
               int index = compositeDecoder.decodeElementIndex(descriptor);
               switch(index) {
               // -1 is the only value that ends the loop normally. Any other index outside 0 to 62
               // reaches the default branch.
               case -1:
                  reading = false;
                  break;
               // Each case passes the value read so far as the previous value, so a key repeated
               // in the input is handed its earlier result. ORing in the bit again leaves the mask
               // unchanged.
               case 0:
                  type = compositeDecoder.decodeSerializableElement(descriptor, 0, JGOBoxTypeSerializer.INSTANCE, type);
                  // Within seen1, element i sets bit i: element 0 sets 1, and element 5, opacity,
                  // sets 32.
                  seen1 |= 1;
                  break;
               case 1:
                  boxId = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, boxId);
                  seen1 |= 2;
                  break;
               case 2:
                  name = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, name);
                  seen1 |= 4;
                  break;
               case 3:
                  accessibilityLabel = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, JGOValueModel.Companion, accessibilityLabel);
                  seen1 |= 8;
                  break;
               case 4:
                  visible = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, JGOValueModel.Companion, visible);
                  seen1 |= 16;
                  break;
               case 5:
                  opacity = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, JGOValueModel.Companion, opacity);
                  seen1 |= 32;
                  break;
               case 6:
                  pressConfirmation = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, JGOValueModel.Companion, pressConfirmation);
                  seen1 |= 64;
                  break;
               case 7:
                  pressConfirmationMessage = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, JGOValueModel.Companion, pressConfirmationMessage);
                  seen1 |= 128;
                  break;
               case 8:
                  pressConfirmationNoLabel = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, JGOValueModel.Companion, pressConfirmationNoLabel);
                  seen1 |= 256;
                  break;
               case 9:
                  pressConfirmationYesLabel = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, JGOValueModel.Companion, pressConfirmationYesLabel);
                  seen1 |= 512;
                  break;
               case 10:
                  bgColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, JGOValueModel.Companion, bgColor);
                  seen1 |= 1024;
                  break;
               case 11:
                  fgColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, JGOValueModel.Companion, fgColor);
                  seen1 |= 2048;
                  break;
               case 12:
                  blur = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, JGOValueModel.Companion, blur);
                  seen1 |= 4096;
                  break;
               case 13:
                  scrollX = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, JGOValueModel.Companion, scrollX);
                  seen1 |= 8192;
                  break;
               case 14:
                  scrollY = compositeDecoder.decodeNullableSerializableElement(descriptor, 14, JGOValueModel.Companion, scrollY);
                  seen1 |= 16384;
                  break;
               case 15:
                  pressable = compositeDecoder.decodeNullableSerializableElement(descriptor, 15, JGOValueModel.Companion, pressable);
                  seen1 |= 32768;
                  break;
               case 16:
                  scrollable = compositeDecoder.decodeNullableSerializableElement(descriptor, 16, JGOValueModel.Companion, scrollable);
                  seen1 |= 65536;
                  break;
               case 17:
                  scrollDirection = compositeDecoder.decodeNullableSerializableElement(descriptor, 17, JGOValueModel.Companion, scrollDirection);
                  seen1 |= 131072;
                  break;
               case 18:
                  top = compositeDecoder.decodeNullableSerializableElement(descriptor, 18, JGOValueModel.Companion, top);
                  seen1 |= 262144;
                  break;
               case 19:
                  left = compositeDecoder.decodeNullableSerializableElement(descriptor, 19, JGOValueModel.Companion, left);
                  seen1 |= 524288;
                  break;
               case 20:
                  width = compositeDecoder.decodeNullableSerializableElement(descriptor, 20, JGOValueModel.Companion, width);
                  seen1 |= 1048576;
                  break;
               case 21:
                  height = compositeDecoder.decodeNullableSerializableElement(descriptor, 21, JGOValueModel.Companion, height);
                  seen1 |= 2097152;
                  break;
               case 22:
                  paddingLeft = compositeDecoder.decodeNullableSerializableElement(descriptor, 22, JGOValueModel.Companion, paddingLeft);
                  seen1 |= 4194304;
                  break;
               case 23:
                  paddingRight = compositeDecoder.decodeNullableSerializableElement(descriptor, 23, JGOValueModel.Companion, paddingRight);
                  seen1 |= 8388608;
                  break;
               case 24:
                  paddingTop = compositeDecoder.decodeNullableSerializableElement(descriptor, 24, JGOValueModel.Companion, paddingTop);
                  seen1 |= 16777216;
                  break;
               case 25:
                  paddingBottom = compositeDecoder.decodeNullableSerializableElement(descriptor, 25, JGOValueModel.Companion, paddingBottom);
                  seen1 |= 33554432;
                  break;
               case 26:
                  marginLeft = compositeDecoder.decodeNullableSerializableElement(descriptor, 26, JGOValueModel.Companion, marginLeft);
                  seen1 |= 67108864;
                  break;
               case 27:
                  marginRight = compositeDecoder.decodeNullableSerializableElement(descriptor, 27, JGOValueModel.Companion, marginRight);
                  seen1 |= 134217728;
                  break;
               case 28:
                  marginTop = compositeDecoder.decodeNullableSerializableElement(descriptor, 28, JGOValueModel.Companion, marginTop);
                  seen1 |= 268435456;
                  break;
               case 29:
                  marginBottom = compositeDecoder.decodeNullableSerializableElement(descriptor, 29, JGOValueModel.Companion, marginBottom);
                  seen1 |= 536870912;
                  break;
               case 30:
                  grow = compositeDecoder.decodeNullableSerializableElement(descriptor, 30, JGOValueModel.Companion, grow);
                  seen1 |= 1073741824;
                  break;
               // Element 31 owns bit 31, the sign bit of an int, which is why its mask is
               // Integer.MIN_VALUE rather than a positive power of two.
               case 31:
                  alignSelf = compositeDecoder.decodeNullableSerializableElement(descriptor, 31, JGOValueModel.Companion, alignSelf);
                  seen1 |= Integer.MIN_VALUE;
                  break;
               // From element 32 onward, bits go into seen2 at position index − 32, so element 32
               // sets 1 and element 45, pressHandler, sets 1 << 13 = 8192.
               case 32:
                  borderLeft = compositeDecoder.decodeNullableSerializableElement(descriptor, 32, JGOValueModel.Companion, borderLeft);
                  seen2 |= 1;
                  break;
               case 33:
                  borderTop = compositeDecoder.decodeNullableSerializableElement(descriptor, 33, JGOValueModel.Companion, borderTop);
                  seen2 |= 2;
                  break;
               case 34:
                  borderRight = compositeDecoder.decodeNullableSerializableElement(descriptor, 34, JGOValueModel.Companion, borderRight);
                  seen2 |= 4;
                  break;
               case 35:
                  borderBottom = compositeDecoder.decodeNullableSerializableElement(descriptor, 35, JGOValueModel.Companion, borderBottom);
                  seen2 |= 8;
                  break;
               case 36:
                  borderColorLeft = compositeDecoder.decodeNullableSerializableElement(descriptor, 36, JGOValueModel.Companion, borderColorLeft);
                  seen2 |= 16;
                  break;
               case 37:
                  borderColorTop = compositeDecoder.decodeNullableSerializableElement(descriptor, 37, JGOValueModel.Companion, borderColorTop);
                  seen2 |= 32;
                  break;
               case 38:
                  borderColorRight = compositeDecoder.decodeNullableSerializableElement(descriptor, 38, JGOValueModel.Companion, borderColorRight);
                  seen2 |= 64;
                  break;
               case 39:
                  borderColorBottom = compositeDecoder.decodeNullableSerializableElement(descriptor, 39, JGOValueModel.Companion, borderColorBottom);
                  seen2 |= 128;
                  break;
               case 40:
                  roundedCornerTopLeft = compositeDecoder.decodeNullableSerializableElement(descriptor, 40, JGOValueModel.Companion, roundedCornerTopLeft);
                  seen2 |= 256;
                  break;
               case 41:
                  roundedCornerTopRight = compositeDecoder.decodeNullableSerializableElement(descriptor, 41, JGOValueModel.Companion, roundedCornerTopRight);
                  seen2 |= 512;
                  break;
               case 42:
                  roundedCornerBottomLeft = compositeDecoder.decodeNullableSerializableElement(descriptor, 42, JGOValueModel.Companion, roundedCornerBottomLeft);
                  seen2 |= 1024;
                  break;
               case 43:
                  roundedCornerBottomRight = compositeDecoder.decodeNullableSerializableElement(descriptor, 43, JGOValueModel.Companion, roundedCornerBottomRight);
                  seen2 |= 2048;
                  break;
               case 44:
                  elevation = compositeDecoder.decodeNullableSerializableElement(descriptor, 44, JGOValueModel.Companion, elevation);
                  seen2 |= 4096;
                  break;
               case 45:
                  pressHandler = compositeDecoder.decodeNullableSerializableElement(descriptor, 45, JGOActionModelSerializer.INSTANCE, pressHandler);
                  seen2 |= 8192;
                  break;
               case 46:
                  secondaryPressHandler = compositeDecoder.decodeNullableSerializableElement(descriptor, 46, JGOActionModelSerializer.INSTANCE, secondaryPressHandler);
                  seen2 |= 16384;
                  break;
               case 47:
                  fontSize = compositeDecoder.decodeNullableSerializableElement(descriptor, 47, JGOValueModel.Companion, fontSize);
                  seen2 |= 32768;
                  break;
               case 48:
                  fontFamily = compositeDecoder.decodeNullableSerializableElement(descriptor, 48, JGOValueModel.Companion, fontFamily);
                  seen2 |= 65536;
                  break;
               case 49:
                  fontWeight = compositeDecoder.decodeNullableSerializableElement(descriptor, 49, JGOValueModel.Companion, fontWeight);
                  seen2 |= 131072;
                  break;
               case 50:
                  fontStyle = compositeDecoder.decodeNullableSerializableElement(descriptor, 50, JGOValueModel.Companion, fontStyle);
                  seen2 |= 262144;
                  break;
               case 51:
                  fontVariant = compositeDecoder.decodeNullableSerializableElement(descriptor, 51, JGOValueModel.Companion, fontVariant);
                  seen2 |= 524288;
                  break;
               case 52:
                  children = compositeDecoder.decodeSerializableElement(descriptor, 52, new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer()), children);
                  seen2 |= 1048576;
                  break;
               case 53:
                  formId = compositeDecoder.decodeNullableSerializableElement(descriptor, 53, JGOValueModel.Companion, formId);
                  seen2 |= 2097152;
                  break;
               case 54:
                  formFieldId = compositeDecoder.decodeNullableSerializableElement(descriptor, 54, JGOValueModel.Companion, formFieldId);
                  seen2 |= 4194304;
                  break;
               case 55:
                  defaultValue = compositeDecoder.decodeNullableSerializableElement(descriptor, 55, JGOValueModel.Companion, defaultValue);
                  seen2 |= 8388608;
                  break;
               case 56:
                  rollbackValue = compositeDecoder.decodeNullableSerializableElement(descriptor, 56, JGOValueModel.Companion, rollbackValue);
                  seen2 |= 16777216;
                  break;
               case 57:
                  enabled = compositeDecoder.decodeNullableSerializableElement(descriptor, 57, JGOValueModel.Companion, enabled);
                  seen2 |= 33554432;
                  break;
               // Element 58 sets 1 << 26 = 67108864, the same value the constructor tests before
               // it keeps onError.
               case 58:
                  onError = compositeDecoder.decodeNullableSerializableElement(descriptor, 58, JGOActionModelSerializer.INSTANCE, onError);
                  seen2 |= 67108864;
                  break;
               case 59:
                  onFailure = compositeDecoder.decodeNullableSerializableElement(descriptor, 59, JGOActionModelSerializer.INSTANCE, onFailure);
                  seen2 |= 134217728;
                  break;
               case 60:
                  onSubmit = compositeDecoder.decodeNullableSerializableElement(descriptor, 60, JGOActionModelSerializer.INSTANCE, onSubmit);
                  seen2 |= 268435456;
                  break;
               case 61:
                  onSuccess = compositeDecoder.decodeNullableSerializableElement(descriptor, 61, JGOActionModelSerializer.INSTANCE, onSuccess);
                  seen2 |= 536870912;
                  break;
               // Element 62 sets 1 << 30 = 1073741824, the highest bit used in seen2, matching the
               // constructor's requirePin test.
               case 62:
                  requirePin = compositeDecoder.decodeNullableSerializableElement(descriptor, 62, JGOValueModel.Companion, requirePin);
                  seen2 |= 1073741824;
                  break;
               // Any unexpected index, including negative values other than -1, throws
               // UnknownFieldException with that index. The structure is then left unfinished,
               // because endStructure is never reached.
               default:
                  throw new UnknownFieldException(index);
               }
            }
         }

         // Ends the structure only after every element has been consumed, in both modes, so the
         // decoder can finish reading before the object is built.
         compositeDecoder.endStructure(descriptor);
         // The constructor uses the masks, not the local values, to decide what each field gets.
         // The casts assume each element serializer returned the declared field type.
         return new JGOSubmitBoxModel(seen1, seen2, (JGOBoxType)type, (String)boxId, (String)name, (JGOValueModel)accessibilityLabel,
        		 (JGOValueModel)visible, (JGOValueModel)opacity, (JGOValueModel)pressConfirmation, (JGOValueModel)pressConfirmationMessage, (JGOValueModel)pressConfirmationNoLabel,
        		 (JGOValueModel)pressConfirmationYesLabel, (JGOValueModel)bgColor, (JGOValueModel)fgColor, (JGOValueModel)blur, (JGOValueModel)scrollX,
        		 (JGOValueModel)scrollY, (JGOValueModel)pressable, (JGOValueModel)scrollable, (JGOValueModel)scrollDirection, (JGOValueModel)top,
        		 (JGOValueModel)left, (JGOValueModel)width, (JGOValueModel)height, (JGOValueModel)paddingLeft, (JGOValueModel)paddingRight,
        		 (JGOValueModel)paddingTop, (JGOValueModel)paddingBottom, (JGOValueModel)marginLeft, (JGOValueModel)marginRight, (JGOValueModel)marginTop,
        		 (JGOValueModel)marginBottom, (JGOValueModel)grow, (JGOValueModel)alignSelf, (JGOValueModel)borderLeft, (JGOValueModel)borderTop,
        		 (JGOValueModel)borderRight, (JGOValueModel)borderBottom, (JGOValueModel)borderColorLeft, (JGOValueModel)borderColorTop, (JGOValueModel)borderColorRight,
        		 (JGOValueModel)borderColorBottom, (JGOValueModel)roundedCornerTopLeft, (JGOValueModel)roundedCornerTopRight, (JGOValueModel)roundedCornerBottomLeft, (JGOValueModel)roundedCornerBottomRight,
        		 (JGOValueModel)elevation, (JGOActionModel)pressHandler, (JGOActionModel)secondaryPressHandler, (JGOValueModel)fontSize, (JGOValueModel)fontFamily,
        		 (JGOValueModel)fontWeight, (JGOValueModel)fontStyle, (JGOValueModel)fontVariant, (List)children, (JGOValueModel)formId,
        		 (JGOValueModel)formFieldId,  (JGOValueModel) defaultValue, (JGOValueModel)rollbackValue, (JGOValueModel) enabled,
        		 (JGOActionModel)onError, (JGOActionModel)onFailure, (JGOActionModel)onSubmit, (JGOActionModel)onSuccess, (JGOValueModel)requirePin);
      }

      /**
       * Encodes the box as one structure with the same descriptor. The superclass's writeSelf
       * writes into the open structure first, and this method then adds indexes 58 to 62 before
       * closing it.
       */
      @Override
      public void serialize( Encoder encoder,  JGOSubmitBoxModel value) {
         SerialDescriptor descriptor = this.getDescriptor();
         // Opens the structure with the shared descriptor, so element indexes written here and by
         // writeSelf match the serial names that deserialize expects.
         CompositeEncoder output = encoder.beginStructure(descriptor);
         JGOSubmitBoxModel.Companion companion = JGOSubmitBoxModel.Companion;
         // Must run after beginStructure and before endStructure, because it writes into the same
         // CompositeEncoder and descriptor that this method then closes.
         JGOFormFieldBoxModel.writeSelf(value, output, descriptor);
         // A null handler is skipped unless output.shouldEncodeElementDefault(descriptor, 58) returns true. A skipped
         // element decodes back to null, so the field comes back as null either way.
         if(output.shouldEncodeElementDefault(descriptor, 58) || value.onError != null) {
            output.encodeNullableSerializableElement(descriptor, 58, JGOActionModelSerializer.INSTANCE, value.onError);
         }

         // onFailure, index 59, follows the same write-or-skip rule as onError above.
         if(output.shouldEncodeElementDefault(descriptor, 59) || value.onFailure != null) {
            output.encodeNullableSerializableElement(descriptor, 59, JGOActionModelSerializer.INSTANCE, value.onFailure);
         }

         // onSubmit, index 60, follows the same rule.
         if(output.shouldEncodeElementDefault(descriptor, 60) || value.onSubmit != null) {
            output.encodeNullableSerializableElement(descriptor, 60, JGOActionModelSerializer.INSTANCE, value.onSubmit);
         }

         // onSuccess, index 61, follows the same rule.
         if(output.shouldEncodeElementDefault(descriptor, 61) || value.onSuccess != null) {
            output.encodeNullableSerializableElement(descriptor, 61, JGOActionModelSerializer.INSTANCE, value.onSuccess);
         }

         // requirePin is written at index 62 under the key requirePIN, using
         // JGOValueModel.Companion rather than JGOActionModelSerializer, matching case 62 in
         // deserialize.
         if(output.shouldEncodeElementDefault(descriptor, 62) || value.requirePin != null) {
            output.encodeNullableSerializableElement(descriptor, 62, JGOValueModel.Companion, value.requirePin);
         }

         // Closes the structure opened above. Nothing may be written to this output after this
         // call.
         output.endStructure(descriptor);
      }

      /**
       * JGOSubmitBoxModel has no type parameters, so the shared empty serializer array is
       * returned.
       */
      @Override
      public KSerializer<?>[] typeParametersSerializers() {
         GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      /**
       * Builds a new array on each call. The serializer at each index matches the one deserialize
       * uses at that index, for example StringSerializer at 1 and 2, JGOActionModelSerializer at
       * 45, 46 and 58 to 61, and JGOValueModel.Companion elsewhere apart from 0 and 52.
       */
      @Override
      public KSerializer<?>[] childSerializers() {
    	 // The array has one entry per element, indexed like the descriptor. Entries 0 and 52 are
    	 // used directly; every other entry goes through BuiltinSerializersKt.getNullable, in step with the
    	 // h reads in deserialize.
    	 KSerializer[] childSerializers=new KSerializer[63];
         childSerializers[0] = JGOBoxTypeSerializer.INSTANCE;
         // boxId and name, indexes 1 and 2, are the only string elements, and deserialize reads
         // them as nullable strings.
         childSerializers[1] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
         childSerializers[2] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
         childSerializers[3] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[4] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[5] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[6] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[7] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[8] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[9] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[10] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[11] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[12] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[13] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[14] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[15] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[16] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[17] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[18] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[19] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[20] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[21] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[22] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[23] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[24] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[25] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[26] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[27] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[28] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[29] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[30] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[31] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[32] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[33] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[34] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[35] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[36] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[37] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[38] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[39] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[40] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[41] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[42] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[43] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[44] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         // Indexes 45 and 46 hold pressHandler and secondaryPressHandler, both read and written
         // with JGOActionModelSerializer.
         childSerializers[45] = BuiltinSerializersKt.getNullable(JGOActionModelSerializer.INSTANCE);
         childSerializers[46] = BuiltinSerializersKt.getNullable(JGOActionModelSerializer.INSTANCE);
         childSerializers[47] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[48] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[49] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[50] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[51] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[52] = new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer());
         childSerializers[53] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[54] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[55] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[56] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         childSerializers[57] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         // Indexes 58 to 61 are the four handlers declared in this class and use the same
         // serializer that serialize passes for them.
         childSerializers[58] = BuiltinSerializersKt.getNullable(JGOActionModelSerializer.INSTANCE);
         childSerializers[59] = BuiltinSerializersKt.getNullable(JGOActionModelSerializer.INSTANCE);
         childSerializers[60] = BuiltinSerializersKt.getNullable(JGOActionModelSerializer.INSTANCE);
         childSerializers[61] = BuiltinSerializersKt.getNullable(JGOActionModelSerializer.INSTANCE);
         // Index 62, requirePin, is the last entry, so the array length 63 equals the descriptor's
         // element count.
         childSerializers[62] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);

         return childSerializers;
      }

      /**
       * Returns the static descriptor built once in the static block, so deserialize, serialize
       * and external callers all see the same element names and indexes.
       */
      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }
   }

}
