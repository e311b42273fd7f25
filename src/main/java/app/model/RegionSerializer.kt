/*
 * Reads and writes a page region as a structure of an id, a text block and an image block, each
 * handled by its own serializer through the nested descriptors. Decoding collects the three values
 * in nullable locals in any key order. It then passes them with a presence mask to the Region
 * constructor, so a missing field arrives as null with its bit clear.
 */
package app.model

import java.util.UUID
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A region of a page: its id, its text block and its image block; all required. */
object RegionSerializer : KSerializer<Region> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.pspdfkit.internal.lorlatia.models.Region") {
            // The id goes through UuidSerializer, so its descriptor is a string primitive rather
            // than a nested class.
            element("id", UuidSerializer.descriptor)
            element("block", TextBlockStateEssentialsSerializer.descriptor)
            element("image", ImageBlockSerializer.descriptor)
        }

    override fun serialize(encoder: Encoder, value: Region) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, UuidSerializer, value.id)
        output.encodeSerializableElement(descriptor, 1, TextBlockStateEssentialsSerializer, value.block)
        output.encodeSerializableElement(descriptor, 2, ImageBlockSerializer, value.image)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Region {
        val input = decoder.beginStructure(descriptor)
        var seen = 0
        var id: UUID? = null
        var block: TextBlock? = null
        var image: ImageBlock? = null
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            when (index) {
                0 -> id = input.decodeSerializableElement(descriptor, 0, UuidSerializer)
                1 -> block = input.decodeSerializableElement(descriptor, 1, TextBlockStateEssentialsSerializer)
                2 -> image = input.decodeSerializableElement(descriptor, 2, ImageBlockSerializer)
                else -> throw SerializationException("Unexpected index $index")
            }
            // The bits are 0x1 for id, 0x2 for block and 0x4 for image. Input with only id and
            // image gives seen 0x5, with block left null.
            seen = seen or (1 shl index)
        }
        input.endStructure(descriptor)
        return Region(seen, id, block, image)
    }
}
