// Stand-in for the PDF SDK's native core: an opened PDF document. Page count, page sizes, rotations,
// labels, the Info dictionary, page text and the AcroForm come from Apache PDFBox; nothing is rendered. Info edits
// and form values go into the opened PDFBox document, which is what the document processor saves.
package com.pspdfkit.internal.jni;

import com.pspdfkit.document.PageBinding;
import com.pspdfkit.utils.Size;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSObjectKey;
import org.apache.pdfbox.cos.COSString;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDPageLabels;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceEntry;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDButton;
import org.apache.pdfbox.pdmodel.interactive.form.PDCheckBox;
import org.apache.pdfbox.pdmodel.interactive.form.PDChoice;
import org.apache.pdfbox.pdmodel.interactive.form.PDComboBox;
import org.apache.pdfbox.pdmodel.interactive.form.PDField;
import org.apache.pdfbox.pdmodel.interactive.form.PDListBox;
import org.apache.pdfbox.pdmodel.interactive.form.PDPushButton;
import org.apache.pdfbox.pdmodel.interactive.form.PDRadioButton;
import org.apache.pdfbox.pdmodel.interactive.form.PDSignatureField;
import org.apache.pdfbox.pdmodel.interactive.form.PDTerminalField;
import org.apache.pdfbox.pdmodel.interactive.form.PDTextField;
import org.apache.pdfbox.pdmodel.interactive.viewerpreferences.PDViewerPreferences;

public class NativeDocument {
    final PDDocument document;
    private NativeFormManager formManager;
    private final String[] pageLabels;

    public NativeDocument(File file, String password) throws IOException {
        if (PSPDFKitNative.isMainThread()) {
            PSPDFKitNative.log(NativeLoggingLevel.WARN, "PSPDFKit.Document", "Opening " + file.getName() + " on the main thread.");
        }
        this.document = password == null ? Loader.loadPDF(file) : Loader.loadPDF(file, password);
        PDPageLabels labels = document.getDocumentCatalog().getPageLabels();
        this.pageLabels = labels != null ? labels.getLabelsByPageIndices() : null;
        PSPDFKitNative.log(NativeLoggingLevel.DEBUG, "PSPDFKit.Document", "Opened " + file.getName() + " with " + getPageCount() + " pages.");
    }

    /** Whether getFormManager has read the document's form. */
    public synchronized boolean hasFieldsCache() {
        return formManager != null;
    }

    /**
     * The document's form (one provider), read once from its AcroForm: each terminal field with its type, flags,
     * value and options, and the widgets of the annotation manager that show it. The tab order is the widgets'
     * order on their pages, page by page.
     */
    public synchronized NativeFormManager getFormManager(NativeAnnotationManager annotations) {
        if (formManager != null) return formManager;
        formManager = new NativeFormManager();
        PDAcroForm form = document.getDocumentCatalog().getAcroForm();
        if (form == null) return formManager;
        java.util.Map<Long, NativeAnnotation> widgets = new HashMap<>();
        ArrayList<Integer> tabOrder = new ArrayList<>();
        for (int page = 0; page < getPageCount(); page++) {
            for (NativeAnnotation annotation : annotations.getAnnotations(page)) {
                if (annotation.getAnnotationType() != NativeAnnotationType.WIDGET || annotation.getAnnotationId() == null) continue;
                widgets.put(annotation.getAnnotationId(), annotation);
                tabOrder.add(annotation.getAnnotationId().intValue());
            }
        }
        for (PDField field : form.getFieldTree()) {
            if (!(field instanceof PDTerminalField)) continue;
            ArrayList<NativeAnnotation> fieldWidgets = new ArrayList<>();
            ArrayList<Integer> selectedWidgets = new ArrayList<>();
            for (PDAnnotationWidget widget : ((PDTerminalField) field).getWidgets()) {
                COSObjectKey key = widget.getCOSObject().getKey();
                NativeAnnotation annotation = key != null ? widgets.get(key.getNumber()) : null;
                if (annotation == null) continue;
                if (isEditableButton(field) && !COSName.Off.equals(widget.getCOSObject().getCOSName(COSName.AS, COSName.Off))) {
                    selectedWidgets.add(fieldWidgets.size());
                }
                fieldWidgets.add(annotation);
            }
            NativeFormField nativeField = new NativeFormField(field.getFullyQualifiedName(), formTypeOf(field), field.isReadOnly(), fieldWidgets);
            nativeField.getSelectedIndexes().addAll(selectedWidgets);
            if (field instanceof PDChoice) {
                PDChoice choice = (PDChoice) field;
                List<String> labels = choice.getOptionsDisplayValues();
                List<String> values = choice.getOptionsExportValues();
                for (int i = 0; i < labels.size(); i++) {
                    nativeField.getOptions().add(new com.pspdfkit.forms.FormOption(labels.get(i), i < values.size() ? values.get(i) : labels.get(i)));
                }
                for (String selected : choice.getValue()) {
                    int index = values.indexOf(selected);
                    if (index >= 0) nativeField.getSelectedIndexes().add(index);
                    else if (field instanceof PDComboBox) nativeField.setValue(selected);
                }
            } else if (!(field instanceof PDButton)) {
                nativeField.setValue(field.getValueAsString());
            }
            formManager.addFormField(0, nativeField);
        }
        formManager.setTabOrder(0, tabOrder);
        return formManager;
    }

    /**
     * Writes the form's values into the opened document: a text field's text, a choice field's own text or
     * selected options (their export values), the on state of a check box's or radio button's selected widgets.
     * Viewers draw the changed fields anew (NeedAppearances). True when a value changed.
     */
    public synchronized boolean writeFormValues() {
        if (formManager == null || formManager.getFormFields() == null) return false;
        PDAcroForm form = document.getDocumentCatalog().getAcroForm();
        boolean changed = false;
        for (NativeFormField nativeField : formManager.getFormFields().get(0)) {
            PDField field = form.getField(nativeField.getName());
            if (isEditableButton(field)) {
                List<PDAnnotationWidget> widgets = ((PDButton) field).getWidgets();
                COSName value = COSName.Off;
                boolean statesChanged = false;
                for (int i = 0; i < widgets.size(); i++) {
                    COSName state = nativeField.getSelectedIndexes().contains(i) ? onState(widgets.get(i)) : COSName.Off;
                    if (!state.equals(COSName.Off)) value = state;
                    if (state.equals(widgets.get(i).getCOSObject().getCOSName(COSName.AS, COSName.Off))) continue;
                    widgets.get(i).getCOSObject().setItem(COSName.AS, state);
                    statesChanged = true;
                }
                if (statesChanged) field.getCOSObject().setItem(COSName.V, value);
                changed |= statesChanged;
            } else if (field instanceof PDTextField || field instanceof PDChoice) {
                List<String> values = new ArrayList<>();
                if (nativeField.getValue() != null) {
                    values.add(nativeField.getValue());
                } else {
                    for (int index : nativeField.getSelectedIndexes()) values.add(nativeField.getOptions().get(index).getValue());
                }
                List<String> current = field instanceof PDChoice ? ((PDChoice) field).getValue() : List.of(field.getValueAsString());
                if (values.equals(current) || values.isEmpty() && current.equals(List.of(""))) continue;
                COSArray array = new COSArray();
                for (String value : values) array.add(new COSString(value));
                field.getCOSObject().setItem(COSName.V, values.size() == 1 ? array.get(0) : values.isEmpty() ? null : array);
                changed = true;
            }
        }
        if (changed) form.setNeedAppearances(true);
        return changed;
    }

    /** A copy of the opened document as it now is: its Info edits and form values written. */
    public synchronized PDDocument copy() throws IOException {
        writeFormValues();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        document.save(bytes);
        return Loader.loadPDF(bytes.toByteArray());
    }

    private static boolean isEditableButton(PDField field) {
        return field instanceof PDCheckBox || field instanceof PDRadioButton;
    }

    /** The name of the widget's appearance state that is not Off; Yes when it has none. */
    private static COSName onState(PDAnnotationWidget widget) {
        PDAppearanceEntry normal = widget.getAppearance() != null ? widget.getAppearance().getNormalAppearance() : null;
        if (normal != null && normal.isSubDictionary()) {
            for (COSName name : normal.getSubDictionary().keySet()) {
                if (!COSName.Off.equals(name)) return name;
            }
        }
        return COSName.YES;
    }

    private static NativeFormType formTypeOf(PDField field) {
        if (field instanceof PDTextField) return NativeFormType.TEXT;
        if (field instanceof PDComboBox) return NativeFormType.COMBOBOX;
        if (field instanceof PDListBox) return NativeFormType.LISTBOX;
        if (field instanceof PDCheckBox) return NativeFormType.CHECKBOX;
        if (field instanceof PDRadioButton) return NativeFormType.RADIOBUTTON;
        if (field instanceof PDPushButton) return NativeFormType.PUSHBUTTON;
        if (field instanceof PDSignatureField) return NativeFormType.SIGNATURE;
        return NativeFormType.UNDEFINED;
    }

    /** The version the file declares, e.g. 1.4. */
    public NativePDFVersion getPdfVersion() {
        int tenths = Math.round(document.getVersion() * 10);
        return new NativePDFVersion(tenths / 10, tenths % 10);
    }

    /** What the security handler allows the opened document; everything when it is not encrypted. */
    public java.util.EnumSet<NativeDocumentPermissions> getPermissions() {
        org.apache.pdfbox.pdmodel.encryption.AccessPermission access = document.getCurrentAccessPermission();
        java.util.EnumSet<NativeDocumentPermissions> permissions = java.util.EnumSet.noneOf(NativeDocumentPermissions.class);
        if (access.canPrint()) permissions.add(NativeDocumentPermissions.PRINTING);
        if (access.canModify()) permissions.add(NativeDocumentPermissions.MODIFICATION);
        if (access.canExtractContent()) permissions.add(NativeDocumentPermissions.EXTRACT);
        if (access.canModifyAnnotations()) permissions.add(NativeDocumentPermissions.ANNOTATIONS_AND_FORMS);
        if (access.canFillInForm()) permissions.add(NativeDocumentPermissions.FILL_FORMS);
        if (access.canExtractForAccessibility()) permissions.add(NativeDocumentPermissions.EXTRACT_ACCESSIBILITY);
        if (access.canAssembleDocument()) permissions.add(NativeDocumentPermissions.ASSEMBLE);
        if (access.canPrintFaithful()) permissions.add(NativeDocumentPermissions.PRINT_HIGH_QUALITY);
        return permissions;
    }

    /** Whether the document's catalog has an outline with an entry. */
    public synchronized boolean hasOutline() {
        org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline outline =
                document.getDocumentCatalog().getDocumentOutline();
        return outline != null && outline.getFirstChild() != null;
    }

    public int getPageCount() {
        return document.getNumberOfPages();
    }

    /** Size with the page's own rotation applied; rotation in quarter turns. */
    public NativePageInfo getPageInfo(int pageIndex) {
        PDPage page = document.getPage(pageIndex);
        int quarterTurns = Math.floorMod(page.getRotation(), 360) / 90;
        PDRectangle box = page.getCropBox();
        Size size = quarterTurns % 2 == 0
                ? new Size(box.getWidth(), box.getHeight())
                : new Size(box.getHeight(), box.getWidth());
        return new NativePageInfo(size, (byte) quarterTurns, (byte) getRotationOffset(pageIndex));
    }

    /** No view rotation is applied on top of the document's own rotation here. */
    public int getRotationOffset(int pageIndex) {
        if (pageIndex < 0 || pageIndex >= getPageCount()) {
            throw new IndexOutOfBoundsException("Invalid page index " + pageIndex);
        }
        return 0;
    }

    /**
     * The label the document gives the page. Without one, the 1-based page number when
     * substituteWithPlainLabel is set, else null.
     */
    public String getPageLabel(int pageIndex, boolean substituteWithPlainLabel) {
        String label = pageLabels != null && pageIndex < pageLabels.length ? pageLabels[pageIndex] : null;
        if (label == null && substituteWithPlainLabel) {
            label = String.valueOf(pageIndex + 1);
        }
        return label;
    }

    /** Right-edge binding for a right-to-left reading direction, left-edge for left-to-right. */
    public PageBinding getPageBinding() {
        PDViewerPreferences preferences = document.getDocumentCatalog().getViewerPreferences();
        String direction = preferences != null ? preferences.getReadingDirection() : null;
        if ("R2L".equals(direction)) return PageBinding.RIGHT_EDGE;
        if ("L2R".equals(direction)) return PageBinding.LEFT_EDGE;
        return PageBinding.UNKNOWN;
    }

    public NativePage getPage(int pageIndex) {
        document.getPage(pageIndex);
        return new NativePage(document, pageIndex);
    }

    /** The Info dictionary's string entries. */
    public HashMap<String, String> getMetadata() {
        HashMap<String, String> result = new HashMap<>();
        for (COSName key : document.getDocumentInformation().getCOSObject().keySet()) {
            COSBase value = document.getDocumentInformation().getCOSObject().getDictionaryObject(key);
            if (value instanceof COSString) {
                result.put(key.getName(), ((COSString) value).getString());
            }
        }
        return result;
    }
}
