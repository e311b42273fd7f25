/*
 * Callbacks that a reflow run polls for cancellation and sends page progress to.
 */
package reflow;

public interface ReflowProgressListener {
    boolean isCanceled();

    void progress(int processedPageCount, int totalPageCount);
}
