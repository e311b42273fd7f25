/*
 * Names the four gesture kinds that key both groups and match lists.
 */
package gesture;

public enum GestureType {
  Tap,
  DoubleTap,
  LongPress,
  Scroll
}
