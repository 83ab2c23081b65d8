package com.calreren.sdk.box

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The saved scroll place of a replicator drawn as a recycling list: the first item shown and how
 * far it is scrolled past.
 */
class JGORecyclingReplicatorBoxState(
    @JvmField val position: Int,
    @JvmField val offset: Float,
) : JGOBoxInstanceState(null as kotlin.jvm.internal.DefaultConstructorMarker?) {

    override fun equals(other: Any?): Boolean =
        other is JGORecyclingReplicatorBoxState && other.position == position && other.offset == offset

    override fun hashCode(): Int = 31 * position + offset.hashCode()

    override fun toString(): String = "JGORecyclingReplicatorBoxState(position=$position, offset=$offset)"

    /** Writes and reads the two elements, position then offset. */
    object Serializer : KSerializer<JGORecyclingReplicatorBoxState> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("com.calreren.sdk.box.JGORecyclingReplicatorBoxState") {
                element<Int>("position")
                element<Float>("offset")
            }

        override fun serialize(encoder: Encoder, value: JGORecyclingReplicatorBoxState) =
            encoder.encodeStructure(descriptor) {
                encodeIntElement(descriptor, 0, value.position)
                encodeFloatElement(descriptor, 1, value.offset)
            }

        override fun deserialize(decoder: Decoder): JGORecyclingReplicatorBoxState =
            decoder.decodeStructure(descriptor) {
                var position = 0
                var offset = 0f
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> position = decodeIntElement(descriptor, 0)
                        1 -> offset = decodeFloatElement(descriptor, 1)
                        CompositeDecoder.DECODE_DONE -> break
                        else -> error("Unexpected index $index")
                    }
                }
                JGORecyclingReplicatorBoxState(position, offset)
            }
    }
}
