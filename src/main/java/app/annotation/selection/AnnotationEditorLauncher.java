/*
 * Opens an editor for one annotation using the held fragment and change listener. It attaches a
 * dismiss listener that points back to this launcher, so the dismissal handler can later reach the
 * same document view and change listener.
 */
package app.annotation.selection;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.editor.AnnotationEditor;

import app.annotation.actions.AnnotationChangeListener;

/**
 * Controls the launching of the {@link AnnotationEditor}. This includes setting proper listeners, and actions.
 */
public final class AnnotationEditorLauncher implements AnnotationEditorHost
{
    public final DocumentView documentView;
    public final PdfFragment pdfFragment;
    public final AnnotationChangeListener editorOptions;

    public AnnotationEditorLauncher(DocumentView documentView, PdfFragment pdfFragment, AnnotationChangeListener editorOptions) {
        this.documentView = documentView;
        this.pdfFragment = pdfFragment;
        this.editorOptions = editorOptions;
    }

    @Override
    public final void showEditor(Annotation annotation, boolean expand)
    {
        AnnotationEditor annotationEditor = AnnotationEditor.forAnnotation(annotation, this.pdfFragment, this.editorOptions);
        // When no editor is produced for the annotation, nothing is shown and no listener is
        // attached.
        if (annotationEditor == null)
            return;

        // Set before show, so the dismiss listener is already in place when the editor appears.
        annotationEditor.setOnDismissedListener(new EditorDismissListener(this));
        annotationEditor.show(expand);
    }
}
