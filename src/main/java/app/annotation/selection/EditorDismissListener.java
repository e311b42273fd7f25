/*
 * Handles the closing of an editor opened by AnnotationEditorLauncher. It looks up the edited
 * annotation in the launcher's current document. When removal was requested, it deletes the
 * annotation or clears its text, then syncs the annotation to its native object and hands it to
 * the document view.
 */
package app.annotation.selection;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.ui.editor.AnnotationEditor;
import com.pspdfkit.utils.PdfLog;

import java.util.Collections;

import app.annotation.actions.AnnotationAction;
import app.annotation.actions.AnnotationActionRecord;
import app.annotations.touch.PageView2;
import document.PdfDocument2;

public final class EditorDismissListener implements AnnotationEditor.OnDismissedListener
{
    public final AnnotationEditorLauncher host;

    public EditorDismissListener(AnnotationEditorLauncher host) {
        this.host = host;
    }

    @Override
    public void onAnnotationEditorDismissed(AnnotationEditor annotationEditor, boolean shouldRemoveAnnotation)
    {
        final PdfDocument2 document = this.host.documentView.getDocument();
        // With no document there is nothing to look up, so the dismissal is ignored.
        if (document == null) {
            return;
        }
        // If the lookup fails, the error is only logged and nothing else changes.
        annotationEditor.getAnnotation(document).subscribe(
                annotation -> this.handleDismissed(shouldRemoveAnnotation, document, annotation),
                throwable -> PdfLog.d("PSPDFKit.AnnotationEditor", throwable, "Annotation to remove was not found!"));
    }

    public final void handleDismissed(boolean shouldRemoveAnnotation, PdfDocument2 document, Annotation annotation)
    {
        if (shouldRemoveAnnotation)
        {
            // Only notes are deleted outright. The change listener is told of the removal before
            // the provider removes it, then the page's editor is updated if that page currently
            // has a view.
            if (annotation.getType() == AnnotationType.NOTE)
            {
                this.host.editorOptions.onAnnotationChanged(new AnnotationActionRecord(annotation, AnnotationAction.REMOVE_ANNOTATION));

                document.getAnnotationProvider().removeAnnotationFromPage(annotation);

                PageView2 pageView = this.host.documentView.b(annotation.getPageIndex());
                if (pageView != null)
                {
                    pageView.getPageEditor().update(true, false, false);
                }
            } else
                {
                // For every other type, removal means dropping the text contents while keeping the
                // annotation.
                annotation.setContents(null);
            }
        }

        if (annotation.isAttached())
        {
            annotation.getInternal().synchronizeToNativeObjectIfAttached();
        }

        DocumentView documentView = this.host.documentView;
        // Runs after every successful lookup, whatever shouldRemoveAnnotation is.
        documentView.b(Collections.singletonList(annotation));
    }
}
