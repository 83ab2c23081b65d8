/*
 * Holds three nullable values, named duration, repeat and doneHandler, on top of the box
 * properties inherited from JGOAbstractBoxModel, and lets kotlinx.serialization read and write the
 * whole object. The nested $serializer singleton describes 56 optional elements: the 53 inherited
 * ones first, then this class's three at indices 53 to 55. deserialize reads the elements into
 * locals and records each one found as a bit in two int masks, seen0 and seen1. It then calls the
 * mask-taking constructor, which hands the inherited values to the superclass and keeps its own
 * three only when their bits are set. serialize writes the inherited part through
 * JGOAbstractBoxModel.write before the three own elements, and all three index-based places must
 * keep the descriptor's order.
 */
package com.calreren.sdk.network.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


import app.serializers.JGOActionModelSerializer;
import app.serializers.JGOBoxTypeSerializer;

import com.calreren.sdk.box.params.JGOBoxType;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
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
 * The annotation marks the class for kotlinx.serialization, while the Companion and $serializer
 * classes below provide the serializer by hand.
 */
@Serializable
public final class JGOTimerBoxModel extends JGOAbstractBoxModel {
	
	/**
	 * Static entry point for callers that need the serializer; created with the marker
	 * constructor, which passes null and just calls the no-arg one.
	 */
	public static final Companion Companion = new Companion(null);
	/**
	 * Serialized as element 53 with the nullable JGOValueModel serializer, and present in the
	 * masks as seen1 bit 21.
	 */
	public final JGOValueModel duration;

	/**
	 * Serialized as element 54 with the nullable JGOValueModel serializer, and present in the
	 * masks as seen1 bit 22.
	 */
	public final JGOValueModel repeat;

	/**
	 * Serialized as element 55 through JGOActionModelSerializer, and present in the masks as seen1
	 * bit 23; it is the only one of the three own fields that is not a JGOValueModel.
	 */
	public final JGOActionModel doneHandler;

	/**
	 * Leaves all three own fields null, which are also the values the serializer treats as
	 * defaults and skips when writing.
	 */
	public JGOTimerBoxModel() {
		this.duration = null;
		this.repeat = null;
		this.doneHandler = null;
	}

	/**
	 * Called by deserialize with one argument per descriptor element, in descriptor order, after
	 * the two masks; seen0 covers elements 0 to 31 and seen1 covers elements 32 to 55.
	 */
	public JGOTimerBoxModel(int seen0, int seen1, JGOBoxType type, String boxId, String name, JGOValueModel accessibilityLabel, JGOValueModel visible, JGOValueModel opacity, JGOValueModel pressConfirmation, JGOValueModel pressConfirmationMessage, JGOValueModel pressConfirmationNoLabel, JGOValueModel pressConfirmationYesLabel, JGOValueModel bgColor, JGOValueModel fgColor, JGOValueModel blur, JGOValueModel scrollX, JGOValueModel scrollY, JGOValueModel pressable, JGOValueModel scrollable, JGOValueModel scrollDirection, JGOValueModel top, JGOValueModel left, JGOValueModel width, JGOValueModel height, JGOValueModel paddingLeft, JGOValueModel paddingRight, JGOValueModel paddingTop, JGOValueModel paddingBottom, JGOValueModel marginLeft, JGOValueModel marginRight, JGOValueModel marginTop, JGOValueModel marginBottom, JGOValueModel grow, JGOValueModel alignSelf, JGOValueModel borderLeft, JGOValueModel borderTop, JGOValueModel borderRight, JGOValueModel borderBottom, JGOValueModel borderColorLeft, JGOValueModel borderColorTop, JGOValueModel borderColorRight, JGOValueModel borderColorBottom, JGOValueModel roundedCornerTopLeft, JGOValueModel roundedCornerTopRight, JGOValueModel roundedCornerBottomLeft, JGOValueModel roundedCornerBottomRight, JGOValueModel elevation, JGOActionModel pressHandler, JGOActionModel secondaryPressHandler, JGOValueModel fontSize, JGOValueModel fontFamily, JGOValueModel fontWeight, JGOValueModel fontStyle, JGOValueModel fontVariant, List children, JGOValueModel duration, JGOValueModel repeat, JGOActionModel doneHandler) {
		// The masks go to the superclass too, so the inherited values can be kept or defaulted by
		// the same seen bits.
		super(seen0, seen1, type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation, pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight, roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler, fontSize, fontFamily, fontWeight, fontStyle, fontVariant, children);
		// No field is required, so the golden masks are all zero.
		if (((seen0 & 0) != 0) | ((seen1 & 0) != 0)) {
			int[] seenArray = new int[]{seen0, seen1};
			int[] goldenMaskArray = new int[]{0, 0};
			PluginExceptionsKt.throwArrayMissingFieldException(seenArray, goldenMaskArray, $serializer.INSTANCE.getDescriptor());
			throw null;
		} else if ((seen1 & 2097152) == 0) {
			this.duration = null;
		} else {
			this.duration = duration;
		}
		// Element 54 maps to seen1 bit 22, giving 4194304; an element that was never read is
		// stored as null, whatever argument was passed.
		if ((seen1 & 4194304) == 0) {
			this.repeat = null;
		} else {
			this.repeat = repeat;
		}
		// Element 55 maps to seen1 bit 23, giving 8388608, the top bit of the 24 that seen1 uses.
		if ((seen1 & 8388608) == 0) {
			this.doneHandler = null;
		} else {
			this.doneHandler = doneHandler;
		}
	}

	/**
	 * Equality looks only at the three fields declared here; two instances that differ only in
	 * inherited box properties compare equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof JGOTimerBoxModel)) {
			return false;
		}
		JGOTimerBoxModel other = (JGOTimerBoxModel) obj;
		// Intrinsics.areEqual treats two nulls as equal and otherwise defers to the left value's
		// equals.
		if (!Intrinsics.areEqual(this.duration, other.duration)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.repeat, other.repeat)) {
			return false;
		}
		return Intrinsics.areEqual(this.doneHandler, other.doneHandler);
	}

	/**
	 * Combines the same three fields that equals compares, so equal objects get equal hashes; a
	 * null field adds 0.
	 */
	@Override
	public int hashCode() {
		int repeatHash;
		int handlerHash = 0;
		JGOValueModel durationModel = this.duration;
		// The running value is multiplied by 31 before each next field is added. For example, with
		// duration null, repeat hashing to 5 and doneHandler to 7: 0 * 31 = 0, then (0 + 5) * 31 =
		// 155, then 155 + 7 = 162.
		int result = (durationModel == null ? 0 : durationModel.hashCode()) * 31;
		JGOValueModel repeatModel = this.repeat;
		if (repeatModel == null) {
			repeatHash = 0;
		} else {
			repeatHash = repeatModel.hashCode();
		}
		result = (result + repeatHash) * 31;
		JGOActionModel handler = this.doneHandler;
		if (handler != null) {
			handlerHash = handler.hashCode();
		}
		// doneHandler's hash is added last without a further multiply, matching the order in which
		// equals checks the fields.
		return result + handlerHash;
	}

	/**
	 * Prints only the three own fields, each as the result of its own toString or as "null".
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("JGOTimerBoxModel(duration=");
		builder.append(this.duration);
		builder.append(", repeat=");
		builder.append(this.repeat);
		builder.append(", doneHandler=");
		builder.append(this.doneHandler);
		builder.append(')');
		return builder.toString();
	}

	/**
	 * Holds the static serializer() accessor that the parent's child serializers and outside
	 * callers can use to get this type's serializer.
	 */
	public static final class Companion {
		public Companion() {
		}

		/**
		 * Always returns the same stateless singleton, so callers may cache the result or compare
		 * it by reference.
		 */
		public final KSerializer<JGOTimerBoxModel> serializer() {
			return $serializer.INSTANCE;
		}

		/**
		 * The marker parameter only picks this overload; the static field initializer passes null.
		 */
		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}
	}

	/**
	 * Hand-written generated-style serializer: the descriptor, childSerializers, deserialize and
	 * serialize all share one element numbering from 0 to 55, and changing any one of them alone
	 * breaks round-trips.
	 */
	public static final class $serializer implements GeneratedSerializer<JGOTimerBoxModel> {
		/**
		 * Created before the descriptor in the static order, because the descriptor constructor
		 * below takes INSTANCE as its generated-serializer owner.
		 */
		public static final $serializer INSTANCE = new $serializer();
		/**
		 * Built once in the static block and handed out by getDescriptor; every index used in this
		 * class refers to its element list.
		 */
		public static final SerialDescriptor descriptor;
		public static final int $stable;

		static {
			// The capacity 56 must equal the number of addElement calls below and the length of
			// the childSerializers array.
			PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.calreren.sdk.network.models.JGOTimerBoxModel", INSTANCE, 56);
			// The second argument marks each element optional, so a missing key in the input does
			// not fail decoding; the constructor fills it in from the seen masks instead.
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
			pluginGeneratedSerialDescriptor.addElement("alignSelf", true);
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
			pluginGeneratedSerialDescriptor.addElement("pressHandler", true);
			pluginGeneratedSerialDescriptor.addElement("secondaryPressHandler", true);
			pluginGeneratedSerialDescriptor.addElement("fontSize", true);
			pluginGeneratedSerialDescriptor.addElement("fontFamily", true);
			pluginGeneratedSerialDescriptor.addElement("fontWeight", true);
			pluginGeneratedSerialDescriptor.addElement("fontStyle", true);
			pluginGeneratedSerialDescriptor.addElement("fontVariant", true);
			// children is index 52; it is the last of the elements shared with the base model, and
			// the ones after it are this class's own.
			pluginGeneratedSerialDescriptor.addElement("children", true);
			// The three own elements are appended after every inherited one, which is why they are
			// 53, 54 and 55 in the read and write code.
			pluginGeneratedSerialDescriptor.addElement("duration", true);
			pluginGeneratedSerialDescriptor.addElement("repeat", true);
			pluginGeneratedSerialDescriptor.addElement("doneHandler", true);
			// Published only after all 56 elements are added, so no reader sees a partly built
			// descriptor.
			descriptor = pluginGeneratedSerialDescriptor;
			$stable = 8;
		}

		private $serializer() {
		}

		/**
		 * Gives one serializer per descriptor element in the same index order, so formats can
		 * inspect element types without an instance.
		 */
		@Override
		public KSerializer<?>[] childSerializers() {
			// Slot i describes element i; a wrong slot would pair an element name with the wrong
			// type.
			KSerializer[] serializers = new KSerializer[56];
			// type and children are the only elements whose serializer is not wrapped with
			// getNullable, so a null cannot be written or read for them through these slots.
			serializers[0] = JGOBoxTypeSerializer.INSTANCE;
			StringSerializer stringSerializer = StringSerializer.INSTANCE;
			// getNullable wraps a serializer so it also accepts and produces null; the wrapped
			// serializer is reused for every nullable slot of the same type.
			serializers[1] = BuiltinSerializersKt.getNullable(stringSerializer);
			serializers[2] = BuiltinSerializersKt.getNullable(stringSerializer);
			JGOValueModel.Companion companion = JGOValueModel.Companion;
			serializers[3] = BuiltinSerializersKt.getNullable(companion);
			serializers[4] = BuiltinSerializersKt.getNullable(companion);
			serializers[5] = BuiltinSerializersKt.getNullable(companion);
			serializers[6] = BuiltinSerializersKt.getNullable(companion);
			serializers[7] = BuiltinSerializersKt.getNullable(companion);
			serializers[8] = BuiltinSerializersKt.getNullable(companion);
			serializers[9] = BuiltinSerializersKt.getNullable(companion);
			serializers[10] = BuiltinSerializersKt.getNullable(companion);
			serializers[11] = BuiltinSerializersKt.getNullable(companion);
			serializers[12] = BuiltinSerializersKt.getNullable(companion);
			serializers[13] = BuiltinSerializersKt.getNullable(companion);
			serializers[14] = BuiltinSerializersKt.getNullable(companion);
			serializers[15] = BuiltinSerializersKt.getNullable(companion);
			serializers[16] = BuiltinSerializersKt.getNullable(companion);
			serializers[17] = BuiltinSerializersKt.getNullable(companion);
			serializers[18] = BuiltinSerializersKt.getNullable(companion);
			serializers[19] = BuiltinSerializersKt.getNullable(companion);
			serializers[20] = BuiltinSerializersKt.getNullable(companion);
			serializers[21] = BuiltinSerializersKt.getNullable(companion);
			serializers[22] = BuiltinSerializersKt.getNullable(companion);
			serializers[23] = BuiltinSerializersKt.getNullable(companion);
			serializers[24] = BuiltinSerializersKt.getNullable(companion);
			serializers[25] = BuiltinSerializersKt.getNullable(companion);
			serializers[26] = BuiltinSerializersKt.getNullable(companion);
			serializers[27] = BuiltinSerializersKt.getNullable(companion);
			serializers[28] = BuiltinSerializersKt.getNullable(companion);
			serializers[29] = BuiltinSerializersKt.getNullable(companion);
			serializers[30] = BuiltinSerializersKt.getNullable(companion);
			serializers[31] = BuiltinSerializersKt.getNullable(companion);
			serializers[32] = BuiltinSerializersKt.getNullable(companion);
			serializers[33] = BuiltinSerializersKt.getNullable(companion);
			serializers[34] = BuiltinSerializersKt.getNullable(companion);
			serializers[35] = BuiltinSerializersKt.getNullable(companion);
			serializers[36] = BuiltinSerializersKt.getNullable(companion);
			serializers[37] = BuiltinSerializersKt.getNullable(companion);
			serializers[38] = BuiltinSerializersKt.getNullable(companion);
			serializers[39] = BuiltinSerializersKt.getNullable(companion);
			serializers[40] = BuiltinSerializersKt.getNullable(companion);
			serializers[41] = BuiltinSerializersKt.getNullable(companion);
			serializers[42] = BuiltinSerializersKt.getNullable(companion);
			serializers[43] = BuiltinSerializersKt.getNullable(companion);
			serializers[44] = BuiltinSerializersKt.getNullable(companion);
			// Action-typed elements are 45, 46 and 55; all other JGOValueModel slots use the
			// companion serializer.
			JGOActionModelSerializer actionSerializer = JGOActionModelSerializer.INSTANCE;
			serializers[45] = BuiltinSerializersKt.getNullable(actionSerializer);
			serializers[46] = BuiltinSerializersKt.getNullable(actionSerializer);
			serializers[47] = BuiltinSerializersKt.getNullable(companion);
			serializers[48] = BuiltinSerializersKt.getNullable(companion);
			serializers[49] = BuiltinSerializersKt.getNullable(companion);
			serializers[50] = BuiltinSerializersKt.getNullable(companion);
			serializers[51] = BuiltinSerializersKt.getNullable(companion);
			// The children list uses the base class's serializer for its items, so each child is
			// written through JGOAbstractBoxModel's own serializer and not as a JGOTimerBoxModel.
			serializers[52] = new ArrayListSerializer(JGOAbstractBoxModel.Companion.serializer());
			serializers[53] = BuiltinSerializersKt.getNullable(companion);
			serializers[54] = BuiltinSerializersKt.getNullable(companion);
			// This entry must match the one used when reading and writing doneHandler at index 55.
			serializers[55] = BuiltinSerializersKt.getNullable(actionSerializer);
			return serializers;
		}

		/**
		 * Reads the structure either in one fixed pass or key by key, collecting values into
		 * untyped locals that are cast only when the object is built.
		 */
		@Override
		public JGOTimerBoxModel deserialize(Decoder decoder) {
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			// The descriptor passed to beginStructure, to each decode call and to endStructure
			// must be the same one, so it is fetched once.
			SerialDescriptor desc = getDescriptor();
			CompositeDecoder input = decoder.beginStructure(desc);
			// Every local starts as null; an element absent from the input keeps that null and its
			// seen bit stays clear.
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
			Object duration = null;
			Object repeat = null;
			Object doneHandler = null;
			// Presence masks: element i sets bit i of seen0 when i < 32, and bit i - 32 of seen1
			// otherwise.
			int seen0;
			int seen1;
			// True only when the format promises every element in descriptor order, so each index
			// is read once without asking for the next index.
			if (input.decodeSequentially()) {
				// Passing null as the previous value means each element is decoded from scratch in
				// this pass.
				type = input.decodeSerializableElement(desc, 0, JGOBoxTypeSerializer.INSTANCE, null);
				StringSerializer stringSerializer = StringSerializer.INSTANCE;
				boxId = input.decodeNullableSerializableElement(desc, 1, stringSerializer, null);
				name = input.decodeNullableSerializableElement(desc, 2, stringSerializer, null);
				JGOValueModel.Companion companion = JGOValueModel.Companion;
				accessibilityLabel = input.decodeNullableSerializableElement(desc, 3, companion, null);
				visible = input.decodeNullableSerializableElement(desc, 4, companion, null);
				opacity = input.decodeNullableSerializableElement(desc, 5, companion, null);
				pressConfirmation = input.decodeNullableSerializableElement(desc, 6, companion, null);
				pressConfirmationMessage = input.decodeNullableSerializableElement(desc, 7, companion, null);
				pressConfirmationNoLabel = input.decodeNullableSerializableElement(desc, 8, companion, null);
				pressConfirmationYesLabel = input.decodeNullableSerializableElement(desc, 9, companion, null);
				bgColor = input.decodeNullableSerializableElement(desc, 10, companion, null);
				fgColor = input.decodeNullableSerializableElement(desc, 11, companion, null);
				blur = input.decodeNullableSerializableElement(desc, 12, companion, null);
				scrollX = input.decodeNullableSerializableElement(desc, 13, companion, null);
				scrollY = input.decodeNullableSerializableElement(desc, 14, companion, null);
				pressable = input.decodeNullableSerializableElement(desc, 15, companion, null);
				scrollable = input.decodeNullableSerializableElement(desc, 16, companion, null);
				scrollDirection = input.decodeNullableSerializableElement(desc, 17, companion, null);
				top = input.decodeNullableSerializableElement(desc, 18, companion, null);
				left = input.decodeNullableSerializableElement(desc, 19, companion, null);
				width = input.decodeNullableSerializableElement(desc, 20, companion, null);
				height = input.decodeNullableSerializableElement(desc, 21, companion, null);
				paddingLeft = input.decodeNullableSerializableElement(desc, 22, companion, null);
				paddingRight = input.decodeNullableSerializableElement(desc, 23, companion, null);
				paddingTop = input.decodeNullableSerializableElement(desc, 24, companion, null);
				paddingBottom = input.decodeNullableSerializableElement(desc, 25, companion, null);
				marginLeft = input.decodeNullableSerializableElement(desc, 26, companion, null);
				marginRight = input.decodeNullableSerializableElement(desc, 27, companion, null);
				marginTop = input.decodeNullableSerializableElement(desc, 28, companion, null);
				marginBottom = input.decodeNullableSerializableElement(desc, 29, companion, null);
				grow = input.decodeNullableSerializableElement(desc, 30, companion, null);
				alignSelf = input.decodeNullableSerializableElement(desc, 31, companion, null);
				borderLeft = input.decodeNullableSerializableElement(desc, 32, companion, null);
				borderTop = input.decodeNullableSerializableElement(desc, 33, companion, null);
				borderRight = input.decodeNullableSerializableElement(desc, 34, companion, null);
				borderBottom = input.decodeNullableSerializableElement(desc, 35, companion, null);
				borderColorLeft = input.decodeNullableSerializableElement(desc, 36, companion, null);
				borderColorTop = input.decodeNullableSerializableElement(desc, 37, companion, null);
				borderColorRight = input.decodeNullableSerializableElement(desc, 38, companion, null);
				borderColorBottom = input.decodeNullableSerializableElement(desc, 39, companion, null);
				roundedCornerTopLeft = input.decodeNullableSerializableElement(desc, 40, companion, null);
				roundedCornerTopRight = input.decodeNullableSerializableElement(desc, 41, companion, null);
				roundedCornerBottomLeft = input.decodeNullableSerializableElement(desc, 42, companion, null);
				roundedCornerBottomRight = input.decodeNullableSerializableElement(desc, 43, companion, null);
				elevation = input.decodeNullableSerializableElement(desc, 44, companion, null);
				JGOActionModelSerializer actionSerializer = JGOActionModelSerializer.INSTANCE;
				pressHandler = input.decodeNullableSerializableElement(desc, 45, actionSerializer, null);
				secondaryPressHandler = input.decodeNullableSerializableElement(desc, 46, actionSerializer, null);
				fontSize = input.decodeNullableSerializableElement(desc, 47, companion, null);
				fontFamily = input.decodeNullableSerializableElement(desc, 48, companion, null);
				fontWeight = input.decodeNullableSerializableElement(desc, 49, companion, null);
				fontStyle = input.decodeNullableSerializableElement(desc, 50, companion, null);
				fontVariant = input.decodeNullableSerializableElement(desc, 51, companion, null);
				// children uses the non-nullable decode call, so a null here does not decode as a
				// list.
				children = input.decodeSerializableElement(desc, 52, new ArrayListSerializer(JGOAbstractBoxModel.Companion.serializer()), null);
				duration = input.decodeNullableSerializableElement(desc, 53, companion, null);
				repeat = input.decodeNullableSerializableElement(desc, 54, companion, null);
				doneHandler = input.decodeNullableSerializableElement(desc, 55, actionSerializer, null);
				// Every one of the 56 elements counts as seen.
				seen0 = -1;
				// 16777215 is 2^24 - 1, setting bits 0 to 23 of seen1, which cover elements 32 to
				// 55; with seen0 = -1 covering elements 0 to 31, that makes 56.
				seen1 = 16777215;
			} else {
				// Masks start empty, and each case below ORs in the single bit for the element it
				// reads.
				seen0 = 0;
				seen1 = 0;
				// Stays 1 until the decoder signals the end of the structure.
				int continueReading = 1;
				while (continueReading != 0) {
					// The decoder reports which element comes next; keys may arrive in any order,
					// and a key may repeat.
					int index = input.decodeElementIndex(desc);
					switch (index) {
						// -1 is the decoder's signal that no elements remain, which ends the loop.
						case -1:
							continueReading = 0;
							break;
						case 0:
							// The current local is passed as the previous value, so a repeated key
							// can update the earlier result instead of starting over.
							type = input.decodeSerializableElement(desc, 0, JGOBoxTypeSerializer.INSTANCE, type);
							seen0 |= 1;
							break;
						case 1:
							boxId = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, boxId);
							seen0 |= 2;
							break;
						case 2:
							name = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, name);
							seen0 |= 4;
							break;
						case 3:
							accessibilityLabel = input.decodeNullableSerializableElement(desc, 3, JGOValueModel.Companion, accessibilityLabel);
							seen0 |= 8;
							break;
						case 4:
							visible = input.decodeNullableSerializableElement(desc, 4, JGOValueModel.Companion, visible);
							seen0 |= 16;
							break;
						case 5:
							opacity = input.decodeNullableSerializableElement(desc, 5, JGOValueModel.Companion, opacity);
							seen0 |= 32;
							break;
						case 6:
							pressConfirmation = input.decodeNullableSerializableElement(desc, 6, JGOValueModel.Companion, pressConfirmation);
							seen0 |= 64;
							break;
						case 7:
							pressConfirmationMessage = input.decodeNullableSerializableElement(desc, 7, JGOValueModel.Companion, pressConfirmationMessage);
							seen0 |= 128;
							break;
						case 8:
							pressConfirmationNoLabel = input.decodeNullableSerializableElement(desc, 8, JGOValueModel.Companion, pressConfirmationNoLabel);
							seen0 |= 256;
							break;
						case 9:
							pressConfirmationYesLabel = input.decodeNullableSerializableElement(desc, 9, JGOValueModel.Companion, pressConfirmationYesLabel);
							seen0 |= 512;
							break;
						case 10:
							bgColor = input.decodeNullableSerializableElement(desc, 10, JGOValueModel.Companion, bgColor);
							seen0 |= 1024;
							break;
						case 11:
							fgColor = input.decodeNullableSerializableElement(desc, 11, JGOValueModel.Companion, fgColor);
							seen0 |= 2048;
							break;
						case 12:
							blur = input.decodeNullableSerializableElement(desc, 12, JGOValueModel.Companion, blur);
							seen0 |= 4096;
							break;
						case 13:
							scrollX = input.decodeNullableSerializableElement(desc, 13, JGOValueModel.Companion, scrollX);
							seen0 |= 8192;
							break;
						case 14:
							scrollY = input.decodeNullableSerializableElement(desc, 14, JGOValueModel.Companion, scrollY);
							seen0 |= 16384;
							break;
						case 15:
							pressable = input.decodeNullableSerializableElement(desc, 15, JGOValueModel.Companion, pressable);
							seen0 |= 32768;
							break;
						case 16:
							scrollable = input.decodeNullableSerializableElement(desc, 16, JGOValueModel.Companion, scrollable);
							seen0 |= 65536;
							break;
						case 17:
							scrollDirection = input.decodeNullableSerializableElement(desc, 17, JGOValueModel.Companion, scrollDirection);
							seen0 |= 131072;
							break;
						case 18:
							top = input.decodeNullableSerializableElement(desc, 18, JGOValueModel.Companion, top);
							seen0 |= 262144;
							break;
						case 19:
							left = input.decodeNullableSerializableElement(desc, 19, JGOValueModel.Companion, left);
							seen0 |= 524288;
							break;
						case 20:
							width = input.decodeNullableSerializableElement(desc, 20, JGOValueModel.Companion, width);
							seen0 |= 1048576;
							break;
						case 21:
							height = input.decodeNullableSerializableElement(desc, 21, JGOValueModel.Companion, height);
							seen0 |= 2097152;
							break;
						case 22:
							paddingLeft = input.decodeNullableSerializableElement(desc, 22, JGOValueModel.Companion, paddingLeft);
							seen0 |= 4194304;
							break;
						case 23:
							paddingRight = input.decodeNullableSerializableElement(desc, 23, JGOValueModel.Companion, paddingRight);
							seen0 |= 8388608;
							break;
						case 24:
							paddingTop = input.decodeNullableSerializableElement(desc, 24, JGOValueModel.Companion, paddingTop);
							seen0 |= 16777216;
							break;
						case 25:
							paddingBottom = input.decodeNullableSerializableElement(desc, 25, JGOValueModel.Companion, paddingBottom);
							seen0 |= 33554432;
							break;
						case 26:
							marginLeft = input.decodeNullableSerializableElement(desc, 26, JGOValueModel.Companion, marginLeft);
							seen0 |= 67108864;
							break;
						case 27:
							marginRight = input.decodeNullableSerializableElement(desc, 27, JGOValueModel.Companion, marginRight);
							seen0 |= 134217728;
							break;
						case 28:
							marginTop = input.decodeNullableSerializableElement(desc, 28, JGOValueModel.Companion, marginTop);
							seen0 |= 268435456;
							break;
						case 29:
							marginBottom = input.decodeNullableSerializableElement(desc, 29, JGOValueModel.Companion, marginBottom);
							seen0 |= 536870912;
							break;
						case 30:
							grow = input.decodeNullableSerializableElement(desc, 30, JGOValueModel.Companion, grow);
							seen0 |= 1073741824;
							break;
						case 31:
							alignSelf = input.decodeNullableSerializableElement(desc, 31, JGOValueModel.Companion, alignSelf);
							// Integer.MIN_VALUE is 1 << 31, the sign bit, which is element 31's
							// bit, the last one seen0 can hold.
							seen0 |= Integer.MIN_VALUE;
							break;
						case 32:
							borderLeft = input.decodeNullableSerializableElement(desc, 32, JGOValueModel.Companion, borderLeft);
							// From element 32 on, bits go into seen1, starting again at 1 << 0.
							seen1 |= 1;
							break;
						case 33:
							borderTop = input.decodeNullableSerializableElement(desc, 33, JGOValueModel.Companion, borderTop);
							seen1 |= 2;
							break;
						case 34:
							borderRight = input.decodeNullableSerializableElement(desc, 34, JGOValueModel.Companion, borderRight);
							seen1 |= 4;
							break;
						case 35:
							borderBottom = input.decodeNullableSerializableElement(desc, 35, JGOValueModel.Companion, borderBottom);
							seen1 |= 8;
							break;
						case 36:
							borderColorLeft = input.decodeNullableSerializableElement(desc, 36, JGOValueModel.Companion, borderColorLeft);
							seen1 |= 16;
							break;
						case 37:
							borderColorTop = input.decodeNullableSerializableElement(desc, 37, JGOValueModel.Companion, borderColorTop);
							seen1 |= 32;
							break;
						case 38:
							borderColorRight = input.decodeNullableSerializableElement(desc, 38, JGOValueModel.Companion, borderColorRight);
							seen1 |= 64;
							break;
						case 39:
							borderColorBottom = input.decodeNullableSerializableElement(desc, 39, JGOValueModel.Companion, borderColorBottom);
							seen1 |= 128;
							break;
						case 40:
							roundedCornerTopLeft = input.decodeNullableSerializableElement(desc, 40, JGOValueModel.Companion, roundedCornerTopLeft);
							seen1 |= 256;
							break;
						case 41:
							roundedCornerTopRight = input.decodeNullableSerializableElement(desc, 41, JGOValueModel.Companion, roundedCornerTopRight);
							seen1 |= 512;
							break;
						case 42:
							roundedCornerBottomLeft = input.decodeNullableSerializableElement(desc, 42, JGOValueModel.Companion, roundedCornerBottomLeft);
							seen1 |= 1024;
							break;
						case 43:
							roundedCornerBottomRight = input.decodeNullableSerializableElement(desc, 43, JGOValueModel.Companion, roundedCornerBottomRight);
							seen1 |= 2048;
							break;
						case 44:
							elevation = input.decodeNullableSerializableElement(desc, 44, JGOValueModel.Companion, elevation);
							seen1 |= 4096;
							break;
						case 45:
							pressHandler = input.decodeNullableSerializableElement(desc, 45, JGOActionModelSerializer.INSTANCE, pressHandler);
							seen1 |= 8192;
							break;
						case 46:
							secondaryPressHandler = input.decodeNullableSerializableElement(desc, 46, JGOActionModelSerializer.INSTANCE, secondaryPressHandler);
							seen1 |= 16384;
							break;
						case 47:
							fontSize = input.decodeNullableSerializableElement(desc, 47, JGOValueModel.Companion, fontSize);
							seen1 |= 32768;
							break;
						case 48:
							fontFamily = input.decodeNullableSerializableElement(desc, 48, JGOValueModel.Companion, fontFamily);
							seen1 |= 65536;
							break;
						case 49:
							fontWeight = input.decodeNullableSerializableElement(desc, 49, JGOValueModel.Companion, fontWeight);
							seen1 |= 131072;
							break;
						case 50:
							fontStyle = input.decodeNullableSerializableElement(desc, 50, JGOValueModel.Companion, fontStyle);
							seen1 |= 262144;
							break;
						case 51:
							fontVariant = input.decodeNullableSerializableElement(desc, 51, JGOValueModel.Companion, fontVariant);
							seen1 |= 524288;
							break;
						case 52:
							// A fresh list serializer is built on each read of this element; the
							// earlier list is passed in as the previous value.
							children = input.decodeSerializableElement(desc, 52, new ArrayListSerializer(JGOAbstractBoxModel.Companion.serializer()), children);
							seen1 |= 1048576;
							break;
						case 53:
							duration = input.decodeNullableSerializableElement(desc, 53, JGOValueModel.Companion, duration);
							// Matches the 2097152 test in the constructor; if the two numbers
							// drifted apart a duration read here would be dropped.
							seen1 |= 2097152;
							break;
						case 54:
							repeat = input.decodeNullableSerializableElement(desc, 54, JGOValueModel.Companion, repeat);
							seen1 |= 4194304;
							break;
						case 55:
							doneHandler = input.decodeNullableSerializableElement(desc, 55, JGOActionModelSerializer.INSTANCE, doneHandler);
							seen1 |= 8388608;
							break;
						// Any index outside 0 to 55 stops decoding with UnknownFieldException
						// instead of silently skipping the element.
						default:
							throw new UnknownFieldException(index);
					}
				}
			}
			// endStructure runs only after the whole structure has been read, and before the
			// object is built.
			input.endStructure(desc);
			// Arguments follow descriptor order, so the casts must line up with the types chosen
			// in childSerializers; a type mismatch would show up here as a ClassCastException.
			return new JGOTimerBoxModel(seen0, seen1, (JGOBoxType) type, (String) boxId, (String) name,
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
					(JGOValueModel) roundedCornerBottomRight, (JGOValueModel) elevation,
					(JGOActionModel) pressHandler, (JGOActionModel) secondaryPressHandler, (JGOValueModel) fontSize,
					(JGOValueModel) fontFamily, (JGOValueModel) fontWeight, (JGOValueModel) fontStyle,
					(JGOValueModel) fontVariant, (List) children, (JGOValueModel) duration, (JGOValueModel) repeat,
					(JGOActionModel) doneHandler);
		}

		/**
		 * Writes the inherited elements first and then the three own ones, so the output keys
		 * follow descriptor order.
		 */
		@Override
		public void serialize(Encoder encoder, JGOTimerBoxModel value) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			SerialDescriptor desc = getDescriptor();
			CompositeEncoder output = encoder.beginStructure(desc);
			// Delegates elements 0 to 52 to the base class with the same output and descriptor,
			// leaving only indices 53 to 55 for this method.
			JGOAbstractBoxModel.write(value, output, desc);
			// A null field is left out unless the format asks for default values to be written; a
			// non-null field is always written.
			if (output.shouldEncodeElementDefault(desc, 53) || value.duration != null) {
				output.encodeNullableSerializableElement(desc, 53, JGOValueModel.Companion, value.duration);
			}
			if (output.shouldEncodeElementDefault(desc, 54) || value.repeat != null) {
				output.encodeNullableSerializableElement(desc, 54, JGOValueModel.Companion, value.repeat);
			}
			// Uses the action serializer, matching slot 55 in childSerializers and the decode call
			// for doneHandler.
			if (output.shouldEncodeElementDefault(desc, 55) || value.doneHandler != null) {
				output.encodeNullableSerializableElement(desc, 55, JGOActionModelSerializer.INSTANCE, value.doneHandler);
			}
			// Closes the structure begun above; leaving it out would leave the encoder's object
			// open.
			output.endStructure(desc);
		}

		/**
		 * Uses the interface's default implementation, since this serializer has no generic type
		 * parameters of its own.
		 */
		@Override
		public KSerializer<?>[] typeParametersSerializers() {
			return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
		}

		/**
		 * Returns the static descriptor shared by every use of this serializer.
		 */
		@Override
		public SerialDescriptor getDescriptor() {
			return descriptor;
		}
	}
}
