/*
 * Reads and writes a span as a structure of two IntPoint values, start and end, each through
 * IntPointSerializer. Decoding stores them in a two-slot array indexed by element index, then
 * passes both slots and a presence mask to the Segment constructor.
 */
package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A span between two int points, both required. */
object SegmentSerializer : KSerializer<Segment> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.pspdfkit.internal.lorlatia.models.Segment") {
            element("start", IntPointSerializer.descriptor)
            element("end", IntPointSerializer.descriptor)
        }

    override fun serialize(encoder: Encoder, value: Segment) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, IntPointSerializer, value.start)
        output.encodeSerializableElement(descriptor, 1, IntPointSerializer, value.end)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Segment {
        val input = decoder.beginStructure(descriptor)
        var seen = 0
        val points = arrayOfNulls<IntPoint>(2)
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            // Checked before the array access, so an index outside 0..1 throws
            // SerializationException instead of going past the array bounds.
            if (index !in 0..1) throw SerializationException("Unexpected index $index")
            // The slot's earlier value is passed as the previous value, which a format may use
            // when the same key appears twice.
            points[index] = input.decodeSerializableElement(descriptor, index, IntPointSerializer, points[index])
            seen = seen or (1 shl index)
        }
        input.endStructure(descriptor)
        return Segment(seen, points[0], points[1])
    }
}
