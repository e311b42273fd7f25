/*
 * Reads and writes one styled run as an eight-field structure: an int index, start and end points
 * through Point2Serializer, the text, three style flags, and an optional nullable unsigned colour.
 * Encoding always writes the seven required fields, and writes the colour only when it is present
 * or the format asks for defaults. Decoding collects the fields in any order into locals and
 * builds a bit mask of the keys seen. It passes that mask first, followed by all the values, to
 * the StyledText constructor.
 */
package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A run of text on a page line with its place and style; all fields required but the colour. */
object StyledTextSerializer : KSerializer<StyledText> {
    /**
     * The nullable wrapper lets the colour be written and read as an explicit null as well as a
     * UInt.
     */
    private val colorSerializer = UInt.serializer().nullable

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.pspdfkit.internal.lorlatia.models.StyledText") {
            element<Int>("index")
            element("start", Point2Serializer.descriptor)
            element("end", Point2Serializer.descriptor)
            element<String>("text")
            element<Boolean>("bold")
            element<Boolean>("italic")
            element<Boolean>("underlined")
            // Marked optional so a format may leave the key out; none of the other seven elements
            // has this mark.
            element("color", colorSerializer.descriptor, isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: StyledText) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.index)
        output.encodeSerializableElement(descriptor, 1, Point2Serializer, value.start)
        output.encodeSerializableElement(descriptor, 2, Point2Serializer, value.end)
        output.encodeStringElement(descriptor, 3, value.text)
        output.encodeBooleanElement(descriptor, 4, value.bold)
        output.encodeBooleanElement(descriptor, 5, value.italic)
        output.encodeBooleanElement(descriptor, 6, value.underlined)
        // With a null colour and a format that does not encode defaults, the key is left out
        // entirely. Otherwise it is written, possibly as null.
        if (value.color != null || output.shouldEncodeElementDefault(descriptor, 7)) {
            output.encodeNullableSerializableElement(descriptor, 7, colorSerializer, value.color)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): StyledText {
        val input = decoder.beginStructure(descriptor)
        // Bits 0 to 6 mark the required fields, bit 7 the colour.
        var assigned = 0
        var index = 0
        var start: Point2? = null
        var end: Point2? = null
        var text: String? = null
        var bold = false
        var italic = false
        var underlined = false
        var color: UInt? = null
        while (true) {
            val element = input.decodeElementIndex(descriptor)
            if (element == CompositeDecoder.DECODE_DONE) break
            when (element) {
                0 -> index = input.decodeIntElement(descriptor, 0)
                1 -> start = input.decodeSerializableElement(descriptor, 1, Point2Serializer, start)
                2 -> end = input.decodeSerializableElement(descriptor, 2, Point2Serializer, end)
                3 -> text = input.decodeStringElement(descriptor, 3)
                4 -> bold = input.decodeBooleanElement(descriptor, 4)
                5 -> italic = input.decodeBooleanElement(descriptor, 5)
                6 -> underlined = input.decodeBooleanElement(descriptor, 6)
                // An explicit "color": null sets color to null but still sets bit 7, so the mask
                // can tell it apart from an absent key.
                7 -> color = input.decodeNullableSerializableElement(descriptor, 7, colorSerializer, color)
                else -> throw SerializationException("Unexpected index $element")
            }
            // A run with all required fields and no colour key gives 0x7F; adding a colour key
            // gives 0xFF.
            assigned = assigned or (1 shl element)
        }
        input.endStructure(descriptor)
        return StyledText(assigned, index, start, end, text, bold, italic, underlined, color)
    }
}
