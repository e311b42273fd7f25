// Stand-in for the PDF SDK's public form widget annotation (com.pspdfkit.annotations.WidgetAnnotation), with the id of
// the embedded image resource it shows.
package com.pspdfkit.annotations;

import adapter.document.AnnotationPropertyMap;

public class WidgetAnnotation extends Annotation {
    private final String resourceId;

    /** Read from the native document by the annotation manager; resourceId is null without a resource. */
    public WidgetAnnotation(AnnotationPropertyMap properties, boolean detached, String resourceId) {
        super(properties, detached);
        this.resourceId = resourceId;
    }

    private com.pspdfkit.forms.FormElement formElement;

    /** The form element this widget shows; null until the form's elements are made. */
    public com.pspdfkit.forms.FormElement getFormElement() {
        return formElement;
    }

    public void setFormElement(com.pspdfkit.forms.FormElement formElement) {
        this.formElement = formElement;
    }

    /** The widget's form element, read off the main thread; empty when it has none. */
    public io.reactivex.rxjava3.core.Maybe<com.pspdfkit.forms.FormElement> getFormElementAsync() {
        return io.reactivex.rxjava3.core.Maybe.fromCallable(this::getFormElement);
    }

    private com.pspdfkit.annotations.actions.Action action;

    /** What the widget does when activated; null when it does nothing. */
    public com.pspdfkit.annotations.actions.Action getAction() {
        return action;
    }

    public void setAction(com.pspdfkit.annotations.actions.Action action) {
        this.action = action;
    }

    public String getResourceId() {
        return resourceId;
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.WIDGET;
    }
}
