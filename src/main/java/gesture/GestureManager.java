/*
 * Owns the gesture state that GestureDispatcher reads and writes: one group per gesture type, a
 * match list per type, the listener active for the current gesture, and the set of all group
 * members. The constructor connects a TouchGestureDetector to a dispatcher over this manager, sets
 * it up and enables it. It then gives every GestureType an empty match list, so the dispatcher's
 * lookups by type always find one.
 */
package gesture;

import android.content.Context;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/* Holds gesture groups per gesture type and the listeners matched for the current gesture. */
public final class GestureManager {

  public final HashMap<GestureType, GestureGroup> groups;
  public final HashMap<GestureType, List<GestureListener>> matches;

  public GestureListener activeListener;

  public final HashSet<GestureListener> listeners;
  public final TouchGestureDetector detector;

  public GestureManager(Context context) {
    this(context, 0);
  }

  public GestureManager(Context context, int maxPointerCount) {
    listeners = new HashSet<>();
    detector = new TouchGestureDetector(context, new GestureDispatcher(this), maxPointerCount);
    detector.setUp();
    detector.enable();

    groups = new HashMap<>();
    matches = new HashMap<>();

    for (GestureType type : GestureType.values()) {
      matches.put(type, new ArrayList<GestureListener>());
    }
  }

  public void setGroup(GestureType setKey, GestureListener... listenerSet) {
    final GestureGroup set = new GestureGroup(listenerSet);
    groups.put(setKey, set);

    // Rebuilt from scratch, so members of a replaced group drop out, and a listener in two groups
    // is held once.
    listeners.clear();
    for (GestureGroup group : groups.values()) {
      listeners.addAll(group.listeners);
    }
  }

  /** Adds the listener to the group of this gesture type, creating the group when there is none. */
  public void addListener(GestureType type, GestureListener listener) {
    final GestureGroup group = groups.get(type);
    final List<GestureListener> all = new ArrayList<>(group != null ? group.listeners : new ArrayList<GestureListener>());
    all.add(listener);
    setGroup(type, all.toArray(new GestureListener[0]));
  }
}
