package app.stamp

import android.content.Context
import android.graphics.Bitmap
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.annotation.layout.ThemeResolver
import app.annotation.layout.ThreadManager
import app.annotation.layout.ViewUtils
import app.core.SdkSingletons
import app.geometry.points.AppearanceStreamAnnotationView
import com.pspdfkit.R
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.document.PdfDocument
import instant.asset.AssetDownload
import instant.asset.AssetDownloadObserver
import instant.asset.AssetResource
import instant.asset.AssetState

/**
 * Stamp view, used for annotations with bitmaps attached to them. Includes bitmap loading from asset resource and placeholders while the bitmap is loading.
 */
class StampAnnotationView(context: Context, config: PdfConfiguration?, document: PdfDocument?) :
    AppearanceStreamAnnotationView(context, config, document), AssetDownloadObserver {

    /** Image loading resource. It will be set when the bitmap of the annotation is being loaded remotely.  */
    private var imageResource: AssetResource? = null

    /** Progress bar shown while the image is being loaded from the resource asset.  */
    private var progressBar: ProgressBar? = null

    /** Error view shown if the bitmap fails to load.  */
    private var errorView: TextView? = null

    /** Temporary variable, used to keep reference to the [Runnable] action updating UI (progress/error). Allows removing of the action when the loading is complete.  */
    private var pendingAction: Runnable? = null

    /** The background color, which is used if we have progress or error state.  */
    private val backgroundColor = ThemeResolver.resolveColor(context, R.attr.pspdf__backgroundColor, R.color.pspdf__color_white)

    /**
     * To remove the loading state, we override the setBitmap method to capture when the bitmap has been set.
     */
    override fun setBitmap(bitmap: Bitmap) {
        // We only want to set the bitmap if the loading state has never occurred on the current view or if it is loaded.
        if (imageResource == null || (imageResource as AssetDownload).state == AssetState.LOADED) {
            // The bitmap is applied only when no download is tracked or the download is LOADED. A
            // bitmap arriving mid-load is ignored, so the placeholder stays.
            super.setBitmap(bitmap)
            // Once the image is shown, later download callbacks must no longer reach this view.
            if (imageResource != null) {
                // Stop observing the download.
                (imageResource as AssetDownload).removeObserver(this@StampAnnotationView)
            }
            // A delayed progress or error runnable could otherwise fire after the bitmap is shown
            // and cover it.
            cancelPendingAction()
            progressBar?.visibility = GONE
            // The background is re-evaluated after each visibility change, so it clears only once
            // both indicators are hidden.
            updateBackground()
            errorView?.visibility = GONE
            updateBackground()
        }
    }

    /**
     * Re-evaluates the loading state and requests a new render of the annotation.
     */
    override fun onReset() {
        // The state is re-read from the annotation's resource before rendering, because it may
        // have changed since setAnnotation.
        updateLoadingState()
        isRenderPending = true
        requestRender()
    }

    /**
     * Stops observing the download and resets the view.
     */
    fun onResourceReady() {
        // This does nothing unless a download is tracked, so a view that was never loading is not
        // re-rendered.
        if (imageResource != null) {
            (imageResource as AssetDownload).removeObserver(this@StampAnnotationView)
            onReset()
        }
    }

    /**
     * Shows the error view after a short delay.
     */
    fun scheduleErrorView() {
        // Posting with a 300 ms delay keeps fast state changes from flashing the error. Replacing
        // the pending action means only the latest state appears.
        val errorAction = Runnable { this@StampAnnotationView.showErrorView() }
        cancelPendingAction()
        pendingAction = errorAction
        postDelayed(errorAction, 300L)
    }

    /**
     * Runs [onResourceReady] on the main thread.
     */
    fun detachListenerAsync() {
        val threadManager: ThreadManager? = SdkSingletons.getSessionState()
        // Throws NullPointerException if there is no session state.
        threadManager!!.runOnMain({ onResourceReady() }, true)
    }

    /**
     * We override recycle to make sure we properly recycle the view.
     */
    override fun recycle() {
        // A pooled view is reused for other annotations. It drops the old download and its
        // observer, so stale callbacks and the LOADED check in setBitmap do not carry over.
        super.recycle()
        if (imageResource != null) {
            (imageResource as AssetDownload).removeObserver(this@StampAnnotationView)
            imageResource = null
        }
        cancelPendingAction()
        progressBar?.visibility = GONE
        updateBackground()
        errorView?.visibility = GONE
        updateBackground()
    }

    /**
     * Shows the progress bar after a short delay.
     */
    fun scheduleProgressView() {
        val progressAction = Runnable { this@StampAnnotationView.showProgressView() }
        cancelPendingAction()
        pendingAction = progressAction
        postDelayed(progressAction, 300L)
    }

    /**
     * We override setAnnotation to capture when the annotation has changed.
     */
    override fun setAnnotation(annotation: Annotation) {
        // Re-setting the same annotation would add the observer again and post a second delayed
        // action.
        if (annotation == this.annotation) {
            return
        }
        super.setAnnotation(annotation)
        updateLoadingState()
    }

    /**
     * Updates the view state depending on the current downloading state of the bitmap.
     */
    private fun updateLoadingState() {
        // If our annotation is not set - we don't have enough information to figure out the state, we would need to reevaluate it later.
        val annotation = getAnnotation() ?: return
        val annotationResource = annotation.getInternal().getAnnotationResource()

        // First we check to see if the resource is set when the annotation is set.
        if (annotationResource is AssetResource) {
            imageResource = annotationResource
            when ((imageResource as AssetDownload).state) {
                // NONE is handled like ERROR: the error shows after the delay, and the observer
                // stays attached so later progress can still update the view.
                AssetState.ERROR, AssetState.NONE -> {
                    // If the resource starts failed, we show the error.
                    (imageResource as AssetDownload).addObserver(this@StampAnnotationView)
                    // We want to show any error in the loading state (after some delay), so set it as pending action and post to main thread with delay.
                    val errorAction = Runnable { this@StampAnnotationView.showErrorView() }
                    cancelPendingAction()
                    pendingAction = errorAction
                    postDelayed(errorAction, 300L)
                }
                // Nothing to show, because setBitmap will accept the bitmap directly.
                AssetState.LOADED -> {}
                AssetState.IN_PROGRESS -> {
                    // If the resource has already started we show the progress bar.
                    (imageResource as AssetDownload).addObserver(this@StampAnnotationView)
                    // We want to show any progress in the loading state (after some delay), so set it as pending action and post to main thread with delay.
                    val progressAction = Runnable { this@StampAnnotationView.showProgressView() }
                    cancelPendingAction()
                    pendingAction = progressAction
                    postDelayed(progressAction, 300L)
                    return
                }
                else -> {}
            }
        }
    }

    /**
     * Update visibility of the view's background depending on current state of the view elements.
     */
    private fun updateBackground() {
        // The opaque background hides the partly rendered stamp only while an indicator is
        // visible.
        val isViewVisible = errorView?.visibility == VISIBLE || progressBar?.visibility == VISIBLE
        if (isViewVisible) {
            setBackgroundColor(backgroundColor)
        } else {
            // Clear the background color used for the progress and error states.
            background = null
        }
    }

    /**
     * Cancels pending action to update UI.
     */
    private fun cancelPendingAction() {
        // Removing the callback stops a scheduled indicator from appearing after the state has
        // moved on.
        if (pendingAction != null) {
            removeCallbacks(pendingAction)
            pendingAction = null
        }
    }

    /**
     * Show the error view.
     */
    private fun showErrorView() {
        // The progress bar is hidden first, so at most one indicator is visible at a time.
        progressBar?.visibility = GONE
        updateBackground()

        // If the current error view is null create it. Otherwise set its visibility.
        if (errorView == null) {
            // The error view is created lazily on first error and reused after that by toggling
            // visibility.
            errorView = TextView(context)
            errorView!!.setText("✕")
            errorView!!.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    android.R.color.darker_gray, null
                )
            )
            errorView!!.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, ViewUtils.dpToPx(context, 24).toFloat()
            )
            errorView!!.setGravity(Gravity.CENTER)

            addView(
                errorView, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
            )
            )
        } else {
            errorView!!.visibility = VISIBLE
        }
        updateBackground()
    }

    /**
     * Show the progress bar.
     */
    private fun showProgressView() {
        // The error view is hidden first, so progress and error never show together.
        errorView?.visibility = GONE
        updateBackground()

        // If the current progress bar is null create it. Otherwise set its visibility.
        if (progressBar == null) {
            // The progress bar is created lazily and indeterminate, because no download fraction
            // is used here.
            progressBar = ProgressBar(context)
            progressBar!!.isIndeterminate = true

            addView(
                progressBar, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
            )
            )
        } else {
            progressBar!!.visibility = VISIBLE
        }
        updateBackground()
    }
}
