package app.forms

import com.pspdfkit.annotations.WidgetAnnotation
import com.pspdfkit.forms.FormElement
import com.pspdfkit.forms.FormField
import com.pspdfkit.internal.jni.NativeFormField

/** The form provider of a document, as the document factory hands it to the form element manager. */
interface FormHost {
    /** The document's fields and elements per provider, with their tab order. */
    val formCache: FormElementManager

    /** Wraps a native field of the given provider in the field type its form type names. */
    fun createFormField(providerIndex: Int, nativeField: NativeFormField): FormField

    /** Makes the element that shows [formField] in [widget]. */
    fun createFormElement(formField: FormField, widget: WidgetAnnotation): FormElement

    /** Hands the field the elements that show it. */
    fun attachFormElement(formField: FormField, formElements: List<FormElement>)

    /** A field the document gained: wrapped, cached and attached; null when it has no widget. */
    fun onFormFieldAdded(providerIndex: Int, nativeField: NativeFormField): FormField?
}
