// Stand-in for the PDF SDK's public check box or radio button element (com.pspdfkit.forms.EditableButtonFormElement):
// its selection lives on the native field.
package com.pspdfkit.forms;

import com.pspdfkit.annotations.WidgetAnnotation;

import java.util.List;

public class EditableButtonFormElement extends FormElement {
    public EditableButtonFormElement(EditableButtonFormField formField, WidgetAnnotation annotation) { super(formField, annotation); }

    /** Whether the field's selected widgets (their indexes on the native field) hold this element's. */
    public boolean isSelected() { return selection().contains(getFormField().getFormElements().indexOf(this)); }

    /** Changes the selection; a read-only field keeps it and this returns false. */
    protected boolean setSelected(boolean selected) {
        if (isReadOnly()) return false;
        Integer index = getFormField().getFormElements().indexOf(this);
        selection().remove(index);
        if (selected) selection().add(index);
        return true;
    }

    private List<Integer> selection() { return getFormField().getInternal().getNativeFormField().getSelectedIndexes(); }
}
