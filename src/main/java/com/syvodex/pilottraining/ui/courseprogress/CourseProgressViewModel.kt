/*
 * Exposes the signed-in user's progress through one course as data-bound properties, each backed
 * by a field of the State object handed to BaseViewModel under STATE_KEY. A course id is set first
 * (initialCourse or changeCourse); setupViewModel then subscribes to the signed-in user and calls
 * getCourse. getCourse subscribes to the course stream and assigns userCourse, whose setter copies
 * the test and video figures into the bound properties. onProgressOpened and onProgressClosed
 * toggle isOpen, and onCertificatesClick pushes a navigation event carrying the user and course
 * id.
 */
package com.syvodex.pilottraining.ui.courseprogress

import android.app.Application
import android.os.Parcelable
import androidx.databinding.Bindable
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.data.Content
import com.syvodex.pilottraining.data.CourseInteractor
import com.syvodex.pilottraining.data.Error
import com.syvodex.pilottraining.data.Loading
import com.syvodex.pilottraining.data.UserInteractor
import com.syvodex.pilottraining.data.model.User
import com.syvodex.pilottraining.data.model.UserCourse
import com.syvodex.pilottraining.monitoring.CrashReporter
import com.syvodex.pilottraining.ui.BaseViewModel
import com.syvodex.pilottraining.ui.NavigationEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

/**
 * Holds the signed in user's progress through the selected course.
 */
class CourseProgressViewModel @Inject constructor(
    private val app: Application,
    val crashReporter: CrashReporter,
    val userInteractor: UserInteractor,
    val courseInteractor: CourseInteractor
) : BaseViewModel<CourseProgressViewModel.State>(app, STATE_KEY, CourseProgressViewModel.State()) {

    companion object {
        private const val STATE_KEY = "CourseProgressViewModelState"
    }

    /**
     * The [UserCourse] loaded for the [selectedCourseId].
     */
    @Bindable
    var userCourse: UserCourse? = null
        set(value) {
            // A null value keeps every derived property at its last value; only the userCourse
            // notification below still fires.
            field = value
            if (value != null) {
                // Two or more required passing tests turn on the second test: a
                // passingTestsRequired of 2 gives true, while 1 or 0 gives false.
                testTwoRequired = value.passingTestsRequired > 1
                testOneRequiredScore = value.testPassingScore
                // Both tests share the course's single passing score, so the two required scores
                // are always equal after a non-null assignment.
                testTwoRequiredScore = value.testPassingScore
                testOneComplete = value.isTestOnePassed
                testTwoComplete = value.isTestTwoPassed
                videosComplete = value.isVideosComplete
                totalVideosCompleted = value.totalVideosCompleted
                totalVideos = value.totalVideos
            }
            // Runs for null too, so views bound to userCourse refresh even when the derived fields
            // stay unchanged.
            notifyPropertyChanged(BR.userCourse)
        }

    sealed class Navigation {
        data class ToViewCertificates(val user: User, val courseId: String?) : Navigation()
    }

    /**
     * Receives a value only in onCertificatesClick.
     */
    val navigationEvent = NavigationEvent<Navigation>()

    //region Binding properties
    @get:Bindable
    var user: User
        get() = state.user
        set(value) {
            state.user = value
            notifyPropertyChanged(BR.user)
        }

    @get:Bindable
    var selectedCourseId: String?
        get() = state.selectedCourseId
        set(value) {
            state.selectedCourseId = value
            notifyPropertyChanged(BR.selectedCourseId)
        }

    @get:Bindable
    var isOpen: Boolean
        get() = state.isOpen
        set(value) {
            state.isOpen = value
            notifyPropertyChanged(BR.open)
        }

    @get:Bindable
    var testTwoRequired: Boolean
        get() = state.testTwoRequired
        set(value) {
            state.testTwoRequired = value
            notifyPropertyChanged(BR.testTwoRequired)
        }

    @get:Bindable
    var testOneRequiredScore: Int
        get() = state.testOneRequiredScore
        set(value) {
            state.testOneRequiredScore = value
            notifyPropertyChanged(BR.testOneRequiredScore)
        }

    @get:Bindable
    var testTwoRequiredScore: Int
        get() = state.testTwoRequiredScore
        set(value) {
            state.testTwoRequiredScore = value
            notifyPropertyChanged(BR.testTwoRequiredScore)
        }

    @get:Bindable
    var testOneComplete: Boolean
        get() = state.testOneComplete
        set(value) {
            state.testOneComplete = value
            notifyPropertyChanged(BR.testOneComplete)
        }

    @get:Bindable
    var testTwoComplete: Boolean
        get() = state.testTwoComplete
        set(value) {
            state.testTwoComplete = value
            notifyPropertyChanged(BR.testTwoComplete)
        }

    @get:Bindable
    var videosComplete: Boolean
        get() = state.videosComplete
        set(value) {
            state.videosComplete = value
            notifyPropertyChanged(BR.videosComplete)
        }

    @get:Bindable
    var totalVideosCompleted: Int
        get() = state.totalVideosCompleted
        set(value) {
            state.totalVideosCompleted = value
            notifyPropertyChanged(BR.totalVideosCompleted)
            // The completed fraction is derived from this field, so its binding must be told to
            // re-read as well.
            notifyPropertyChanged(BR.totalVideosCompletedPercent)
        }

    /**
     * Has no backing state and its setter does nothing; bindings see a new value only through the
     * notifications sent by the totalVideosCompleted and totalVideos setters.
     */
    @get:Bindable
    var totalVideosCompletedPercent: Float
        get() = if (state.totalVideos > 0) {
                // This is a fraction from 0 to 1, not a percentage: 3 of 12 videos completed gives
                // 0.25. With no videos (totalVideos of 0 or less) it returns 1f so nothing
                // divides by zero.
                state.totalVideosCompleted.toFloat() / state.totalVideos
            } else {
                1f
            }
        set(value) {}

    @get:Bindable
    var totalVideos: Int
        get() = state.totalVideos
        set(value) {
            state.totalVideos = value
            notifyPropertyChanged(BR.totalVideos)
            // Same reason as in totalVideosCompleted: a new denominator changes the derived
            // fraction.
            notifyPropertyChanged(BR.totalVideosCompletedPercent)
        }

    @get:Bindable
    var certificatesAccessible: Boolean
        get() = state.certificatesAccessible
        set(value) {
            state.certificatesAccessible = value
            notifyPropertyChanged(BR.certificatesAccessible)
        }
    //endregion

    /**
     * Sets the course whose progress is loaded when the view model is set up.
     */
    fun initialCourse(courseId: String) {
        // Only stores the id and does not fetch. The course loads when setupViewModel calls
        // getCourse, so calling this after setup has no visible effect until changeCourse is used.
        selectedCourseId = courseId
    }

    override fun setupViewModel() {
        // On failure the error is only logged and user keeps its current value, which before any
        // success is the State default of five empty strings.
        disposables.add(userInteractor.getSignedInUser().observeOn(AndroidSchedulers.mainThread())
            .subscribe({ user ->
                this.user = user
            }, { error ->
                crashReporter.logException("Error retrieving signed in user", error)
            })
        )

        // Grab the user's course so we know the users testing status
        getCourse()
    }

    /**
     * Sets the new selected course id and updates [userCourse].
     */
    fun changeCourse(courseId: String) {
        // Selecting the course already shown does nothing, so no duplicate request is made.
        if (courseId != selectedCourseId) {
            selectedCourseId = courseId
            getCourse()
        }
    }

    /**
     * Holds the subscription for the most recent course request, so the next getCourse can take it
     * out of disposables before subscribing again.
     */
    private var courseDisposable: Disposable? = null

    private fun getCourse() {
        // With no selected id nothing is requested and userCourse keeps its value.
        selectedCourseId?.let { courseId ->
            courseDisposable?.let { disposables.remove(it) }
            disposables.add(courseInteractor.getCourseById(
                courseId = courseId, populateCourseVolumes = true, populateUserQuizHistory = true
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ lce ->
                    userCourse = when (lce) {
                        // While loading, the current course is reassigned unchanged. This re-runs
                        // the setter and its notifications but keeps the old figures on screen.
                        Loading -> userCourse
                        is Content -> lce.content
                        is Error -> {
                            // Stream errors delivered as Error items are logged, and the
                            // subscription stays active for later items.
                            crashReporter.logException(
                                "Error retrieving the course for course id " +
                                        "$selectedCourseId",
                                lce.throwable
                            )
                            // After an error the last loaded course stays in place rather than
                            // clearing the progress display.
                            userCourse
                        }
                    }
                }, { error ->
                    crashReporter.logException(
                        "Error retrieving the course for course id $selectedCourseId", error)
                }).also { courseDisposable = it }
            )
        }
    }

    fun onProgressOpened() {
        isOpen = true
    }

    fun onProgressClosed() {
        isOpen = false
    }

    fun onCertificatesClick() {
        // The course id may be null if no course was ever selected.
        navigationEvent.value = Navigation.ToViewCertificates(user, selectedCourseId)
    }

    /**
     * Defaults apply until data arrives. Because totalVideos starts at Int.MAX_VALUE, the
     * completed fraction reads 0/MAX_VALUE = 0 rather than the 1f fallback used for zero videos.
     */
    @Parcelize
    class State(
        var user: User = User("", "", "", "", ""),
        var selectedCourseId: String? = null,
        var isOpen: Boolean = false,
        var testTwoRequired: Boolean = false,
        var testOneRequiredScore: Int = 0,
        var testTwoRequiredScore: Int = 0,
        var testOneComplete: Boolean = false,
        var testTwoComplete: Boolean = false,
        var videosComplete: Boolean = false,
        var totalVideosCompleted: Int = 0,
        var totalVideos: Int = Int.MAX_VALUE,
        var certificatesAccessible: Boolean = false
    ) : Parcelable
}
