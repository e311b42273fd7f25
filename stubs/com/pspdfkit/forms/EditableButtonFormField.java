// Stand-in for the PDF SDK's public check box or radio button form field (com.pspdfkit.forms.EditableButtonFormField).
package com.pspdfkit.forms;

import com.pspdfkit.internal.jni.NativeFormField;

public class EditableButtonFormField extends FormField {
    public EditableButtonFormField(int providerIndex, NativeFormField nativeFormField) { super(providerIndex, nativeFormField); }
}
