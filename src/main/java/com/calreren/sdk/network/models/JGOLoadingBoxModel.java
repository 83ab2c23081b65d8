/*
 * Converts JGOLoadingBoxModel objects to and from any kotlinx.serialization format, describing the
 * model as 53 optional elements from "type" at index 0 to "children" at index 52.
 * Companion.serializer() hands out the single $serializer instance, whose descriptor is built once
 * in a static block. Writing is passed whole to JGOAbstractBoxModel.write. Reading fills one local
 * per element, records which elements appeared in two int bit masks, and hands everything to the
 * masked constructor, which passes it all to the superclass. Element indices must agree across the
 * descriptor, both decode branches, childSerializers and the constructor's argument order.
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
 * Declares no fields or behavior beyond construction: all 53 properties are passed to
 * JGOAbstractBoxModel, and this type adds its own serial name and its own generated serializer.
 */
@Serializable
public final class JGOLoadingBoxModel extends JGOAbstractBoxModel {
  /**
   * Singleton companion created with the marker constructor; callers reach the serializer through
   * JGOLoadingBoxModel.Companion.serializer().
   */
  public static final Companion Companion = new Companion(null);

  /**
   * Stateless singleton serializer for the model; it owns the descriptor that serialize,
   * deserialize and the masked constructor's missing-field report all share.
   */
  public static final class $serializer
      implements GeneratedSerializer<JGOLoadingBoxModel> {
    /**
     * Declared above the static block, so static initialization has already set INSTANCE when the
     * block passes it to the descriptor as its owning serializer.
     */
    public static final $serializer INSTANCE = new $serializer();
    /**
     * Assigned exactly once in the static block below and returned unchanged by getDescriptor.
     */
    public static final SerialDescriptor descriptor;
    public static final int $stable = 8;

    static {
      $serializer serializer = INSTANCE;
      // The 53 is the element count and must equal the number of addElement calls that follow. The
      // serial name is the class's fully qualified name.
      PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
          new PluginGeneratedSerialDescriptor(
              "com.calreren.sdk.network.models.JGOLoadingBoxModel", serializer, 53);
      // Each addElement call takes the next index, so "type" is element 0, "boxId" is 1 and the
      // last call, "children", is 52. The true flag marks the element optional, so input may leave
      // it out without a missing-field error.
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
      // alignSelf is element 31, the last one whose presence bit fits in the first 32-bit mask
      // during decoding.
      pluginGeneratedSerialDescriptor.addElement("alignSelf", true);
      // borderLeft is element 32, the first element whose presence is tracked in the second mask,
      // seen1, starting again at bit 0.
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
      // pressHandler (45) and secondaryPressHandler (46) are the only elements read through
      // JGOActionModelSerializer. Every other element from index 3 up to 51 goes through
      // JGOValueModel's companion serializer.
      pluginGeneratedSerialDescriptor.addElement("pressHandler", true);
      pluginGeneratedSerialDescriptor.addElement("secondaryPressHandler", true);
      pluginGeneratedSerialDescriptor.addElement("fontSize", true);
      pluginGeneratedSerialDescriptor.addElement("fontFamily", true);
      pluginGeneratedSerialDescriptor.addElement("fontWeight", true);
      pluginGeneratedSerialDescriptor.addElement("fontStyle", true);
      pluginGeneratedSerialDescriptor.addElement("fontVariant", true);
      // Element 52 holds the nested box models and is the only element decoded as a list.
      pluginGeneratedSerialDescriptor.addElement("children", true);
      // Published only after all 53 elements are added, so getDescriptor never sees a partly
      // filled descriptor.
      descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private $serializer() {}

    /**
     * Writes the model as one structure. It opens it with the shared descriptor, lets
     * JGOAbstractBoxModel.write emit the elements, and closes it only after the writes.
     */
    @Override
    public void serialize(Encoder encoder, JGOLoadingBoxModel value) {
      // Both null checks throw before beginStructure, so a null argument leaves the encoder
      // untouched.
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // The same descriptor is passed on, so the element indices written there are the ones
      // deserialize expects to read back.
      JGOAbstractBoxModel.write(value, output, descriptor);
      output.endStructure(descriptor);
    }

    /**
     * Reads one model. The format either reads every element in index order, or reports elements
     * one at a time in whatever order the input holds them. Afterwards the collected values and
     * presence masks go to the masked constructor.
     */
    @Override
    public JGOLoadingBoxModel deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder input = decoder.beginStructure(descriptor);
      // True means the format reads all elements in index order, so the code skips the
      // decodeElementIndex loop.
      boolean needAll = input.decodeSequentially();
      // seen0 holds presence bits for elements 0–31, with element i at bit i. seen1 holds elements
      // 32–52, with element i at bit i−32. For example, borderBottom (element 35) sets bit 3 of
      // seen1, the value 8.
      int seen0 = 0;
      int seen1 = 0;
      // The locals are typed Object because the generic decode calls return Object; they are cast
      // once when the model is built. Any element the input leaves out stays null.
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
      if (needAll) {
        // Element 0 is decoded without the nullable wrapper, unlike every element from 1 to 51.
        type =
            input.decodeSerializableElement(
                descriptor, 0, JGOBoxTypeSerializer.INSTANCE, null);
        // boxId and name are read as nullable strings, so an explicit null in the input is kept as
        // null rather than rejected.
        boxId =
            input.decodeNullableSerializableElement(
                descriptor, 1, StringSerializer.INSTANCE, null);
        name =
            input.decodeNullableSerializableElement(
                descriptor, 2, StringSerializer.INSTANCE, null);
        // accessibilityLabel and the layout, style and font elements that follow are all nullable
        // values read through JGOValueModel's companion serializer.
        accessibilityLabel =
            input.decodeNullableSerializableElement(
                descriptor, 3, JGOValueModel.Companion, null);
        visible =
            input.decodeNullableSerializableElement(
                descriptor, 4, JGOValueModel.Companion, null);
        opacity =
            input.decodeNullableSerializableElement(
                descriptor, 5, JGOValueModel.Companion, null);
        pressConfirmation =
            input.decodeNullableSerializableElement(
                descriptor, 6, JGOValueModel.Companion, null);
        pressConfirmationMessage =
            input.decodeNullableSerializableElement(
                descriptor, 7, JGOValueModel.Companion, null);
        pressConfirmationNoLabel =
            input.decodeNullableSerializableElement(
                descriptor, 8, JGOValueModel.Companion, null);
        pressConfirmationYesLabel =
            input.decodeNullableSerializableElement(
                descriptor, 9, JGOValueModel.Companion, null);
        bgColor =
            input.decodeNullableSerializableElement(
                descriptor, 10, JGOValueModel.Companion, null);
        fgColor =
            input.decodeNullableSerializableElement(
                descriptor, 11, JGOValueModel.Companion, null);
        blur =
            input.decodeNullableSerializableElement(
                descriptor, 12, JGOValueModel.Companion, null);
        scrollX =
            input.decodeNullableSerializableElement(
                descriptor, 13, JGOValueModel.Companion, null);
        scrollY =
            input.decodeNullableSerializableElement(
                descriptor, 14, JGOValueModel.Companion, null);
        pressable =
            input.decodeNullableSerializableElement(
                descriptor, 15, JGOValueModel.Companion, null);
        scrollable =
            input.decodeNullableSerializableElement(
                descriptor, 16, JGOValueModel.Companion, null);
        scrollDirection =
            input.decodeNullableSerializableElement(
                descriptor, 17, JGOValueModel.Companion, null);
        top =
            input.decodeNullableSerializableElement(
                descriptor, 18, JGOValueModel.Companion, null);
        left =
            input.decodeNullableSerializableElement(
                descriptor, 19, JGOValueModel.Companion, null);
        width =
            input.decodeNullableSerializableElement(
                descriptor, 20, JGOValueModel.Companion, null);
        height =
            input.decodeNullableSerializableElement(
                descriptor, 21, JGOValueModel.Companion, null);
        paddingLeft =
            input.decodeNullableSerializableElement(
                descriptor, 22, JGOValueModel.Companion, null);
        paddingRight =
            input.decodeNullableSerializableElement(
                descriptor, 23, JGOValueModel.Companion, null);
        paddingTop =
            input.decodeNullableSerializableElement(
                descriptor, 24, JGOValueModel.Companion, null);
        paddingBottom =
            input.decodeNullableSerializableElement(
                descriptor, 25, JGOValueModel.Companion, null);
        marginLeft =
            input.decodeNullableSerializableElement(
                descriptor, 26, JGOValueModel.Companion, null);
        marginRight =
            input.decodeNullableSerializableElement(
                descriptor, 27, JGOValueModel.Companion, null);
        marginTop =
            input.decodeNullableSerializableElement(
                descriptor, 28, JGOValueModel.Companion, null);
        marginBottom =
            input.decodeNullableSerializableElement(
                descriptor, 29, JGOValueModel.Companion, null);
        grow =
            input.decodeNullableSerializableElement(
                descriptor, 30, JGOValueModel.Companion, null);
        alignSelf =
            input.decodeNullableSerializableElement(
                descriptor, 31, JGOValueModel.Companion, null);
        borderLeft =
            input.decodeNullableSerializableElement(
                descriptor, 32, JGOValueModel.Companion, null);
        borderTop =
            input.decodeNullableSerializableElement(
                descriptor, 33, JGOValueModel.Companion, null);
        borderRight =
            input.decodeNullableSerializableElement(
                descriptor, 34, JGOValueModel.Companion, null);
        borderBottom =
            input.decodeNullableSerializableElement(
                descriptor, 35, JGOValueModel.Companion, null);
        borderColorLeft =
            input.decodeNullableSerializableElement(
                descriptor, 36, JGOValueModel.Companion, null);
        borderColorTop =
            input.decodeNullableSerializableElement(
                descriptor, 37, JGOValueModel.Companion, null);
        borderColorRight =
            input.decodeNullableSerializableElement(
                descriptor, 38, JGOValueModel.Companion, null);
        borderColorBottom =
            input.decodeNullableSerializableElement(
                descriptor, 39, JGOValueModel.Companion, null);
        roundedCornerTopLeft =
            input.decodeNullableSerializableElement(
                descriptor, 40, JGOValueModel.Companion, null);
        roundedCornerTopRight =
            input.decodeNullableSerializableElement(
                descriptor, 41, JGOValueModel.Companion, null);
        roundedCornerBottomLeft =
            input.decodeNullableSerializableElement(
                descriptor, 42, JGOValueModel.Companion, null);
        roundedCornerBottomRight =
            input.decodeNullableSerializableElement(
                descriptor, 43, JGOValueModel.Companion, null);
        elevation =
            input.decodeNullableSerializableElement(
                descriptor, 44, JGOValueModel.Companion, null);
        // The two handler elements use JGOActionModelSerializer and are the only action-typed
        // values in the model.
        pressHandler =
            input.decodeNullableSerializableElement(
                descriptor, 45, JGOActionModelSerializer.INSTANCE, null);
        secondaryPressHandler =
            input.decodeNullableSerializableElement(
                descriptor, 46, JGOActionModelSerializer.INSTANCE, null);
        fontSize =
            input.decodeNullableSerializableElement(
                descriptor, 47, JGOValueModel.Companion, null);
        fontFamily =
            input.decodeNullableSerializableElement(
                descriptor, 48, JGOValueModel.Companion, null);
        fontWeight =
            input.decodeNullableSerializableElement(
                descriptor, 49, JGOValueModel.Companion, null);
        fontStyle =
            input.decodeNullableSerializableElement(
                descriptor, 50, JGOValueModel.Companion, null);
        fontVariant =
            input.decodeNullableSerializableElement(
                descriptor, 51, JGOValueModel.Companion, null);
        // children is decoded as a non-nullable list. Each item goes through the abstract box
        // model's own serializer, so nested boxes are read recursively with the same machinery.
        children =
            input.decodeSerializableElement(
                descriptor,
                52,
                new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer()),
                null);
        // 2097151 is 2^21 − 1, which sets the 21 low bits of seen1, one bit for each of elements
        // 32 through 52.
        seen1 = 2097151;
        // -1 sets all 32 bits of seen0 for elements 0–31. Together with seen1, this marks every
        // element as present, as the sequential contract promises.
        seen0 = -1;
      } else {
        // Used when the format does not read sequentially. Elements may arrive in any order and
        // any may be absent. The loop runs until the decoder reports no more elements.
        boolean decoding = true;
        while (decoding) {
          int decodeElementIndex = input.decodeElementIndex(descriptor);
          switch (decodeElementIndex) {
            // -1 is the decoder's end-of-structure signal, CompositeDecoder.DECODE_DONE. It ends
            // the loop without touching either mask.
            case -1:
              decoding = false;
              break;
            case 0:
              // The current local is passed as the previous value, so if a key appears twice, the
              // second decode receives what the first produced. Setting the same bit again leaves
              // the mask unchanged.
              type =
                  input.decodeSerializableElement(
                      descriptor, 0, JGOBoxTypeSerializer.INSTANCE, type);
              // Bit 0 of seen0 records that element 0 was seen.
              seen0 |= 1;
              break;
            case 1:
              boxId =
                  input.decodeNullableSerializableElement(
                      descriptor, 1, StringSerializer.INSTANCE, boxId);
              // Each case ORs in 1 << index. Element 1 sets 2, element 2 sets 4, and so on,
              // doubling up to element 31.
              seen0 |= 2;
              break;
            case 2:
              name =
                  input.decodeNullableSerializableElement(
                      descriptor, 2, StringSerializer.INSTANCE, name);
              seen0 |= 4;
              break;
            case 3:
              accessibilityLabel =
                  input.decodeNullableSerializableElement(
                      descriptor, 3, JGOValueModel.Companion, accessibilityLabel);
              seen0 |= 8;
              break;
            case 4:
              visible =
                  input.decodeNullableSerializableElement(
                      descriptor, 4, JGOValueModel.Companion, visible);
              seen0 |= 16;
              break;
            case 5:
              opacity =
                  input.decodeNullableSerializableElement(
                      descriptor, 5, JGOValueModel.Companion, opacity);
              seen0 |= 32;
              break;
            case 6:
              pressConfirmation =
                  input.decodeNullableSerializableElement(
                      descriptor, 6, JGOValueModel.Companion, pressConfirmation);
              seen0 |= 64;
              break;
            case 7:
              pressConfirmationMessage =
                  input.decodeNullableSerializableElement(
                      descriptor, 7, JGOValueModel.Companion, pressConfirmationMessage);
              seen0 |= 128;
              break;
            case 8:
              pressConfirmationNoLabel =
                  input.decodeNullableSerializableElement(
                      descriptor, 8, JGOValueModel.Companion, pressConfirmationNoLabel);
              seen0 |= 256;
              break;
            case 9:
              pressConfirmationYesLabel =
                  input.decodeNullableSerializableElement(
                      descriptor, 9, JGOValueModel.Companion, pressConfirmationYesLabel);
              seen0 |= 512;
              break;
            case 10:
              bgColor =
                  input.decodeNullableSerializableElement(
                      descriptor, 10, JGOValueModel.Companion, bgColor);
              seen0 |= 1024;
              break;
            case 11:
              fgColor =
                  input.decodeNullableSerializableElement(
                      descriptor, 11, JGOValueModel.Companion, fgColor);
              seen0 |= 2048;
              break;
            case 12:
              blur =
                  input.decodeNullableSerializableElement(
                      descriptor, 12, JGOValueModel.Companion, blur);
              seen0 |= 4096;
              break;
            case 13:
              scrollX =
                  input.decodeNullableSerializableElement(
                      descriptor, 13, JGOValueModel.Companion, scrollX);
              seen0 |= 8192;
              break;
            case 14:
              scrollY =
                  input.decodeNullableSerializableElement(
                      descriptor, 14, JGOValueModel.Companion, scrollY);
              seen0 |= 16384;
              break;
            case 15:
              pressable =
                  input.decodeNullableSerializableElement(
                      descriptor, 15, JGOValueModel.Companion, pressable);
              seen0 |= 32768;
              break;
            case 16:
              scrollable =
                  input.decodeNullableSerializableElement(
                      descriptor, 16, JGOValueModel.Companion, scrollable);
              seen0 |= 65536;
              break;
            case 17:
              scrollDirection =
                  input.decodeNullableSerializableElement(
                      descriptor, 17, JGOValueModel.Companion, scrollDirection);
              seen0 |= 131072;
              break;
            case 18:
              top =
                  input.decodeNullableSerializableElement(
                      descriptor, 18, JGOValueModel.Companion, top);
              seen0 |= 262144;
              break;
            case 19:
              left =
                  input.decodeNullableSerializableElement(
                      descriptor, 19, JGOValueModel.Companion, left);
              seen0 |= 524288;
              break;
            case 20:
              width =
                  input.decodeNullableSerializableElement(
                      descriptor, 20, JGOValueModel.Companion, width);
              seen0 |= 1048576;
              break;
            case 21:
              height =
                  input.decodeNullableSerializableElement(
                      descriptor, 21, JGOValueModel.Companion, height);
              // 2097152 is 1 << 21, the bit for height at index 21.
              seen0 |= 2097152;
              break;
            case 22:
              paddingLeft =
                  input.decodeNullableSerializableElement(
                      descriptor, 22, JGOValueModel.Companion, paddingLeft);
              seen0 |= 4194304;
              break;
            case 23:
              paddingRight =
                  input.decodeNullableSerializableElement(
                      descriptor, 23, JGOValueModel.Companion, paddingRight);
              seen0 |= 8388608;
              break;
            case 24:
              paddingTop =
                  input.decodeNullableSerializableElement(
                      descriptor, 24, JGOValueModel.Companion, paddingTop);
              seen0 |= 16777216;
              break;
            case 25:
              paddingBottom =
                  input.decodeNullableSerializableElement(
                      descriptor, 25, JGOValueModel.Companion, paddingBottom);
              seen0 |= 33554432;
              break;
            case 26:
              marginLeft =
                  input.decodeNullableSerializableElement(
                      descriptor, 26, JGOValueModel.Companion, marginLeft);
              seen0 |= 67108864;
              break;
            case 27:
              marginRight =
                  input.decodeNullableSerializableElement(
                      descriptor, 27, JGOValueModel.Companion, marginRight);
              seen0 |= 134217728;
              break;
            case 28:
              marginTop =
                  input.decodeNullableSerializableElement(
                      descriptor, 28, JGOValueModel.Companion, marginTop);
              seen0 |= 268435456;
              break;
            case 29:
              marginBottom =
                  input.decodeNullableSerializableElement(
                      descriptor, 29, JGOValueModel.Companion, marginBottom);
              seen0 |= 536870912;
              break;
            case 30:
              grow =
                  input.decodeNullableSerializableElement(
                      descriptor, 30, JGOValueModel.Companion, grow);
              seen0 |= 1073741824;
              break;
            case 31:
              alignSelf =
                  input.decodeNullableSerializableElement(
                      descriptor, 31, JGOValueModel.Companion, alignSelf);
              // Bit 31 is the int sign bit, so seen0 turns negative once alignSelf is read. This
              // is also why the sequential branch uses -1 to set all 32 bits.
              seen0 |= 1 << 31;
              break;
            case 32:
              borderLeft =
                  input.decodeNullableSerializableElement(
                      descriptor, 32, JGOValueModel.Companion, borderLeft);
              // From element 32 on, bits go to seen1, starting again at 1 << 0.
              seen1 |= 1;
              break;
            case 33:
              borderTop =
                  input.decodeNullableSerializableElement(
                      descriptor, 33, JGOValueModel.Companion, borderTop);
              seen1 |= 2;
              break;
            case 34:
              borderRight =
                  input.decodeNullableSerializableElement(
                      descriptor, 34, JGOValueModel.Companion, borderRight);
              seen1 |= 4;
              break;
            case 35:
              borderBottom =
                  input.decodeNullableSerializableElement(
                      descriptor, 35, JGOValueModel.Companion, borderBottom);
              seen1 |= 8;
              break;
            case 36:
              borderColorLeft =
                  input.decodeNullableSerializableElement(
                      descriptor, 36, JGOValueModel.Companion, borderColorLeft);
              seen1 |= 16;
              break;
            case 37:
              borderColorTop =
                  input.decodeNullableSerializableElement(
                      descriptor, 37, JGOValueModel.Companion, borderColorTop);
              seen1 |= 32;
              break;
            case 38:
              borderColorRight =
                  input.decodeNullableSerializableElement(
                      descriptor, 38, JGOValueModel.Companion, borderColorRight);
              seen1 |= 64;
              break;
            case 39:
              borderColorBottom =
                  input.decodeNullableSerializableElement(
                      descriptor, 39, JGOValueModel.Companion, borderColorBottom);
              seen1 |= 128;
              break;
            case 40:
              roundedCornerTopLeft =
                  input.decodeNullableSerializableElement(
                      descriptor, 40, JGOValueModel.Companion, roundedCornerTopLeft);
              seen1 |= 256;
              break;
            case 41:
              roundedCornerTopRight =
                  input.decodeNullableSerializableElement(
                      descriptor, 41, JGOValueModel.Companion, roundedCornerTopRight);
              seen1 |= 512;
              break;
            case 42:
              roundedCornerBottomLeft =
                  input.decodeNullableSerializableElement(
                      descriptor, 42, JGOValueModel.Companion, roundedCornerBottomLeft);
              seen1 |= 1024;
              break;
            case 43:
              roundedCornerBottomRight =
                  input.decodeNullableSerializableElement(
                      descriptor, 43, JGOValueModel.Companion, roundedCornerBottomRight);
              seen1 |= 2048;
              break;
            case 44:
              elevation =
                  input.decodeNullableSerializableElement(
                      descriptor, 44, JGOValueModel.Companion, elevation);
              seen1 |= 4096;
              break;
            // pressHandler is read with the action serializer, matching its entry in
            // childSerializers and the descriptor's index 45.
            case 45:
              pressHandler =
                  input.decodeNullableSerializableElement(
                      descriptor, 45, JGOActionModelSerializer.INSTANCE, pressHandler);
              seen1 |= 8192;
              break;
            case 46:
              secondaryPressHandler =
                  input.decodeNullableSerializableElement(
                      descriptor, 46, JGOActionModelSerializer.INSTANCE, secondaryPressHandler);
              seen1 |= 16384;
              break;
            case 47:
              fontSize =
                  input.decodeNullableSerializableElement(
                      descriptor, 47, JGOValueModel.Companion, fontSize);
              seen1 |= 32768;
              break;
            case 48:
              fontFamily =
                  input.decodeNullableSerializableElement(
                      descriptor, 48, JGOValueModel.Companion, fontFamily);
              seen1 |= 65536;
              break;
            case 49:
              fontWeight =
                  input.decodeNullableSerializableElement(
                      descriptor, 49, JGOValueModel.Companion, fontWeight);
              seen1 |= 131072;
              break;
            case 50:
              fontStyle =
                  input.decodeNullableSerializableElement(
                      descriptor, 50, JGOValueModel.Companion, fontStyle);
              seen1 |= 262144;
              break;
            case 51:
              fontVariant =
                  input.decodeNullableSerializableElement(
                      descriptor, 51, JGOValueModel.Companion, fontVariant);
              seen1 |= 524288;
              break;
            // children may appear at any point in the input. Its previous value is passed like
            // every other element's.
            case 52:
              children =
                  input.decodeSerializableElement(
                      descriptor,
                      52,
                      new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer()),
                      children);
              // 1048576 is 1 << 20, the bit for element 52 (52 − 32 = 20). It is the highest bit
              // seen1 uses, matching the 21 bits set in the sequential branch.
              seen1 |= 1048576;
              break;
            // Any index other than -1 and 0–52 means the decoder reported an element this
            // descriptor does not define. The index is thrown inside UnknownFieldException and no
            // model is built.
            default:
              throw new UnknownFieldException(decodeElementIndex);
          }
        }
      }
      // Closes the structure after the last element is read and before the model is built, so an
      // error raised here also keeps any model from being returned.
      input.endStructure(descriptor);
      // The arguments follow descriptor index order exactly, with the two masks first. Each Object
      // local is cast to its declared type, and children goes in as a raw List.
      return new JGOLoadingBoxModel(
          seen0,
          seen1,
          (JGOBoxType) type,
          (String) boxId,
          (String) name,
          (JGOValueModel) accessibilityLabel,
          (JGOValueModel) visible,
          (JGOValueModel) opacity,
          (JGOValueModel) pressConfirmation,
          (JGOValueModel) pressConfirmationMessage,
          (JGOValueModel) pressConfirmationNoLabel,
          (JGOValueModel) pressConfirmationYesLabel,
          (JGOValueModel) bgColor,
          (JGOValueModel) fgColor,
          (JGOValueModel) blur,
          (JGOValueModel) scrollX,
          (JGOValueModel) scrollY,
          (JGOValueModel) pressable,
          (JGOValueModel) scrollable,
          (JGOValueModel) scrollDirection,
          (JGOValueModel) top,
          (JGOValueModel) left,
          (JGOValueModel) width,
          (JGOValueModel) height,
          (JGOValueModel) paddingLeft,
          (JGOValueModel) paddingRight,
          (JGOValueModel) paddingTop,
          (JGOValueModel) paddingBottom,
          (JGOValueModel) marginLeft,
          (JGOValueModel) marginRight,
          (JGOValueModel) marginTop,
          (JGOValueModel) marginBottom,
          (JGOValueModel) grow,
          (JGOValueModel) alignSelf,
          (JGOValueModel) borderLeft,
          (JGOValueModel) borderTop,
          (JGOValueModel) borderRight,
          (JGOValueModel) borderBottom,
          (JGOValueModel) borderColorLeft,
          (JGOValueModel) borderColorTop,
          (JGOValueModel) borderColorRight,
          (JGOValueModel) borderColorBottom,
          (JGOValueModel) roundedCornerTopLeft,
          (JGOValueModel) roundedCornerTopRight,
          (JGOValueModel) roundedCornerBottomLeft,
          (JGOValueModel) roundedCornerBottomRight,
          (JGOValueModel) elevation,
          (JGOActionModel) pressHandler,
          (JGOActionModel) secondaryPressHandler,
          (JGOValueModel) fontSize,
          (JGOValueModel) fontFamily,
          (JGOValueModel) fontWeight,
          (JGOValueModel) fontStyle,
          (JGOValueModel) fontVariant,
          (List) children);
    }

    /**
     * Returns the single descriptor built in the static block; no call builds a new one.
     */
    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    /**
     * Returns one serializer per element in descriptor index order, 53 in all. Entries 1–51 are
     * nullable-wrapped to match the nullable decode calls; type and children, the two elements
     * decoded without the wrapper, stay unwrapped. The descriptor reads its element descriptors
     * from this array, so the order must stay in step with the addElement calls.
     */
    @Override
    public KSerializer<?>[] childSerializers() {
      // The string and value serializers are fetched once and reused across the array.
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      JGOValueModel.Companion companion = JGOValueModel.Companion;
      return new KSerializer[] {
        JGOBoxTypeSerializer.INSTANCE,
        BuiltinSerializersKt.getNullable(stringSerializer),
        BuiltinSerializersKt.getNullable(stringSerializer),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(JGOActionModelSerializer.INSTANCE),
        BuiltinSerializersKt.getNullable(JGOActionModelSerializer.INSTANCE),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        BuiltinSerializersKt.getNullable(companion),
        new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer())
      };
    }

    /**
     * The model takes no type parameters. The DefaultImpls result is discarded, and the shared
     * empty array is returned.
     */
    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
  }

  /**
   * Builds a model through the superclass's no-argument constructor, without presence masks. It is
   * not used by deserialize.
   */
  public JGOLoadingBoxModel() { }

  /**
   * Masked constructor used by deserialize. seen0 and seen1 carry the presence bits for elements
   * 0–31 and 32–52, and the other 53 arguments follow descriptor index order.
   */
  public JGOLoadingBoxModel(
      int seen0,
      int seen1,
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
      List children) {
    // All values and both masks go to the superclass unchanged, in the same order as the
    // descriptor's elements.
    super(seen0, seen1, type, boxId, name, accessibilityLabel, visible, opacity,
    pressConfirmation, pressConfirmationMessage, pressConfirmationNoLabel,
    pressConfirmationYesLabel, bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable,
    scrollDirection, top, left, width, height, paddingLeft, paddingRight, paddingTop,
    paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow, alignSelf,
    borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop,
    borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight,
    roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler,
    secondaryPressHandler, fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children);
    // Every field is optional, so the required-field masks are empty.
    if ((((seen0 & 0) != 0 ? 1 : 0) | ((seen1 & 0) != 0 ? 1 : 0)) != 0) {
      // Takes the seen masks, the required masks {0, 0} and the descriptor in order to name
      // missing elements. Since x & 0 is 0 for any int, the guarding condition is false for every
      // seen0 and seen1, so this call is not reached.
      PluginExceptionsKt.throwArrayMissingFieldException(
          new int[] {seen0, seen1}, new int[] {0, 0}, $serializer.INSTANCE.getDescriptor());
    }
  }

  /**
   * Static-style access point for the serializer, reached through the single Companion field.
   */
  public static final class Companion {
    public Companion() {
    }

    /**
     * Marker constructor used by the Companion field initializer; it only delegates to the
     * no-argument constructor.
     */
    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    /**
     * Returns the same $serializer singleton on every call, so callers share one descriptor and
     * serializer.
     */
    public final KSerializer<JGOLoadingBoxModel> serializer() {
      return $serializer.INSTANCE;
    }
  }
}
