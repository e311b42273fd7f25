/*
 * Holds a start and an end offset, with the length precomputed as end minus start.
 */
package app.tools;

public final class SpanBounds {
    public final int end;
    public final int length;

    public final int start;

    public SpanBounds(int start, int end) {
        this.start = start;
        this.end = end;
        this.length = end - start;
    }
}
