package gesture;

/** Marks a {@link GestureAdapter} that keeps a long press for itself: the other candidates are cancelled. */
public interface LongPressConsumer {
}
