/*
 * Holds the properties shared by every box node in a serializable tree, plus the two hooks the
 * concrete subclasses use to decode and encode them. On decode, a subclass passes everything it
 * read, along with its presence masks, to the mask constructor. That constructor consults the
 * masks only for type and children, restoring BOX or an empty list when either was absent, and
 * hands the rest to the primary constructor unchanged. On encode, write emits each shared element
 * under a fixed index, skipping values equal to their defaults unless the encoder asks for
 * defaults. Children go back through the polymorphic serializer, so encoding recurses down the
 * tree.
 */
package com.calreren.sdk.network.models

import app.serializers.JGOActionModelSerializer
import app.serializers.JGOBoxTypeSerializer
import com.calreren.sdk.box.params.JGOBoxType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.builtins.serializer

/**
 * Every property has a default, so any key missing from the input decodes as null, BOX or an empty
 * list. Element i is the i-th property below (0 to 52, type through children), the order the Java
 * subclasses register their names in. Only type and children are read-only after construction.
 * Because the class is abstract, kotlinx.serialization handles it and children polymorphically, so
 * each concrete subclass must be known to the serializer. An empty children list marks a leaf.
 * The Java subclasses write their own serializers: they decode into the seen-mask constructor
 * below and encode the shared elements through [write].
 */
public abstract class JGOAbstractBoxModel(
    @JvmField public val type: JGOBoxType = JGOBoxType.BOX,
    @JvmField public var boxId: String? = null,
    @JvmField public var name: String? = null,
    @JvmField public var accessibilityLabel: JGOValueModel? = null,
    @JvmField public var visible: JGOValueModel? = null,
    @JvmField public var opacity: JGOValueModel? = null,
    @JvmField public var pressConfirmation: JGOValueModel? = null,
    @JvmField public var pressConfirmationMessage: JGOValueModel? = null,
    @JvmField public var pressConfirmationNoLabel: JGOValueModel? = null,
    @JvmField public var pressConfirmationYesLabel: JGOValueModel? = null,
    @JvmField public var bgColor: JGOValueModel? = null,
    @JvmField public var fgColor: JGOValueModel? = null,
    @JvmField public var blur: JGOValueModel? = null,
    @JvmField public var scrollX: JGOValueModel? = null,
    @JvmField public var scrollY: JGOValueModel? = null,
    @JvmField public var pressable: JGOValueModel? = null,
    @JvmField public var scrollable: JGOValueModel? = null,
    @JvmField public var scrollDirection: JGOValueModel? = null,
    @JvmField public var top: JGOValueModel? = null,
    @JvmField public var left: JGOValueModel? = null,
    @JvmField public var width: JGOValueModel? = null,
    @JvmField public var height: JGOValueModel? = null,
    @JvmField public var paddingLeft: JGOValueModel? = null,
    @JvmField public var paddingRight: JGOValueModel? = null,
    @JvmField public var paddingTop: JGOValueModel? = null,
    @JvmField public var paddingBottom: JGOValueModel? = null,
    @JvmField public var marginLeft: JGOValueModel? = null,
    @JvmField public var marginRight: JGOValueModel? = null,
    @JvmField public var marginTop: JGOValueModel? = null,
    @JvmField public var marginBottom: JGOValueModel? = null,
    @JvmField public var grow: JGOValueModel? = null,
    @JvmField public var alignSelf: JGOValueModel? = null,
    @JvmField public var borderLeft: JGOValueModel? = null,
    @JvmField public var borderTop: JGOValueModel? = null,
    @JvmField public var borderRight: JGOValueModel? = null,
    @JvmField public var borderBottom: JGOValueModel? = null,
    @JvmField public var borderColorLeft: JGOValueModel? = null,
    @JvmField public var borderColorTop: JGOValueModel? = null,
    @JvmField public var borderColorRight: JGOValueModel? = null,
    @JvmField public var borderColorBottom: JGOValueModel? = null,
    @JvmField public var roundedCornerTopLeft: JGOValueModel? = null,
    @JvmField public var roundedCornerTopRight: JGOValueModel? = null,
    @JvmField public var roundedCornerBottomLeft: JGOValueModel? = null,
    @JvmField public var roundedCornerBottomRight: JGOValueModel? = null,
    @JvmField public var elevation: JGOValueModel? = null,
    @JvmField public var pressHandler: JGOActionModel? = null,
    @JvmField public var secondaryPressHandler: JGOActionModel? = null,
    @JvmField public var fontSize: JGOValueModel? = null,
    @JvmField public var fontFamily: JGOValueModel? = null,
    @JvmField public var fontWeight: JGOValueModel? = null,
    @JvmField public var fontStyle: JGOValueModel? = null,
    @JvmField public var fontVariant: JGOValueModel? = null,
    @JvmField public val children: List<JGOAbstractBoxModel> = emptyList()
) {
    /** Used by the subclasses' deserialize: seen0/seen1 are the presence masks of elements 0-31 and 32-52. */
    public constructor(seen0: Int, seen1: Int, type: JGOBoxType?, boxId: String?, name: String?, accessibilityLabel: JGOValueModel?, visible: JGOValueModel?, opacity: JGOValueModel?, pressConfirmation: JGOValueModel?, pressConfirmationMessage: JGOValueModel?, pressConfirmationNoLabel: JGOValueModel?, pressConfirmationYesLabel: JGOValueModel?, bgColor: JGOValueModel?, fgColor: JGOValueModel?, blur: JGOValueModel?, scrollX: JGOValueModel?, scrollY: JGOValueModel?, pressable: JGOValueModel?, scrollable: JGOValueModel?, scrollDirection: JGOValueModel?, top: JGOValueModel?, left: JGOValueModel?, width: JGOValueModel?, height: JGOValueModel?, paddingLeft: JGOValueModel?, paddingRight: JGOValueModel?, paddingTop: JGOValueModel?, paddingBottom: JGOValueModel?, marginLeft: JGOValueModel?, marginRight: JGOValueModel?, marginTop: JGOValueModel?, marginBottom: JGOValueModel?, grow: JGOValueModel?, alignSelf: JGOValueModel?, borderLeft: JGOValueModel?, borderTop: JGOValueModel?, borderRight: JGOValueModel?, borderBottom: JGOValueModel?, borderColorLeft: JGOValueModel?, borderColorTop: JGOValueModel?, borderColorRight: JGOValueModel?, borderColorBottom: JGOValueModel?, roundedCornerTopLeft: JGOValueModel?, roundedCornerTopRight: JGOValueModel?, roundedCornerBottomLeft: JGOValueModel?, roundedCornerBottomRight: JGOValueModel?, elevation: JGOValueModel?, pressHandler: JGOActionModel?, secondaryPressHandler: JGOActionModel?, fontSize: JGOValueModel?, fontFamily: JGOValueModel?, fontWeight: JGOValueModel?, fontStyle: JGOValueModel?, fontVariant: JGOValueModel?, children: List<JGOAbstractBoxModel>?) : this(if ((seen0 and 1) == 0 || type == null) JGOBoxType.BOX else type, boxId, name, accessibilityLabel, visible, opacity, pressConfirmation, pressConfirmationMessage, pressConfirmationNoLabel, pressConfirmationYesLabel, bgColor, fgColor, blur, scrollX, scrollY, pressable, scrollable, scrollDirection, top, left, width, height, paddingLeft, paddingRight, paddingTop, paddingBottom, marginLeft, marginRight, marginTop, marginBottom, grow, alignSelf, borderLeft, borderTop, borderRight, borderBottom, borderColorLeft, borderColorTop, borderColorRight, borderColorBottom, roundedCornerTopLeft, roundedCornerTopRight, roundedCornerBottomLeft, roundedCornerBottomRight, elevation, pressHandler, secondaryPressHandler, fontSize, fontFamily, fontWeight, fontStyle, fontVariant, if ((seen1 and (1 shl 20)) == 0 || children == null) emptyList() else children)

    // The companion holds the serializer entry point and the shared write routine, so Java
    // subclasses reach them as static members without an instance.
    public companion object {
        // Builds a new PolymorphicSerializer on every call instead of returning a cached one.
        // Because the class is abstract, encoding looks up the serializer for each value's runtime
        // subclass. Both the top-level call and the children list in write go through this same
        // lookup.
        public fun serializer(): KSerializer<JGOAbstractBoxModel> = PolymorphicSerializer(JGOAbstractBoxModel::class)

        /** Writes elements 0 to 52; a subclass writes its own elements after it. */
        @JvmStatic
        public fun write(self: JGOAbstractBoxModel, output: CompositeEncoder, desc: SerialDescriptor) {
            // Type is the only element compared against a non-null default, and it uses the
            // non-nullable encode call because the property can never be null. Example: a BOX node
            // written by an encoder that skips defaults produces no type element. On decode, bit 0
            // of seen0 is then clear, and the mask constructor substitutes BOX, so the round trip
            // is preserved. If the default in the primary constructor changes, this comparison and
            // the constructor fallback must change with it.
            if (output.shouldEncodeElementDefault(desc, 0) || self.type != JGOBoxType.BOX) output.encodeSerializableElement(desc, 0, JGOBoxTypeSerializer.INSTANCE, self.type)
            // The remaining nullable elements follow one rule: write when the encoder wants
            // defaults (an explicit null when unset), otherwise write only non-null values. The
            // mask constructor never checks seen bits for these fields. A skipped key therefore
            // comes back as null only if the subclass deserializer passes null for it.
            if (output.shouldEncodeElementDefault(desc, 1) || self.boxId != null) output.encodeNullableSerializableElement(desc, 1, String.serializer(), self.boxId)
            if (output.shouldEncodeElementDefault(desc, 2) || self.name != null) output.encodeNullableSerializableElement(desc, 2, String.serializer(), self.name)
            // Elements 3 to 44 and 47 to 51 all use the value model serializer, fetched again for
            // every element on every call. Only the index and the property vary between lines, so
            // a pasted line with a mismatched pair writes one property under another's key.
            if (output.shouldEncodeElementDefault(desc, 3) || self.accessibilityLabel != null) output.encodeNullableSerializableElement(desc, 3, JGOValueModel.Companion.serializer(), self.accessibilityLabel)
            if (output.shouldEncodeElementDefault(desc, 4) || self.visible != null) output.encodeNullableSerializableElement(desc, 4, JGOValueModel.Companion.serializer(), self.visible)
            if (output.shouldEncodeElementDefault(desc, 5) || self.opacity != null) output.encodeNullableSerializableElement(desc, 5, JGOValueModel.Companion.serializer(), self.opacity)
            if (output.shouldEncodeElementDefault(desc, 6) || self.pressConfirmation != null) output.encodeNullableSerializableElement(desc, 6, JGOValueModel.Companion.serializer(), self.pressConfirmation)
            if (output.shouldEncodeElementDefault(desc, 7) || self.pressConfirmationMessage != null) output.encodeNullableSerializableElement(desc, 7, JGOValueModel.Companion.serializer(), self.pressConfirmationMessage)
            if (output.shouldEncodeElementDefault(desc, 8) || self.pressConfirmationNoLabel != null) output.encodeNullableSerializableElement(desc, 8, JGOValueModel.Companion.serializer(), self.pressConfirmationNoLabel)
            if (output.shouldEncodeElementDefault(desc, 9) || self.pressConfirmationYesLabel != null) output.encodeNullableSerializableElement(desc, 9, JGOValueModel.Companion.serializer(), self.pressConfirmationYesLabel)
            // Index equals declaration order: bgColor is the eleventh property, so it is element
            // 10. Inserting a property in the constructor shifts every later index here, in the
            // mask layout, and in the subclass descriptors.
            if (output.shouldEncodeElementDefault(desc, 10) || self.bgColor != null) output.encodeNullableSerializableElement(desc, 10, JGOValueModel.Companion.serializer(), self.bgColor)
            if (output.shouldEncodeElementDefault(desc, 11) || self.fgColor != null) output.encodeNullableSerializableElement(desc, 11, JGOValueModel.Companion.serializer(), self.fgColor)
            if (output.shouldEncodeElementDefault(desc, 12) || self.blur != null) output.encodeNullableSerializableElement(desc, 12, JGOValueModel.Companion.serializer(), self.blur)
            if (output.shouldEncodeElementDefault(desc, 13) || self.scrollX != null) output.encodeNullableSerializableElement(desc, 13, JGOValueModel.Companion.serializer(), self.scrollX)
            if (output.shouldEncodeElementDefault(desc, 14) || self.scrollY != null) output.encodeNullableSerializableElement(desc, 14, JGOValueModel.Companion.serializer(), self.scrollY)
            if (output.shouldEncodeElementDefault(desc, 15) || self.pressable != null) output.encodeNullableSerializableElement(desc, 15, JGOValueModel.Companion.serializer(), self.pressable)
            if (output.shouldEncodeElementDefault(desc, 16) || self.scrollable != null) output.encodeNullableSerializableElement(desc, 16, JGOValueModel.Companion.serializer(), self.scrollable)
            if (output.shouldEncodeElementDefault(desc, 17) || self.scrollDirection != null) output.encodeNullableSerializableElement(desc, 17, JGOValueModel.Companion.serializer(), self.scrollDirection)
            // Elements 18 to 21 (top, left, width, height) are also skipped when null. A node with
            // only width set emits element 20 and none of its neighbours under a default-skipping
            // encoder.
            if (output.shouldEncodeElementDefault(desc, 18) || self.top != null) output.encodeNullableSerializableElement(desc, 18, JGOValueModel.Companion.serializer(), self.top)
            if (output.shouldEncodeElementDefault(desc, 19) || self.left != null) output.encodeNullableSerializableElement(desc, 19, JGOValueModel.Companion.serializer(), self.left)
            if (output.shouldEncodeElementDefault(desc, 20) || self.width != null) output.encodeNullableSerializableElement(desc, 20, JGOValueModel.Companion.serializer(), self.width)
            if (output.shouldEncodeElementDefault(desc, 21) || self.height != null) output.encodeNullableSerializableElement(desc, 21, JGOValueModel.Companion.serializer(), self.height)
            if (output.shouldEncodeElementDefault(desc, 22) || self.paddingLeft != null) output.encodeNullableSerializableElement(desc, 22, JGOValueModel.Companion.serializer(), self.paddingLeft)
            if (output.shouldEncodeElementDefault(desc, 23) || self.paddingRight != null) output.encodeNullableSerializableElement(desc, 23, JGOValueModel.Companion.serializer(), self.paddingRight)
            if (output.shouldEncodeElementDefault(desc, 24) || self.paddingTop != null) output.encodeNullableSerializableElement(desc, 24, JGOValueModel.Companion.serializer(), self.paddingTop)
            if (output.shouldEncodeElementDefault(desc, 25) || self.paddingBottom != null) output.encodeNullableSerializableElement(desc, 25, JGOValueModel.Companion.serializer(), self.paddingBottom)
            if (output.shouldEncodeElementDefault(desc, 26) || self.marginLeft != null) output.encodeNullableSerializableElement(desc, 26, JGOValueModel.Companion.serializer(), self.marginLeft)
            if (output.shouldEncodeElementDefault(desc, 27) || self.marginRight != null) output.encodeNullableSerializableElement(desc, 27, JGOValueModel.Companion.serializer(), self.marginRight)
            if (output.shouldEncodeElementDefault(desc, 28) || self.marginTop != null) output.encodeNullableSerializableElement(desc, 28, JGOValueModel.Companion.serializer(), self.marginTop)
            if (output.shouldEncodeElementDefault(desc, 29) || self.marginBottom != null) output.encodeNullableSerializableElement(desc, 29, JGOValueModel.Companion.serializer(), self.marginBottom)
            if (output.shouldEncodeElementDefault(desc, 30) || self.grow != null) output.encodeNullableSerializableElement(desc, 30, JGOValueModel.Companion.serializer(), self.grow)
            // alignSelf, element 31, is the last element tracked by seen0. Its presence bit is 1
            // shl 31, the sign bit of the Int, so a mask with every shared element in that word
            // present is negative.
            if (output.shouldEncodeElementDefault(desc, 31) || self.alignSelf != null) output.encodeNullableSerializableElement(desc, 31, JGOValueModel.Companion.serializer(), self.alignSelf)
            // borderLeft, element 32, is the first element counted in seen1, at bit 0. In general
            // an element n of 32 or more uses bit n - 32 of seen1.
            if (output.shouldEncodeElementDefault(desc, 32) || self.borderLeft != null) output.encodeNullableSerializableElement(desc, 32, JGOValueModel.Companion.serializer(), self.borderLeft)
            if (output.shouldEncodeElementDefault(desc, 33) || self.borderTop != null) output.encodeNullableSerializableElement(desc, 33, JGOValueModel.Companion.serializer(), self.borderTop)
            if (output.shouldEncodeElementDefault(desc, 34) || self.borderRight != null) output.encodeNullableSerializableElement(desc, 34, JGOValueModel.Companion.serializer(), self.borderRight)
            if (output.shouldEncodeElementDefault(desc, 35) || self.borderBottom != null) output.encodeNullableSerializableElement(desc, 35, JGOValueModel.Companion.serializer(), self.borderBottom)
            if (output.shouldEncodeElementDefault(desc, 36) || self.borderColorLeft != null) output.encodeNullableSerializableElement(desc, 36, JGOValueModel.Companion.serializer(), self.borderColorLeft)
            if (output.shouldEncodeElementDefault(desc, 37) || self.borderColorTop != null) output.encodeNullableSerializableElement(desc, 37, JGOValueModel.Companion.serializer(), self.borderColorTop)
            if (output.shouldEncodeElementDefault(desc, 38) || self.borderColorRight != null) output.encodeNullableSerializableElement(desc, 38, JGOValueModel.Companion.serializer(), self.borderColorRight)
            if (output.shouldEncodeElementDefault(desc, 39) || self.borderColorBottom != null) output.encodeNullableSerializableElement(desc, 39, JGOValueModel.Companion.serializer(), self.borderColorBottom)
            // The four corner radii, elements 40 to 43, are written independently. Any subset can
            // be present, and a reader that finds one corner does not get values for the others
            // from this routine.
            if (output.shouldEncodeElementDefault(desc, 40) || self.roundedCornerTopLeft != null) output.encodeNullableSerializableElement(desc, 40, JGOValueModel.Companion.serializer(), self.roundedCornerTopLeft)
            if (output.shouldEncodeElementDefault(desc, 41) || self.roundedCornerTopRight != null) output.encodeNullableSerializableElement(desc, 41, JGOValueModel.Companion.serializer(), self.roundedCornerTopRight)
            if (output.shouldEncodeElementDefault(desc, 42) || self.roundedCornerBottomLeft != null) output.encodeNullableSerializableElement(desc, 42, JGOValueModel.Companion.serializer(), self.roundedCornerBottomLeft)
            if (output.shouldEncodeElementDefault(desc, 43) || self.roundedCornerBottomRight != null) output.encodeNullableSerializableElement(desc, 43, JGOValueModel.Companion.serializer(), self.roundedCornerBottomRight)
            if (output.shouldEncodeElementDefault(desc, 44) || self.elevation != null) output.encodeNullableSerializableElement(desc, 44, JGOValueModel.Companion.serializer(), self.elevation)
            // Elements 45 and 46 are the only ones written through
            // JGOActionModelSerializer.INSTANCE, matching their JGOActionModel type. They sit
            // between elevation and the font elements, so their indices depend on that position in
            // the constructor.
            if (output.shouldEncodeElementDefault(desc, 45) || self.pressHandler != null) output.encodeNullableSerializableElement(desc, 45, JGOActionModelSerializer.INSTANCE, self.pressHandler)
            if (output.shouldEncodeElementDefault(desc, 46) || self.secondaryPressHandler != null) output.encodeNullableSerializableElement(desc, 46, JGOActionModelSerializer.INSTANCE, self.secondaryPressHandler)
            // The five font elements, 47 to 51, are part of the shared set for every subclass.
            // Text-free box types still write them whenever they are non-null, or when the encoder
            // writes defaults.
            if (output.shouldEncodeElementDefault(desc, 47) || self.fontSize != null) output.encodeNullableSerializableElement(desc, 47, JGOValueModel.Companion.serializer(), self.fontSize)
            if (output.shouldEncodeElementDefault(desc, 48) || self.fontFamily != null) output.encodeNullableSerializableElement(desc, 48, JGOValueModel.Companion.serializer(), self.fontFamily)
            if (output.shouldEncodeElementDefault(desc, 49) || self.fontWeight != null) output.encodeNullableSerializableElement(desc, 49, JGOValueModel.Companion.serializer(), self.fontWeight)
            if (output.shouldEncodeElementDefault(desc, 50) || self.fontStyle != null) output.encodeNullableSerializableElement(desc, 50, JGOValueModel.Companion.serializer(), self.fontStyle)
            // fontVariant, element 51, is the last nullable shared element. Anything a subclass
            // writes after this routine must use indices from 53 upward in its own descriptor.
            if (output.shouldEncodeElementDefault(desc, 51) || self.fontVariant != null) output.encodeNullableSerializableElement(desc, 51, JGOValueModel.Companion.serializer(), self.fontVariant)
            // Children are skipped when empty rather than when null, since the list is non-null
            // and uses the non-nullable encode call. Each child is written through the polymorphic
            // serializer, which picks the child's own subclass serializer, so recursion depth
            // equals tree depth. Example: a leaf written without defaults emits no element 52. On
            // decode, bit 20 of seen1 (52 - 32), value 1048576, is clear, and the mask constructor
            // supplies an empty list.
            if (output.shouldEncodeElementDefault(desc, 52) || self.children.isNotEmpty()) output.encodeSerializableElement(desc, 52, ListSerializer(serializer()), self.children)
        }
    }
}
