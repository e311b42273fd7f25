package gesture;

/** Marks a {@link GestureAdapter} that takes taps: it then accepts every tap without overriding acceptsTap. */
public interface TapHandler {
}
