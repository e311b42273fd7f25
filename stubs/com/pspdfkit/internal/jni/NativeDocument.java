// Stand-in for the PDF SDK's native core: an opened PDF document. Page count, page sizes, rotations,
// labels, the Info dictionary and page text come from Apache PDFBox; nothing is rendered.
package com.pspdfkit.internal.jni;

import com.pspdfkit.document.PageBinding;
import com.pspdfkit.utils.Size;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSString;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDPageLabels;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.viewerpreferences.PDViewerPreferences;

public class NativeDocument {
    final PDDocument document;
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
