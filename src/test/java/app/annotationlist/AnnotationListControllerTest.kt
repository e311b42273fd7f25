/*
 * Checks that AnnotationListController lists a page's annotations through OutlineAdapter and
 * AnnotationListListener, and that editing is refused. The listener, controller and adapter are
 * wired to one another and to an annotated test PDF. reload runs in the background and is waited
 * for. The test then lays out a RecyclerView over the adapter to read the footer and click a row.
 * Row dragging through PageReorderCallback and removeItem are both expected to change nothing.
 */
package app.annotationlist

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.document.AnnotatedPdfs
import app.annotation.actions.AnnotationActionRecord
import app.annotation.actions.AnnotationChangeListener
import com.pspdfkit.R
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.configuration.PdfConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.pages.drag.PageReorderCallback
import ui.docinfo.AnnotationListListener
import java.util.EnumSet

@RunWith(RobolectricTestRunner::class)
class AnnotationListControllerTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun reloadListsThePagesAnnotationsAndRemovalStaysBehindTheLicence() {
        val document = AnnotatedPdfs.annotated(folder.root)
        var hidden = false
        val selected = ArrayList<Annotation>()
        val listener = AnnotationListListener(context, { hidden = true }, { _, annotation -> selected.add(annotation) })
        val adapter = OutlineAdapter(context, listener)
        val changes = ArrayList<AnnotationActionRecord>()
        // Only notes and squares are listed, and every change the controller reports goes into the
        // changes list.
        val controller = AnnotationListController(EnumSet.of(AnnotationType.NOTE, AnnotationType.SQUARE), adapter, listener,
            object : AnnotationChangeListener { override fun onAnnotationChanged(action: AnnotationActionRecord) { changes.add(action) } })
        listener.controller = controller
        listener.document = document
        controller.document = document
        controller.configuration = PdfConfiguration(emptyList())

        controller.reload()
        // Polls for up to 5 seconds until loading has finished and items have arrived, idling the
        // main looper and sleeping 5 ms between checks.
        val end = System.currentTimeMillis() + 5000
        while ((listener.loading || listener.items.isEmpty()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // A page header, the page's annotations last drawn first, and the footer.
        assertEquals(3, listener.items.size)
        // Reversing SQUARE, NOTE, NOTE gives NOTE, NOTE, SQUARE as the listed order.
        assertEquals(listOf(AnnotationType.SQUARE, AnnotationType.NOTE, AnnotationType.NOTE).reversed(), listener.items.map { it.annotation!!.type })
        // Five adapter rows: the page header at 0, the three annotations at 1 to 3, and the
        // divider at 4.
        assertEquals(5, adapter.itemCount)
        assertTrue(adapter.items[0] is PageListItem && adapter.items[4] is DividerItem)

        val recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        // An exact 800 x 2000 measure and layout makes the RecyclerView bind its rows, so view
        // holders can be found by position.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 800, 2000)
        assertEquals("3 annotations", recyclerView.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<TextView>(R.id.pspdf__pager_list_view_footer).text.toString())
        // Position 3 is the third annotation, the square; the click hides the list and reports the
        // selection.
        recyclerView.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertTrue(hidden)
        assertEquals(listOf(AnnotationType.SQUARE), selected.map { it.type })

        // Reordering rows changes the drawing order, which the licence doesn't allow either.
        val reorder = PageReorderCallback(adapter).apply { dragEnabled = true }
        adapter.showActions = true
        val row = recyclerView.findViewHolderForAdapterPosition(1)!!
        // Zero movement flags mean the row can be neither dragged nor swiped, even with dragging
        // and actions turned on.
        assertEquals(0, reorder.getMovementFlags(recyclerView, row))
        // onMove returning false means the move was not applied.
        assertEquals(false, reorder.onMove(recyclerView, row, recyclerView.findViewHolderForAdapterPosition(2)!!))

        // Nothing may be edited without the licence: the row stays and nothing is recorded.
        assertNull(controller.removeItem(listener.items[0]))
        assertEquals(3, controller.items.size)
        assertTrue(changes.isEmpty())
    }
}
