package annotations.sound;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.view.MotionEvent;

import com.pspdfkit.annotations.StampAnnotation;
import com.pspdfkit.document.image.ImagePicker;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;
import com.pspdfkit.utils.PdfLog;

import app.annotation.actions.AnnotationAction;
import app.annotation.actions.AnnotationActionRecord;
import app.annotation.editing.AnnotationModeHost;
import app.annotation.editing.StampAnnotationFactory;
import app.annotation.layout.MatrixMath;
import app.annotations.touch.ModeHostView;
import app.annotations.touch.PageView2;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;

/**
 * Base of the image stamp tools (gallery, camera): a tap on the page opens the picker, and the
 * picked image becomes a stamp annotation centred on the tapped point.
 */
public abstract class ImageStampModeHandler implements AnnotationModeHandler {
    public final AnnotationModeHost host;
    public final AnnotationToolVariant variant;
    public final Context context;
    public final StampAnnotationFactory stampFactory;
    public ImagePicker imagePicker;
    public PageView2 pageView;
    public int pageIndex;
    /** The tapped point in page points, where the stamp goes. */
    public PointF touchPoint;
    public PendingImageLoad pendingLoad;

    public ImageStampModeHandler(AnnotationModeHost host, AnnotationToolVariant variant) {
        this.host = host;
        this.variant = variant;
        this.context = host.getContext();
        this.stampFactory = new StampAnnotationFactory(context);
    }

    /** The tag of the picker of this tool and page. */
    public abstract String getFragmentTag();

    public void openImagePicker() {
        startImageCapture();
    }

    public void startImageCapture() {
    }

    /** The picked image, before its stamp is made. */
    public void onImagePicked(Uri uri) {
    }

    /** The picked image is no longer needed once its stamp is made. */
    public void discardImage(Uri uri) {
    }

    @Override
    public AnnotationToolVariant getVariant() {
        return variant;
    }

    @Override
    public void onPageViewReady(ModeHostView modeHostView) {
        this.pageView = modeHostView.getParentView();
        this.pageIndex = pageView.getState().pageIndex;
        this.imagePicker = new ImagePicker(context);
        imagePicker.setOnImagePickedListener(this::onImagePickerResult);
        host.onModeHandlerEntered(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return event.getActionMasked() == MotionEvent.ACTION_DOWN;
        }
        touchPoint = new PointF(event.getX(), event.getY());
        MatrixMath.transformPoint(touchPoint, pageView.getPageMatrix((Matrix) null));
        openImagePicker();
        return true;
    }

    /** Makes the stamp of the picked image and adds it to the page at the tapped point. */
    public void onImagePickerResult(Uri uri) {
        onImagePicked(uri);
        if (touchPoint == null) {
            return;
        }
        Single<StampAnnotation> stamp = stampFactory.createStamp(pageView.getState().document, pageIndex, touchPoint, uri);
        pendingLoad = new PendingImageLoad(stamp, uri, stamp.observeOn(AndroidSchedulers.mainThread()).subscribe(annotation -> {
            pendingLoad = null;
            host.prepareAnnotation(annotation);
            host.fragment.addAnnotationToPage(annotation, true, () ->
                    host.changeListener.onAnnotationChanged(new AnnotationActionRecord(annotation, AnnotationAction.ADD_ANNOTATION)));
            discardImage(uri);
        }, error -> {
            pendingLoad = null;
            PdfLog.e("PSPDFKit.Annotations", error, "Could not create the image stamp.");
        }), pageIndex);
    }

    @Override
    public void deactivate() {
        if (pendingLoad != null) {
            pendingLoad.subscription.dispose();
            pendingLoad = null;
        }
        host.onModeHandlerDeactivated(this);
    }

    @Override
    public boolean onBackPressed() {
        host.onModeHandlerExited(this);
        return false;
    }

    @Override
    public boolean isInProgress() {
        return pendingLoad != null;
    }

    @Override
    public void drawOverlay(Canvas canvas) {
    }

    @Override
    public void onMatrixChanged(Matrix matrix) {
    }
}
