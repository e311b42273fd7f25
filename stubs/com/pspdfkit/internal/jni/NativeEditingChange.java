// Stand-in for the PDF SDK native core's page editing change (com.pspdfkit.internal.jni.NativeEditingChange).
package com.pspdfkit.internal.jni;

public final class NativeEditingChange {
    private final NativeEditingOperation operation;
    private final int affectedPageIndex;
    private final int pageIndexDestination;
    private final int pageReferenceSourceIndex;

    public NativeEditingChange(NativeEditingOperation operation, int affectedPageIndex, int pageIndexDestination, int pageReferenceSourceIndex) {
        this.operation = operation;
        this.affectedPageIndex = affectedPageIndex;
        this.pageIndexDestination = pageIndexDestination;
        this.pageReferenceSourceIndex = pageReferenceSourceIndex;
    }

    public NativeEditingOperation getOperation() { return operation; }

    public int getAffectedPageIndex() { return affectedPageIndex; }

    public int getPageIndexDestination() { return pageIndexDestination; }

    public int getPageReferenceSourceIndex() { return pageReferenceSourceIndex; }
}
