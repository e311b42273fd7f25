/*
 * Loads one native page from a native document and keeps it with an index and an unset label, and
 * provides the page's text parser.
 */
package document;

import com.pspdfkit.internal.jni.NativeDocument;
import com.pspdfkit.internal.jni.NativePage;
import com.pspdfkit.internal.jni.NativeTextParser;
import com.pspdfkit.utils.PdfLog;

public final class  NativePageHolder {
    public final NativeDocument document;
    public final NativePage page;
    public final int pageIndex;
    public String pageLabel = null;

    public NativePageHolder(NativeDocument nativeDocument, int nPageIndex, int nOriginalPageIndex) {
        this.document = nativeDocument;
        // The stored index is the original index, not the one used to load the page, so the two
        // can differ.
        this.pageIndex = nOriginalPageIndex;

        PdfLog.d("PSPDFKit.Document", "Loading page %d.", nPageIndex);
        this.page = nativeDocument.getPage(nPageIndex);
    }

    public final NativeTextParser getTextParser2() {
        if(page == null) return null;

        try {
            // Any exception here yields null, the same result as when no page was loaded.
            return page.getTextParser().getTextParser();
        }
        catch (Exception e){
            return null;
        }
    }
}
