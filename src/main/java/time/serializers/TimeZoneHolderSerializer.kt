package time.serializers

import java.time.ZoneId
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import time.zone.TimeZoneHolder

/** Writes a [TimeZoneHolder] as its zone id string ("Europe/Paris", "+02:00", "Z"). */
object TimeZoneHolderSerializer : KSerializer<TimeZoneHolder> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("time.zone.TimeZoneHolder", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): TimeZoneHolder = TimeZoneHolder.of(ZoneId.of(decoder.decodeString()))

    override fun serialize(encoder: Encoder, value: TimeZoneHolder) {
        encoder.encodeString(value.zoneId.id)
    }
}
