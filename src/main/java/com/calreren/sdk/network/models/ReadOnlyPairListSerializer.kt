package com.calreren.sdk.network.models

import com.calreren.sdk.monitor.JGOVariableValueType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The startup's variable declarations: a JSON object of variable name to value-type name
 * (`{"playerId": "STRING"}`, unknown names read as STRING), kept in order as name/type pairs.
 */
object ReadOnlyPairListSerializer : KSerializer<ReadOnlyPairList> {
    @Suppress("UNCHECKED_CAST")
    private val delegate = MapSerializer(
        String.serializer(),
        JGOVariableValueType.NameSerializer.INSTANCE as KSerializer<JGOVariableValueType.Name>
    )

    override val descriptor: SerialDescriptor = delegate.descriptor

    override fun deserialize(decoder: Decoder): ReadOnlyPairList = ReadOnlyPairList(
        decoder.decodeSerializableValue(delegate).map { (name, type) ->
            name to type.type
        }
    )

    override fun serialize(encoder: Encoder, value: ReadOnlyPairList) {
        encoder.encodeSerializableValue(delegate, value.list.associate { (name, type) -> name to type.typeName })
    }
}
