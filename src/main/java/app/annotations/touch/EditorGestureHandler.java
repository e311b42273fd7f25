/*
 * Gesture handler for a page view. A confirmed single tap clears both the text selection and the
 * annotation selection. Taps are accepted only while a form element is active or the page editor
 * is editing.
 */
package app.annotations.touch;

import android.view.MotionEvent;

import gesture.GestureAdapter;

public final class EditorGestureHandler extends GestureAdapter {
  public final PageView2 pdfView;

  public EditorGestureHandler(PageView2 pageView2) {
    this.pdfView = pageView2;
  }

  @Override
  public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
    boolean clearSelection = pdfView.selectionState.clearSelection(true, false, false);
    // The non-short-circuit | clears the annotation selection even when the first call returns
    // true. The result is true if either call returned true.
    return clearSelection | pdfView.annotationSelection.clearAnnotationSelection(false);
  }

  @Override
  public boolean acceptsTap(MotionEvent e) {
    return pdfView.getFormEditor().activeElement != null || pdfView.getPageEditor().isEditing;
  }
}
