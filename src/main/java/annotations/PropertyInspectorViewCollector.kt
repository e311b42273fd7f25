package annotations

import com.pspdfkit.ui.inspector.PropertyInspectorView

class PropertyInspectorViewCollector(val views: ArrayList<PropertyInspectorView>) :
    Function1<PropertyInspectorView?, Unit> {
    override fun invoke(view: PropertyInspectorView?) {
        // Null views are skipped, so the list only ever holds non-null inspector views.
        view?.let {
            views.add(it)
        }
    }
}
