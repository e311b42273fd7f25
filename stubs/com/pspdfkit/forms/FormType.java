// Stand-in for the PDF SDK's public form field types (com.pspdfkit.forms.FormType).
package com.pspdfkit.forms;

public enum FormType {
    UNDEFINED, PUSHBUTTON, RADIOBUTTON, CHECKBOX, TEXT, LISTBOX, COMBOBOX, SIGNATURE
}
