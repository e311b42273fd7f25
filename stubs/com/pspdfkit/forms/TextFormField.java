// Stand-in for the PDF SDK's public text form field (com.pspdfkit.forms.TextFormField).
package com.pspdfkit.forms;

import com.pspdfkit.internal.jni.NativeFormField;

public class TextFormField extends FormField {
    public TextFormField(int providerIndex, NativeFormField nativeFormField) { super(providerIndex, nativeFormField); }
}
