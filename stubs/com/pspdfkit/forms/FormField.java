// Stand-in for the PDF SDK's public form field (com.pspdfkit.forms.FormField): a document's field, known to
// the native core by its native field, with the elements (widgets) that show it.
package com.pspdfkit.forms;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.internal.jni.NativeFormControl;
import com.pspdfkit.internal.jni.NativeFormField;

import java.util.ArrayList;
import java.util.List;

public class FormField {
    private final int providerIndex;
    private final Internal internal;
    private final List<FormElement> formElements = new ArrayList<>();

    public FormField(int providerIndex, @NonNull NativeFormField nativeFormField) {
        this.providerIndex = providerIndex;
        this.internal = new Internal(nativeFormField);
    }

    public int getProviderIndex() { return providerIndex; }

    @NonNull
    public Internal getInternal() { return internal; }

    /** Clears the field's value and selection. */
    public void reset() {
        internal.nativeFormField.setValue(null);
        internal.nativeFormField.getSelectedIndexes().clear();
    }

    public FormType getType() { return FormType.values()[internal.nativeFormField.getType().ordinal()]; }

    @NonNull
    public String getFullyQualifiedName() { return internal.nativeFormField.getName(); }

    public boolean isReadOnly() { return internal.nativeFormField.isReadOnly(); }

    @NonNull
    public List<FormElement> getFormElements() { return formElements; }

    /** The field's element on the given page, or null when none of its widgets is on that page. */
    @Nullable
    public FormElement findFormElement(int pageIndex) {
        for (FormElement element : formElements) {
            if (element.getAnnotation().getPageIndex() == pageIndex) {
                return element;
            }
        }
        return null;
    }

    /** The field's link to the native core. */
    public static final class Internal {
        private final NativeFormField nativeFormField;

        Internal(NativeFormField nativeFormField) {
            this.nativeFormField = nativeFormField;
        }

        @NonNull
        public NativeFormField getNativeFormField() { return nativeFormField; }

        @NonNull
        public NativeFormControl getNativeFormControl() { return nativeFormField.getFormControl(); }
    }
}
