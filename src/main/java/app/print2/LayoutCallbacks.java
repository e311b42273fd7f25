package app.print2;

/**
 * The outcomes of a print layout, as the framework's layout callback takes them.
 */
public interface LayoutCallbacks {
    void notifyLayoutFinished(String docName, int docPages, boolean isPageVectors);

    void notifyLayoutFailed();

    void notifyLayoutCancelled();
}
