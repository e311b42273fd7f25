/*
 * Shows document info sections in a full-size ListView through a PageBindingAdapter. setPresenter
 * attaches a DocumentInfoController and registers viewModeListener so that edit-mode changes reach
 * the adapter. It also subscribes to the controller's section load, with results delivered on the
 * main thread. Replacing or clearing the controller unregisters the listener from the old one and
 * disposes its pending load.
 */
package docinfo

import android.content.Context
import android.widget.FrameLayout
import android.widget.ListView
import app.documentinfo.PageBindingAdapter
import com.pspdfkit.ui.documentinfo.OnDocumentInfoViewModeChangeListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import ui.styles.OutlineViewStyle

/**
 * The list of document info groups; it shows the sections its controller loads, editable in its edit mode.
 */
class DocumentInfoListView(context: Context) : FrameLayout(context) {
    @JvmField
    val adapter = PageBindingAdapter(context)

    @JvmField
    var style: OutlineViewStyle? = null
    private val listView = ListView(context)
    private var controller: DocumentInfoController? = null
    private var loading: Disposable? = null
    private val viewModeListener = OnDocumentInfoViewModeChangeListener { editing ->
        adapter.editable = editing
        adapter.notifyDataSetChanged()
    }

    init {
        listView.adapter = adapter
        addView(listView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Loads the controller's sections; without a controller the list is empty. */
    fun setPresenter(controller: DocumentInfoController?) {
        this.controller?.viewModeListeners?.remove(viewModeListener)
        this.controller = controller
        // Disposing the earlier load stops a late result from replacing the new controller's
        // sections.
        loading?.dispose()
        if (controller == null) {
            adapter.setItems(emptyList())
            return
        }
        // Set directly because the listener only hears changes made after it is added.
        adapter.editable = controller.editing
        controller.viewModeListeners.add(viewModeListener)
        // A failed load clears the list instead of leaving earlier rows.
        loading = controller.loadSections().observeOn(AndroidSchedulers.mainThread()).subscribe({ adapter.setItems(it) }, { adapter.setItems(emptyList()) })
    }

    fun applyStyle(context: Context, style: OutlineViewStyle) {
        listView.setBackgroundColor(style.backgroundColor)
    }
}
