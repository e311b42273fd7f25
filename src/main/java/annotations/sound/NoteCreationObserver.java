/*
 * Finishes creating a note after the asynchronous add to the document. On success it records the
 * add action, puts the note on the page view, selects it for editing, may open its editor and logs
 * an analytics event. On failure it only logs the error.
 */
package annotations.sound;

import android.os.Bundle;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.NoteAnnotation;
import com.pspdfkit.utils.PdfLog;

import analytics.AnalyticsEventLogger;
import app.annotation.editing.BundleFactory;
import app.core.SdkSingletons;
import app.rx.observers.LoggingCompletableObserver;
import app.annotation.actions.AnnotationAction;
import app.annotation.actions.AnnotationActionRecord;

public final class NoteCreationObserver extends LoggingCompletableObserver {
	public final NoteAnnotation annotation;
	public final NoteModeHandler noteHandler;

	public NoteCreationObserver(NoteModeHandler noteModeHandler, NoteAnnotation noteAnnotation) {
		this.noteHandler = noteModeHandler;
		this.annotation = noteAnnotation;
	}

	@Override
	public final void onComplete() {
		NoteModeHandler noteModeHandler = this.noteHandler;
		noteModeHandler.host.changeListener.onAnnotationChanged(new AnnotationActionRecord(this.annotation, AnnotationAction.ADD_ANNOTATION));
		// The note is already stored in the document; this step makes the page view show it.
		noteModeHandler.pageView.getPageEditor().addAnnotations(new Annotation[]{this.annotation});
		noteModeHandler.host.fragment.notifyAnnotationHasChanged(this.annotation);
		noteModeHandler.host.fragment.enterAnnotationEditingMode(this.annotation);
		// The note editor opens only when the configuration asks for it on new notes.
		if (noteModeHandler.host.getConfiguration().showNoteEditorForNewNoteAnnotations()) {
			noteModeHandler.host.showAnnotationEditor(this.annotation);
		}
		AnalyticsEventLogger analyticsSubscriptions = SdkSingletons.getAnalyticsSubscriptions();
		Bundle create = BundleFactory.create(analyticsSubscriptions);
		create.putString("annotation_type", this.annotation.getType().name());
		create.putInt("page_index", this.annotation.getPageIndex());
		analyticsSubscriptions.logEvent("create_annotation", create);
	}

	@Override
	public final void onError(Throwable th) {
		// On failure the page view, fragment and change listener are left as they were.
		PdfLog.e("PSPDFKit.NoteAnnotations", th, "Failed to create note annotation.");
	}
}
