/*
 * Wraps a ClipboardHandler, which does the copy, cut and paste work, and adds user feedback on the
 * main thread. A completed copy or cut shows a short toast. A successful paste selects the new
 * annotation in the PdfFragment, tells the fragment it changed, and shows a toast. The feedback is
 * attached with doOnComplete and doOnSuccess, so it runs only when a caller subscribes and the
 * handler's stream finishes that way.
 */
package annotation.clipboard;

import android.content.Context;
import android.graphics.PointF;
import android.widget.Toast;

import com.pspdfkit.R;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.ui.PdfFragment;

import app.undo.ClipboardSettings;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

public final class AnnotationClipboardImpl implements AnnotationClipboard {

    public final Context context;
    public final ClipboardHandler handler;
    public final PdfFragment pdfFragment;

    public AnnotationClipboardImpl(Context context, PdfFragment pdfFragment, ClipboardSettings settings) {
        // The application context is kept instead of the one passed in, so the handler and the
        // toasts hold no reference to a shorter-lived context such as an activity.
        this.context = context.getApplicationContext();
        this.pdfFragment = pdfFragment;
        // The handler reads the fragment's configuration once, here, when this object is built.
        handler = new ClipboardHandler(this.context, pdfFragment.getConfiguration(), settings);
    }

    @Override
    public Completable copyAnnotation(Annotation annotation) {
        // observeOn moves delivery to the main thread before doOnComplete, because the toast must
        // be shown from the UI thread. If the handler fails, the error passes through and no toast
        // is shown.
        return handler.copyAnnotation(annotation).observeOn(AndroidSchedulers.mainThread()).
                doOnComplete(() -> Toast.makeText(context, R.string.pspdf__annotation_copied, Toast.LENGTH_SHORT).show());
    }

    @Override
    public Completable cutAnnotation(Annotation annotation) {
        return handler.cutAnnotation(annotation).observeOn(AndroidSchedulers.mainThread()).
                doOnComplete(() -> Toast.makeText(context, R.string.pspdf__annotation_cut , Toast.LENGTH_SHORT).show());
    }

    /**
     * Called from the paste chains after observeOn, so the fragment is touched on the main thread.
     * Selection comes first, then the change notice, then the toast.
     */
    public final void showPastedAnnotation(Annotation annotation) {
        pdfFragment.setSelectedAnnotation(annotation);
        pdfFragment.notifyAnnotationHasChanged(annotation);
        Toast.makeText(context, R.string.pspdf__annotation_pasted, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean hasClipboardAnnotation() {
        return handler.hasClipboardAnnotation();
    }

    @Override
    public Maybe<Annotation> pasteAnnotationOnPage(int pageIndex) {
        // If the Maybe completes empty because nothing was pasted, doOnSuccess is skipped, so
        // nothing is selected and no toast appears.
        return handler.pasteAnnotationOnPage(pageIndex).observeOn(AndroidSchedulers.mainThread()).
                doOnSuccess(this::showPastedAnnotation);
    }

    @Override
    public Maybe<Annotation> pasteAnnotationAtPoint(int pageIndex, PointF apdfPoint) {
        // apdfPoint goes to the handler unchanged. Where the annotation lands relative to that
        // point is decided there.
        return handler.pasteAnnotationAtPoint(pageIndex, apdfPoint).observeOn(AndroidSchedulers.mainThread()).
                doOnSuccess(this::showPastedAnnotation);
    }
}
