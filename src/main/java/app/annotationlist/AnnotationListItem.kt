/*
 * Wraps one PDF annotation as an outline row, supplying a title, a subtitle built from creator and
 * last date, a tinted per-type icon, and the edit, copy and remove rules the adapter checks before
 * showing actions. Edit checks ask the render cache from SdkSingletons whether the configuration
 * permits editing, so a null cache throws at the !! calls.
 */
package app.annotationlist

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.text.format.DateFormat
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import app.annotation.layout.AnnotationUtils
import app.annotation.layout.TextEncodings
import app.core.SdkSingletons
import com.pspdfkit.R
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.FreeTextAnnotation
import com.pspdfkit.annotations.NoteAnnotation
import com.pspdfkit.configuration.PdfConfiguration
import java.util.Arrays

internal class AnnotationListItem(override val annotation: Annotation, isNonEditableAnnotation: Boolean) :
    OutlineListItem(isNonEditableAnnotation) {

    /**
     * Assigned once in init from the annotation's UUID hash, so rebuilding the list for the same
     * annotation keeps the same row ID.
     */
    override val stableId: Long

    // A widget annotation may not be directly editable, but we do show them in the outline.
    override fun isEditable(configuration: PdfConfiguration): Boolean =
        !annotation.isLocked &&
            SdkSingletons.getRenderCache()!!.canEdit(configuration, annotation) &&
            annotation.type != AnnotationType.WIDGET

    /**
     * True only when the render cache allows editing under the configuration and the item was
     * built with isNonEditableAnnotation set; unlike isEditable, locked annotations and widgets
     * are not excluded here.
     */
    override fun isCopyable(configuration: PdfConfiguration): Boolean {
        val isEditable = SdkSingletons.getRenderCache()!!.canEdit(configuration, annotation)
        return isEditable && isNonEditableAnnotation
    }

    override val pageIndex: Int
        get() = annotation.pageIndex

    init {
        stableId = annotation.uuid.hashCode().toLong()
    }

    override fun getTitle(context: Context): String? = AnnotationUtils.getAnnotationTitle(context, annotation)

    override fun getSubtitle(context: Context): String? {
        // Extract information from the annotation item.
        val creator = annotation.creator

        // The modified date wins, and the created date is used only when there is no modified
        // date; with neither, date and time stay null.
        val fmtDate = annotation.modifiedDate ?: annotation.createdDate

        var date: String? = null
        var time: String? = null
        if (fmtDate != null) {
            date = DateFormat.getMediumDateFormat(context).format(fmtDate)
            time = DateFormat.getTimeFormat(context).format(fmtDate)
        }

        // Join all parts if at least one of them is not empty.
        return if (!TextUtils.isEmpty(creator) || !TextUtils.isEmpty(date) || !TextUtils.isEmpty(time)) {
            // Reached unless creator, date and time are all null or empty; the three values are
            // joined in that fixed order with a comma separator.
            TextEncodings.join(", ", Arrays.asList(creator, date, time))
        } else {
            null
        }
    }

    override fun getIcon(context: Context, tintColor: Int): Drawable? {

        // Resolves a drawable resource, or null for types not listed; a null returns null from the
        // method at once, and the adapter then hides the icon.
        val resId = when {
            // Instant comments take precedence over the type, so a note with comments gets the
            // comment icon rather than its note icon.
            annotation.internal.hasInstantComments() -> R.drawable.pspdf__ic_instant_comment
            else -> when (annotation.type) {
                AnnotationType.NOTE -> {
                    val noteAnnotation = annotation as NoteAnnotation
                    // Icon names missing from the map fall back to the default icon resource.
                    AnnotationUtils.iconDrawableResIds[noteAnnotation.iconName] ?: AnnotationUtils.defaultIconResId
                }
                AnnotationType.HIGHLIGHT -> R.drawable.pspdf__ic_highlight
                AnnotationType.STRIKEOUT -> R.drawable.pspdf__ic_strikeout
                AnnotationType.UNDERLINE -> R.drawable.pspdf__ic_underline
                AnnotationType.FREETEXT -> {
                    val freeTextAnnotation = annotation as FreeTextAnnotation
                    when {
                        // Only the callout intent gets its own icon; every other free-text intent
                        // uses the plain free-text icon.
                        freeTextAnnotation.intent == FreeTextAnnotation.FreeTextAnnotationIntent.FREE_TEXT_CALLOUT ->
                            R.drawable.pspdf__ic_freetext_callout
                        else -> R.drawable.pspdf__ic_freetext
                    }
                }
                AnnotationType.SQUIGGLY -> R.drawable.pspdf__ic_squiggly
                AnnotationType.INK -> R.drawable.pspdf__ic_stylus
                AnnotationType.LINK -> R.drawable.pspdf__ic_link
                AnnotationType.CIRCLE -> R.drawable.pspdf__ic_circle
                AnnotationType.LINE -> R.drawable.pspdf__ic_line
                AnnotationType.STAMP -> R.drawable.pspdf__ic_stamp
                AnnotationType.CARET -> R.drawable.pspdf__ic_caret
                AnnotationType.RICHMEDIA, AnnotationType.SCREEN -> R.drawable.pspdf__ic_richmedia
                AnnotationType.WIDGET -> R.drawable.pspdf__ic_widget
                AnnotationType.FILE -> R.drawable.pspdf__ic_file
                AnnotationType.SQUARE -> R.drawable.pspdf__ic_square
                AnnotationType.SOUND -> R.drawable.pspdf__ic_sound
                AnnotationType.POLYGON -> R.drawable.pspdf__ic_polygon
                AnnotationType.POLYLINE -> R.drawable.pspdf__ic_polyline
                AnnotationType.REDACT -> R.drawable.pspdf__ic_redaction
                else -> null
            }
        } ?: return null

        // Static
        val drawable = AppCompatResources.getDrawable(context, resId)
        if (drawable != null) {
            // mutate() gives this drawable its own state, so tinting it does not change other
            // drawables loaded from the same resource.
            drawable.mutate()

            var color = AnnotationUtils.getAnnotationColor(annotation)
            // A transparent annotation color falls back to the caller's tintColor, so the icon is
            // not drawn fully transparent unless tintColor is.
            if (color == Color.TRANSPARENT) {
                color = tintColor
            }

            // Wrap, set tint and return.
            val wrap = DrawableCompat.wrap(drawable)
            DrawableCompat.setTint(wrap, color)
            return wrap

        }

        return null
    }

    /**
     * Needs isEditable, the isNonEditableAnnotation flag and at least two items counted on the
     * page by the adapter; with numItemsOnPage of 1, the only annotation on a page cannot be
     * removed from the list.
     */
    override fun isRemovable(configuration: PdfConfiguration, numItemsOnPage: Int): Boolean =
        isEditable(configuration) && isNonEditableAnnotation && numItemsOnPage >= 2
}
