// Stand-in for the PDF SDK's public note (text) annotation (com.pspdfkit.annotations.NoteAnnotation).
package com.pspdfkit.annotations;

import adapter.document.AnnotationPropertyMap;

public class NoteAnnotation extends Annotation {
    public NoteAnnotation(int pageIndex, android.graphics.RectF rect, String contents, String iconName) {
        super(pageIndex);
        setBoundingBox(rect);
        setContents(contents);
        this.iconName = iconName;
    }

    /** Read from the native document by the annotation manager. */
    public NoteAnnotation(AnnotationPropertyMap properties, boolean detached) {
        super(properties, detached);
    }

    private String iconName = "Note";

    /** The name of the note's icon (Comment, Key, Note, Help...). */
    public String getIconName() { return iconName; }

    public void setIconName(String iconName) { this.iconName = iconName; }

    @Override
    public AnnotationType getType() {
        return AnnotationType.NOTE;
    }
}
