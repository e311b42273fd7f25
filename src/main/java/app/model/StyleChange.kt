package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A style set at a text position of a block, taken by the text typed there next. */
@Serializable
@SerialName("com.pspdfkit.internal.lorlatia.models.StyleChange")
class StyleChange(@JvmField val index: Int, @JvmField val style: InspectorValues)

/** The serializer the Java model classes name; the plugin generates it. */
object StyleChangeSerializer : kotlinx.serialization.KSerializer<StyleChange> by StyleChange.serializer()
