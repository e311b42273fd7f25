/*
 * Follows one Instant asset through AssetStore and its tracker. A stamp annotation has an
 * AssetDownload as its resource, and StampAnnotationOverlay shows it in a StampAnnotationView.
 * Load-state changes and tracker callbacks then move download.state through IN_PROGRESS, ERROR and
 * LOADED, and show the view's error text. SdkSingletons is initialized before anything else is
 * built.
 */
package app.instant

import adapter.document.AnnotatedPdfs
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.core.SdkSingletons
import app.stamp.StampAnnotationOverlay
import app.stamp.StampAnnotationView
import com.pspdfkit.annotations.stamps.StampPickerItem
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.instant.exceptions.InstantErrorCode
import com.pspdfkit.instant.exceptions.InstantException
import com.pspdfkit.instant.internal.jni.NativeAssetLoadState
import com.pspdfkit.instant.ui.InstantPdfFragment
import com.pspdfkit.ui.rendering.AnnotationOverlayRenderStrategy
import instant.asset.AssetDownload
import instant.asset.AssetState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class InstantAssetTrackerTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun aFailedAssetShowsItsErrorAndAReadyOneReleasesItsDownloadAndViews() {
        SdkSingletons.initialize(context)
        val store = AssetStore()
        // The stamp comes from a 40 by 20 bitmap and sits on page 0.
        val stamp = StampPickerItem.fromBitmap(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)).build().createStampAnnotation(0)
        val download = AssetDownload(store, "stamp-image", stamp)
        // The download is set as the stamp's resource before the view is created.
        stamp.internal.annotationResource = download
        val overlay = StampAnnotationOverlay(context, InstantPdfFragment().apply { setDocument(AnnotatedPdfs.annotated(folder.root)) },
            PdfConfiguration(emptyList()))
        val view = overlay.createAnnotationView(stamp, AnnotationOverlayRenderStrategy.Strategy.AP_STREAM_RENDERING) as StampAnnotationView
        // Setting the view as an activity's content attaches it to a window.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(view)
        // A DOWNLOADING load state puts the download in IN_PROGRESS.
        store.setLoadState("stamp-image", NativeAssetLoadState.DOWNLOADING)
        assertEquals(AssetState.IN_PROGRESS, download.state)

        // A failed download moves the state to ERROR.
        store.assetTracker.onAssetDownloadFailed("stamp-image", InstantException(InstantErrorCode.REQUEST_FAILED, "offline", null))
        assertEquals(AssetState.ERROR, download.state)
        // 400 ms of the main looper are run so that delayed posts take effect. After that, exactly
        // one TextView child is visible in the view.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        val error = (0 until view.childCount).map { view.getChildAt(it) }.filterIsInstance<TextView>().single()
        assertEquals(View.VISIBLE, error.visibility)

        // After LOADED and onAssetReady, the identifier leaves the failed set and the state
        // becomes LOADED.
        store.setLoadState("stamp-image", NativeAssetLoadState.LOADED)
        store.assetTracker.onAssetReady("stamp-image")
        ShadowLooper.idleMainLooper()
        assertFalse("stamp-image" in store.failedIdentifiers)
        assertEquals(AssetState.LOADED, download.state)
        // Once the asset is ready, the download has no observers left and is no longer among the
        // tracker's observers.
        assertTrue(download.downloadObservers.isEmpty())
        assertFalse(download in store.assetTracker.observers)
    }
}
