// Stand-in for the PDF SDK's form provider factory (com.pspdfkit.forms.FormProviderFactory): the SDK's form
// engine is native and not rebuilt, so a document's form provider wraps the native fields in the field and
// element types their form types name and keeps them in the document's form element manager.
package com.pspdfkit.forms;

import app.forms.FormElementManager;
import app.forms.FormHost;

import com.pspdfkit.annotations.WidgetAnnotation;
import com.pspdfkit.internal.jni.NativeFormField;
import document.PdfDocument2;

import java.util.Collections;
import java.util.List;

public final class FormProviderFactory {
    private FormProviderFactory() {
    }

    /** The form provider of the document. */
    public static FormHost createFromInternalDocument(PdfDocument2 document) {
        return new DocumentForms(document);
    }

    /** The forms of one document. */
    public static final class DocumentForms implements FormHost {
        public final PdfDocument2 document;

        private FormElementManager formCache;

        DocumentForms(PdfDocument2 document) {
            this.document = document;
        }

        /** Made on first use from the native document's form manager. */
        @Override
        public synchronized FormElementManager getFormCache() {
            if (formCache == null) {
                formCache = new FormElementManager(this, document, document.nativeDocument.getFormManager(document.getAnnotationManager()));
            }
            return formCache;
        }

        @Override
        public FormField createFormField(int providerIndex, NativeFormField nativeField) {
            switch (nativeField.getType()) {
                case TEXT: return new TextFormField(providerIndex, nativeField);
                case LISTBOX:
                case COMBOBOX: return new ChoiceFormField(providerIndex, nativeField);
                case CHECKBOX:
                case RADIOBUTTON: return new EditableButtonFormField(providerIndex, nativeField);
                default: return new FormField(providerIndex, nativeField);
            }
        }

        @Override
        public FormElement createFormElement(FormField formField, WidgetAnnotation widget) {
            switch (formField.getType()) {
                case TEXT: return new TextFormElement((TextFormField) formField, widget);
                case COMBOBOX: return new ComboBoxFormElement((ChoiceFormField) formField, widget);
                case LISTBOX: return new ChoiceFormElement((ChoiceFormField) formField, widget);
                case CHECKBOX: return new CheckBoxFormElement((EditableButtonFormField) formField, widget);
                case RADIOBUTTON: return new RadioButtonFormElement((EditableButtonFormField) formField, widget);
                case PUSHBUTTON: return new PushButtonFormElement(formField, widget);
                case SIGNATURE: return new SignatureFormElement(formField, widget);
                default: return new FormElement(formField, widget);
            }
        }

        @Override
        public void attachFormElement(FormField formField, List<? extends FormElement> formElements) {
            formField.getFormElements().clear();
            formField.getFormElements().addAll(formElements);
        }

        @Override
        public FormField onFormFieldAdded(int providerIndex, NativeFormField nativeField) {
            FormField field = createFormField(providerIndex, nativeField);
            FormElementManager cache = getFormCache();
            cache.getFieldsByPage().get(providerIndex).put(field.getFullyQualifiedName(), field);
            cache.attachFormFields(providerIndex, Collections.singletonList(field));
            return field.getFormElements().isEmpty() ? null : field;
        }
    }
}
