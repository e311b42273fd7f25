/*
 * Serializer for ImageBlock, which holds one ContentBlock. The block is written through
 * ContentBlockSerializer and read back the same way. The mask is 1 when the content element
 * arrived and stays 0 otherwise.
 */
package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** An image block: its content, required. */
object ImageBlockSerializer : KSerializer<ImageBlock> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.pspdfkit.internal.lorlatia.models.ImageBlock") {
            // This is the only element, so its index is 0 and its bit is 1.
            element("content", ContentBlockSerializer.descriptor)
        }

    override fun serialize(encoder: Encoder, value: ImageBlock) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, ContentBlockSerializer, value.content)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ImageBlock {
        val input = decoder.beginStructure(descriptor)
        var seen = 0
        var content: ContentBlock? = null
        while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                // seen is set to 1 instead of being or-ed, which gives the same result because bit
                // 0 is the only bit in use.
                0 -> { content = input.decodeSerializableElement(descriptor, 0, ContentBlockSerializer); seen = 1 }
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        input.endStructure(descriptor)
        // Input without a content element gets here with seen 0 and content null.
        return ImageBlock(seen, content)
    }
}
