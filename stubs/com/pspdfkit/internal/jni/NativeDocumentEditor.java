// Stand-in for the PDF SDK native core's document editor (com.pspdfkit.internal.jni.NativeDocumentEditor, absent).
package com.pspdfkit.internal.jni;

import com.pspdfkit.utils.Size;

public abstract class NativeDocumentEditor {
    public abstract int getPageCount();

    /** The page's size as shown, after its rotation. */
    public abstract Size getRotatedPageSize(int pageIndex);
}
