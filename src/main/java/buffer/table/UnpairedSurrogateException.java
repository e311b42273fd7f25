/*
 * IllegalArgumentException whose message gives a surrogate's index and the total length.
 */
package buffer.table;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
