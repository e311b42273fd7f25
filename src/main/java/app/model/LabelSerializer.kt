/*
 * Serializer for Label's single nullable string. serialize leaves the value out when it is null,
 * unless the encoder asks for defaults to be written. deserialize sets bit 0 whenever the element
 * appears. As a result, an explicit null gives seen 1 and a missing value gives seen 0, even
 * though both leave text null.
 */
package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A label of the content model: an optional value, left out when null. */
object LabelSerializer : KSerializer<Label> {
    /**
     * The nullable wrapper lets the element carry an explicit null both ways.
     */
    private val valueSerializer = String.serializer().nullable

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.pspdfkit.internal.lorlatia.models.Label") {
            element("value", valueSerializer.descriptor, isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: Label) {
        val output = encoder.beginStructure(descriptor)
        // shouldEncodeElementDefault reports the format's setting for writing default values, such
        // as Json's encodeDefaults. When it is true, a null is written out explicitly.
        if (value.value != null || output.shouldEncodeElementDefault(descriptor, 0)) {
            output.encodeNullableSerializableElement(descriptor, 0, valueSerializer, value.value)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Label {
        val input = decoder.beginStructure(descriptor)
        var seen = 0
        var text: String? = null
        while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                // Decoding as nullable accepts an explicit null, and seen still becomes 1 in that
                // case.
                0 -> { text = input.decodeNullableSerializableElement(descriptor, 0, valueSerializer, text); seen = 1 }
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        input.endStructure(descriptor)
        return Label(seen, text)
    }
}
