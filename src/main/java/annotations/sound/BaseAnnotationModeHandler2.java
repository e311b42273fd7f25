/*
 * Base for mode handlers that act on a single confirmed tap. The constructor builds a
 * GestureManager with a TapOutsideGestureListener, onTouchEvent feeds each event to its detector,
 * and that listener ends up calling the subclass's onPointerDown. Page fields stay unset until a
 * subclass fills them, as the stamp handler does in onPageViewReady. New stamps go through
 * addStamp, which adds the annotation to the page and records an add action from the completion
 * callback.
 */
package annotations.sound;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import com.pspdfkit.annotations.StampAnnotation;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import app.annotation.editing.AnnotationModeHost;
import app.annotations.touch.PageView2;
import dialogs.ModeDialog;
import document.PdfDocument2;
import app.annotation.actions.AnnotationAction;
import app.annotation.actions.AnnotationActionRecord;
import gesture.GestureManager;
import gesture.GestureType;

public abstract class BaseAnnotationModeHandler2 implements AnnotationModeHandler {
   /**
    * Page state is public and mutable; the tap listener reads pageView, so it has to be set before
    * taps arrive.
    */
   public PdfDocument2 pageInfo;
   public PageView2 pageView;
   public int pageIndex;
   public ModeDialog dialog;
   public final Context context;
   public final AnnotationModeHost host;
   public final AnnotationToolVariant variant;
   public final GestureManager gestureDetector;

   public BaseAnnotationModeHandler2(AnnotationModeHost host, AnnotationToolVariant variant) {
      this.context = host.getContext();
      this.host = host;
      this.variant = variant;
      this.gestureDetector = new GestureManager(this.context);
      // The listener gets this handler so it can call onPointerDown and run onDeactivate on
      // sibling handlers.
      this.gestureDetector.addListener(GestureType.Tap, new TapOutsideGestureListener(this));
   }

   @Override
   public final boolean isInProgress() {
      this.onDeactivate();
      return false;
   }

   @Override
   public final AnnotationToolVariant getVariant() {
      return this.variant;
   }

   @Override
   public void deactivate() {
      this.host.onModeHandlerDeactivated(this);
   }

   public void onDeactivate() {
   }

   /**
    * The reference is cleared after dismissing, so a second call does nothing.
    */
   public final void dismissDialogFragment() {
      if(this.dialog != null) {
         this.dialog.dismiss();
         this.dialog = null;
      }

   }

   @Override
   public final void drawOverlay(Canvas canvas) {
   }

   public final void enqueueAddAnnotation(StampAnnotation annotation) {
      this.host.changeListener.onAnnotationChanged(new AnnotationActionRecord(annotation, AnnotationAction.ADD_ANNOTATION));
   }

   @Override
   public final void onMatrixChanged(Matrix matrix) {
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      return this.gestureDetector.detector.onTouchEvent(event);
   }

   /**
    * Subclass cleanup runs before the host is told the handler exited; returning false leaves the
    * back press unconsumed.
    */
   @Override
   public boolean onBackPressed() {
      this.onDeactivate();
      this.host.onModeHandlerExited(this);
      return false;
   }

   public abstract void onPointerDown(float x, float y);

   public final void addStamp(StampAnnotation annotation) {
      // The record is queued inside the callback, so it is made only when the fragment invokes it
      // after the add.
      this.host.fragment.addAnnotationToPage(annotation, true, () -> {
         this.enqueueAddAnnotation(annotation);
      });
   }
}
