// Stand-in for the PDF SDK's public choice form field (com.pspdfkit.forms.ChoiceFormField): a list or combo box.
package com.pspdfkit.forms;

import com.pspdfkit.internal.jni.NativeFormField;

public class ChoiceFormField extends FormField {
    public ChoiceFormField(int providerIndex, NativeFormField nativeFormField) { super(providerIndex, nativeFormField); }
}
