/*
 * Gesture listener that turns a confirmed single tap on a page into a form action: it either
 * selects the signature lying over a signed signature field or opens the signature picker at the
 * tapped spot. onDown records the raw press position and onCancel clears it, so a tap counts only
 * after a down has been seen. All page, form and fragment state comes from the shared owner, which
 * also receives the tap point for the picker.
 */
package annotations.sound;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.MotionEvent;

import com.pspdfkit.annotations.WidgetAnnotation;
import com.pspdfkit.forms.FormElement;
import com.pspdfkit.forms.SignatureFormElement;
import com.pspdfkit.internal.jni.NativeLicenseFeatures;

import app.annotation.layout.ViewUtils;
import app.core.SdkSingletons;
import app.geometry.points.MatrixPoints;
import app.signature.SignatureDialogLauncher;
import fragmentstate.FragmentStateHolder;
import gesture.GestureAdapter;

public final class FormElementTouchListener extends GestureAdapter {
	/**
	 * Screen coordinates of the last press; null before onDown and after a cancel or a finished
	 * tap.
	 */
	public Point downPoint;
	public final FormElementOwner owner;

	public FormElementTouchListener(FormElementOwner formElementOwner) {
		this.owner = formElementOwner;
	}

	@Override
	public final boolean acceptsTap(MotionEvent motionEvent) {
		return true;
	}

	@Override
	public final void onCancel(MotionEvent motionEvent) {
		this.downPoint = null;
	}

	@Override
	public final void onDown(MotionEvent motionEvent) {
		this.downPoint = new Point((int) motionEvent.getRawX(), (int) motionEvent.getRawY());
	}

	@Override
	public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
		Point point = this.downPoint;
		if (point == null) {
			return false;
		}
		FormElementOwner formElementOwner = this.owner;
		if (formElementOwner.formHolder == null) {
			return false;
		}
		// Raw screen coordinates are compared so that the slop test matches the raw values stored
		// in onDown.
		boolean isBeyondTouchSlop = ViewUtils.isBeyondTouchSlop(formElementOwner.context, point.x, point.y, (int) motionEvent.getRawX(), (int) motionEvent.getRawY());
		// The page editor and page selection both get the event before any early return below,
		// including the signature case.
		boolean handleTouch = this.owner.pageView.getPageEditor().handleTouch(motionEvent);
		FormElementOwner formElementOwner2 = this.owner;
		formElementOwner2.pageView.selectPage(formElementOwner2.pageIndex);
		FormElementOwner formElementOwner3 = this.owner;
		WidgetAnnotation annotation = (WidgetAnnotation) formElementOwner3.annotationFinder.findAnnotation(motionEvent, formElementOwner3.pageIndex, false);
		if (annotation != null && SdkSingletons.getRenderCache().isFeatureEnabled(NativeLicenseFeatures.ACRO_FORMS) && this.owner.formHolder.document.hasFieldsCache()) {
			FormElement formElement = annotation.getFormElement();
			// A tap on a signed signature field selects the signature that overlaps it.
			if ((formElement instanceof SignatureFormElement) && ((SignatureFormElement) formElement).getOverlappingSignature() != null) {
				this.owner.host.fragment.setSelectedAnnotation(((SignatureFormElement) formElement).getOverlappingSignature());
				return true;
			}
		}
		// A tap that drifted past the slop, or one the page editor consumed, is swallowed without
		// opening the picker.
		if (isBeyondTouchSlop || handleTouch) {
			return true;
		}
		FormElementOwner formElementOwner4 = this.owner;
		formElementOwner4.lastPoint = new PointF(motionEvent.getX(), motionEvent.getY());
		FormElementOwner formElementOwner5 = this.owner;
		PointF pointF = formElementOwner5.lastPoint;
		// The view-local tap position is converted with the page matrix into page coordinates and
		// kept in the owner.
		MatrixPoints.transformPoint(formElementOwner5.pageView.getPageMatrix((Matrix) null), pointF);
		FormElementOwner formElementOwner6 = this.owner;
		SignatureDialogLauncher.showSignaturePicker(formElementOwner6.host.fragment, formElementOwner6);
		FragmentStateHolder fragmentStateHolder = this.owner.fragmentStateHolder;
		// When a state holder is present, its fragment's state is saved right after the picker is
		// shown.
		if (fragmentStateHolder != null) {
			fragmentStateHolder.findOrAddFragment().onSaveInstanceState(new Bundle());
		}
		this.downPoint = null;
		return true;
	}
}
