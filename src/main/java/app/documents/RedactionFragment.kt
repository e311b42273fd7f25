/*
 * Runs redaction work off the main thread and holds every UI step until a host UI is visible.
 * onCreate picks between redacting in place and writing to a target URI, and both paths start
 * background chains on the io scheduler. The URI path hands its result to saveWhenReady, which,
 * like the other wait methods, subscribes to visibleSubject and acts on its first true value on
 * the main thread. onStart and onStop push visibility and keep or drop the PdfUi reference. finish
 * clears state, removes the fragment and closes the dialog.
 */
package app.documents

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.pspdfkit.R
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.document.processor.PdfProcessor
import com.pspdfkit.document.processor.PdfProcessorTask
import com.pspdfkit.ui.PdfActivity
import com.pspdfkit.ui.PdfUi
import com.pspdfkit.ui.PdfUiFragment
import com.pspdfkit.ui.document.editor.DocumentEditorProgressDialog
import document.InternalPdfDocument
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.io.FileNotFoundException

/**
 * Fragment that applies redactions to a document while showing a progress dialog.
 * Without a target URI the document itself is redacted, otherwise the redacted
 * document is written to the target URI and opened in the UI.
 */
class RedactionFragment : Fragment() {
    /**
     * Must be set before the fragment is added, because onCreate finishes at once when it is null.
     * finish clears it, so a later onStart also finishes.
     */
    var document: InternalPdfDocument? = null
    var targetUri: Uri? = null
    /**
     * Set only while the host is started; AddDocumentConsumer skips adding the document while it
     * is null.
     */
    var pdfUi: PdfUi? = null

    /**
     * A BehaviorSubject replays its latest value, so a wait that subscribes after onStart still
     * sees true at once. After onStop it holds until the next start.
     */
    val visibleSubject = BehaviorSubject.create<Boolean>()
    val progressDialog = DocumentEditorProgressDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, with its fields and subscriptions, across activity recreation, so
        // background work can finish and report to the new host.
        retainInstance = true
        val document = this.document
        if (document == null) {
            finish(true)
            return
        }
        val targetUri = this.targetUri
        if (targetUri == null) {
            // Applying edits to the document.
            val options = document.getSaveOptions(false).apply {
                setApplyRedactions(true)
            }
            // Runs the prepare, open and redact steps on the io scheduler, and hands the result or
            // the failure to the two handlers.
            document.prepare(options)
                .flatMap(DocumentOpener(this, document))
                .flatMap(RedactDocumentFunction)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    RedactionLoadConsumer(this),
                    RedactionFailureHandler(this)
                )
        } else {
            // When the targetUri is not `null` we need to save the modified document.
            redactAndSave(document, targetUri)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Shown here because it needs a context. The fragment has no layout of its own, so super
        // returns no view.
        progressDialog.showIndeterminateProgressDialog(requireContext(), R.string.pspdf__redaction_redacting)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        val activity = context as FragmentActivity
        // Keep a reference to the root PdfUi.
        if (activity is PdfActivity) {
            // A PdfActivity is itself the PdfUi, so the fragment lookup below is skipped.
            pdfUi = activity
            visibleSubject.onNext(true) // The UI becomes visible.
        }

        // Otherwise use the first PdfUiFragment of the activity.
        if (pdfUi == null) {
            // When the host isn't a PdfActivity, the activity must hold a PdfUiFragment, because
            // first throws when nothing matches.
            pdfUi = activity.supportFragmentManager.fragments.first { it is PdfUiFragment } as PdfUiFragment
            visibleSubject.onNext(true)
        }
        // Covers a fragment that starts again after finish has already cleared its document.
        if (document == null) {
            // Nothing left to redact.
            finish(true)
        }
    }

    override fun onStop() {
        super.onStop()
        // Pending waits ignore this false and fire on the next true from onStart.
        visibleSubject.onNext(false) // The UI is no longer visible.
        pdfUi = null // Drop scoped PdfUi reference when the ui itself becomes invisible.
    }

    fun awaitDocumentReady(document: InternalPdfDocument) {
        // Passes the document on once the UI is first visible. Errors and an empty completion of
        // the Maybe go to the logger and to dismissFragment.
        visibleSubject.filter(BooleanPredicate)
            .firstElement()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ReloadDocumentConsumer(this, document),
                RedactionFailureLogger(this),
                Action { dismissFragment(this) }
            )
    }

    fun awaitRedactionResult() {
        // Once the UI is visible, HideProgressConsumer finishes the fragment; an error or an empty
        // completion also finishes it.
        visibleSubject.filter(BooleanTruePredicate).firstElement()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                HideProgressConsumer(this),
                ErrorDismissConsumer(this),
                { dismissOnError(this) }
            )
    }

    fun saveWhenReady(completedDocument: PdfDocument, targetUri: Uri) {
        // firstElement makes this fire only once, and observing on the main thread lets
        // AddDocumentConsumer update the document coordinator on the UI thread.
        visibleSubject.filter(TruePredicate)
            .firstElement()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                AddDocumentConsumer(this, targetUri, completedDocument),
                RedactionErrorConsumer(this),
                { dismissOnComplete(this) }
            )
    }

    fun redactAndSave(document: InternalPdfDocument, targetUri: Uri) {
        // defer postpones opening the output stream until subscription, so it happens on the io
        // thread rather than the caller's.
        val deferredUri = Completable.defer {
            processDocumentToUri(this, targetUri, document)
        }
        deferredUri
            .subscribeOn(Schedulers.io())
            .subscribe(
                { saveDocument(this, document, targetUri) },
                RedactionFailureRecovery(this)
            )
    }

    fun finish(finished: Boolean) {
        // Clearing both makes a later onStart finish again instead of repeating work.
        document = null
        targetUri = null
        // Removal needs the fragment to be attached; a detached instance only clears its state.
        if (isAdded) {
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
        // Every call shown passes true, so the dialog is dismissed on each of them.
        if (finished) {
            progressDialog.dismiss()
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
        /**
         * @see RedactionFragment.redactAndSave
         */
        private fun saveDocument(fragment: RedactionFragment, completedDocument: PdfDocument, targetUri: Uri) {
            fragment.saveWhenReady(completedDocument, targetUri)
        }

        private fun dismissFragment(fragment: RedactionFragment) {
            fragment.finish(true)
        }

        private fun dismissOnError(fragment: RedactionFragment) {
            fragment.finish(true)
        }

        private fun dismissOnComplete(fragment: RedactionFragment) {
            fragment.finish(true)
        }

        private fun processDocumentToUri(fragment: RedactionFragment, targetUri: Uri, document: PdfDocument): CompletableSource? {
            val stream = try {
                // Mode "w" opens the target for writing. A missing target becomes an error
                // Completable, which reaches the failure handler in redactAndSave.
                fragment.requireContext().contentResolver.openOutputStream(targetUri, "w")
            } catch (e: FileNotFoundException) {
                return Completable.error(e)
            }
            // Builds a task that writes the document with its redactions applied.
            val processorTask = PdfProcessorTask.fromDocument(document).applyRedactions()
            return if (stream != null) {
                // processDocumentAsync emits progress; lastOrError waits for the final emission,
                // and ignoreElement turns it into a Completable that completes when writing ends.
                PdfProcessor.processDocumentAsync(processorTask, stream).lastOrError().ignoreElement()
            } else {
                null
            }
        }
    }
}
