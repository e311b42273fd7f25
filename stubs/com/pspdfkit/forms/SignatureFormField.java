// Stand-in for the PDF SDK's public signature form field (com.pspdfkit.forms.SignatureFormField): a
// document's signature field, known to the native core by its fully qualified name.
package com.pspdfkit.forms;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.jni.NativeFormField;

public class SignatureFormField {
    private final Internal internal;

    public SignatureFormField(@NonNull String fullyQualifiedName) {
        this.internal = new Internal(new NativeFormField(fullyQualifiedName));
    }

    @NonNull
    public Internal getInternal() {
        return internal;
    }

    /** The field's link to the native core. */
    public static final class Internal {
        private final NativeFormField nativeFormField;

        Internal(NativeFormField nativeFormField) {
            this.nativeFormField = nativeFormField;
        }

        @NonNull
        public NativeFormField getNativeFormField() {
            return nativeFormField;
        }
    }
}
