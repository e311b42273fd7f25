package document;

/**
 * Whether a document runs its JavaScript, keystroke events of form fields included. Off unless
 * the document's host turns it on.
 */
public final class DocumentJavaScriptState {
    public volatile boolean javaScriptEnabled;

    public boolean getJavaScriptEnabled() {
        return javaScriptEnabled;
    }

    /** Keystroke events are scripts, so they run only when JavaScript does. */
    public boolean getKeystrokesEnabled() {
        return javaScriptEnabled;
    }
}
