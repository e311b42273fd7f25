/*
 * Which selection handle, if any, is being dragged; text gestures start only in NO_DRAG.
 */
package annotations.sound;

public enum DragState {
   NO_DRAG,
   DRAGGING_LEFT,
   DRAGGING_RIGHT;
}
