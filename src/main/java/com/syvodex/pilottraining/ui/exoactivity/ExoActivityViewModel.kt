/*
 * Keeps the playback UI state for an ExoActivity screen in a parcelable State object and exposes
 * it as data-binding properties. Each setter writes into that state and then notifies binding of
 * the one property it changed. Clicks are not handled here: they become Navigation values posted
 * on the navigation event.
 */
package com.syvodex.pilottraining.ui.exoactivity

import android.app.Application
import android.content.Intent
import android.os.Parcelable
import androidx.databinding.Bindable
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.data.CourseInteractor
import com.syvodex.pilottraining.monitoring.CrashReporter
import com.syvodex.pilottraining.ui.BaseViewModel
import com.syvodex.pilottraining.ui.NavigationEvent
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class ExoActivityViewModel @Inject constructor(
    val app: Application,
    val crashReporter: CrashReporter,
    val courseInteractor: CourseInteractor
) : BaseViewModel<ExoActivityViewModel.State>(app, STATE_KEY, State()) {

    val navigation = NavigationEvent<Navigation>()

    override fun setupViewModel() {

    }

    @get:Bindable
    var videoPlaying: Boolean
        get() = state.isVideoPlaying
        set(value) {
            state.isVideoPlaying = value
            // The notification comes after the write, so observers that read the getter get the
            // new value.
            notifyPropertyChanged(BR.videoPlaying)
        }

    @get:Bindable
    var videoTitle: String
        get() = state.videoTitle
        set(value) {
            state.videoTitle = value
            notifyPropertyChanged(BR.videoTitle)
        }

    @get:Bindable
    var miniIntent: Intent?
        get() = state.miniIntent
        set(value) {
            state.miniIntent = value
            notifyPropertyChanged(BR.miniIntent)
        }

    fun onStopClicked() {
        navigation.value = Navigation.OnStopClicked
    }

    fun onPlayerTextClicked() {
        // FollowIntent is only emitted when there is an intent to follow. With a null miniIntent
        // the click does nothing.
        if (miniIntent != null) {
            navigation.value = Navigation.FollowIntent
        }
    }

    @Parcelize
    class State(
        var isVideoPlaying: Boolean = false,
        var videoTitle: String = "",
        var miniIntent: Intent? = null
    ) : Parcelable

    /**
     * A sealed hierarchy lets observers handle navigation with an exhaustive when over these two
     * objects.
     */
    sealed class Navigation {
        object FollowIntent : Navigation()
        object OnStopClicked : Navigation()
    }

    companion object {
        private const val STATE_KEY = "ExoActivityViewModelState"
    }
}
