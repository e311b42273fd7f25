/*
 * Animates a document zoom from one level to another around a pivot point, stepping the zoom on
 * frames posted to the document view. Either entry point stores the start and target zoom, the
 * scroll pivot and the duration in shared fields, then sets the scroll once. It then posts
 * animateFrame, which reposts itself every 8 ms until the elapsed time reaches the duration. The
 * running flag gates each frame.
 */
package app.scroll.util;

import android.graphics.RectF;
import android.view.animation.AnimationUtils;

import androidx.core.view.ViewCompat;

import app.scroll.ScrollMath;
import com.pspdfkit.internal.views.document.DocumentView;

public final class DocumentZoomAnimator {
    public final DocumentView documentView;
    public final ScrollMath zoomController;

    public boolean running = false;
    public float targetScrollX;
    public float targetScrollY;
    public float currentZoom;
    public float startZoom;
    public float targetZoom;
    public long duration;
    public long startTime;
    public long lastFrameTime;
    public Runnable frameCallback;

    public DocumentZoomAnimator(final DocumentView documentView, final ScrollMath zoomController) {
        this.documentView = documentView;
        this.zoomController = zoomController;
    }

    // Fixed point of the linear mapping of [val1, val2] onto [val3, val4], used as the zoom pivot.
    public static int intersect(final int val1, final int val2, final int val3, final int val4) {
        // Example: intersect(50, 150, 0, 200) gives deltaVal -100 and (0 - 10000) / -100 = 100,
        // the point that maps to itself; equal-length ranges have no single fixed point, so the
        // midpoint of the first range is used.
        final int deltaVal = val2 + val3 - val1 - val4;
        if (deltaVal != 0) {
            return (val2 * val3 - val1 * val4) / deltaVal;
        } else {
            return (val1 + val2) / 2;
        }
    }

    public void animateFrame() {
        if (!running) {
            return;
        }
        // Progress uses the time stored at the previous frame, so each step trails the clock by
        // one frame; zooming from 1 to 2 over 400 ms with 200 ms elapsed gives a zoom of 1.5.
        final float progress = duration > 0 ? (float) (lastFrameTime - startTime) / duration : 1.0f;
        if (progress < 1.0f) {
            final float zoom = startZoom + (targetZoom - startZoom) * progress;
            // The controller takes a relative factor, so the new level is divided by the level
            // already applied; currentZoom must be updated after each call to keep the factors
            // chained.
            zoomController.setZoomAndScroll(zoom / currentZoom, targetScrollX, targetScrollY);
            currentZoom = zoom;

            lastFrameTime = AnimationUtils.currentAnimationTimeMillis();
            ViewCompat.postOnAnimationDelayed(documentView, frameCallback, 8);
        } else {
            // Applies whatever factor is left so the zoom lands exactly on targetZoom before
            // finishing.
            zoomController.setZoomAndScroll(targetZoom / currentZoom, targetScrollX, targetScrollY);
            zoomController.finishZoom();
            running = false;
        }
    }

    public void startAnimation(final float centerX, final float centerY, final float startZoom, final float targetZoom) {
        running = false;
        targetScrollX = centerX;
        targetScrollY = centerY;
        currentZoom = startZoom;
        this.startZoom = startZoom;
        this.targetZoom = targetZoom;
        duration = 400;
        // The pivot is applied as scroll before the first frame, so every zoom step is taken
        // around centerX, centerY.
        zoomController.setScroll(centerX, centerY);

        lastFrameTime = startTime = AnimationUtils.currentAnimationTimeMillis();
        running = true;
        if (duration > 0) {
            frameCallback = this::animateFrame;
            ViewCompat.postOnAnimationDelayed(documentView, frameCallback, 8);
        } else {
            animateFrame();
        }
    }

    public void zoomToRect(final RectF containerRect, final RectF targetRect, final float startZoom, final long duration) {
        running = false;

        // Fits targetRect inside the container and clamps the result to the controller's range;
        // for example, a 1000x800 container, a 250x400 rect and startZoom 1 give min(4, 2) = 2.
        final float scale = Math.min(containerRect.width() / targetRect.width(), containerRect.height() / targetRect.height()) * startZoom;
        targetZoom = Math.max(zoomController.minZoom, Math.min(scale, zoomController.maxZoom));

        final float scaleDelta = targetZoom / startZoom;
        // Widens the rect to the container's aspect at the new zoom: in the example, tw = 1000 / 2
        // - 250 = 250, adding 125 on each side, and th = 0. The caller's RectF is changed in
        // place.
        final float tw = containerRect.width() / scaleDelta - targetRect.width();
        final float th = containerRect.height() / scaleDelta - targetRect.height();
        targetRect.left = targetRect.left - tw / 2.0f;
        targetRect.right = targetRect.right + tw / 2.0f;
        targetRect.top = targetRect.top - th / 2.0f;
        targetRect.bottom = targetRect.bottom + th / 2.0f;

        targetScrollX = intersect((int) targetRect.left, (int) targetRect.right, (int) containerRect.left, (int) containerRect.right);
        targetScrollY = intersect((int) targetRect.top, (int) targetRect.bottom, (int) containerRect.top, (int) containerRect.bottom);
        currentZoom = startZoom;
        this.startZoom = startZoom;
        this.duration = duration;

        // Changes under 0.1 are not animated here; the controller moves to the rect's centre
        // instead.
        if (Math.abs(startZoom - targetZoom) < 0.1f) {
            zoomController.zoomToPoint((int) ((targetRect.left + targetRect.right) / 2.0f),
                    (int) ((targetRect.top + targetRect.bottom) / 2.0f), (int) duration);
            running = false;
            return;
        }

        zoomController.setScroll(targetScrollX, targetScrollY);
        lastFrameTime = startTime = AnimationUtils.currentAnimationTimeMillis();
        running = true;
        if (this.duration > 0) {
            frameCallback = this::animateFrame;
            ViewCompat.postOnAnimationDelayed(documentView, frameCallback, 8);
        } else {
            animateFrame();
        }
    }
}
