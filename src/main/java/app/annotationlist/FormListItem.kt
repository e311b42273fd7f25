/*
 * Presents one form element, together with its annotation, as an outline row: a title built from
 * the field type and name, an icon per form type, and edit rules based on the element rather than
 * the annotation. These rows are never removable, and copying depends only on the
 * isNonEditableAnnotation flag.
 */
package app.annotationlist

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import app.annotation.layout.ResourceUtils
import com.pspdfkit.R
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.forms.ChoiceFormElement
import com.pspdfkit.forms.FormElement
import com.pspdfkit.forms.FormType
import com.pspdfkit.forms.TextFormElement

/**
 * Manages a form element in an annotation list item.
 */
internal class FormListItem(
    override val annotation: Annotation,
    val formElement: FormElement,
    isNonEditableAnnotation: Boolean
) : OutlineListItem(isNonEditableAnnotation) {

    override val stableId: Long = annotation.uuid.hashCode().toLong()

    override fun isRemovable(configuration: PdfConfiguration, numItemsOnPage: Int) = false

    override fun isEditable(configuration: PdfConfiguration): Boolean {
        // Allow editing of text and choice form elements.
        val isTextOrChoice = formElement is ChoiceFormElement || formElement is TextFormElement
        val isNotReadOnly = !formElement.isReadOnly
        // Only text and choice elements that are not read-only qualify, so buttons and signatures
        // are never editable.
        return isTextOrChoice && isNotReadOnly
    }

    override fun isCopyable(configuration: PdfConfiguration): Boolean {
        return isNonEditableAnnotation
    }

    override val pageIndex: Int
        get() = annotation.pageIndex

    override fun getTitle(context: Context): String? {
        // Get and generate a form field type title.
        var formType: String? = null
        // Only four types get a type title; any other type leaves formType null.
        when (formElement.type) {
            FormType.PUSHBUTTON -> formType = ResourceUtils.getString(context, R.string.pspdf__form_type_button)
            FormType.COMBOBOX -> formType = ResourceUtils.getString(context, R.string.pspdf__form_type_choice_field)
            FormType.TEXT -> formType = ResourceUtils.getString(context, R.string.pspdf__form_type_text_field)
            FormType.SIGNATURE -> formType = ResourceUtils.getString(context, R.string.pspdf__form_type_signature_field)
            else -> {}
        }

        // Avoids empty title field.
        if (formElement.name.isNotEmpty()) {
            // Show only the name if it already contains a known keyword or the type title.
            val showOnlyFormFieldName =
                (formKeywords + (formType ?: "")).any { formElement.name.contains(it, true) }

            // The match ignores case. When formType is null, the empty string joins the candidates
            // and matches every name, so only the name is returned. For example, a TEXT field
            // named "Text1" shows "Text1", while one named "Email" shows the text-field title, a
            // colon and "Email".
            if (showOnlyFormFieldName) {
                return formElement.name
            } else {
                return "$formType: ${formElement.name}"
            }
        } else {
            // With an empty name the title is just the type title, which is null for types without
            // one.
            return formType
        }
    }

    override fun getIcon(context: Context, tintColor: Int): Drawable? {

        // Get drawable resource id according to the FormType.
        val resId = when (formElement.type) {
            // Types not listed here reuse the button icon as a fallback.
            FormType.PUSHBUTTON -> R.drawable.pspdf__ic_form_button
            FormType.COMBOBOX -> R.drawable.pspdf__ic_form_choice
            FormType.TEXT -> R.drawable.pspdf__ic_form_textfield
            FormType.SIGNATURE -> R.drawable.pspdf__ic_form_signature
            else -> R.drawable.pspdf__ic_form_button
        }

        // Static
        val drawable = AppCompatResources.getDrawable(context, resId)
        if (drawable != null) {
            drawable.mutate()

            // Wrap, set tint and return.
            val wrap = DrawableCompat.wrap(drawable)
            // Unlike annotation rows, form icons always take the caller's tint color rather than
            // an annotation color.
            DrawableCompat.setTint(wrap, tintColor)
            return wrap
        }

        return null
    }

}
