package app.annotation.selection;

import com.pspdfkit.annotations.Annotation;

/**
 * Opens the annotation editor (contents, replies) for an annotation.
 */
public interface AnnotationEditorHost {
    void showEditor(Annotation annotation, boolean expand);
}
