/*
 * Backs the app's navigation drawer with data-bound properties, a fetched course group and
 * one-shot navigation events. The host supplies the current course and its feature flags through
 * initViewModel, and setupViewModel then loads the signed-in user, the course group and the
 * autoplay settings. The user, the selected course id, the autoplay flags and the feature flags
 * live in a Parcelable State that is handed to BaseViewModel. The drawer's open flag and the
 * loaded course group are held as plain fields instead. Many labels and lists are computed from
 * userCourseGroup and selectedCourseId each time they are read, and clicks are turned into
 * Navigation values on navigationEvent.
 */
package com.syvodex.pilottraining.ui.navdrawer

import android.app.Application
import android.os.Parcelable

import androidx.databinding.Bindable

import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.Content
import com.syvodex.pilottraining.data.CourseInteractor
import com.syvodex.pilottraining.data.Error
import com.syvodex.pilottraining.data.Loading
import com.syvodex.pilottraining.data.SyvodexPreferences
import com.syvodex.pilottraining.data.UserInteractor
import com.syvodex.pilottraining.data.model.User
import com.syvodex.pilottraining.data.model.UserCourseGroup
import com.syvodex.pilottraining.monitoring.CrashReporter
import com.syvodex.pilottraining.ui.BaseViewModel
import com.syvodex.pilottraining.ui.NavigationEvent

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.parcelize.Parcelize

import javax.inject.Inject

/**
 * Also acts as the drawer fragment's course click listener, so a tapped course row comes back here
 * as a ToCourse navigation.
 */
class NavDrawerViewModel @Inject constructor(
        val app: Application,
        val crashReporter: CrashReporter,
        val userInteractor: UserInteractor,
        val courseInteractor: CourseInteractor,
        val preferences: SyvodexPreferences)
    : BaseViewModel<NavDrawerViewModel.State>(app, STATE_KEY, State()),
        NavDrawerFragment.NavDrawerCourseClickListener {

    companion object {
        private const val STATE_KEY = "NavDrawerViewModelState"
    }

    /**
     * Kept outside State, so it starts closed for each new instance. It is toggled by
     * onHomePressed and cleared when a course is picked.
     */
    @Bindable
    var isOpen = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.open)
        }

    @Bindable
    val version = "6.9.1.3892"

    /**
     * Reads and writes go straight through to State, so the value lives wherever BaseViewModel
     * keeps the state object.
     */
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

    /**
     * Only filled in by getCourseGroup. Every derived property bound to "userCourseGroup" is
     * re-read by data binding when this notifies.
     */
    @Bindable
    var userCourseGroup: UserCourseGroup? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.userCourseGroup)
        }

    @get:Bindable
    var autoplayVideo: Boolean
        get() = state.autoplayVideo
        set(value) {
            state.autoplayVideo = value
            notifyPropertyChanged(BR.autoplayVideo)
        }

    @get:Bindable
    var autoplayAudio: Boolean
        get() = state.autoplayAudio
        set(value) {
            state.autoplayAudio = value
            notifyPropertyChanged(BR.autoplayAudio)
        }

    /**
     * Computed on each read, and the initializer is never used. For example, courses with orderNum
     * 2 and 1 are listed as 1 then 2, and only the row whose webAppId equals selectedCourseId gets
     * true as its selected flag.
     */
    @get:Bindable("userCourseGroup")
    var navDrawerCourses: List<NavDrawerCourse> = emptyList()
        get() = userCourseGroup?.courses?.asSequence()
                ?.sortedBy { it.orderNum }
                ?.map { NavDrawerCourse(it.webAppId, it.thumbnailUrl, it.shortName, it.webAppId == selectedCourseId) }
                ?.toList()
                ?: listOf()

    @get:Bindable("userCourseGroup")
    var isCourseGroupVisible = false
        get() = userCourseGroup?.isCourseBundle ?: false

    @get:Bindable("userCourseGroup")
    var isCourseGroupPurchased = false
        get() = userCourseGroup?.isAccessible() ?: false

    /**
     * If the selected course is in the group, this uses the course-specific label with its
     * shortName. Otherwise, including before the group loads, it is the app name, a space, then
     * the generic help label.
     */
    @get:Bindable("userCourseGroup")
    var helpLabel = app.getString(R.string.help_label)
        get() = userCourseGroup?.courses
                ?.find { it.webAppId == selectedCourseId }
                ?.let { app.getString(R.string.course_group_help_label, it.shortName) }
                ?: "${app.getString(R.string.app_name)} ${app.getString(R.string.help_label)}"

    /**
     * Depends only on resources and the fixed version string, yet it is still tied to
     * userCourseGroup so it refreshes along with the other labels.
     */
    @get:Bindable("userCourseGroup")
    var studyBuddyVersion = ""
        get() {
            return if(app.resources.getBoolean(R.bool.study_buddy)) {
                app.getString(R.string.study_buddy_app_info, app.getString(R.string.app_name), version)
            } else {
                app.getString(R.string.syvodex_app_info, version)
            }
        }

    /**
     * Follows the same lookup as helpLabel, but falls back to the plain user guide label without
     * the app name.
     */
    @get:Bindable("userCourseGroup")
    var userGuideLabel = app.getString(R.string.user_guide_label)
        get() = userCourseGroup?.courses
                ?.find { it.webAppId == selectedCourseId }
                ?.let { app.getString(R.string.course_group_user_guide_label, it.shortName) }
                ?: app.getString(R.string.user_guide_label)

    val navigationEvent = NavigationEvent<Navigation>()

    /**
     * Goes through the selectedCourseId setter so bindings are notified. The feature flags are
     * written straight into State without notification, and the other State flags keep their
     * defaults.
     */
    fun initViewModel(
            courseId: String,
            isCourse: Boolean,
            hasQuiz: Boolean,
            hasManeuver: Boolean,
            hasHandbooks: Boolean,
            hasVideos: Boolean) {
        selectedCourseId = courseId
        state.apply {
            this.isCourse = isCourse
            this.hasQuiz = hasQuiz
            this.hasManeuver = hasManeuver
            this.hasHandbooks = hasHandbooks
            this.hasVideos = hasVideos
        }
    }

    /**
     * The user stream's results are applied on the main thread because they set a bindable
     * property. Errors are only logged, and the default empty User stays in place.
     */
    override fun setupViewModel() {
        disposables.add(userInteractor.getSignedInUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ user = it },
                        { crashReporter.logException("Error retrieving signed in user", it) }))
        getCourseGroup()
        getAutoPlaySettings()
    }

    /**
     * Inside apply the receiver is State, so these assignments set State's fields directly and
     * skip the view model setters. No property change is notified here.
     */
    private fun getAutoPlaySettings() {
        state.apply {
            autoplayVideo = preferences.autoplayVideo
            autoplayAudio = preferences.autoplayAudio
        }
    }

    /**
     * Refetching only happens when the id actually changes. If the same id is passed again, the
     * current group stays as it is.
     */
    fun changeCourse(courseId: String) {
        if (courseId != selectedCourseId) {
            selectedCourseId = courseId
            getCourseGroup()
        }
    }

    fun onSignInClicked() {
        navigationEvent.value = Navigation.ToSignIn
    }

    fun onSignUpClicked() {
        navigationEvent.value = Navigation.ToAccountCreation
    }

    /**
     * Emits nothing when no course is selected or the id is empty.
     */
    fun onShareProgressClicked() {
        if (selectedCourseId.isNullOrEmpty().not()) {
            navigationEvent.value = Navigation.ToShareProgress(selectedCourseId!!)
        }
    }

    fun onRestorePurchasesClicked() {
        navigationEvent.value = Navigation.ToRestorePurchases
    }

    /**
     * Flips the bound value first, so the UI updates, then saves the new value to preferences for
     * later loads.
     */
    fun autoplayVideoClicked() {
        autoplayVideo = !autoplayVideo
        preferences.autoplayVideo = autoplayVideo
    }

    fun autoplayAudioClicked() {
        autoplayAudio = !autoplayAudio
        preferences.autoplayAudio = autoplayAudio
    }

    /**
     * Closes the drawer before navigating. It requires userCourseGroup to be loaded, and it
     * forwards the State flags so the destination opens with the same feature set.
     */
    override fun onNavDrawerCourseClicked(navDrawerCourse: NavDrawerCourse) {
        isOpen = false
        navigationEvent.value = Navigation.ToCourse(
                courseId = navDrawerCourse.courseId,
                courseGroupName = userCourseGroup!!.name,
                isCourse = state.isCourse,
                hasQuiz = state.hasQuiz,
                hasManeuver = state.hasManeuver,
                hasHandbooks = state.hasHandbooks,
                hasVideos = state.hasVideos,
                hasResources = state.hasResources,
                hasCheckride = state.hasCheckride,
                hasBonusFootage = state.hasBonusFootage,
                hasDigitalManual = state.hasDigitalManual
        )
    }

    /**
     * With a named group, the help guide is taken from the first course in the group's list, while
     * the title is the selected course's shortName, which is null if that course isn't found.
     * Without a group name, every field is an empty string.
     */
    fun onUserGuideClicked() {
        if(userCourseGroup?.name.isNullOrEmpty().not()) {
            val userCourseGroup = userCourseGroup
            val selectedCourse = userCourseGroup?.courses?.find { it.webAppId == selectedCourseId }
            navigationEvent.value = Navigation.ToUserGuide(userCourseGroup?.name, userCourseGroup?.courses?.map {
                it.helpGuide
            }?.first(), selectedCourse?.shortName)
        } else {
            navigationEvent.value = Navigation.ToUserGuide("", "", "")
        }
    }

    fun onCustomerServiceClicked() {
        navigationEvent.value = Navigation.ToCustomerService
    }

    fun devSettingsClicked() {
        navigationEvent.value = Navigation.ToDevSettings
    }

    /**
     * Does nothing while selectedCourseId is null, so a group is only fetched once initViewModel
     * or changeCourse has set an id. Each call adds another subscription to disposables.
     */
    private fun getCourseGroup() {
        if (selectedCourseId != null) disposables.add(courseInteractor.getCourseGroupAndCourseByCourseId(selectedCourseId!!, true, false, false, false, false, false, false, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Loading and Error keep the previous group, but they still pass through the
                    // setter and therefore re-notify bindings.
                    userCourseGroup = when(it) {
                        Loading ->  userCourseGroup
                        is Content -> it.content
                        is Error -> {
                            crashReporter.logException("Error retrieving the course group for course id $selectedCourseId", it.throwable)
                            userCourseGroup
                        }
                    }
                }, {
                    // Covers failures of the stream itself, as opposed to Error items emitted
                    // inside it.
                    crashReporter.logException("Error retrieving the course group for course id $selectedCourseId", it)
                }))
    }

    fun onHomePressed() {
        isOpen = !isOpen
    }

    fun onGetStartedClicked() {
        navigationEvent.value = Navigation.ToGetStarted
    }

    fun onInfoClicked() {
        navigationEvent.value = Navigation.ToInfoPage
    }

    fun testCrash() {
        throw RuntimeException("Testing a crash")
    }

    @get:Bindable
    var isDevSettingsVisible = false
        get() = app.resources.getBoolean(R.bool.isProd)

    @get:Bindable
    var isStudyBuddyVisible = false
        get() = app.resources.getBoolean(R.bool.study_buddy)

    @get:Bindable
    var isNotRemote = false
        get() = app.resources.getBoolean(R.bool.isRemotePilot)

    @get:Bindable
    var isProd = false
        get() = app.resources.getBoolean(R.bool.isProd)

    /**
     * Defaults apply until initViewModel and setupViewModel fill in values. hasResources,
     * hasCheckride, hasBonusFootage and hasDigitalManual are never changed in this class.
     */
    @Parcelize
    class State(
            var user: User = User("","","", "", ""),
            var selectedCourseId: String? = null,
            var isCourse: Boolean = false,
            var hasQuiz: Boolean = true,
            var hasManeuver: Boolean = false,
            var hasHandbooks: Boolean = false,
            var hasVideos: Boolean = true,
            var hasResources: Boolean = true,
            var hasCheckride: Boolean = false,
            var autoplayVideo: Boolean = false,
            var autoplayAudio: Boolean = false,
            var hasBonusFootage: Boolean = false,
            var hasDigitalManual: Boolean = false
    ) : Parcelable

    /**
     * Destinations emitted through navigationEvent. Objects carry no data, while the data classes
     * carry what the target screen needs.
     */
    sealed class Navigation {
        data class ToCourse(
                val courseId: String,
                val courseGroupName: String,
                val isCourse: Boolean,
                val hasQuiz: Boolean,
                val hasManeuver: Boolean,
                val hasHandbooks: Boolean,
                val hasVideos: Boolean,
                val hasResources: Boolean,
                val hasCheckride: Boolean,
                val hasBonusFootage: Boolean,
                val hasDigitalManual: Boolean
        ): Navigation()

        object ToSignIn: Navigation()

        object ToAccountCreation: Navigation()

        data class ToShareProgress(val courseId: String): Navigation()

        object ToRestorePurchases: Navigation()

        data class ToUserGuide(val userCourseGroupName: String?, val helpGuide: String?, val title: String?): Navigation()

        object ToCustomerService: Navigation()

        object ToDevSettings: Navigation()

        object ToGetStarted: Navigation()

        object ToInfoPage: Navigation()

    }
}
