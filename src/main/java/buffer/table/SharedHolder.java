/*
 * Lazily creates and then reuses one CameraCancelled instance as the shared holder.
 */
package buffer.table;

public abstract class SharedHolder {
    public static CameraCancelled instance;

    public static SharedHolder getInstance() {
        if (instance == null) {
            instance = new CameraCancelled();
        }
        return instance;
    }
}
