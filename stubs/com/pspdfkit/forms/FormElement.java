// Stand-in for the PDF SDK's public form element (com.pspdfkit.forms.FormElement): one widget annotation of a
// form field, linked to the previous and next element in the document's tab order.
package com.pspdfkit.forms;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.WidgetAnnotation;

public class FormElement {
    private final FormField formField;
    private final WidgetAnnotation annotation;
    private FormElement previousElement;
    private FormElement nextElement;

    public FormElement(@NonNull FormField formField, @NonNull WidgetAnnotation annotation) {
        this.formField = formField;
        this.annotation = annotation;
        annotation.setFormElement(this);
    }

    @NonNull
    public FormField getFormField() { return formField; }

    @NonNull
    public WidgetAnnotation getAnnotation() { return annotation; }

    public FormType getType() { return formField.getType(); }

    public String getName() { return formField.getFullyQualifiedName(); }

    public boolean isReadOnly() { return formField.isReadOnly(); }

    @Nullable
    public FormElement getPreviousElement() { return previousElement; }

    public void setPreviousElement(@Nullable FormElement previousElement) { this.previousElement = previousElement; }

    @Nullable
    public FormElement getNextElement() { return nextElement; }

    public void setNextElement(@Nullable FormElement nextElement) { this.nextElement = nextElement; }
}
