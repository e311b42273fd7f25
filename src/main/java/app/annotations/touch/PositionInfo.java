package app.annotations.touch;

/**
 * Where a media player stands: its playback position in milliseconds.
 */
public final class PositionInfo {
    private final int position;

    public PositionInfo(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
