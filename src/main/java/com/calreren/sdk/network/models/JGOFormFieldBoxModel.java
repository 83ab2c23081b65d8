/*
 * Models a form-field box as data: the layout, style and press-handler properties kept by
 * JGOAbstractBoxModel, plus five value properties of its own (formId, formFieldId, defaultValue,
 * rollbackValue, enabled), with a kotlinx.serialization serializer that reads and writes it as one
 * 58-element structure. On input, $serializer.deserialize decodes elements into locals and records
 * which indices it saw in two bitmasks, seen1 for indices 0-31 and seen2 for 32-57. It passes them
 * to the mask-checking constructor, which hands the first 53 values and both masks to the
 * superclass and keeps each of its own five only when its bit is set. On output, serialize wraps
 * writeSelf, which lets the superclass write first and then writes indices 53-57 itself. The
 * element index of each property is shared by the descriptor, childSerializers, deserialize, the
 * bit tests in the constructor and writeSelf, so moving or adding an element means changing all
 * five places together.
 */
package com.calreren.sdk.network.models;


import kotlin.jvm.internal.DefaultConstructorMarker;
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
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;




/**
 * Marks the class for kotlinx.serialization; Java callers reach the serializer through
 * Companion.serializer(), which returns the nested $serializer singleton.
 */
@kotlinx.serialization.Serializable
public class JGOFormFieldBoxModel extends JGOAbstractBoxModel {
   /**
    * Built through the DefaultConstructorMarker overload with a null marker, which just delegates
    * to the no-argument Companion constructor.
    */
   public static final JGOFormFieldBoxModel.Companion Companion = new JGOFormFieldBoxModel.Companion(null);
   /**
    * Element index 53, presence bit 1 << 21 in seen2, and bit 1 of the mask in the short
    * constructor; null when the input lacked it or the mask cleared it.
    */
   public final JGOValueModel formId;
   /**
    * Element index 54, presence bit 1 << 22 in seen2, and bit 2 of the short constructor's mask.
    */
   public final JGOValueModel formFieldId;
   /**
    * Element index 55, presence bit 1 << 23 in seen2, and bit 4 of the short constructor's mask.
    */
   public final JGOValueModel defaultValue;
   /**
    * Element index 56, presence bit 1 << 24 in seen2, and bit 8 of the short constructor's mask.
    */
   public final JGOValueModel rollbackValue;
   /**
    * Element index 57, presence bit 1 << 25 in seen2, and bit 16 of the short constructor's mask;
    * the last element of the descriptor.
    */
   public final JGOValueModel enabled;

   // Used by the serializer; seen1 and seen2 flag which properties were present in the input.
   public JGOFormFieldBoxModel(int seen1, int seen2, JGOBoxType type, String boxId, String name, JGOValueModel accessibilityLabel, JGOValueModel visible, JGOValueModel opacity, JGOValueModel pressConfirmation, JGOValueModel pressConfirmationMessage, JGOValueModel pressConfirmationNoLabel, JGOValueModel pressConfirmationYesLabel, JGOValueModel bgColor, JGOValueModel fgColor, JGOValueModel blur, JGOValueModel scrollX, JGOValueModel scrollY, JGOValueModel pressable, JGOValueModel scrollable, JGOValueModel scrollDirection, JGOValueModel top, JGOValueModel left, JGOValueModel width, JGOValueModel height, JGOValueModel paddingLeft, JGOValueModel paddingRight, JGOValueModel paddingTop, JGOValueModel paddingBottom, JGOValueModel marginLeft, JGOValueModel marginRight, JGOValueModel marginTop, JGOValueModel marginBottom, JGOValueModel grow, JGOValueModel alignSelf, JGOValueModel borderLeft, JGOValueModel borderTop, JGOValueModel borderRight, JGOValueModel borderBottom, JGOValueModel borderColorLeft, JGOValueModel borderColorTop, JGOValueModel borderColorRight, JGOValueModel borderColorBottom, JGOValueModel roundedCornerTopLeft, JGOValueModel roundedCornerTopRight, JGOValueModel roundedCornerBottomLeft, JGOValueModel roundedCornerBottomRight, JGOValueModel elevation, JGOActionModel pressHandler, JGOActionModel secondaryPressHandler, JGOValueModel fontSize, JGOValueModel fontFamily, JGOValueModel fontWeight, JGOValueModel fontStyle, JGOValueModel fontVariant, List children, JGOValueModel formId, JGOValueModel formFieldId, JGOValueModel defaultValue, JGOValueModel rollbackValue, JGOValueModel enabled) {
      // The first 53 value arguments, which are descriptor indices 0 through 52, go to
      // JGOAbstractBoxModel together with both masks; this constructor itself only tests the seen2
      // bits that belong to its own five properties.
      super(seen1, seen2, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation, pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight, roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler, fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children);
      // Every property is optional, so the required-field masks are empty.
      if (((seen1 & 0) != 0) | ((seen2 & 0) != 0)) {
         // This library helper takes the seen masks, the required masks and the descriptor, and
         // builds an exception that names the elements whose required bit was not seen.
         PluginExceptionsKt.throwArrayMissingFieldException(new int[]{seen1, seen2}, new int[]{0, 0}, $serializer.INSTANCE.getDescriptor());
         throw null;
      }

      // seen2 holds indices 32-57, so formId at index 53 uses bit 53 - 32 = 21, that is 1 << 21 =
      // 2097152. If the input never contained formId the bit is clear and the field becomes null,
      // whatever value the argument carries.
      if ((seen2 & 2097152) == 0) {
         // A missing element falls back to null, the same value the short constructors give it.
         this.formId = null;
      } else {
         this.formId = formId;
      }

      // formFieldId is index 54, so its bit is 54 - 32 = 22, and 1 << 22 = 4194304.
      if ((seen2 & 4194304) == 0) {
         this.formFieldId = null;
      } else {
         this.formFieldId = formFieldId;
      }

      // defaultValue is index 55, so its bit is 55 - 32 = 23, and 1 << 23 = 8388608.
      if ((seen2 & 8388608) == 0) {
         this.defaultValue = null;
      } else {
         this.defaultValue = defaultValue;
      }

      // rollbackValue is index 56, so its bit is 56 - 32 = 24, and 1 << 24 = 16777216.
      if ((seen2 & 16777216) == 0) {
         this.rollbackValue = null;
      } else {
         this.rollbackValue = rollbackValue;
      }

      // enabled is index 57, so its bit is 57 - 32 = 25, and 1 << 25 = 33554432, the highest bit
      // the deserializer ever sets in seen2.
      if ((seen2 & 33554432) == 0) {
         this.enabled = null;
      } else {
         this.enabled = enabled;
      }

   }

   /**
    * Builds an instance in code rather than from input, running JGOAbstractBoxModel's no-argument
    * constructor implicitly. Each mask bit, in parameter order, forces one property to null: bit 1
    * formId, 2 formFieldId, 4 defaultValue, 8 rollbackValue, 16 enabled. For example, mask 5 (1 |
    * 4) nulls formId and defaultValue and keeps the other three arguments. These mask bits are
    * unrelated to the seen2 bit positions.
    */
   public JGOFormFieldBoxModel(JGOValueModel formId, JGOValueModel formFieldId, JGOValueModel defaultValue, JGOValueModel rollbackValue, JGOValueModel enabled, int mask) {
      this.formId = (mask & 1) != 0 ? null : formId;
      this.formFieldId = (mask & 2) != 0 ? null : formFieldId;
      this.defaultValue = (mask & 4) != 0 ? null : defaultValue;
      this.rollbackValue = (mask & 8) != 0 ? null : rollbackValue;
      this.enabled = (mask & 16) != 0 ? null : enabled;
   }

   /**
    * Passes mask 31 = 1 | 2 | 4 | 8 | 16, which sets all five bits, so every own property ends up
    * null; the null arguments would give the same result on their own.
    */
   public JGOFormFieldBoxModel() {
      this(null, null, null, null, null, 31);
   }

   /**
    * Writes the elements of one instance into an encoder that already has the structure open;
    * serialize calls it between beginStructure and endStructure. It writes nothing for itself to
    * open or close, so it is meant to run inside that pair.
    */
   public static final void writeSelf(JGOFormFieldBoxModel self, CompositeEncoder output, SerialDescriptor serialDesc) {
      // The superclass writer gets the same encoder and descriptor first, so anything it writes
      // comes before index 53 and the five own elements follow in ascending index order.
      JGOAbstractBoxModel.write(self, output, serialDesc);
      // A null form field is left out unless output.shouldEncodeElementDefault returns true for that index. When it is
      // written, it goes through the JGOValueModel serializer at the same index the decoder reads
      // it from.
      if (output.shouldEncodeElementDefault(serialDesc, 53) || self.formId != null) {
         // When shouldEncodeElementDefault returns true and formId is null, this call writes an
         // explicit null through the nullable JGOValueModel serializer rather than leaving the
         // element out.
         output.encodeNullableSerializableElement(serialDesc, 53, JGOValueModel.Companion, self.formId);
      }

      if (output.shouldEncodeElementDefault(serialDesc, 54) || self.formFieldId != null) {
         // Same rule as formId, at index 54: written when non-null or when the encoder asks for
         // default values.
         output.encodeNullableSerializableElement(serialDesc, 54, JGOValueModel.Companion, self.formFieldId);
      }

      if (output.shouldEncodeElementDefault(serialDesc, 55) || self.defaultValue != null) {
         // Same rule at index 55 for defaultValue.
         output.encodeNullableSerializableElement(serialDesc, 55, JGOValueModel.Companion, self.defaultValue);
      }

      if (output.shouldEncodeElementDefault(serialDesc, 56) || self.rollbackValue != null) {
         // Same rule at index 56 for rollbackValue.
         output.encodeNullableSerializableElement(serialDesc, 56, JGOValueModel.Companion, self.rollbackValue);
      }

      if (output.shouldEncodeElementDefault(serialDesc, 57) || self.enabled != null) {
         // Same rule at index 57 for enabled, the last element written.
         output.encodeNullableSerializableElement(serialDesc, 57, JGOValueModel.Companion, self.enabled);
      }

   }

   /**
    * Singleton serializer for the class; as a GeneratedSerializer it supplies per-element child
    * serializers in addition to serialize and deserialize.
    */
   public static final class $serializer implements GeneratedSerializer<JGOFormFieldBoxModel> {
      public static final JGOFormFieldBoxModel.$serializer INSTANCE;
      /**
       * One descriptor shared by every serialize and deserialize call, listing all 58 elements by
       * name and position.
       */
      public static final SerialDescriptor descriptor;
      public static final int $stable;

      static {
         // INSTANCE is assigned before the descriptor is built, and the descriptor constructor
         // receives this same serializer object.
         JGOFormFieldBoxModel.$serializer serializer = new JGOFormFieldBoxModel.$serializer();
         INSTANCE = serializer;
         // The serial name is the fully qualified class name and the declared element count is 58,
         // which has to match the number of addElement calls that follow.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOFormFieldBoxModel", serializer, 58);
         // The order of these calls fixes each element's index (type is 0, boxId 1, and so on to
         // children at 52); the true argument marks each element as optional, so input may omit
         // any of them.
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
         serialDescriptor.addElement("children", true);
         // formId becomes index 53, the first of this class's own elements; the five are added
         // after children so their indices line up with the 53-57 used by writeSelf and
         // deserialize.
         serialDescriptor.addElement("formId", true);
         serialDescriptor.addElement("formFieldId", true);
         serialDescriptor.addElement("defaultValue", true);
         serialDescriptor.addElement("rollbackValue", true);
         serialDescriptor.addElement("enabled", true);
         // Published only after all 58 elements are in place, inside the static initializer.
         descriptor = serialDescriptor;
         $stable = 8;
      }

      /**
       * Private, so INSTANCE is the one object of this type created here.
       */
      private $serializer() {
      }

      /**
       * Returns one serializer per element, with the array index equal to the element index in the
       * descriptor.
       */
      @Override
      public KSerializer<?>[] childSerializers() {
         // Sized 58 to match the descriptor's element count.
         KSerializer[] serializers = new KSerializer[58];
         // type at index 0 is not wrapped in getNullable, unlike the other scalar elements,
         // matching the non-nullable decodeSerializableElement call used for it in deserialize.
         serializers[0] = JGOBoxTypeSerializer.INSTANCE;
         // boxId and name, indices 1 and 2, are nullable strings; from index 3 onward most
         // elements are nullable JGOValueModel values.
         serializers[1] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
         serializers[2] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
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
         // pressHandler and secondaryPressHandler, indices 45 and 46, use JGOActionModelSerializer
         // instead of the JGOValueModel serializer.
         serializers[45] = BuiltinSerializersKt.getNullable(JGOActionModelSerializer.INSTANCE);
         serializers[46] = BuiltinSerializersKt.getNullable(JGOActionModelSerializer.INSTANCE);
         serializers[47] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         serializers[48] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         serializers[49] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         serializers[50] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         serializers[51] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         // children at index 52 is a non-nullable list whose items go through
         // JGOAbstractBoxModel's own serializer, so each child is handled by that serializer
         // rather than by this one.
         serializers[52] = new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer());
         // Indices 53-57, the five own properties, all use the nullable JGOValueModel serializer,
         // as in writeSelf.
         serializers[53] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         serializers[54] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         serializers[55] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         serializers[56] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         serializers[57] = BuiltinSerializersKt.getNullable(JGOValueModel.Companion);
         // The array is built anew on each call.
         return serializers;
      }

      /**
       * Reads one instance from a decoder, either in fixed order or by asking the decoder which
       * element comes next, then builds the object through the mask-checking constructor.
       */
      @Override
      public JGOFormFieldBoxModel deserialize(Decoder decoder) {
         // The same static descriptor that serialize uses, so both directions agree on names and
         // indices.
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
         // Both masks start empty; each element read ORs in its own bit, which later tells the
         // constructor which properties were present.
         int seen2 = 0;
         int seen1 = 0;
         // Locals are typed Object and start as null; any element never read stays null and is
         // cast to its field type when the object is built.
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
         // When the decoder reports that it delivers every element in descriptor order, all 58 are
         // read in one pass without looking up indices.
         if (compositeDecoder.decodeSequentially()) {
            // previousValue is null in this path because each element is read exactly once.
            type = compositeDecoder.decodeSerializableElement(descriptor, 0, JGOBoxTypeSerializer.INSTANCE, null);
            boxId = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, null);
            name = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, null);
            accessibilityLabel = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, JGOValueModel.Companion, null);
            visible = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, JGOValueModel.Companion, null);
            opacity = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, JGOValueModel.Companion, null);
            pressConfirmation = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, JGOValueModel.Companion, null);
            pressConfirmationMessage = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, JGOValueModel.Companion, null);
            pressConfirmationNoLabel = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, JGOValueModel.Companion, null);
            pressConfirmationYesLabel = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, JGOValueModel.Companion, null);
            bgColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, JGOValueModel.Companion, null);
            fgColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, JGOValueModel.Companion, null);
            blur = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, JGOValueModel.Companion, null);
            scrollX = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, JGOValueModel.Companion, null);
            scrollY = compositeDecoder.decodeNullableSerializableElement(descriptor, 14, JGOValueModel.Companion, null);
            pressable = compositeDecoder.decodeNullableSerializableElement(descriptor, 15, JGOValueModel.Companion, null);
            scrollable = compositeDecoder.decodeNullableSerializableElement(descriptor, 16, JGOValueModel.Companion, null);
            scrollDirection = compositeDecoder.decodeNullableSerializableElement(descriptor, 17, JGOValueModel.Companion, null);
            top = compositeDecoder.decodeNullableSerializableElement(descriptor, 18, JGOValueModel.Companion, null);
            left = compositeDecoder.decodeNullableSerializableElement(descriptor, 19, JGOValueModel.Companion, null);
            width = compositeDecoder.decodeNullableSerializableElement(descriptor, 20, JGOValueModel.Companion, null);
            height = compositeDecoder.decodeNullableSerializableElement(descriptor, 21, JGOValueModel.Companion, null);
            paddingLeft = compositeDecoder.decodeNullableSerializableElement(descriptor, 22, JGOValueModel.Companion, null);
            paddingRight = compositeDecoder.decodeNullableSerializableElement(descriptor, 23, JGOValueModel.Companion, null);
            paddingTop = compositeDecoder.decodeNullableSerializableElement(descriptor, 24, JGOValueModel.Companion, null);
            paddingBottom = compositeDecoder.decodeNullableSerializableElement(descriptor, 25, JGOValueModel.Companion, null);
            marginLeft = compositeDecoder.decodeNullableSerializableElement(descriptor, 26, JGOValueModel.Companion, null);
            marginRight = compositeDecoder.decodeNullableSerializableElement(descriptor, 27, JGOValueModel.Companion, null);
            marginTop = compositeDecoder.decodeNullableSerializableElement(descriptor, 28, JGOValueModel.Companion, null);
            marginBottom = compositeDecoder.decodeNullableSerializableElement(descriptor, 29, JGOValueModel.Companion, null);
            grow = compositeDecoder.decodeNullableSerializableElement(descriptor, 30, JGOValueModel.Companion, null);
            alignSelf = compositeDecoder.decodeNullableSerializableElement(descriptor, 31, JGOValueModel.Companion, null);
            borderLeft = compositeDecoder.decodeNullableSerializableElement(descriptor, 32, JGOValueModel.Companion, null);
            borderTop = compositeDecoder.decodeNullableSerializableElement(descriptor, 33, JGOValueModel.Companion, null);
            borderRight = compositeDecoder.decodeNullableSerializableElement(descriptor, 34, JGOValueModel.Companion, null);
            borderBottom = compositeDecoder.decodeNullableSerializableElement(descriptor, 35, JGOValueModel.Companion, null);
            borderColorLeft = compositeDecoder.decodeNullableSerializableElement(descriptor, 36, JGOValueModel.Companion, null);
            borderColorTop = compositeDecoder.decodeNullableSerializableElement(descriptor, 37, JGOValueModel.Companion, null);
            borderColorRight = compositeDecoder.decodeNullableSerializableElement(descriptor, 38, JGOValueModel.Companion, null);
            borderColorBottom = compositeDecoder.decodeNullableSerializableElement(descriptor, 39, JGOValueModel.Companion, null);
            roundedCornerTopLeft = compositeDecoder.decodeNullableSerializableElement(descriptor, 40, JGOValueModel.Companion, null);
            roundedCornerTopRight = compositeDecoder.decodeNullableSerializableElement(descriptor, 41, JGOValueModel.Companion, null);
            roundedCornerBottomLeft = compositeDecoder.decodeNullableSerializableElement(descriptor, 42, JGOValueModel.Companion, null);
            roundedCornerBottomRight = compositeDecoder.decodeNullableSerializableElement(descriptor, 43, JGOValueModel.Companion, null);
            elevation = compositeDecoder.decodeNullableSerializableElement(descriptor, 44, JGOValueModel.Companion, null);
            pressHandler = compositeDecoder.decodeNullableSerializableElement(descriptor, 45, JGOActionModelSerializer.INSTANCE, null);
            secondaryPressHandler = compositeDecoder.decodeNullableSerializableElement(descriptor, 46, JGOActionModelSerializer.INSTANCE, null);
            fontSize = compositeDecoder.decodeNullableSerializableElement(descriptor, 47, JGOValueModel.Companion, null);
            fontFamily = compositeDecoder.decodeNullableSerializableElement(descriptor, 48, JGOValueModel.Companion, null);
            fontWeight = compositeDecoder.decodeNullableSerializableElement(descriptor, 49, JGOValueModel.Companion, null);
            fontStyle = compositeDecoder.decodeNullableSerializableElement(descriptor, 50, JGOValueModel.Companion, null);
            fontVariant = compositeDecoder.decodeNullableSerializableElement(descriptor, 51, JGOValueModel.Companion, null);
            // A new ArrayListSerializer is created for the call, wrapping JGOAbstractBoxModel's
            // serializer as in childSerializers.
            children = compositeDecoder.decodeSerializableElement(descriptor, 52, new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer()), null);
            formId = compositeDecoder.decodeNullableSerializableElement(descriptor, 53, JGOValueModel.Companion, null);
            formFieldId = compositeDecoder.decodeNullableSerializableElement(descriptor, 54, JGOValueModel.Companion, null);
            defaultValue = compositeDecoder.decodeNullableSerializableElement(descriptor, 55, JGOValueModel.Companion, null);
            rollbackValue = compositeDecoder.decodeNullableSerializableElement(descriptor, 56, JGOValueModel.Companion, null);
            enabled = compositeDecoder.decodeNullableSerializableElement(descriptor, 57, JGOValueModel.Companion, null);
            // -1 has all 32 bits set, marking indices 0-31 as seen.
            seen1 = -1;
            // 67108863 is 2^26 - 1, bits 0-25, which marks indices 32-57 as seen; adding an
            // element would change this constant.
            seen2 = 67108863;
         } else {
            // Loop flag kept as an int: nonzero while elements remain.
            int reading = 1;

            // Elements can arrive in any order and any subset; each pass handles one index
            // reported by the decoder.
            while(reading != 0) {
               // decodeElementIndex returns the descriptor index of the next element present in
               // the input, or -1 once the structure is exhausted.
               int index = compositeDecoder.decodeElementIndex(descriptor);
               switch(index) {
               // -1 is the decoder's end-of-structure signal, the only way this loop stops without
               // an exception.
               case -1:
                  reading = 0;
                  break;
               case 0:
                  // The value read so far is passed as previousValue, so if the same element
                  // appears twice the second decode receives the first result, and whatever it
                  // returns replaces the local.
                  type = compositeDecoder.decodeSerializableElement(descriptor, 0, JGOBoxTypeSerializer.INSTANCE, type);
                  // For indices 0-31 the presence bit is 1 << index in seen1; here index 0 gives
                  // 1.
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
               case 31:
                  alignSelf = compositeDecoder.decodeNullableSerializableElement(descriptor, 31, JGOValueModel.Companion, alignSelf);
                  // Index 31 uses bit 1 << 31, which is Integer.MIN_VALUE, the sign bit of seen1.
                  seen1 |= Integer.MIN_VALUE;
                  break;
               case 32:
                  borderLeft = compositeDecoder.decodeNullableSerializableElement(descriptor, 32, JGOValueModel.Companion, borderLeft);
                  // From index 32 onward bits go into seen2 at 1 << (index - 32), starting again
                  // at 1.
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
                  // children is decoded with a fresh list serializer and the list read so far as
                  // previousValue; its presence bit is 1 << 20.
                  children = compositeDecoder.decodeSerializableElement(descriptor, 52, new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer()), children);
                  seen2 |= 1048576;
                  break;
               case 53:
                  formId = compositeDecoder.decodeNullableSerializableElement(descriptor, 53, JGOValueModel.Companion, formId);
                  // Bit 1 << 21, the value the constructor tests for formId. For example, input
                  // holding only formId and enabled ends with seen1 = 0 and seen2 = 2097152 |
                  // 33554432 = 35651584, so the constructor keeps those two and nulls the other
                  // three own fields.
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
                  // Bit 1 << 25 for enabled, the highest seen2 bit this loop sets.
                  seen2 |= 33554432;
                  break;
               default:
                  // Any index outside 0-57, including other negative codes from
                  // decodeElementIndex, stops decoding with UnknownFieldException before the
                  // object is built.
                  throw new UnknownFieldException(index);
               }
            }
         }

         // Closes the structure opened by beginStructure before the object is constructed.
         compositeDecoder.endStructure(descriptor);
         // Presence is judged by the masks, not by null: a locally null value with its bit set is
         // stored as null, and a value whose bit is clear is dropped by the constructor.
         return new JGOFormFieldBoxModel(seen1, seen2, (JGOBoxType)type, (String)boxId, (String)name, (JGOValueModel)accessibilityLabel, (JGOValueModel)visible, (JGOValueModel)opacity, (JGOValueModel)pressConfirmation, (JGOValueModel)pressConfirmationMessage, (JGOValueModel)pressConfirmationNoLabel, (JGOValueModel)pressConfirmationYesLabel, (JGOValueModel)bgColor, (JGOValueModel)fgColor, (JGOValueModel)blur, (JGOValueModel)scrollX, (JGOValueModel)scrollY, (JGOValueModel)pressable, (JGOValueModel)scrollable, (JGOValueModel)scrollDirection, (JGOValueModel)top, (JGOValueModel)left, (JGOValueModel)width, (JGOValueModel)height, (JGOValueModel)paddingLeft, (JGOValueModel)paddingRight, (JGOValueModel)paddingTop, (JGOValueModel)paddingBottom, (JGOValueModel)marginLeft, (JGOValueModel)marginRight, (JGOValueModel)marginTop, (JGOValueModel)marginBottom, (JGOValueModel)grow, (JGOValueModel)alignSelf, (JGOValueModel)borderLeft, (JGOValueModel)borderTop, (JGOValueModel)borderRight, (JGOValueModel)borderBottom, (JGOValueModel)borderColorLeft, (JGOValueModel)borderColorTop, (JGOValueModel)borderColorRight, (JGOValueModel)borderColorBottom, (JGOValueModel)roundedCornerTopLeft, (JGOValueModel)roundedCornerTopRight, (JGOValueModel)roundedCornerBottomLeft, (JGOValueModel)roundedCornerBottomRight, (JGOValueModel)elevation, (JGOActionModel)pressHandler, (JGOActionModel)secondaryPressHandler, (JGOValueModel)fontSize, (JGOValueModel)fontFamily, (JGOValueModel)fontWeight, (JGOValueModel)fontStyle, (JGOValueModel)fontVariant, (List)children, (JGOValueModel)formId, (JGOValueModel)formFieldId, (JGOValueModel)defaultValue, (JGOValueModel)rollbackValue, (JGOValueModel)enabled);
      }

      /**
       * Writes one instance by opening the structure, delegating every element to writeSelf, and
       * closing it.
       */
      @Override
      public void serialize(Encoder encoder, JGOFormFieldBoxModel value) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
         // All element writing happens in writeSelf, so element order and the null-skipping rule
         // live in one place.
         JGOFormFieldBoxModel.writeSelf(value, compositeEncoder, descriptor);
         compositeEncoder.endStructure(descriptor);
      }

      /**
       * The class declares no type parameters, so there are no parameter serializers to report.
       */
      @Override
      public KSerializer<?>[] typeParametersSerializers() {
         // The default implementation is called, but its result is not used; the shared empty
         // array is returned instead.
         GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      /**
       * Returns the static descriptor built in the class initializer.
       */
      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }
   }

   /**
    * Gives Java code a static way to reach the serializer through the Companion field.
    */
   public static final class Companion {
      public Companion() {
      }

      /**
       * Returns the single $serializer instance, the same one the static descriptor was built
       * with.
       */
      public final KSerializer<JGOFormFieldBoxModel> serializer() {
         return JGOFormFieldBoxModel.$serializer.INSTANCE;
      }

      /**
       * The marker argument is not used; the Companion field passes null here, and the call
       * delegates to the no-argument constructor.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
