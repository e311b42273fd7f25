// Stand-in for the PDF SDK's public check box or radio button element (com.pspdfkit.forms.EditableButtonFormElement).
package com.pspdfkit.forms;

import com.pspdfkit.annotations.WidgetAnnotation;

public class EditableButtonFormElement extends FormElement {
    private boolean selected;

    public EditableButtonFormElement(EditableButtonFormField formField, WidgetAnnotation annotation) { super(formField, annotation); }

    public boolean isSelected() { return selected; }

    /** Changes the selection; a read-only field keeps it and this returns false. */
    protected boolean setSelected(boolean selected) {
        if (isReadOnly()) return false;
        this.selected = selected;
        return true;
    }
}
