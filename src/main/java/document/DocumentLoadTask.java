/*
 * Rx Action that, when run, asks the native document once per page for its size, rotation,
 * rotation offset and label, with the label flag false. It fills four parallel arrays, then stores
 * them together on the document as one CachedPageInfo.
 */
package document;

import com.pspdfkit.internal.jni.NativeDocument;
import com.pspdfkit.internal.jni.NativePageInfo;
import com.pspdfkit.utils.Size;

import io.reactivex.rxjava3.functions.Action;

// Reads size, rotation, rotation offset and label of every page into the document's cache.
public final class DocumentLoadTask implements Action {
    public final PdfDocument2 document;

    public DocumentLoadTask(PdfDocument2 document) {
        this.document = document;
    }

    @Override
    public final void run() {
        PdfDocument2 document = this.document;
        int pageCount = document.pageCount;
        NativeDocument nativeDocument = document.nativeDocument;
        Size[] sizes = new Size[pageCount];
        byte[] rotations = new byte[pageCount];
        byte[] rotationOffsets = new byte[pageCount];
        String[] pageLabels = new String[pageCount];
        // Pages are walked from last to first. Each index fills its own slot, so the order does
        // not change the result. With a pageCount of 0 the arrays stay empty.
        for (int page = pageCount - 1; page >= 0; page--) {
            NativePageInfo pageInfo = nativeDocument.getPageInfo(page);
            sizes[page] = pageInfo.getSize();
            rotations[page] = pageInfo.getRotation();
            rotationOffsets[page] = pageInfo.getRotationOffset();
            pageLabels[page] = nativeDocument.getPageLabel(page, false);
        }
        // The field is assigned once, after every page has been read, so it never points to partly
        // filled arrays.
        this.document.cachedPageInfo = new CachedPageInfo(sizes, rotations, rotationOffsets, pageLabels);
    }
}
