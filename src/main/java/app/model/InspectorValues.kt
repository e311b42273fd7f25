package app.model

import android.content.Context
import com.pspdfkit.R
import java.text.DecimalFormat
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The text style the content-editing inspector shows and sets: face name, size in points, colour,
 * bold and italic. A null value is not set (or differs across the styled text).
 */
@Serializable
@SerialName("com.pspdfkit.internal.lorlatia.models.InspectorValues")
data class InspectorValues(
    val fontName: String? = null,
    val sizeInPt: Float? = null,
    val color: Int? = null,
    val isBold: Boolean? = null,
    val isItalic: Boolean? = null,
) {
    val fontSize: Float? get() = sizeInPt
    val fontColor: Int? get() = color

    /** Formats a size the way the size list reads it: 12f gives "12", 12.5f gives "12.5". */
    @Transient
    val fontSizeFormat = DecimalFormat("0.##")

    /** Whether no value is set. */
    fun hasDefaults() = fontName == null && sizeInPt == null && color == null && isBold == null && isItalic == null

    fun hasFace() = fontName != null

    /** The face name, or the placeholder shown for text whose faces differ. */
    fun faceName(context: Context): String = fontName ?: context.getString(R.string.pspdfkit_content_editing_mixed_fonts)

    /** These values with each value that [other] sets put over them. */
    fun mergedWith(other: InspectorValues) = InspectorValues(
        other.fontName ?: fontName,
        other.sizeInPt ?: sizeInPt,
        other.color ?: color,
        other.isBold ?: isBold,
        other.isItalic ?: isItalic,
    )
}

/** The serializer the Java model classes name; the plugin generates it. */
object InspectorValuesSerializer : kotlinx.serialization.KSerializer<InspectorValues> by InspectorValues.serializer()
