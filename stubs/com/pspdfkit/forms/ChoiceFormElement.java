// Stand-in for the PDF SDK's public choice form element (com.pspdfkit.forms.ChoiceFormElement): the field's
// options and the indexes of the selected ones.
package com.pspdfkit.forms;

import com.pspdfkit.annotations.WidgetAnnotation;

import java.util.ArrayList;
import java.util.List;

public class ChoiceFormElement extends FormElement {
    public ChoiceFormElement(ChoiceFormField formField, WidgetAnnotation annotation) { super(formField, annotation); }

    public List<FormOption> getOptions() { return getFormField().getInternal().getNativeFormField().getOptions(); }

    public List<Integer> getSelectedIndexes() { return new ArrayList<>(getFormField().getInternal().getNativeFormField().getSelectedIndexes()); }

    /** Selecting options replaces any custom text of a combo box. */
    public void setSelectedIndexes(List<Integer> selectedIndexes) {
        getFormField().getInternal().getNativeFormField().setValue(null);
        List<Integer> selection = getFormField().getInternal().getNativeFormField().getSelectedIndexes();
        selection.clear();
        selection.addAll(selectedIndexes);
    }
}
