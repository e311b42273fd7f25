/*
 * Stateless singleton consumer that calls synchronizeFromNativeObjectIfAttached on the internals
 * of each received form element's annotation.
 */
package app.forms

import com.pspdfkit.forms.FormElement
import io.reactivex.rxjava3.functions.Consumer

object ElementSynchronizer : Consumer<FormElement> {
    override fun accept(element: FormElement) {
        element.annotation.internal.synchronizeFromNativeObjectIfAttached()
    }
}
