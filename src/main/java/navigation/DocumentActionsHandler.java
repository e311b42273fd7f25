package navigation;

/**
 * Handles document view actions such as page navigation, search and printing.
 */
public interface DocumentActionsHandler {

    /**
     * Called when the app should navigate the top-level view to the next page in the document.
     */
    void navigateNextPage();

    /**
     * Called when the app should navigate the top-level view to the previous page in the document.
     */
    void navigatePreviousPage();

    /**
     * Called when the search view should be shown.
     */
    void showSearchView();

    /**
     * @return {@code true} if a print action was requested, {@code false} if it was not.
     */
    boolean attemptPrinting();
}
