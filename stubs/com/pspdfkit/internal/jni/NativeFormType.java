// Stand-in for the PDF SDK native core's form field types (com.pspdfkit.internal.jni.NativeFormType), in
// the order of com.pspdfkit.forms.FormType, since the tree converts them by ordinal.
package com.pspdfkit.internal.jni;

public enum NativeFormType {
    UNDEFINED, PUSHBUTTON, RADIOBUTTON, CHECKBOX, TEXT, LISTBOX, COMBOBOX, SIGNATURE
}
