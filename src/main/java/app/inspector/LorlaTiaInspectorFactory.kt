/*
 * Builds the text content-editing inspector controls: a font-name picker, a font-size picker and a
 * fill-colour picker, each seeded from the current InspectorValues when given. Each picker's
 * listener passes the user's choice to an apply method, which casts the EditableContent to
 * ContentEditText and sets the face name, size or colour. Context and colour configuration are
 * read once from the controller's fragment at construction, so that fragment must be attached
 * then.
 */
package app.inspector

import android.content.Context
import android.graphics.Typeface
import android.view.View
import app.core.SdkSingletons
import app.font.FontNames
import app.font.SystemFontManager
import app.fonts.builtin.CourierFont
import app.fonts.builtin.HelveticaFont
import app.fonts.builtin.TimesFont
import app.model.InspectorValues
import app.model.Paragraph
import app.tools.ContentEditText
import app.tools.EditableContent
import com.pspdfkit.contentediting.ContentEditingFillColorConfiguration
import com.pspdfkit.ui.fonts.Font
import com.pspdfkit.ui.inspector.ContentEditingFontSizesPickerView
import com.pspdfkit.ui.inspector.PropertyInspectorView
import com.pspdfkit.ui.inspector.views.ColorPickerInspectorDetailView
import com.pspdfkit.ui.inspector.views.ColorPickerInspectorView
import com.pspdfkit.ui.inspector.views.ContentEditingFontNamesPickerView
import com.pspdfkit.ui.inspector.views.CustomColorPickerInspectorDetailView
import com.pspdfkit.ui.inspector.views.FontPickerInspectorView
import com.pspdfkit.ui.special_mode.controller.ContentEditingController

/**
 * Builds the content-editing inspector views (font name / size / colour).
 */
class LorlaTiaInspectorFactory(private val controller: ContentEditingController) {

    /**
     * requireContext throws if the fragment has no context at construction; every picker reuses
     * this Context.
     */
    private val context: Context = controller.fragment.requireContext()
    private val fillColorConfiguration: ContentEditingFillColorConfiguration =
        controller.fragment.lorlaTiaConfiguration
    private val fontManager: SystemFontManager = SdkSingletons.getSystemFontManager()

    fun createFontNamesPicker(
        faceListEntries: List<Paragraph>,
        currentFormatter: EditableContent,
        currentValues: InspectorValues?
    ): ContentEditingFontNamesPickerView {
        val listener = FontPickerInspectorView.FontPickerListener { applyFaceName(currentFormatter, it) }
        val selectedFont: Font
        // One Font per non-system paragraph, in order. It tries a system font whose file path
        // equals a span's non-empty path, then a built-in font matched by name ignoring case, then
        // the paragraph id on the default typeface. blockingGet blocks the calling thread for each
        // span tried.
        val builtInFonts: List<Font> = faceListEntries
            .filter { !FontNames.isSystemFont(it.id) }
            .map { paragraph ->
                // Prefer a system font whose file matches one of the paragraph's span paths.
                paragraph.spans.firstNotNullOfOrNull { span ->
                    val font = span.path
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { path ->
                            fontManager.availableFonts.blockingGet()
                                .find { font ->
                                    font.fontFiles.any { it.path == path }
                                }
                        }
                    // A matched font without a default typeface gives null here, so the search
                    // moves on to the next span.
                    font?.takeIf { it.defaultTypeface != null }
                        ?.let {
                            Font(paragraph.id, it.defaultTypeface ?: Typeface.DEFAULT)
                        }
                } ?: when {
                    paragraph.id.equals(HelveticaFont.INSTANCE.name, ignoreCase = true) -> HelveticaFont.INSTANCE
                    paragraph.id.equals(CourierFont.INSTANCE.name, ignoreCase = true) -> CourierFont.INSTANCE
                    paragraph.id.equals(TimesFont.INSTANCE.name, ignoreCase = true) -> TimesFont.INSTANCE
                    else -> null
                } ?: Font(paragraph.id, Typeface.DEFAULT)
            }
        // If the selection has no face, a placeholder Font named by faceName is prepended and
        // selected, so the picker shows that name even though no paragraph supplies it.
        val fontList = if (currentValues != null && !currentValues.hasFace()) {
            val placeholder = Font(currentValues.faceName(context))
            selectedFont = placeholder
            listOf(placeholder) + builtInFonts
        } else if (currentValues != null) {
            val selectedFontName = currentValues.faceName(context)
            // The name match here is exact and case-sensitive. With fonts [A, B] and current face
            // C, A is selected; a new Font named C is used only when the list is empty.
            selectedFont =
                builtInFonts.find { it.name == selectedFontName } ?: builtInFonts.firstOrNull() ?: Font(selectedFontName)
            // The picker gets at least one font in every branch, because the selection stands in
            // for an empty list.
            if (builtInFonts.isEmpty()) listOf(selectedFont) else builtInFonts
        } else {
            selectedFont = builtInFonts.firstOrNull() ?: HelveticaFont.INSTANCE
            if (builtInFonts.isEmpty()) listOf(selectedFont) else builtInFonts
        }
        return ContentEditingFontNamesPickerView(
            context,
            fontList,
            selectedFont,
            listener
        )
    }

    fun createFontSizesPicker(
        currentFormatter: EditableContent,
        currentValues: InspectorValues?
    ): ContentEditingFontSizesPickerView {
        // Throws ClassCastException for any EditableContent that is not a ContentEditText; each
        // apply method makes the same cast.
        val contentEditText = currentFormatter as ContentEditText
        val fontSizes = contentEditText.availableFontSizes
        // Holds the fontSizes entry whose string equals the formatted current size. It is null if
        // there are no values, no size or no match. If the format renders a size as "12", the
        // entry 12 matches.
        var selectedFontSizeIndex: Int? =
            currentValues?.let { info -> info.fontSize?.let { info.fontSizeFormat.format(it) } }
                ?.let { sizeString -> fontSizes.find { it.toString() == sizeString } }
        var placeholder: String? = null
        // A placeholder is set only when a current size exists but matches no entry, so the picker
        // can still display it.
        if (selectedFontSizeIndex == null && currentValues != null && currentValues.fontSize != null) {
            placeholder = currentValues.fontSizeFormat.format(currentValues.fontSize!!)
        }
        // Each chosen size is forwarded to applyFontSize, which passes it to setFontSize as a
        // Float.
        return ContentEditingFontSizesPickerView(context, fontSizes, selectedFontSizeIndex, placeholder) {
            applyFontSize(currentFormatter, it)
        }
    }

    /**
     * Sets only the picked font's name, not its typeface, on the editor.
     */
    fun applyFaceName(currentFormatter: EditableContent, it: Font) {
        (currentFormatter as ContentEditText).setFaceName(it.name)
    }

    fun applyFontSize(currentFormatter: EditableContent, i: Int) {
        (currentFormatter as ContentEditText).setFontSize(i.toFloat())
    }

    fun createFillColorPicker(
        currentFormatter: EditableContent,
        currentValues: InspectorValues?
    ): View {
        val supportsCustomColor: Boolean = fillColorConfiguration.customColorPickerEnabled()
        val colorOptions: List<Int> = fillColorConfiguration.availableFillColors
        // The current text colour wins; the configured default applies only without values or
        // colour.
        val startingColor: Int = currentValues?.fontColor ?: fillColorConfiguration.defaultFillColor
        val colorPickerDetailView: ColorPickerInspectorView.ColorPickerDetailView = if (supportsCustomColor) {
            CustomColorPickerInspectorDetailView(context, colorOptions, startingColor)
        } else {
            ColorPickerInspectorDetailView(context, colorOptions, startingColor, false)
        }
        // The listener gets an inspector view and the picked colour; only the colour reaches the
        // editor.
        colorPickerDetailView.setOnColorPickedListener { given0, given1 ->
            applyFontColor(
                currentFormatter,
                given0,
                given1
            )
        }
        // Returns the detail view's underlying View so callers can place it directly.
        return colorPickerDetailView.view
    }

    fun applyFontColor(
        currentFormatter: EditableContent,
        view: PropertyInspectorView?,
        i: Int
    ) {
        (currentFormatter as ContentEditText).setFontColor(i)
    }

}
