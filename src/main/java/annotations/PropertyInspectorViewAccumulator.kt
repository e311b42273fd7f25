/*
 * Adds every non-null property inspector view it is invoked with to the caller's list and skips
 * nulls.
 */
package annotations

import com.pspdfkit.ui.inspector.PropertyInspectorView

class PropertyInspectorViewAccumulator(val views: ArrayList<PropertyInspectorView>) :
    Function1<PropertyInspectorView?, Unit> {
    override fun invoke(view: PropertyInspectorView?) {
        view?.let { views.add(it) }
    }
}
