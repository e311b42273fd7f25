package app.editor;

/**
 * The page editor's hooks for its import, export and save results: the listener told of saved and
 * exported documents, and the handler that shows pages inserted by an import.
 */
public class DocumentEditor {
    public final DocumentExportListener exportListener;
    public final PageInsertionHandler pageInsertionHandler;

    public DocumentEditor(DocumentExportListener exportListener, PageInsertionHandler pageInsertionHandler) {
        this.exportListener = exportListener;
        this.pageInsertionHandler = pageInsertionHandler;
    }

    /** Shows the pages an import put at the given position. */
    public interface PageInsertionHandler {
        void onPagesInserted(int position);
    }
}
