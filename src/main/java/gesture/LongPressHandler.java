package gesture;

/** Marks a {@link GestureAdapter} that takes long presses: it then accepts every long press. */
public interface LongPressHandler {
}
