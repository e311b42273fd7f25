// Stand-in for the PDF SDK's public link annotation (com.pspdfkit.annotations.LinkAnnotation).
package com.pspdfkit.annotations;

import adapter.document.AnnotationPropertyMap;

public class LinkAnnotation extends Annotation {
    /** Read from the native document by the annotation manager. */
    public LinkAnnotation(AnnotationPropertyMap properties, boolean detached) {
        super(properties, detached);
    }

    /** What the link does when tapped (property 3000); null when it does nothing. */
    public com.pspdfkit.annotations.actions.Action getAction() {
        return (com.pspdfkit.annotations.actions.Action) getInternal().getPropertyMap().getProperty(3000, com.pspdfkit.annotations.actions.Action.class);
    }

    public void setAction(com.pspdfkit.annotations.actions.Action action) {
        getInternal().getPropertyMap().setProperty(3000, action);
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.LINK;
    }
}
