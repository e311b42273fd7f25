/*
 * Plain divider for the property inspector. It inflates a divider layout into itself and ignores
 * controller binding, since it holds no state.
 */
package app.ui.inspector

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.pspdfkit.R
import com.pspdfkit.ui.inspector.PropertyInspectorController
import com.pspdfkit.ui.inspector.PropertyInspectorView

@SuppressLint("ViewConstructor")
internal class InspectorDividerView(context: Context) : FrameLayout(context), PropertyInspectorView {

    init {
        addView(inflate(context, R.layout.pspdf__view_inspector_divider, null))
    }

    override fun bindController(controller: PropertyInspectorController) {}

    override fun getView(): View {
        return this
    }

    override fun unbindController() {}

    /**
     * All three height queries return the measured height, so the inspector treats the divider as
     * fixed size. Before the first measure pass this is 0.
     */
    override fun getPropertyInspectorMaxHeight(): kotlin.Int {
        return measuredHeight
    }

    override fun getPropertyInspectorMinHeight(): kotlin.Int {
        return measuredHeight
    }

    override fun getSuggestedHeight(): kotlin.Int {
        return measuredHeight
    }
}
