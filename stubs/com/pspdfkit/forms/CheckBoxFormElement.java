// Stand-in for the PDF SDK's public check box element (com.pspdfkit.forms.CheckBoxFormElement).
package com.pspdfkit.forms;

import com.pspdfkit.annotations.WidgetAnnotation;

public class CheckBoxFormElement extends EditableButtonFormElement {
    public CheckBoxFormElement(EditableButtonFormField formField, WidgetAnnotation annotation) { super(formField, annotation); }

    public boolean toggleSelection() { return setSelected(!isSelected()); }
}
