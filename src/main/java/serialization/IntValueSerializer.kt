/*
 * Shares one encode and decode loop among payload types that each wrap a single int. Each subclass
 * supplies the serial name, a constructor that takes the presence mask and the value, and a getter
 * for the value. Serialize writes that value as element 0, and deserialize reads it back and hands
 * both mask and value to the constructor.
 */
package serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The serializer of a payload that holds one required int (`value`), such as a page or block
 * index: the payload is built through its deserializing constructor with the presence mask.
 */
abstract class IntValueSerializer<T : Any>(
    serialName: String,
    private val create: (seen: Int, value: Int) -> T,
    private val read: (T) -> Int
) : KSerializer<T> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(serialName) { element<Int>("value") }

    override fun serialize(encoder: Encoder, value: T) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, read(value))
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): T {
        val input = decoder.beginStructure(descriptor)
        var seen = 0
        // When the element is absent, seen stays 0 and value stays 0; no error is raised here, so
        // the constructor passed as create decides what a missing field means.
        var value = 0
        while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> { value = input.decodeIntElement(descriptor, 0); seen = 1 }
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        input.endStructure(descriptor)
        return create(seen, value)
    }
}

/**
 * The three payload types differ only in serial name and type, and each reads its value property.
 */
object IntPayloadSerializer : IntValueSerializer<IntPayload>("IntPayload", ::IntPayload, { it.value })

object IntPayloadV2Serializer : IntValueSerializer<IntPayloadV2>("IntPayloadV2", ::IntPayloadV2, { it.value })

object IntPayloadV3Serializer : IntValueSerializer<IntPayloadV3>("IntPayloadV3", ::IntPayloadV3, { it.value })
