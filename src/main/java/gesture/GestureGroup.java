/*
 * Wraps the varargs listeners of one gesture type in a fixed-size list.
 */
package gesture;

import java.util.Arrays;
import java.util.List;

public final class GestureGroup {
  public final List<GestureListener> listeners;

  public GestureGroup(GestureListener... listeners) {
    this.listeners = Arrays.asList(listeners);
  }
}
