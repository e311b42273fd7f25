// Stand-in for the PDF SDK's public text form element (com.pspdfkit.forms.TextFormElement): its text is the field's value.
package com.pspdfkit.forms;

import com.pspdfkit.annotations.WidgetAnnotation;

public class TextFormElement extends FormElement {
    public TextFormElement(TextFormField formField, WidgetAnnotation annotation) { super(formField, annotation); }

    public String getText() { return getFormField().getInternal().getNativeFormField().getValue(); }

    /** Sets the field's text; a read-only field keeps its text and this returns false. */
    public boolean setText(String text) {
        if (isReadOnly()) return false;
        getFormField().getInternal().getNativeFormField().setValue(text);
        return true;
    }
}
