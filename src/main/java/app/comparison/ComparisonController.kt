package app.comparison

import android.graphics.Matrix
import android.net.Uri
import androidx.fragment.app.Fragment
import com.pspdfkit.annotations.BlendMode
import com.pspdfkit.document.processor.ComparisonDialogListener
import com.pspdfkit.document.processor.ComparisonDocument
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Runs a document comparison for its host: each document's strokes are drawn in its line colour,
 * the new page is laid over the old one, and [dialogListener] gets the merged document.
 */
class ComparisonController : Fragment() {
    @JvmField
    var dialogListener: ComparisonDialogListener? = null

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
            .subscribe(ComparisonSuccessConsumer(this)) { error ->
                dialogListener?.onError(IllegalStateException("Error while comparing documents.", error))
            }
    }
}
