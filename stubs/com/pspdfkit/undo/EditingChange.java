// Stand-in for the PDF SDK's public page editing change (com.pspdfkit.undo.EditingChange).
package com.pspdfkit.undo;

public final class EditingChange {
    private final EditingOperation editingOperation;
    private final int affectedPageIndex;
    private final int pageIndexDestination;
    private final int pageReferenceSourceIndex;

    public EditingChange(EditingOperation editingOperation, int affectedPageIndex, int pageIndexDestination, int pageReferenceSourceIndex) {
        this.editingOperation = editingOperation;
        this.affectedPageIndex = affectedPageIndex;
        this.pageIndexDestination = pageIndexDestination;
        this.pageReferenceSourceIndex = pageReferenceSourceIndex;
    }

    public EditingOperation getEditingOperation() { return editingOperation; }

    public int getAffectedPageIndex() { return affectedPageIndex; }

    public int getPageIndexDestination() { return pageIndexDestination; }

    public int getPageReferenceSourceIndex() { return pageReferenceSourceIndex; }
}
