package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One face of a font family offered by the native content editor: its bold and italic flags and, when known, its font file. */
@Serializable
@SerialName("com.pspdfkit.internal.lorlatia.models.FontFace")
class FontFace(@JvmField val bold: Boolean, @JvmField val italic: Boolean, @JvmField val path: String? = null) {
    override fun toString(): String = "FontFace(bold=$bold, italic=$italic)"
}

/** The serializer the Java model classes name; the plugin generates it. */
object FontFaceSerializer : kotlinx.serialization.KSerializer<FontFace> by FontFace.serializer()
