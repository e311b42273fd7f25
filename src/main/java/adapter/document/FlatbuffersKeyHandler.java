/*
 * Callback receiving an integer key with its previous and new values.
 */
package adapter.document;

public interface FlatbuffersKeyHandler {
    void accept(int key, Object oldValue, Object newValue);
}
