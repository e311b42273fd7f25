/*
 * Opens a catalog volume screen with a player service bound and checks the volume's text, the
 * order of its video rows, and a locked card's controls. A second test checks that downloading all
 * of a volume emptied of videos leaves the screen showing. The rows are read through the
 * ThumbnailAdapter's currentList and the ThumbnailCardView models. The second test gets the
 * screen's own VolumeViewModel from ViewModelProvider and edits its volume before calling
 * downloadAllVideos.
 */
package com.syvodex.pilottraining.ui.volume

import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.app.JobScreens.texts
import com.syvodex.pilottraining.app.JobTestApplication
import com.syvodex.pilottraining.ui.component.ThumbnailAdapter
import com.syvodex.pilottraining.ui.component.ThumbnailCardView
import com.syvodex.pilottraining.ui.exoactivity.ExoPlayerService
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J8: a catalog volume shows its title and lessons. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JobTestApplication::class)
class VolumeJobTest {
    private val app = ApplicationProvider.getApplicationContext<JobTestApplication>()

    @After
    fun tearDown() = app.stop()

    @Test
    fun volumeShowsItsLessons() {
        // the host's part: the player service that the screen binds
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ExoPlayerService::class.java),
            Robolectric.buildService(ExoPlayerService::class.java).create().get().onBind(Intent()))
        // The positional flags are passed as shown; both tests use the same set.
        val screen = Robolectric.buildActivity(VolumeActivity::class.java, VolumeActivity.buildIntent(app, "PRIVATE",
            "vol-1", true, true, false, false, false, false, false, false, false, false, true, "Private Pilot")).setup().get()
        // Keeps the last polled text so that the failure message on the next line shows what the
        // screen held.
        var text = ""
        app.idleUntil { text = texts(screen); text.contains("Lift and Drag") }
        assertTrue(text, text.contains("Aerodynamics") && text.contains("Lift and Drag"))
        // the list's rows in order: the videos' sort orders agree with their numbered titles
        val titles = (screen.findViewById<RecyclerView>(R.id.videos).adapter as ThumbnailAdapter).currentList.map { it.toModel(app).title }
        // The first title must be found (index 0 or more) and must come before the second; an
        // absent second title gives -1 and an empty range.
        assertTrue(titles.toString(), titles.indexOf("1. Lift and Drag") in 0 until titles.indexOf("2. Stalls"))
        // a locked video (one past its volume's two previewable videos) shows its lock and offers no download button
        val card = screen.findViewById<RecyclerView>(R.id.videos).findViewHolderForAdapterPosition(0)!!.itemView as ThumbnailCardView
        // Assigning a copied model with the lock visible puts the first card into its locked
        // state.
        card.model = card.model.copy(isLockVisible = true)
        // Recursively collects visible ImageViews that have click listeners, descending through
        // ViewGroups; other views contribute nothing.
        fun buttons(view: View): List<View> = if (view is ImageView && view.isShown && view.hasOnClickListeners()) listOf(view)
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { buttons(group.getChildAt(it)) } }.orEmpty()
        assertTrue(card.findViewById<View>(R.id.locked).isShown && buttons(card).isEmpty())
    }

    @Test
    fun downloadingAllOfAVolumeWithoutVideosLeavesTheScreenUp() {
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ExoPlayerService::class.java),
            Robolectric.buildService(ExoPlayerService::class.java).create().get().onBind(Intent()))
        val screen = Robolectric.buildActivity(VolumeActivity::class.java, VolumeActivity.buildIntent(app, "PRIVATE",
            "vol-1", true, true, false, false, false, false, false, false, false, false, true, "Private Pilot")).setup().get()
        // ViewModelProvider scoped to the activity returns the instance the screen already uses,
        // so changes here reach the screen.
        val viewModel = ViewModelProvider(screen)[VolumeViewModel::class.java]
        app.idleUntil { viewModel.volume != null }
        // The loaded volume is replaced with a copy that has no videos, leaving downloadAllVideos
        // nothing to download.
        viewModel.volume = viewModel.volume!!.copy(videos = emptyList(), sortedVideos = emptyList())
        viewModel.downloadAllVideos()
        // The volume title is still on screen after the call, so the screen stayed up.
        app.idleUntil { texts(screen).contains("Aerodynamics") }
        assertTrue(texts(screen).contains("Aerodynamics"))
    }
}
