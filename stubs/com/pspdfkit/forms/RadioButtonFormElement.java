// Stand-in for the PDF SDK's public radio button element (com.pspdfkit.forms.RadioButtonFormElement): selecting one
// deselects the field's other buttons.
package com.pspdfkit.forms;

import com.pspdfkit.annotations.WidgetAnnotation;

public class RadioButtonFormElement extends EditableButtonFormElement {
    public RadioButtonFormElement(EditableButtonFormField formField, WidgetAnnotation annotation) { super(formField, annotation); }

    public boolean select() {
        if (!setSelected(true)) return false;
        for (FormElement other : getFormField().getFormElements()) {
            if (other != this && other instanceof RadioButtonFormElement) ((RadioButtonFormElement) other).setSelected(false);
        }
        return true;
    }
}
