/*
 * Writes a BitmapPayload as one structure that holds its page key through SegmentSerializer, then
 * reads it back element by element and passes a presence mask with the key to the payload's
 * constructor.
 */
package serialization

import app.model.Segment
import app.model.SegmentSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A rendered bitmap's key (`pageKey`, required); its uuid and thumbnail are not serialized. */
object BitmapPayloadSerializer : KSerializer<BitmapPayload> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("BitmapPayload") {
            element("pageKey", SegmentSerializer.descriptor)
        }

    override fun serialize(encoder: Encoder, value: BitmapPayload) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, SegmentSerializer, value.pageKey)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): BitmapPayload {
        val input = decoder.beginStructure(descriptor)
        var seen = 0
        var pageKey: Segment? = null
        while (true) {
            // Elements come in whatever order the decoder yields, and any index other than 0 is
            // rejected.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                // The key read so far is passed as the previous value, and the mask bit records
                // that the field appeared.
                0 -> { pageKey = input.decodeSerializableElement(descriptor, 0, SegmentSerializer, pageKey); seen = 1 }
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        input.endStructure(descriptor)
        // A structure without the key fails here rather than building a payload with a null key.
        return BitmapPayload(seen, pageKey ?: throw SerializationException("Field 'pageKey' of BitmapPayload is missing"))
    }
}
