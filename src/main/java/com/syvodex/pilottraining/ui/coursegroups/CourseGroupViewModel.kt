/*
 * Backs a course catalogue screen. It subscribes to the user's course groups and exposes them to
 * data binding in two forms: tag buckets for browsing, and a flat list of accessible groups
 * filtered by the selected tag. User actions become navigation events or snackbar messages. The
 * bindable setters write into the parcelable State and then notify data binding, so the filter,
 * the loading flag and the last opened course of each group live in State. setupViewModel starts
 * the course subscription and waits for the billing client to become ready before syncing
 * purchases, while purchase acknowledgement runs separately from a Bundle passed in by the caller.
 */
package com.syvodex.pilottraining.ui.coursegroups

import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.databinding.Bindable
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.data.Content
import com.syvodex.pilottraining.data.CourseInteractor
import com.syvodex.pilottraining.data.Error
import com.syvodex.pilottraining.data.Lce
import com.syvodex.pilottraining.data.Loading
import com.syvodex.pilottraining.data.UserInteractor
import com.syvodex.pilottraining.data.download.VideoDownloadInteractor
import com.syvodex.pilottraining.data.download.VideoDownloadRepository
import com.syvodex.pilottraining.data.model.UserCourseGroup
import com.syvodex.pilottraining.data.model.UserSortedVideos
import com.syvodex.pilottraining.data.purchases.SyvodexBillingClient
import com.syvodex.pilottraining.data.purchases.model.AppPurchase
import com.syvodex.pilottraining.ui.BaseViewModel
import com.syvodex.pilottraining.ui.NavigationEvent
import com.syvodex.pilottraining.ui.SimpleSnackbarMessage
import com.syvodex.pilottraining.ui.component.AdapterModel
import com.syvodex.pilottraining.ui.course.AttemptAcknowledgeRetry
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import timber.log.Timber

/**
 * The initial State selects "All Courses", which the purchased list treats as no filter. It also
 * lists the six tag names that collectCourses uses as its only buckets.
 */
class CourseGroupViewModel @Inject constructor(
    val app: Application,
    val courseInteractor: CourseInteractor,
    val userInteractor: UserInteractor,
    val videoDownloadInteractor: VideoDownloadInteractor,
    val videoDownloadRepository: VideoDownloadRepository,
    val billingClient: SyvodexBillingClient
) : BaseViewModel<CourseGroupViewModel.State>(app, STATE_KEY, State(
    isLoading = false,
    tag = "All Courses",
    courseGroupState = mutableMapOf(),
    showPurchasedOnly = false,
    courseTags = mutableListOf(
        "Pilot Training",
        "Pilot Workshops",
        "Get Current",
        "Aircraft Transitions",
        "Avionics",
        "Garmin eLearning"
    )
)) {
    companion object {
        private const val STATE_KEY = "CourseGroupViewModelState"
        private const val NOT_ACKNOWLEDGED = -5L
        private const val NOT_ACKNOWLEDGED_OR_SAVED = -10L
        private const val PURCHASE_CONFIRMED = "Purchase confirmed. Thank you!"
        /**
         * Both collect methods split a group with exactly this name into one single-course group
         * per course.
         */
        private const val LTF_LABEL = "Learn To Fly Course"
        /**
         * Boolean sort keys order false before true, so a group with this name is placed after the
         * others rather than first.
         */
        private const val GET_STARTED_LABEL = "Get Started with Learning to Fly"
    }

    /**
     * Backed by state rather than a field, so the value travels with the parcelable State.
     */
    @get:Bindable
    var isLoading
        get() = state.isLoading
        set(value) {
            state.isLoading = value
            notifyPropertyChanged(BR.loading)
        }

    @get:Bindable
    var showPurchasedOnly
        get() = state.showPurchasedOnly
        set(value) {
            state.showPurchasedOnly = value
            notifyPropertyChanged(BR.showPurchasedOnly)
        }

    @Bindable
    var userCourseGroups = listOf<UserCourseGroup>()
        set(value) {
            field = value
            notifyPropertyChanged(BR.userCourseGroups)
        }

    /**
     * Recomputed when tag or userCourseGroups changes. A group is kept if any of its courses has
     * any tag entry equal to the selected tag. For example, "Avionics" keeps a group where one
     * course is tagged "Avionics" even if the rest are not.
     */
    @Bindable("tag", "userCourseGroups")
    fun getDisplayedPurchasedCourseGroups(): List<AdapterModel> {
        val courseGroups = collectPurchasedCourses(userCourseGroups).toMutableList()
        val tag = tag
        if (tag != "All Courses") {
            courseGroups.retainAll { userCourseGroup ->
                userCourseGroup.courses.any { it.tags.any { it.tags == tag } }
            }
        }
        return courseGroups.map { AdapterModel.CourseGroup(it) }
    }

    /**
     * Depends only on userCourseGroups, so changing tag does not refresh it. In each bucket, the
     * first group whose first course matches one of the listed webAppIds is removed, and only when
     * that group is not accessible. The cast works because collectCourses builds each list with
     * toMutableList.
     */
    @Bindable("userCourseGroups")
    fun getDisplayedCourseGroups(): List<CourseDisplayGroup> {
        val courseGroups = collectCourses(userCourseGroups)
        //Hide specific courses using webappIds here
        courseGroups.forEach { group ->
            listOf("INTRO_AEROBATICS", "ASPEN", "PW_INSTRUMENT", "PW_REALWORLDVFR").forEach { webAppIdToRemove ->
                group.courses.find { it.getFirstCourse().webAppId == webAppIdToRemove }?.let { courseToRemove ->
                    if (!courseToRemove.isAccessible()) (group.courses as MutableList).remove(courseToRemove)
                }
            }
        }
        return courseGroups
    }

    /**
     * Notifying BR.tag makes getDisplayedPurchasedCourseGroups recompute with the new filter.
     */
    @get:Bindable
    var tag: String
        get() = state.tag
        set(value) {
            state.tag = value
            notifyPropertyChanged(BR.tag)
        }

    /**
     * These names are also the bucket keys in collectCourses, so course tags outside this list are
     * dropped there.
     */
    @get:Bindable
    var tags: List<String>
        get() = state.courseTags
        set(value) {
            state.courseTags = value
        }

    /**
     * The view model only assigns values to these holders; the view observes them and acts.
     */
    val snackbarMessage = SimpleSnackbarMessage()
    val navigation = NavigationEvent<Navigation>()

    /**
     * Each subclass describes one action the view carries out when it sees it on navigation.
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
            val hasDigitalManual: Boolean,
        ) : Navigation()

        data class ToPreviewModal(
            val courseGroupName: String,
            val isCourse: Boolean,
            val hasQuiz: Boolean,
            val hasManeuver: Boolean,
            val hasHandbooks: Boolean,
            val hasVideos: Boolean,
        ) : Navigation()

        data class PromptVideoDelete(
            val videoId: String
        ) : Navigation()

        object NoNetworkConnection : Navigation()
        data class FilterList(
            val list: List<AdapterModel>
        ) : Navigation()

        data class OpenFilterMenu(
            val view: View
        ) : Navigation()

        data class RetryConfirmPurchase(
            val purchaseInfo: AppPurchase
        ) : Navigation()
    }

    /**
     * Both start here. The purchase sync waits on the billing client independently of the course
     * load.
     */
    override fun setupViewModel() {
        getFilteredCourseGroups()
        holdPurchaseSyncForBillingClient()
    }

    /**
     * Results are delivered on the main thread because the handler sets bindable properties.
     * Adding the subscription to disposables ties its lifetime to the base class.
     */
    fun getFilteredCourseGroups() {
        disposables.add(
            courseInteractor.getAllUserCourseGroups()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ::handleGetAllUserCourseGroups,
                    ::handleError
                )
        )
    }

    /**
     * Loading clears the list and shows progress, and Content replaces the list and hides
     * progress. Error keeps the previous list and shows the message.
     */
    private fun handleGetAllUserCourseGroups(courseGroups: Lce<List<UserCourseGroup>>) {
        userCourseGroups = when (courseGroups) {
            Loading -> {
                isLoading = true
                listOf()
            }
            is Content -> {
                isLoading = false
                courseGroups.content
            }
            is Error -> {
                handleError(courseGroups.throwable)
                userCourseGroups
            }
        }
    }

    /**
     * Each readyState emission is handled 200 ms later on the io scheduler. True starts the
     * purchase sync, while false subscribes again by recursion. Errors from readyState are
     * ignored.
     */
    private fun holdPurchaseSyncForBillingClient(){
        billingClient.readyState
            .delay(200, TimeUnit.MILLISECONDS)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { isReady ->
                    if(isReady) checkPurchaseSync() else holdPurchaseSyncForBillingClient()
                },
                {
                    //Do nothing
                })
    }

    /**
     * A successful sync needs no UI work. Failures are only logged at debug level and are not
     * shown to the user.
     */
    private fun checkPurchaseSync() {
        disposables.add(courseInteractor.syncAppPurchaseData().subscribe(
            { /*Do nothing*/ },
            { Timber.d("Caught ${it.javaClass}} while attempting to sync Google Play Purchases." + "\n Exception: ${it.message}") }
        ))
    }

    /**
     * Clears the loading flag so progress stops. The snackbar receives the throwable's message,
     * which may be null.
     */
    private fun handleError(throwable: Throwable) {
        isLoading = false
        snackbarMessage.value = throwable.message
    }

    /**
     * The first course supplies courseType, which is passed as isCourse, and hasReviewQuiz. An
     * empty courses list makes first() throw. The has flags examine every course in the group.
     */
    fun navigateToItem(courseGroup: UserCourseGroup) {
        val courses = courseGroup.courses
        val id = courses.first().courseType
        val hasQuiz = courses.first().hasReviewQuiz
        val hasManeuver = courses.flatMap { it.maneuvers }.isNotEmpty()
        val hasHandbooks = courses.flatMap { it.handbook }.isNotEmpty()
        val hasResources = courses.flatMap { it.resource }.isNotEmpty()
        val hasCheckride = courses.any { it.checkrideResources.isNotEmpty() }
        // Codes match case-insensitively, so "bonus_footage" counts as well.
        val hasBonusFootage = courses.flatMap { it.volumeGroups }.any { it.code.equals("BONUS_FOOTAGE", ignoreCase = true) }
        val hasDigitalManual = courses.flatMap { it.volumeGroups }.any { it.code.equals("DIGITAL_MANUAL", ignoreCase = true) }
        // A volume with only training documents and no videos still counts as having videos.
        val hasVideos = courses.any { course ->
            course.volumes.any { volume ->
                volume.videos.isNotEmpty() ||
                    volume.trainingDocuments.isNotEmpty()
            }
        }
        // Prefers the course recorded by addMostRecentUserCourse for this group name. Otherwise it
        // uses the webAppId of the lowest orderNum course; for example, with orderNum 3 and 1 and
        // nothing recorded, it opens the course numbered 1.
        val lastOpenedCourseId = state.courseGroupState[courseGroup.name] ?: courses.minByOrNull { course ->
            course.orderNum
        }!!.webAppId

        // Accessible groups open the course itself. Otherwise the preview modal gets a subset of
        // the flags, without resources, checkride, bonus footage or digital manual.
        if (courseGroup.isAccessible()) {
            navigation.value = Navigation.ToCourse(
                lastOpenedCourseId,
                courseGroup.name,
                id,
                hasQuiz,
                hasManeuver,
                hasHandbooks,
                hasVideos,
                hasResources,
                hasCheckride,
                hasBonusFootage,
                hasDigitalManual,
            )
        } else {
            navigation.value = Navigation.ToPreviewModal(courseGroup.name, id, hasQuiz, hasManeuver, hasHandbooks, hasVideos)
        }
    }

    fun downloadVideo(video: UserSortedVideos) {
        // Only handleNotConnected is overridden here, and it becomes a NoNetworkConnection event.
        videoDownloadInteractor.addVideosToDownloadQueue(object : VideoDownloadInteractor.DownloadVideosCallback {
            override fun handleNotConnected() {
                promptNoNetworkConnection()
            }
        }, video)
    }

    fun pauseVideoDownload(video: UserSortedVideos) {
        videoDownloadInteractor.pauseVideoDownload(video)
    }

    /**
     * Takes the uuid string that PromptVideoDelete carries, not the UserSortedVideos object.
     */
    fun deleteVideo(video: String) {
        videoDownloadRepository.deleteVideo(video)
    }

    fun promptDeleteVideo(video: UserSortedVideos) {
        navigation.value = Navigation.PromptVideoDelete(video.uuid)
    }

    private fun promptNoNetworkConnection() {
        navigation.value = Navigation.NoNetworkConnection
    }

    /**
     * Overwrites any earlier entry for the group. navigateToItem reads it back, and it is kept in
     * State.
     */
    fun addMostRecentUserCourse(courseGroupName: String, courseId: String) {
        state.courseGroupState[courseGroupName] = courseId
    }

    /**
     * An empty input gives no buckets, but any other input gives one display group per entry of
     * tags, even an empty one. Groups are added once for every matching tag on every course. Hash
     * sets collapse repeated adds of an equal group under one tag. Unknown tags hit no bucket
     * because the safe call skips a null set. mutableMapOf keeps insertion order, so buckets
     * follow the order of tags.
     */
    private fun collectCourses(courseGroups: List<UserCourseGroup>): List<CourseDisplayGroup> {
        if (courseGroups.isEmpty()) return listOf()
        val collectedCourses = mutableMapOf<String, HashSet<UserCourseGroup>>()
        val courseDisplayGroups = mutableListOf<CourseDisplayGroup>()
        tags.forEach { tag ->
            collectedCourses[tag] = hashSetOf()
        }
        courseGroups.forEach { course ->
            course.courses.forEach {
                it.tags.forEach { tag ->
                    if (course.name == LTF_LABEL) {
                        collectedCourses[tag.tags]?.add(
                            UserCourseGroup(
                                it.shortName,
                                course.groupDescription,
                                it.thumbnailUrl,
                                listOf(it),
                                course.isCourseGroupLicensed,
                                course.license,
                                course.purchased,
                            )
                        )
                    } else {
                        collectedCourses[tag.tags]?.add(course)
                    }
                }
            }
        }
        collectedCourses.forEach { collectedData ->
            courseDisplayGroups.add(
                CourseDisplayGroup(
                    collectedData.key,
                    collectedData.value.sortedWith(
                        compareBy<UserCourseGroup>{
                            // With false before true, each bucket orders other groups before the
                            // "Get Started" group, then accessible before inaccessible, then by
                            // orderNum.
                            it.name == GET_STARTED_LABEL
                        }.thenBy { !it.isAccessible() }.thenBy { it.orderNum }
                    ).toMutableList()
                )
            )
        }
        return courseDisplayGroups
    }

    /**
     * Keeps only accessible groups, splits the Learn To Fly group into single-course groups, and
     * sorts with the "Get Started" group after the others, then by orderNum. distinct then drops
     * later groups equal to an earlier one.
     */
    private fun collectPurchasedCourses(courseGroups: List<UserCourseGroup>): List<UserCourseGroup> {
        val filteredCourses = mutableListOf<UserCourseGroup>()

        courseGroups.forEach { course ->
            if (course.isAccessible()) {
                if (course.name == LTF_LABEL) {
                    course.courses.forEach { ltfCourses ->
                        filteredCourses.add(
                            UserCourseGroup(
                                ltfCourses.shortName,
                                course.groupDescription,
                                ltfCourses.thumbnailUrl,
                                listOf(ltfCourses),
                                course.isCourseGroupLicensed,
                                course.license,
                                course.purchased,
                            )
                        )
                    }
                } else {
                    filteredCourses.add(course)
                }
            }
        }
        return filteredCourses.sortedWith(
            compareBy<UserCourseGroup>{ it.name == GET_STARTED_LABEL}.thenBy{ it.orderNum }
        ).distinct()
    }

    /**
     * Passes the clicked view so the UI can anchor the menu to it.
     */
    fun filterButtonClick(view: View) {
        navigation.value = Navigation.OpenFilterMenu(view)
    }

    // region State and Parcelization

    fun attemptAcknowledge(data: Bundle?) {
        // The bundle must hold an AppPurchase under "purchaseInfo". A null bundle or a missing
        // entry makes the non-null cast throw.
        val purchaseInfo = data?.get("purchaseInfo") as AppPurchase
        // A failed sync is resubscribed up to three more times, so at most four attempts are made;
        // the fourth error reaches the error branch, which asks the user to retry.
        // A negative count in the result (the NOT_ACKNOWLEDGED constants are both negative) asks
        // the user to retry; zero or more confirms the purchase.
        disposables.add(
            courseInteractor.syncAppPurchase(purchaseInfo)
                .observeOn(AndroidSchedulers.mainThread()).retryWhen { errors -> AttemptAcknowledgeRetry(errors) }
                .subscribe(
                { acknowledgedPair: Pair<AppPurchase, Long> ->
                    if (acknowledgedPair.second < 0) {
                        // Retries with the purchase returned in the result pair rather than the
                        // one read from the bundle.
                        navigation.value = Navigation.RetryConfirmPurchase(acknowledgedPair.first)
                    } else {
                        snackbarMessage.value = PURCHASE_CONFIRMED
                    }
                },
                { navigation.value = Navigation.RetryConfirmPurchase(purchaseInfo) }
            ))
    }

    /**
     * Holds the values that must be parceled. The course list itself is not part of it and comes
     * only from the course subscription.
     */
    @Parcelize
    class State(
        var isLoading: Boolean,
        var tag: String,
        var courseGroupState: MutableMap<String, String>,
        var showPurchasedOnly: Boolean,
        var courseTags: List<String>
    ) : Parcelable

    // endregion
}
