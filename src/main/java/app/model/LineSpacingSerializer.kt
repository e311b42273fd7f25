/*
 * Converts an Offset to and from a structure of two floats, "bottom" then "top", using
 * kotlinx.serialization's internal generated-serializer API. serialize writes x as element 0 and y
 * as element 1. deserialize reads them back in order or by index, and records in a bit mask which
 * elements arrived before building the Offset. The descriptor, childSerializers and the encode and
 * decode calls must all keep the same element order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object LineSpacingSerializer : GeneratedSerializer<Offset> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.pspdfkit.internal.lorlatia.models.LineSpacing", this, 2).apply {
            // The false flag marks each element as required, not optional.
            addElement("bottom", false)
            addElement("top", false)
        }


    /**
     * One FloatSerializer for each descriptor element, in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(FloatSerializer, FloatSerializer)
    }


    override fun deserialize(decoder: Decoder): Offset {
        var bottom: Float
        var bitMask1: Int
        var top: Float

        val descriptor: SerialDescriptor = descriptor
        val decBeginStructure: CompositeDecoder = decoder.beginStructure(descriptor)

        // The in-order path reads both elements, so the mask is 3: bit 1 for bottom and bit 2 for
        // top.
        if (decBeginStructure.decodeSequentially()) {
            bottom = decBeginStructure.decodeFloatElement(descriptor, 0)
            top = decBeginStructure.decodeFloatElement(descriptor, 1)
            bitMask1 = 3
        } else {
            // An element missing from the input stays 0.0f. For example, input with only "top"
            // gives a mask of 2 and a bottom of 0.0f.
            var top2 = 0.0f
            var reading = true
            bottom = 0.0f
            var bitMask0 = 0
            while (reading) {
                val indexDecodeElementIndex = decBeginStructure.decodeElementIndex(descriptor)
                // -1 is the decoder's signal that no elements remain.
                if (indexDecodeElementIndex == -1) {
                    reading = false
                } else if (indexDecodeElementIndex == 0) {
                    bottom = decBeginStructure.decodeFloatElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                } else {
                    if (indexDecodeElementIndex != 1) {
                        // Any index other than 0 or 1 stops decoding with an exception.
                        throw UnknownFieldException(indexDecodeElementIndex)
                    }
                    top2 = decBeginStructure.decodeFloatElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }
            }
            bitMask1 = bitMask0
            top = top2
        }
        decBeginStructure.endStructure(descriptor)
        return Offset(bitMask1, bottom, top)
    }

    override fun serialize(encoder: Encoder, value: Offset) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(this.descriptor)

        // x goes under "bottom" and y under "top", matching the bottom-then-top order that
        // deserialize passes to Offset.
        compositeEncoder.encodeFloatElement(descriptor, 0, value.x)
        compositeEncoder.encodeFloatElement(this.descriptor, 1, value.y)
        compositeEncoder.endStructure(descriptor)
    }

}
