/*
 * Serializes any model value built from two ints as a two-field structure. Each subclass supplies
 * the serial name, the two field names, a factory taking the presence mask and both ints, and a
 * reader that splits a value into its pair. Encoding calls read and writes both ints at indices 0
 * and 1. Decoding fills a two-slot array in any key order and hands the mask and both slots to
 * create.
 */
package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The serializer of a model value made of two required ints, built with the presence mask. */
abstract class TwoIntSerializer<T : Any>(
    serialName: String,
    private val names: Pair<String, String>,
    private val create: (seen: Int, first: Int, second: Int) -> T,
    private val read: (T) -> Pair<Int, Int>
) : KSerializer<T> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(serialName) {
        element<Int>(names.first)
        element<Int>(names.second)
    }

    override fun serialize(encoder: Encoder, value: T) {
        val (first, second) = read(value)
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, first)
        output.encodeIntElement(descriptor, 1, second)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): T {
        val input = decoder.beginStructure(descriptor)
        var seen = 0
        val values = IntArray(2)
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            // Keeps the array write in range; any other index throws.
            if (index !in 0..1) throw SerializationException("Unexpected index $index")
            values[index] = input.decodeIntElement(descriptor, index)
            seen = seen or (1 shl index)
        }
        input.endStructure(descriptor)
        return create(seen, values[0], values[1])
    }
}

/**
 * Uses the fields first and second, with the IntPair constructor as the factory, taking the mask,
 * first and second.
 */
object IntPairSerializer : TwoIntSerializer<IntPair>(
    "com.pspdfkit.internal.lorlatia.models.IntPair", "first" to "second", ::IntPair, { it.first to it.second })

/**
 * Uses the fields x and y; SegmentSerializer uses this for its start and end.
 */
object IntPointSerializer : TwoIntSerializer<IntPoint>(
    "com.pspdfkit.internal.lorlatia.models.IntPoint", "x" to "y", ::IntPoint, { it.x to it.y })
