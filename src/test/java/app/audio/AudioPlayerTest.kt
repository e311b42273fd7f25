/*
 * Tests that AudioPlayer starts playback only after audio focus is granted, pauses and gives focus
 * back on a transient loss, and reports stop when the media completes. Each test sends requests to
 * the player, then idles the main looper so posted work runs before assertions. The assertions
 * then read the ShadowMediaPlayer, the ShadowAudioManager and the ordered list of controller
 * callbacks. A second test shows that a refused focus request leaves everything untouched.
 */
package app.audio

import android.content.Context
import android.media.AudioManager
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.audio.playback.PlaybackState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class AudioPlayerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val uri = Uri.parse("file:///sdcard/briefing.mp3")
    /**
     * Shared by both tests through the controller below. States and the "started"/"paused" markers
     * land in one list, so an assertion checks both which callbacks fired and their relative
     * order.
     */
    private val events = mutableListOf<Any>()
    private val controller = object : PlaybackController {
        override fun onPlaybackStateChanged(state: PlaybackState) { events += state }
        override fun onPlaybackStarted() { events += "started" }
        override fun onPlaybackPaused() { events += "paused" }
    }

    @Before
    fun recording() {
        // Registers a 60 000 ms clip with no preparation delay for this uri. Without an entry,
        // ShadowMediaPlayer has nothing to prepare for the data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), ShadowMediaPlayer.MediaInfo(60_000, 0))
    }

    @Test
    fun playsWithFocusPausesOnItsLossAndStopsAtTheEnd() {
        val player = AudioPlayer(context, uri).apply { listener = controller }
        player.requestFocus()
        // Runs the work the focus grant posted. The player is playing and the two events are
        // recorded only after this.
        ShadowLooper.idleMainLooper()
        assertTrue(shadowOf(player.mediaPlayer).isReallyPlaying)
        assertEquals(listOf(PlaybackState.PLAYING, "started"), events)

        // Captured before the loss, so the next assertion can check that this very request object,
        // not a new one, is the one abandoned.
        val request = player.focusRequest
        player.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
        ShadowLooper.idleMainLooper()
        assertFalse(shadowOf(player.mediaPlayer).isReallyPlaying)
        assertSame(request, shadowOf(player.audioManager).lastAbandonedAudioFocusRequest)
        assertEquals(PlayerState.PAUSED, player.state)

        // Completion arrives while paused and still appends STOPPED after the pause events.
        shadowOf(player.mediaPlayer).invokeCompletionListener()
        assertEquals(listOf(PlaybackState.PLAYING, "started", PlaybackState.PLAYING_PAUSED, "paused", PlaybackState.STOPPED), events)
    }

    @Test
    fun deniedFocusLeavesThePlayerStopped() {
        val player = AudioPlayer(context, uri).apply { listener = controller }
        // Makes the shadow refuse the next request, so the player must stay STOPPED and send no
        // callback at all.
        shadowOf(player.audioManager).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED)
        player.requestFocus()
        ShadowLooper.idleMainLooper()
        assertFalse(shadowOf(player.mediaPlayer).isReallyPlaying)
        assertEquals(PlayerState.STOPPED, player.state)
        assertEquals(emptyList<Any>(), events)
    }
}
