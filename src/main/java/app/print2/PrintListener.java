package app.print2;

/**
 * Told when the print job is finished with the adapter.
 */
public interface PrintListener {
    void onFinished();
}
