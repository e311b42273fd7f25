package app.comparison

import android.graphics.Matrix
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.pspdfkit.R
import com.pspdfkit.annotations.BlendMode
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.document.processor.ComparisonDialogListener
import com.pspdfkit.document.processor.ComparisonDocument
import com.pspdfkit.internal.ui.views.StepperView
import com.pspdfkit.ui.PdfFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The comparison dialog: it shows a document in [pdfFragment] while its alignment points are
 * picked, and runs the comparison: each document's strokes are drawn in its line colour, the new
 * page is laid over the old one, and [dialogListener] gets the merged document.
 */
class ComparisonController : DialogFragment() {
    @JvmField
    var dialogListener: ComparisonDialogListener? = null

    /** The viewer settings the documents are shown with; the host sets them. */
    lateinit var configuration: PdfActivityConfiguration

    /** The fragment showing the document whose points are picked. */
    lateinit var pdfFragment: PdfFragment

    /** The alignment points picked on each document (old, then new), in the order picked. */
    val pointsByDocument: List<MutableList<PointF>> = listOf(ArrayList(), ArrayList())

    /** The index in [pointsByDocument] of the document shown. */
    var currentDocumentIndex = 0

    lateinit var stepperView: StepperView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.pspdf__comparison_dialog, container, false)
        stepperView = view.findViewById(R.id.pspdf__comparison_stepper)
        return view
    }

    /** Puts the point at this index of the shown document's points; the index after the last adds it. */
    fun setPoint(index: Int, point: PointF) {
        val points = pointsByDocument[currentDocumentIndex]
        if (index == points.size) points.add(point) else points[index] = point
    }

    /**
     * Processes off the main thread; the merged file's cached pages are dropped before the
     * listener hears of it. Failures reach the listener's onError.
     */
    fun compare(
        oldDocument: ComparisonDocument,
        newDocument: ComparisonDocument,
        transformation: Matrix,
        blendMode: BlendMode,
    ): Disposable {
        val context = requireContext().applicationContext
        return Single.fromCallable {
            val oldUri = ComparisonProcessor.createStrokeColorDocument(context, oldDocument, "comparison_old")
            val newUri = ComparisonProcessor.createStrokeColorDocument(context, newDocument, "comparison_new")
            val mergedUri = ComparisonProcessor.mergePageIntoDocument(
                context, oldUri, oldDocument.pageIndex, newUri, newDocument.pageIndex, "comparison", transformation, blendMode
            )
            Triple<Uri, Uri, Uri>(oldUri, newUri, mergedUri)
        }
            .subscribeOn(Schedulers.io())
            .doOnSuccess(DocumentOpenConsumer(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ComparisonSuccessConsumer(this), ComparisonErrorHandler(this))
    }
}
