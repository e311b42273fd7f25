/*
 * Deferred call that hands a native form field and its provider index to the host's
 * onFormFieldAdded and returns its result.
 */
package app.forms

import com.pspdfkit.internal.jni.NativeFormField

internal class FormFieldAddedAction(
    private val factory: FormHost,
    private val providerIndex: Int,
    private val field: NativeFormField,
) : () -> Any? {
    override fun invoke(): Any? = factory.onFormFieldAdded(providerIndex, field)
}
