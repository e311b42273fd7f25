// Stand-in for the PDF SDK's public combo box form element (com.pspdfkit.forms.ComboBoxFormElement): a choice
// element whose value may also be text of the user's own.
package com.pspdfkit.forms;

import com.pspdfkit.annotations.WidgetAnnotation;

public class ComboBoxFormElement extends ChoiceFormElement {
    public ComboBoxFormElement(ChoiceFormField formField, WidgetAnnotation annotation) { super(formField, annotation); }

    public String getCustomText() { return getFormField().getInternal().getNativeFormField().getValue(); }

    /** Sets the custom text (null clears it); a read-only field keeps its text and this returns false. */
    public boolean setCustomText(String customText) {
        if (isReadOnly()) return false;
        getFormField().getInternal().getNativeFormField().setValue(customText);
        return true;
    }
}
