/*
 * Checks that AnimatedDocumentListener, once triggered, marks the document shown at once and
 * removes itself from the document view's shown-listeners. It must hide the progress bar and the
 * loading view only on a later frame, which the test reaches by advancing the main looper.
 */
package app.ui.password

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.test.core.app.ApplicationProvider
import com.pspdfkit.internal.views.document.DocumentView
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AnimatedDocumentListenerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun theLoadingIndicatorsLeaveOnTheNextFrameOnceTheDocumentIsShown() {
        val loading = DocumentLoadingController(ProgressBar(context), ImageView(context))
        // Both indicators start visible and set up, so hiding them later can be observed.
        loading.setProgressVisible(true)
        loading.setLoadingDrawable(ColorDrawable(0xFF2196F3.toInt()))
        val documentView = DocumentView(context, null)
        // The next frame comes only to a view in a window.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(documentView)
        val listener = AnimatedDocumentListener(loading, documentView)
        documentView.documentShownListeners.add(listener)

        listener.a()
        assertTrue(loading.documentShown)
        // Right after the call the progress bar is still visible, so hiding waits for a later
        // frame.
        assertEquals(View.VISIBLE, loading.progressBar.visibility)
        assertTrue(documentView.documentShownListeners.isEmpty())

        // 100 ms of main-looper time is enough to run the next frame.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(View.GONE, loading.progressBar.visibility)
        assertEquals(View.GONE, loading.loadingView.visibility)
    }
}
