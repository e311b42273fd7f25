/*
 * Checks TextToSpeechController against Robolectric's text-to-speech shadow. The text must be
 * normalised and spoken once with QUEUE_FLUSH, and the engine must be stopped and shut down after
 * the utterance finishes or fails. The tests fire the init and utterance callbacks on the shadow
 * by hand. A failed init must show a toast and speak nothing.
 */
package app.ui

import android.content.Context
import android.speech.tts.TextToSpeech
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TextToSpeechControllerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Starts [controller]'s engine and waits until it has been given the text to speak. */
    private fun speaking(controller: TextToSpeechController): ShadowTextToSpeech {
        val engine = shadowOf(controller.tts)
        // Nothing is spoken until init reports success, as the last test shows for an error.
        engine.onInitListener.onInit(TextToSpeech.SUCCESS)
        // The five-second cap makes a controller that never speaks fail the assertion instead of
        // hanging the test.
        val deadline = System.currentTimeMillis() + 5000
        // the engine speaks on a computation thread, after it is given the completion listener
        while (engine.lastSpokenText == null && System.currentTimeMillis() < deadline) Thread.sleep(10)
        return engine
    }

    @Test
    fun speaksTheNormalizedTextOnceAndShutsTheEngineDownWhenDone() {
        // "e" followed by a combining acute accent is normalized to the single character "é".
        val controller = TextToSpeechController(context, "Cafe\u0301 checklist")
        val engine = speaking(controller)
        assertEquals("Caf\u00e9 checklist", engine.lastSpokenText)
        assertEquals(TextToSpeech.QUEUE_FLUSH, engine.queueMode)
        assertFalse(engine.isShutdown)

        engine.utteranceProgressListener.onDone("utterance")
        // Stop and shutdown are checked only after the main looper runs, so they happen on it
        // after onDone.
        ShadowLooper.idleMainLooper()
        assertTrue(engine.isStopped)
        assertTrue(engine.isShutdown)
        // The speech subscription is cleared once speaking is done.
        assertNull(controller.speechSubscription)
    }

    @Test
    fun anUtteranceThatFailsStillShutsTheEngineDown() {
        val controller = TextToSpeechController(context, "Checklist")
        val engine = speaking(controller)

        // Unlike onDone, shutdown here is asserted without idling the main looper.
        engine.utteranceProgressListener.onError("utterance")
        assertTrue(engine.isShutdown)
        assertNull(controller.speechSubscription)
    }

    @Test
    fun anEngineThatFailsToStartIsReportedAndSpeaksNothing() {
        val controller = TextToSpeechController(context, "Checklist")
        shadowOf(controller.tts).onInitListener.onInit(TextToSpeech.ERROR)
        assertEquals("Text to speech is not available", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(controller.tts).lastSpokenText)
    }
}
