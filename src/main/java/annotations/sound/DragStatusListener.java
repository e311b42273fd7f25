package annotations.sound;

/**
 * Told when a selection handle starts or stops being dragged.
 */
public interface DragStatusListener {
    void updateDragStatus(DragState dragState);
}
