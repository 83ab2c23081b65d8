/*
 * Holds a box description that adds four optional gradient values (start color, start opacity, end
 * color, end opacity) to the inherited box fields, and converts it to and from any
 * kotlinx.serialization format. Serialization goes from $serializer.serialize into writeSelf,
 * which has the parent class write the inherited elements and then writes elements 53 to 56.
 * Deserialization reads up to 57 elements, records which ones arrived in two int bit masks, and
 * passes everything to the mask-taking constructor. That constructor forwards the first 55
 * arguments to the parent and keeps a gradient value only if its bit is set. Element indices must
 * match across the descriptor, childSerializers, deserialize and writeSelf.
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




@Serializable
public class JGOBaseGradientBoxModel extends JGOAbstractBoxModel {

	/**
	 * Descriptor element 53. It is null when its bit (bit 0 in the four-field constructor mask, or
	 * 2097152 in the second seen mask) is set or clear as each constructor requires.
	 */
	public final JGOValueModel gradientStartColor;

	/**
	 * Descriptor element 54. It is kept from a decode only when bit 4194304 of the second seen
	 * mask is set, and nulled by bit 2 of the four-field constructor mask.
	 */
	public final JGOValueModel gradientStartOpacity;

	/**
	 * Descriptor element 55. It is kept from a decode only when bit 8388608 of the second seen
	 * mask is set, and nulled by bit 4 of the four-field constructor mask.
	 */
	public final JGOValueModel gradientEndColor;

	/**
	 * Descriptor element 56. It is kept from a decode only when bit 16777216 of the second seen
	 * mask is set, and nulled by bit 8 of the four-field constructor mask.
	 */
	public final JGOValueModel gradientEndOpacity;

	/**
	 * Single shared holder for serializer(). It is built through the marker constructor, which
	 * only delegates to the no-argument one.
	 */
	public static final Companion Companion = new Companion(null);

	/**
	 * Writes one instance into an already opened structure. The caller must have called
	 * beginStructure on the same descriptor and must call endStructure afterwards, as serialize
	 * does. The parent's static write handles the inherited elements, and this method encodes only
	 * indices 53 to 56, in ascending order after that call.
	 */
	public static final void writeSelf(JGOBaseGradientBoxModel self, CompositeEncoder output, SerialDescriptor serialDesc) {
		// Both arguments are checked for null, but self is not. A null self would fail later when
		// its fields are read.
		Intrinsics.checkNotNullParameter(output, "output");
		Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
		// Called before the gradient elements so the inherited elements come first and the indices
		// stay in ascending order on output.
		JGOAbstractBoxModel.write(self, output, serialDesc);
		// A non-null gradient value is always written. A null one is written only when output.shouldEncodeElementDefault
		// returns true for that index.
		if (output.shouldEncodeElementDefault(serialDesc, 53) || self.gradientStartColor != null) {
			output.encodeNullableSerializableElement(serialDesc, 53, JGOValueModel.Companion, self.gradientStartColor);
		}
		// Same rule as index 53, applied to the start opacity at index 54.
		if (output.shouldEncodeElementDefault(serialDesc, 54) || self.gradientStartOpacity != null) {
			output.encodeNullableSerializableElement(serialDesc, 54, JGOValueModel.Companion, self.gradientStartOpacity);
		}
		// Same rule again, for the end color at index 55.
		if (output.shouldEncodeElementDefault(serialDesc, 55) || self.gradientEndColor != null) {
			output.encodeNullableSerializableElement(serialDesc, 55, JGOValueModel.Companion, self.gradientEndColor);
		}
		// Last element of the descriptor (index 56). After it, serialize closes the structure.
		if (output.shouldEncodeElementDefault(serialDesc, 56) || self.gradientEndOpacity != null) {
			output.encodeNullableSerializableElement(serialDesc, 56, JGOValueModel.Companion, self.gradientEndOpacity);
		}
	}

	/**
	 * Builds an instance from the four gradient values, where each set mask bit replaces its
	 * argument with null. Example: mask 5 (1 | 4) gives null start and end colors and keeps the
	 * start and end opacity arguments as passed. No super arguments are given, so the parent's
	 * no-argument constructor sets the inherited fields.
	 */
	public JGOBaseGradientBoxModel(JGOValueModel gradientStartColor, JGOValueModel gradientStartOpacity, JGOValueModel gradientEndColor, JGOValueModel gradientEndOpacity, int mask) {
		// Bit 1 controls the start color. It is checked independently of the argument, so a
		// non-null value is still dropped when the bit is set.
		this.gradientStartColor = (mask & 1) != 0 ? null : gradientStartColor;
		this.gradientStartOpacity = (mask & 2) != 0 ? null : gradientStartOpacity;
		this.gradientEndColor = (mask & 4) != 0 ? null : gradientEndColor;
		this.gradientEndOpacity = (mask & 8) != 0 ? null : gradientEndOpacity;
	}

	/**
	 * Empty instance. Mask 15 sets bits 1, 2, 4 and 8, so all four gradient fields end up null no
	 * matter what is passed.
	 */
	public JGOBaseGradientBoxModel() {
		this(null, null, null, null, 15);
	}

	/**
	 * Static accessor the serialization runtime uses to find this class's serializer. It holds no
	 * state.
	 */
	public static final class Companion {
        public Companion() {
        }

		/**
		 * The marker parameter is ignored. This overload exists only so the static Companion field
		 * can be created with a null argument.
		 */
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		/**
		 * Always returns the same $serializer singleton, so every caller shares one descriptor.
		 */
		public final KSerializer<JGOBaseGradientBoxModel> serializer() {
			return $serializer.INSTANCE;
		}
	}

	/**
	 * Generated-style serializer for the gradient box. It holds no per-call state: the descriptor
	 * and INSTANCE are static, and each serialize or deserialize call works only on its own
	 * locals.
	 */
	public static final class $serializer implements GeneratedSerializer<JGOBaseGradientBoxModel> {

		/**
		 * Created before the static block runs, because the descriptor constructor below receives
		 * INSTANCE as its generated serializer.
		 */
		public static final $serializer INSTANCE = new $serializer();

		/**
		 * Assigned once in the static block and returned by getDescriptor. Its 57 element names,
		 * in order, define the index of every element used elsewhere in this class.
		 */
		public static final SerialDescriptor descriptor;

		public static final int $stable;

		static {
			// The 57 here must equal the number of addElement calls and the childSerializers array
			// length. Indices run from 0 (type) to 56 (gradientEndOpacity).
			PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOBaseGradientBoxModel", INSTANCE, 57);
			// Each element is added with the optional flag true, so a missing element does not
			// fail the decode. Instead its seen bit stays clear and the constructor decides the
			// value.
			pluginDescriptor.addElement("type", true);
			pluginDescriptor.addElement("boxId", true);
			pluginDescriptor.addElement("name", true);
			pluginDescriptor.addElement("accessibilityLabel", true);
			pluginDescriptor.addElement("visible", true);
			pluginDescriptor.addElement("opacity", true);
			pluginDescriptor.addElement("pressConfirmation", true);
			pluginDescriptor.addElement("pressConfirmationMessage", true);
			pluginDescriptor.addElement("pressConfirmationNoLabel", true);
			pluginDescriptor.addElement("pressConfirmationYesLabel", true);
			pluginDescriptor.addElement("bgColor", true);
			pluginDescriptor.addElement("fgColor", true);
			pluginDescriptor.addElement("blur", true);
			pluginDescriptor.addElement("scrollX", true);
			pluginDescriptor.addElement("scrollY", true);
			pluginDescriptor.addElement("pressable", true);
			pluginDescriptor.addElement("scrollable", true);
			pluginDescriptor.addElement("scrollDirection", true);
			pluginDescriptor.addElement("top", true);
			pluginDescriptor.addElement("left", true);
			pluginDescriptor.addElement("width", true);
			pluginDescriptor.addElement("height", true);
			pluginDescriptor.addElement("paddingLeft", true);
			pluginDescriptor.addElement("paddingRight", true);
			pluginDescriptor.addElement("paddingTop", true);
			pluginDescriptor.addElement("paddingBottom", true);
			pluginDescriptor.addElement("marginLeft", true);
			pluginDescriptor.addElement("marginRight", true);
			pluginDescriptor.addElement("marginTop", true);
			pluginDescriptor.addElement("marginBottom", true);
			pluginDescriptor.addElement("grow", true);
			pluginDescriptor.addElement("alignSelf", true);
			pluginDescriptor.addElement("borderLeft", true);
			pluginDescriptor.addElement("borderTop", true);
			pluginDescriptor.addElement("borderRight", true);
			pluginDescriptor.addElement("borderBottom", true);
			pluginDescriptor.addElement("borderColorLeft", true);
			pluginDescriptor.addElement("borderColorTop", true);
			pluginDescriptor.addElement("borderColorRight", true);
			pluginDescriptor.addElement("borderColorBottom", true);
			pluginDescriptor.addElement("roundedCornerTopLeft", true);
			pluginDescriptor.addElement("roundedCornerTopRight", true);
			pluginDescriptor.addElement("roundedCornerBottomLeft", true);
			pluginDescriptor.addElement("roundedCornerBottomRight", true);
			pluginDescriptor.addElement("elevation", true);
			pluginDescriptor.addElement("pressHandler", true);
			pluginDescriptor.addElement("secondaryPressHandler", true);
			pluginDescriptor.addElement("fontSize", true);
			pluginDescriptor.addElement("fontFamily", true);
			pluginDescriptor.addElement("fontWeight", true);
			pluginDescriptor.addElement("fontStyle", true);
			pluginDescriptor.addElement("fontVariant", true);
			// Index 52 is the last inherited element. The four gradient elements follow at 53 to
			// 56.
			pluginDescriptor.addElement("children", true);
			// Indices 53 to 56 match the literal indices used in writeSelf, in both decode paths
			// and in the second seen mask bits 21 to 24.
			pluginDescriptor.addElement("gradientStartColor", true);
			pluginDescriptor.addElement("gradientStartOpacity", true);
			pluginDescriptor.addElement("gradientEndColor", true);
			pluginDescriptor.addElement("gradientEndOpacity", true);
			// The descriptor is published only after all elements are added, so getDescriptor
			// never sees a partly built descriptor.
			descriptor = pluginDescriptor;
			$stable = 8;
		}

        private $serializer() {
        }

        /**
         * Returns the shared static descriptor. deserialize and serialize both call this, so they
         * always agree on element indices.
         */
        @Override
		public SerialDescriptor getDescriptor() {
			return descriptor;
		}

		/**
		 * Returns one serializer per descriptor index, in index order. A format that inspects
		 * element types relies on slot i matching the serializer that deserialize and writeSelf
		 * use for element i.
		 */
		@Override
		public KSerializer<?>[] childSerializers() {

			// A new array is built on each call, so callers can't change a shared copy.
			KSerializer<?>[] serializers = new KSerializer[57];
			// Slot 0 is the type element and uses the custom box type serializer without a
			// nullable wrapper, the same as the sequential decode at index 0.
			serializers[0] = JGOBoxTypeSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Slots 1 and 2 (boxId and name) are nullable strings. They are the only string-typed
            // elements and are decoded as String in deserialize.
            serializers[1] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[2] = BuiltinSerializersKt.getNullable(stringSerializer);
			// The same JGOValueModel serializer object serves every value slot from 3 to 51 except
			// 45 and 46, and every slot from 53 to 56.
			JGOValueModel.Companion valueModelSerializer = JGOValueModel.Companion;
			serializers[3] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[4] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[5] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[6] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[7] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[8] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[9] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[10] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[11] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[12] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[13] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[14] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[15] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[16] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[17] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[18] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[19] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[20] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[21] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[22] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[23] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[24] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[25] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[26] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[27] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[28] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[29] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[30] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[31] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[32] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[33] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[34] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[35] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[36] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[37] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[38] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[39] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[40] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[41] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[42] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[43] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[44] = BuiltinSerializersKt.getNullable(valueModelSerializer);
            // Slots 45 and 46 (the two handlers) are the only ones that use the action model
            // serializer. deserialize casts them to JGOActionModel.
            JGOActionModelSerializer actionModelSerializer = JGOActionModelSerializer.INSTANCE;
            serializers[45] = BuiltinSerializersKt.getNullable(actionModelSerializer);
            serializers[46] = BuiltinSerializersKt.getNullable(actionModelSerializer);
			serializers[47] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[48] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[49] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[50] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[51] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			// children is the only slot built as a list serializer. Like type at slot 0, it is not
			// passed through BuiltinSerializersKt.getNullable.
			serializers[52] = new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer());
			// Slots 53 to 56 are the gradient values added by this class, each a nullable value
			// model.
			serializers[53] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[54] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[55] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			serializers[56] = BuiltinSerializersKt.getNullable(valueModelSerializer);
			return serializers;
		}

		/**
		 * Reads one gradient box and returns it. Every element is held in an Object local and cast
		 * at the end. Two int masks record which of the 57 indices were actually read: seen1 holds
		 * indices 0 to 31 and seen2 holds indices 32 to 56 at bit (index minus 32).
		 */
		@Override // kotlinx.serialization.DeserializationStrategy
		public JGOBaseGradientBoxModel deserialize(Decoder decoder) {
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
			Object gradientStartColor;
			Object gradientStartOpacity;
			Object gradientEndColor;
			Object gradientEndOpacity;
			int seen1;
			int seen2;
			// Only decoder is checked. The descriptor comes from this serializer, not from the
			// caller.
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor desc = getDescriptor();
			// Every path below must reach endStructure on this same CompositeDecoder, including
			// the sequential one.
			CompositeDecoder beginStructure = decoder.beginStructure(desc);
			// There are two decode paths. When beginStructure.decodeSequentially() is true, all 57 elements are
			// read in index order 0 to 56 with no loop. Otherwise indices are taken one at a time
			// in the loop below, in whatever order the input gives.
			if (beginStructure.decodeSequentially()) {
				// Indices 0 and 52 are read with D and the rest with h. This matches
				// childSerializers, where only those two slots are not passed through BuiltinSerializersKt.getNullable.
				type = beginStructure.decodeSerializableElement(desc, 0, JGOBoxTypeSerializer.INSTANCE, null);
				// Boxed in a local for indices 1 and 2. The loop path uses
				// StringSerializer.INSTANCE directly, which is the same object.
				StringSerializer stringSerializer = StringSerializer.INSTANCE;
                boxId = beginStructure.decodeNullableSerializableElement(desc, 1, stringSerializer, null);
                name = beginStructure.decodeNullableSerializableElement(desc, 2, stringSerializer, null);
				accessibilityLabel = beginStructure.decodeNullableSerializableElement(desc, 3, JGOValueModel.Companion, null);
				visible = beginStructure.decodeNullableSerializableElement(desc, 4, JGOValueModel.Companion, null);
				opacity = beginStructure.decodeNullableSerializableElement(desc, 5, JGOValueModel.Companion, null);
				pressConfirmation = beginStructure.decodeNullableSerializableElement(desc, 6, JGOValueModel.Companion, null);
				pressConfirmationMessage = beginStructure.decodeNullableSerializableElement(desc, 7, JGOValueModel.Companion, null);
				pressConfirmationNoLabel = beginStructure.decodeNullableSerializableElement(desc, 8, JGOValueModel.Companion, null);
				pressConfirmationYesLabel = beginStructure.decodeNullableSerializableElement(desc, 9, JGOValueModel.Companion, null);
				bgColor = beginStructure.decodeNullableSerializableElement(desc, 10, JGOValueModel.Companion, null);
				fgColor = beginStructure.decodeNullableSerializableElement(desc, 11, JGOValueModel.Companion, null);
				blur = beginStructure.decodeNullableSerializableElement(desc, 12, JGOValueModel.Companion, null);
				scrollX = beginStructure.decodeNullableSerializableElement(desc, 13, JGOValueModel.Companion, null);
				scrollY = beginStructure.decodeNullableSerializableElement(desc, 14, JGOValueModel.Companion, null);
				pressable = beginStructure.decodeNullableSerializableElement(desc, 15, JGOValueModel.Companion, null);
				scrollable = beginStructure.decodeNullableSerializableElement(desc, 16, JGOValueModel.Companion, null);
				scrollDirection = beginStructure.decodeNullableSerializableElement(desc, 17, JGOValueModel.Companion, null);
				top = beginStructure.decodeNullableSerializableElement(desc, 18, JGOValueModel.Companion, null);
				left = beginStructure.decodeNullableSerializableElement(desc, 19, JGOValueModel.Companion, null);
				width = beginStructure.decodeNullableSerializableElement(desc, 20, JGOValueModel.Companion, null);
				height = beginStructure.decodeNullableSerializableElement(desc, 21, JGOValueModel.Companion, null);
				paddingLeft = beginStructure.decodeNullableSerializableElement(desc, 22, JGOValueModel.Companion, null);
				paddingRight = beginStructure.decodeNullableSerializableElement(desc, 23, JGOValueModel.Companion, null);
				paddingTop = beginStructure.decodeNullableSerializableElement(desc, 24, JGOValueModel.Companion, null);
				paddingBottom = beginStructure.decodeNullableSerializableElement(desc, 25, JGOValueModel.Companion, null);
				marginLeft = beginStructure.decodeNullableSerializableElement(desc, 26, JGOValueModel.Companion, null);
				marginRight = beginStructure.decodeNullableSerializableElement(desc, 27, JGOValueModel.Companion, null);
				marginTop = beginStructure.decodeNullableSerializableElement(desc, 28, JGOValueModel.Companion, null);
				marginBottom = beginStructure.decodeNullableSerializableElement(desc, 29, JGOValueModel.Companion, null);
				grow = beginStructure.decodeNullableSerializableElement(desc, 30, JGOValueModel.Companion, null);
				alignSelf = beginStructure.decodeNullableSerializableElement(desc, 31, JGOValueModel.Companion, null);
				borderLeft = beginStructure.decodeNullableSerializableElement(desc, 32, JGOValueModel.Companion, null);
				borderTop = beginStructure.decodeNullableSerializableElement(desc, 33, JGOValueModel.Companion, null);
				borderRight = beginStructure.decodeNullableSerializableElement(desc, 34, JGOValueModel.Companion, null);
				borderBottom = beginStructure.decodeNullableSerializableElement(desc, 35, JGOValueModel.Companion, null);
				borderColorLeft = beginStructure.decodeNullableSerializableElement(desc, 36, JGOValueModel.Companion, null);
				borderColorTop = beginStructure.decodeNullableSerializableElement(desc, 37, JGOValueModel.Companion, null);
				borderColorRight = beginStructure.decodeNullableSerializableElement(desc, 38, JGOValueModel.Companion, null);
				borderColorBottom = beginStructure.decodeNullableSerializableElement(desc, 39, JGOValueModel.Companion, null);
				roundedCornerTopLeft = beginStructure.decodeNullableSerializableElement(desc, 40, JGOValueModel.Companion, null);
				roundedCornerTopRight = beginStructure.decodeNullableSerializableElement(desc, 41, JGOValueModel.Companion, null);
				roundedCornerBottomLeft = beginStructure.decodeNullableSerializableElement(desc, 42, JGOValueModel.Companion, null);
				roundedCornerBottomRight = beginStructure.decodeNullableSerializableElement(desc, 43, JGOValueModel.Companion, null);
				elevation = beginStructure.decodeNullableSerializableElement(desc, 44, JGOValueModel.Companion, null);
                JGOActionModelSerializer actionModelSerializer = JGOActionModelSerializer.INSTANCE;
                pressHandler = beginStructure.decodeNullableSerializableElement(desc, 45, actionModelSerializer, null);
                secondaryPressHandler = beginStructure.decodeNullableSerializableElement(desc, 46, actionModelSerializer, null);
				fontSize = beginStructure.decodeNullableSerializableElement(desc, 47, JGOValueModel.Companion, null);
				fontFamily = beginStructure.decodeNullableSerializableElement(desc, 48, JGOValueModel.Companion, null);
				fontWeight = beginStructure.decodeNullableSerializableElement(desc, 49, JGOValueModel.Companion, null);
				fontStyle = beginStructure.decodeNullableSerializableElement(desc, 50, JGOValueModel.Companion, null);
				fontVariant = beginStructure.decodeNullableSerializableElement(desc, 51, JGOValueModel.Companion, null);
				// A new list serializer over the abstract box serializer is built for this
				// element, so nested child boxes decode through the parent's polymorphic
				// serializer.
				children = beginStructure.decodeSerializableElement(desc, 52, new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer()), null);
				// The gradient elements come last in sequential order because their indices are
				// the highest in the descriptor.
				gradientStartColor = beginStructure.decodeNullableSerializableElement(desc, 53, JGOValueModel.Companion, null);
				gradientStartOpacity = beginStructure.decodeNullableSerializableElement(desc, 54, JGOValueModel.Companion, null);
				gradientEndColor = beginStructure.decodeNullableSerializableElement(desc, 55, JGOValueModel.Companion, null);
				gradientEndOpacity = beginStructure.decodeNullableSerializableElement(desc, 56, JGOValueModel.Companion, null);
				// All 32 bits set marks indices 0 to 31 as read, since the sequential path reads
				// every element.
				seen1 = -1;
				// 33554431 is 2 to the 25th minus 1, so bits 0 to 24 are set, covering the 25
				// indices 32 to 56 (56 minus 32 plus 1 equals 25).
				seen2 = 33554431;
			} else {
				// Every local starts as null so that an element the input never names reaches the
				// constructor as null with its seen bit clear.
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
				gradientStartColor = null;
				gradientStartOpacity = null;
				gradientEndColor = null;
				gradientEndOpacity = null;
				// Both masks start empty. Each case below ORs in exactly one bit for the index it
				// decodes.
				seen2 = 0;
				seen1 = 0;
				boolean readMore = true;
				while (readMore) {
					// decodeElementIndex returns the next element's index, or -1 when the
					// structure has no more elements.
					int index = beginStructure.decodeElementIndex(desc);
					switch (index) {
						// -1 is the end-of-structure signal. Clearing readMore ends the loop on
						// the next check, and the code then closes the structure.
						case -1:
							readMore = false;
							continue;
						case 0:
							// The value read so far is passed as the previous value on every case,
							// so an index that shows up twice is decoded with the earlier result
							// available to the serializer instead of from null.
							type = beginStructure.decodeSerializableElement(desc, 0, JGOBoxTypeSerializer.INSTANCE, type);
							// Index 0 maps to bit 0 of seen1. In general index i below 32 sets bit
							// 1 shifted left by i, for example index 5 sets 32.
							seen1 |= 1;
							continue;
						case 1:
                            boxId = beginStructure.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, boxId);
							seen1 |= 2;
							continue;
						case 2:
                            name = beginStructure.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, name);
							seen1 |= 4;
							continue;
						case 3:
							accessibilityLabel = beginStructure.decodeNullableSerializableElement(desc, 3, JGOValueModel.Companion, accessibilityLabel);
							seen1 |= 8;
							continue;
						case 4:
							visible = beginStructure.decodeNullableSerializableElement(desc, 4, JGOValueModel.Companion, visible);
							seen1 |= 16;
							continue;
						case 5:
							opacity = beginStructure.decodeNullableSerializableElement(desc, 5, JGOValueModel.Companion, opacity);
							seen1 |= 32;
							continue;
						case 6:
							pressConfirmation = beginStructure.decodeNullableSerializableElement(desc, 6, JGOValueModel.Companion, pressConfirmation);
							seen1 |= 64;
							continue;
						case 7:
							pressConfirmationMessage = beginStructure.decodeNullableSerializableElement(desc, 7, JGOValueModel.Companion, pressConfirmationMessage);
							seen1 |= 128;
							continue;
						case 8:
							pressConfirmationNoLabel = beginStructure.decodeNullableSerializableElement(desc, 8, JGOValueModel.Companion, pressConfirmationNoLabel);
							seen1 |= 256;
							continue;
						case 9:
							pressConfirmationYesLabel = beginStructure.decodeNullableSerializableElement(desc, 9, JGOValueModel.Companion, pressConfirmationYesLabel);
							seen1 |= 512;
							continue;
						case 10:
							bgColor = beginStructure.decodeNullableSerializableElement(desc, 10, JGOValueModel.Companion, bgColor);
							seen1 |= 1024;
							continue;
						case 11:
							fgColor = beginStructure.decodeNullableSerializableElement(desc, 11, JGOValueModel.Companion, fgColor);
							seen1 |= 2048;
							continue;
						case 12:
							blur = beginStructure.decodeNullableSerializableElement(desc, 12, JGOValueModel.Companion, blur);
							seen1 |= 4096;
							continue;
						case 13:
							scrollX = beginStructure.decodeNullableSerializableElement(desc, 13, JGOValueModel.Companion, scrollX);
							seen1 |= 8192;
							continue;
						case 14:
							scrollY = beginStructure.decodeNullableSerializableElement(desc, 14, JGOValueModel.Companion, scrollY);
							seen1 |= 16384;
							continue;
						case 15:
							pressable = beginStructure.decodeNullableSerializableElement(desc, 15, JGOValueModel.Companion, pressable);
							seen1 |= 32768;
							continue;
						case 16:
							scrollable = beginStructure.decodeNullableSerializableElement(desc, 16, JGOValueModel.Companion, scrollable);
							seen1 |= 65536;
							continue;
						case 17:
							scrollDirection = beginStructure.decodeNullableSerializableElement(desc, 17, JGOValueModel.Companion, scrollDirection);
							seen1 |= 131072;
							continue;
						case 18:
							top = beginStructure.decodeNullableSerializableElement(desc, 18, JGOValueModel.Companion, top);
							seen1 |= 262144;
							continue;
						case 19:
							left = beginStructure.decodeNullableSerializableElement(desc, 19, JGOValueModel.Companion, left);
							seen1 |= 524288;
							continue;
						case 20:
							width = beginStructure.decodeNullableSerializableElement(desc, 20, JGOValueModel.Companion, width);
							seen1 |= 1048576;
							continue;
						case 21:
							height = beginStructure.decodeNullableSerializableElement(desc, 21, JGOValueModel.Companion, height);
							seen1 |= 2097152;
							continue;
						case 22:
							paddingLeft = beginStructure.decodeNullableSerializableElement(desc, 22, JGOValueModel.Companion, paddingLeft);
							seen1 |= 4194304;
							continue;
						case 23:
							paddingRight = beginStructure.decodeNullableSerializableElement(desc, 23, JGOValueModel.Companion, paddingRight);
							seen1 |= 8388608;
							continue;
						case 24:
							paddingTop = beginStructure.decodeNullableSerializableElement(desc, 24, JGOValueModel.Companion, paddingTop);
							seen1 |= 16777216;
							continue;
						case 25:
							paddingBottom = beginStructure.decodeNullableSerializableElement(desc, 25, JGOValueModel.Companion, paddingBottom);
							seen1 |= 33554432;
							continue;
						case 26:
							marginLeft = beginStructure.decodeNullableSerializableElement(desc, 26, JGOValueModel.Companion, marginLeft);
							seen1 |= 67108864;
							continue;
						case 27:
							marginRight = beginStructure.decodeNullableSerializableElement(desc, 27, JGOValueModel.Companion, marginRight);
							seen1 |= 134217728;
							continue;
						case 28:
							marginTop = beginStructure.decodeNullableSerializableElement(desc, 28, JGOValueModel.Companion, marginTop);
							seen1 |= 268435456;
							continue;
						case 29:
							marginBottom = beginStructure.decodeNullableSerializableElement(desc, 29, JGOValueModel.Companion, marginBottom);
							seen1 |= 536870912;
							continue;
						case 30:
							grow = beginStructure.decodeNullableSerializableElement(desc, 30, JGOValueModel.Companion, grow);
							seen1 |= 1073741824;
							continue;
						case 31:
							alignSelf = beginStructure.decodeNullableSerializableElement(desc, 31, JGOValueModel.Companion, alignSelf);
							// Index 31 sets the sign bit of seen1, which is why it is written as
							// Integer.MIN_VALUE rather than as a positive literal.
							seen1 |= Integer.MIN_VALUE;
							continue;
						case 32:
							borderLeft = beginStructure.decodeNullableSerializableElement(desc, 32, JGOValueModel.Companion, borderLeft);
							// From index 32 on, bits go into seen2 at position index minus 32.
							// Index 32 sets bit 0 (value 1).
							seen2 |= 1;
							continue;
						case 33:
							borderTop = beginStructure.decodeNullableSerializableElement(desc, 33, JGOValueModel.Companion, borderTop);
							seen2 |= 2;
							continue;
						case 34:
							borderRight = beginStructure.decodeNullableSerializableElement(desc, 34, JGOValueModel.Companion, borderRight);
							seen2 |= 4;
							continue;
						case 35:
							borderBottom = beginStructure.decodeNullableSerializableElement(desc, 35, JGOValueModel.Companion, borderBottom);
							seen2 |= 8;
							continue;
						case 36:
							borderColorLeft = beginStructure.decodeNullableSerializableElement(desc, 36, JGOValueModel.Companion, borderColorLeft);
							seen2 |= 16;
							continue;
						case 37:
							borderColorTop = beginStructure.decodeNullableSerializableElement(desc, 37, JGOValueModel.Companion, borderColorTop);
							seen2 |= 32;
							continue;
						case 38:
							borderColorRight = beginStructure.decodeNullableSerializableElement(desc, 38, JGOValueModel.Companion, borderColorRight);
							seen2 |= 64;
							continue;
						case 39:
							borderColorBottom = beginStructure.decodeNullableSerializableElement(desc, 39, JGOValueModel.Companion, borderColorBottom);
							seen2 |= 128;
							continue;
						case 40:
							roundedCornerTopLeft = beginStructure.decodeNullableSerializableElement(desc, 40, JGOValueModel.Companion, roundedCornerTopLeft);
							seen2 |= 256;
							continue;
						case 41:
							roundedCornerTopRight = beginStructure.decodeNullableSerializableElement(desc, 41, JGOValueModel.Companion, roundedCornerTopRight);
							seen2 |= 512;
							continue;
						case 42:
							roundedCornerBottomLeft = beginStructure.decodeNullableSerializableElement(desc, 42, JGOValueModel.Companion, roundedCornerBottomLeft);
							seen2 |= 1024;
							continue;
						case 43:
							roundedCornerBottomRight = beginStructure.decodeNullableSerializableElement(desc, 43, JGOValueModel.Companion, roundedCornerBottomRight);
							seen2 |= 2048;
							continue;
						case 44:
							elevation = beginStructure.decodeNullableSerializableElement(desc, 44, JGOValueModel.Companion, elevation);
							seen2 |= 4096;
							continue;
						case 45:
							pressHandler = beginStructure.decodeNullableSerializableElement(desc, 45, JGOActionModelSerializer.INSTANCE, pressHandler);
							seen2 |= 8192;
							continue;
						case 46:
							secondaryPressHandler = beginStructure.decodeNullableSerializableElement(desc, 46, JGOActionModelSerializer.INSTANCE, secondaryPressHandler);
							seen2 |= 16384;
							continue;
						case 47:
							fontSize = beginStructure.decodeNullableSerializableElement(desc, 47, JGOValueModel.Companion, fontSize);
							seen2 |= 32768;
							continue;
						case 48:
							fontFamily = beginStructure.decodeNullableSerializableElement(desc, 48, JGOValueModel.Companion, fontFamily);
							seen2 |= 65536;
							continue;
						case 49:
							fontWeight = beginStructure.decodeNullableSerializableElement(desc, 49, JGOValueModel.Companion, fontWeight);
							seen2 |= 131072;
							continue;
						case 50:
							fontStyle = beginStructure.decodeNullableSerializableElement(desc, 50, JGOValueModel.Companion, fontStyle);
							seen2 |= 262144;
							continue;
						case 51:
                            fontVariant = beginStructure.decodeNullableSerializableElement(desc, 51, JGOValueModel.Companion, fontVariant);
							seen2 |= 524288;
							continue;
						case 52:
							// As in the sequential path, children uses the non-nullable list
							// serializer and is read with decodeSerializableElement.
							children = beginStructure.decodeSerializableElement(desc, 52, new ArrayListSerializer<>(JGOAbstractBoxModel.Companion.serializer()), children);
							seen2 |= 1048576;
							continue;
						case 53:
							// Index 53 minus 32 is 21, so this sets 2 to the 21st, which is
							// 2097152. The constructor tests that same bit to keep
							// gradientStartColor.
							gradientStartColor = beginStructure.decodeNullableSerializableElement(desc, 53, JGOValueModel.Companion, gradientStartColor);
							seen2 |= 2097152;
							continue;
						case 54:
							gradientStartOpacity = beginStructure.decodeNullableSerializableElement(desc, 54, JGOValueModel.Companion, gradientStartOpacity);
							seen2 |= 4194304;
							continue;
						case 55:
							gradientEndColor = beginStructure.decodeNullableSerializableElement(desc, 55, JGOValueModel.Companion, gradientEndColor);
							seen2 |= 8388608;
							continue;
						case 56:
							gradientEndOpacity = beginStructure.decodeNullableSerializableElement(desc, 56, JGOValueModel.Companion, gradientEndOpacity);
							// Index 56 minus 32 is 24, giving 16777216, the highest bit this
							// serializer sets in seen2.
							seen2 |= 16777216;
							continue;
						// Any index outside 0 to 56, other than -1, stops decoding with
						// UnknownFieldException carrying that index.
						default:
							throw new UnknownFieldException(index);
					}
				}
			}
			// Closed after both paths and before the object is built. An exception thrown earlier
			// skips this call.
			beginStructure.endStructure(desc);
			// The masks come first so the constructor can tell an element that was absent from one
			// decoded as null. The casts rely on each index having been decoded with the
			// serializer of the matching type.
			return new JGOBaseGradientBoxModel(seen1, seen2, (JGOBoxType) type, (String) boxId, (String) name, (JGOValueModel) accessibilityLabel, (JGOValueModel) visible, (JGOValueModel) opacity, (JGOValueModel) pressConfirmation, (JGOValueModel) pressConfirmationMessage, (JGOValueModel) pressConfirmationNoLabel, (JGOValueModel) pressConfirmationYesLabel, (JGOValueModel) bgColor, (JGOValueModel) fgColor, (JGOValueModel) blur, (JGOValueModel) scrollX, (JGOValueModel) scrollY, (JGOValueModel) pressable, (JGOValueModel) scrollable, (JGOValueModel) scrollDirection, (JGOValueModel) top, (JGOValueModel) left, (JGOValueModel) width, (JGOValueModel) height, (JGOValueModel) paddingLeft, (JGOValueModel) paddingRight, (JGOValueModel) paddingTop, (JGOValueModel) paddingBottom, (JGOValueModel) marginLeft, (JGOValueModel) marginRight, (JGOValueModel) marginTop, (JGOValueModel) marginBottom, (JGOValueModel) grow, (JGOValueModel) alignSelf, (JGOValueModel) borderLeft, (JGOValueModel) borderTop, (JGOValueModel) borderRight, (JGOValueModel) borderBottom, (JGOValueModel) borderColorLeft, (JGOValueModel) borderColorTop, (JGOValueModel) borderColorRight, (JGOValueModel) borderColorBottom, (JGOValueModel) roundedCornerTopLeft, (JGOValueModel) roundedCornerTopRight, (JGOValueModel) roundedCornerBottomLeft, (JGOValueModel) roundedCornerBottomRight, (JGOValueModel) elevation, (JGOActionModel) pressHandler, (JGOActionModel) secondaryPressHandler, (JGOValueModel) fontSize, (JGOValueModel) fontFamily, (JGOValueModel) fontWeight, (JGOValueModel) fontStyle, (JGOValueModel) fontVariant, (List) children, (JGOValueModel) gradientStartColor, (JGOValueModel) gradientStartOpacity, (JGOValueModel) gradientEndColor, (JGOValueModel) gradientEndOpacity);
		}

		/**
		 * Opens a structure for the shared descriptor, lets writeSelf fill it, then closes it.
		 * Both null checks run before anything is written.
		 */
		@Override
		public void serialize(Encoder encoder, JGOBaseGradientBoxModel value) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			SerialDescriptor desc = getDescriptor();
			CompositeEncoder beginStructure = encoder.beginStructure(desc);
			// writeSelf encodes into the composite encoder returned by beginStructure, not into
			// the outer encoder.
			JGOBaseGradientBoxModel.writeSelf(value, beginStructure, desc);
			// Must run after writeSelf so the format can finish the structure it opened.
			beginStructure.endStructure(desc);
		}

		/**
		 * The class has no type parameters, so this always returns the shared empty serializer
		 * array.
		 */
		@Override
		public KSerializer<?>[] typeParametersSerializers() {
			// The default implementation is called but its result is ignored. The method returns
			// the empty array either way.
			GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
			return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
		}
	}

	/**
	 * Decode-side constructor: seen1 and seen2 say which of the 57 elements were present. The
	 * first 55 arguments go to the parent, together with both masks, and this class handles only
	 * the four gradient values.
	 */
	public JGOBaseGradientBoxModel(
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
            JGOValueModel gradientEndOpacity) {
        // The parent receives the raw masks and is responsible for the inherited elements at
        // indices 0 to 52.
        super(seen1,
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
                children);
        // Each mask is ANDed with 0, so the required-element mask is zero and no element is
        // required. This agrees with every descriptor element being added as optional.
        if (((seen1 & 0) != 0) | ((seen2 & 0) != 0)) {
            // The array passed as the required-bits argument holds only zeros, matching the zero
            // masks in the condition above.
            PluginExceptionsKt.throwArrayMissingFieldException(new int[]{seen1, seen2}, new int[]{0, 0}, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Each gradient field is kept only when its bit is set in the second seen-mask
        if ((seen2 & 2097152) == 0) {
            // An absent element becomes null even if a non-null argument was passed. For example,
            // seen2 equal to 4194304 keeps only the start opacity and nulls the other three
            // gradient fields.
            this.gradientStartColor = null;
        } else {
            this.gradientStartColor = gradientStartColor;
        }
        // Bit 22 of seen2 (index 54) decides whether the start opacity argument is kept.
        if ((seen2 & 4194304) == 0) {
            this.gradientStartOpacity = null;
        } else {
            this.gradientStartOpacity = gradientStartOpacity;
        }
        // Bit 23 of seen2 (index 55) decides whether the end color argument is kept.
        if ((seen2 & 8388608) == 0) {
            this.gradientEndColor = null;
        } else {
            this.gradientEndColor = gradientEndColor;
        }
        // Bit 24 of seen2 (index 56) decides whether the end opacity argument is kept. After the
        // sequential decode path all four bits are set, since seen2 is 33554431 there.
        if ((seen2 & 16777216) == 0) {
            this.gradientEndOpacity = null;
        } else {
            this.gradientEndOpacity = gradientEndOpacity;
        }
    }
}
