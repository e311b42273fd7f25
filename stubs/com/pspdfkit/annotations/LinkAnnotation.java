// Stand-in for the PDF SDK's public link annotation (com.pspdfkit.annotations.LinkAnnotation).
package com.pspdfkit.annotations;

import adapter.document.AnnotationPropertyMap;

public class LinkAnnotation extends Annotation {
    /** Read from the native document by the annotation manager. */
    public LinkAnnotation(AnnotationPropertyMap properties, boolean detached) {
        super(properties, detached);
    }

    private com.pspdfkit.annotations.actions.Action action;

    /** What the link does when tapped; null when it does nothing. */
    public com.pspdfkit.annotations.actions.Action getAction() {
        return action;
    }

    public void setAction(com.pspdfkit.annotations.actions.Action action) {
        this.action = action;
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.LINK;
    }
}
