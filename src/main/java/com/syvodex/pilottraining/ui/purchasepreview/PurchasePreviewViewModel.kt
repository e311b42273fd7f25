/*
 * Backs a course-group purchase preview screen: it loads a course group and the signed-in user,
 * and turns button taps and billing results into navigation and snackbar events. initViewModel
 * fills the parcelable State, and setupViewModel then starts the group and user loads and clears
 * stale purchases. launchBilling starts observing the billing client's purchase updates. Each
 * non-null update is synced through the course interactor, with retries, and ends in a Close
 * event. The observer attached in launchBilling stays attached until onCleared removes it.
 */
package com.syvodex.pilottraining.ui.purchasepreview

import kotlinx.parcelize.parcelableCreator
import android.app.Activity
import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.Content
import com.syvodex.pilottraining.data.CourseInteractor
import com.syvodex.pilottraining.data.Error
import com.syvodex.pilottraining.data.Lce
import com.syvodex.pilottraining.data.Loading
import com.syvodex.pilottraining.data.UserInteractor
import com.syvodex.pilottraining.data.model.User
import com.syvodex.pilottraining.data.model.UserCourse
import com.syvodex.pilottraining.data.model.UserCourseGroup
import com.syvodex.pilottraining.data.purchases.SyvodexBillingClient
import com.syvodex.pilottraining.data.purchases.model.AppPurchase
import com.syvodex.pilottraining.monitoring.CrashReporter
import com.syvodex.pilottraining.ui.BaseViewModel
import com.syvodex.pilottraining.ui.NavigationEvent
import com.syvodex.pilottraining.ui.SimpleDialogSnackbarMessage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import javax.inject.Inject

/**
 * Screen values live in State, which is handed to the base class under STATE_KEY. The course group
 * and the event holders are plain properties.
 */
class PurchasePreviewViewModel @Inject constructor(
    val app: Application,
    val crashReporter: CrashReporter,
    val userInteractor: UserInteractor,
    val courseInteractor: CourseInteractor,
    val billingClient: SyvodexBillingClient
) : BaseViewModel<PurchasePreviewViewModel.State>(app, STATE_KEY, State()) {

    val navigationEvent = NavigationEvent<Navigation>()
    val dialogSnackbarMessage = SimpleDialogSnackbarMessage()

    /**
     * Emits purchase lists from the billing client. It is read only through the observer that
     * launchBilling attaches.
     */
    var purchases: LiveData<List<AppPurchase>?> = billingClient.purchaseUpdateLiveData
    /**
     * A null list is ignored, and any other list, including an empty one, starts a sync.
     */
    val observer = Observer<List<AppPurchase>?> {
        it?.let {
            addAndAcknowledgePurchases(it)
        }
    }

    @Bindable
    val onNavigationClicked: () -> Unit = {
        navigationEvent.value = Navigation.Close
    }

    /**
     * Screen flags that travel as a Parcelable. Parcel writes and reads must use the same field
     * order.
     */
    class State(
        var courseGroupName: String = "",
        var isCourse: Boolean = false,
        var hasQuiz: Boolean = true,
        var hasManeuver: Boolean = false,
        var hasHandbooks: Boolean = false,
        var hasVideos: Boolean = true,
        var hasResources: Boolean = false,
        var hasCheckride: Boolean = false,
        var hasBonusFootage: Boolean = false,
        var hasDigitalManual: Boolean = false,
        var user: User? = null
    ) : Parcelable {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<State> = object : Parcelable.Creator<State> {
                override fun createFromParcel(parcel: Parcel) = State(parcel)
                override fun newArray(size: Int) = arrayOfNulls<State>(size)
            }
        }

        /**
         * Reads values in exactly the order writeToParcel writes them. A 0 marker means no user
         * followed, and any other int means a User was written next.
         */
        constructor(parcelIn: Parcel) : this(
                parcelIn.readString()!!,
                parcelIn.readInt() != 0,
                parcelIn.readInt() != 0,
                parcelIn.readInt() != 0,
                parcelIn.readInt() != 0,
                parcelIn.readInt() != 0,
                parcelIn.readInt() != 0,
                parcelIn.readInt() != 0,
                parcelIn.readInt() != 0,
                parcelIn.readInt() != 0,
                if (parcelIn.readInt() == 0) null else parcelableCreator<User>().createFromParcel(parcelIn)
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(courseGroupName)
            dest.writeInt(if (isCourse) 1 else 0)
            dest.writeInt(if (hasQuiz) 1 else 0)
            dest.writeInt(if (hasManeuver) 1 else 0)
            dest.writeInt(if (hasHandbooks) 1 else 0)
            dest.writeInt(if (hasVideos) 1 else 0)
            dest.writeInt(if (hasResources) 1 else 0)
            dest.writeInt(if (hasCheckride) 1 else 0)
            dest.writeInt(if (hasBonusFootage) 1 else 0)
            dest.writeInt(if (hasDigitalManual) 1 else 0)
            // Writes 1 then the user when present, or only 0 when absent, which matches the
            // constructor's check.
            user?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: dest.writeInt(0)
        }
    }

    /**
     * Setting it notifies courseGroup, which also refreshes courses and singleCourse because both
     * depend on it.
     */
    @Bindable
    var courseGroup: UserCourseGroup? = null
        set (value) {
            field = value
            notifyPropertyChanged(BR.courseGroup)
        }

    /**
     * Sorted ascending by orderNum, and empty when no group or no courses are loaded.
     */
    @get:Bindable("courseGroup")
    val courses: List<UserCourse>
        get() = courseGroup?.courses?.sortedBy { it.orderNum } ?: listOf()

    /**
     * Takes the first course in stored order, not the lowest orderNum as getFirstCourse does, so
     * the two can differ.
     */
    @get:Bindable("courseGroup")
    val singleCourse: UserCourse?
        get() {
            return courseGroup?.courses?.firstOrNull()
        }

    @get:Bindable
    var courseGroupName: String
        get() = state.courseGroupName
        set(value) {
            state.courseGroupName = value
            notifyPropertyChanged(BR.courseGroupName)
        }

    @get:Bindable
    var user: User?
        get() = state.user
        set(value) {
            state.user = value
            notifyPropertyChanged(BR.user)
        }

    /**
     * True when the user is null, or when isAuthenticated is not exactly true.
     */
    @get:Bindable("user")
    val showSignIn: Boolean
        get() = user?.isAuthenticated != true

    /**
     * Sets only six flags and sends no property notifications. hasResources, hasCheckride,
     * hasBonusFootage and hasDigitalManual keep their current values, which are false by default.
     */
    fun initViewModel(
        courseGroupName: String,
        isCourse: Boolean,
        hasQuiz: Boolean,
        hasManeuver: Boolean,
        hasHandbooks: Boolean,
        hasVideos: Boolean
    ) {
        state.courseGroupName = courseGroupName
        state.isCourse = isCourse
        state.hasQuiz = hasQuiz
        state.hasManeuver = hasManeuver
        state.hasHandbooks = hasHandbooks
        state.hasVideos = hasVideos
    }

    /**
     * Loads the group named by state.courseGroupName, so initViewModel must run first for the
     * right name to be used.
     */
    override fun setupViewModel() {
        getCourseGroupByName(courseGroupName)
        getCurrentUser()
        billingClient.clearPurchases()
    }

    /**
     * Errors are only logged, so user stays at its previous value.
     */
    private fun getCurrentUser() {
        disposables.add(
                userInteractor.getSignedInUser()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ user = it }, {
                            crashReporter.logException("Error retrieving signed in user", it)
                        })
        )
    }

    fun getCourseGroupByName(name: String) {
        disposables.add(
                courseInteractor.getCourseGroupByName(
                    // Learn To Fly course names share a single course group
                    if (LTFCOURSES.contains(name)) {
                        "Learn To Fly Course"
                    } else {
                        // Any other name is passed through unchanged, for example "Sport Pilot"
                        // becomes "Learn To Fly Course" while "INSTRUMENT" stays as is.
                        name
                    }
                )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe( { handleGetCourseGroupByName(it) }, { handleError(it) })
        )
    }

    /**
     * Loading swaps in an empty placeholder group, so courses is empty and getFirstCourse returns
     * null while the load runs. Error shows a message and keeps the previous group.
     */
    private fun handleGetCourseGroupByName(result: Lce<UserCourseGroup>) {
        courseGroup = when (result) {
            Loading -> {
                UserCourseGroup("", "", "", listOf(), false, listOf(), false)
            }

            is Error -> {
                handleError(result.throwable)
                courseGroup
            }

            is Content -> {
                result.content
            }
        }
    }

    private fun handleError(throwable: Throwable) {
        // Falls back to the generic server error string when the throwable has no message.
        dialogSnackbarMessage.value = throwable.message ?: getApplication<Application>().getString(R.string.server_error_message)
    }

    fun onSignInClicked() {
        navigationEvent.value = Navigation.SignIn
    }

    /**
     * Each result pair holds a purchase and a number, and a negative number marks a failed
     * purchase.
     */
    private fun addAndAcknowledgePurchases(purchases: List<AppPurchase>) {
        // retryWhen zips errors with range(1, 3), so the sync is resubscribed at most three times.
        // On a fourth error the range is used up, the retry signal completes, and the stream ends
        // without error, so toList still emits. Errors that reach the subscriber are swallowed by
        // the empty handler.
        disposables.add(
                courseInteractor.syncAppPurchases(purchases)
                        .retryWhen { errors -> errors.zipWith(Observable.range(1, 3), BiFunction<Throwable, Int, Int> { _, i -> i }) }
                        .toList()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            var hasFailures = false

                            it.forEach {
                                // For example, a second of -5 or -10 counts as a failure, while 0
                                // or any positive value counts as success.
                                if (it.second < 0) {
                                    navigationEvent.value = Navigation.RetryConfirmPurchase(it.first)
                                    hasFailures = true
                                }
                            }

                            if (!hasFailures) {
                                dialogSnackbarMessage.value = app.getString(R.string.purchase_confirmed)
                            }

                            // Close is set even after RetryConfirmPurchase events, and the
                            // purchase list is cleared so the same update is not synced again.
                            navigationEvent.value = Navigation.Close
                            billingClient.clearPurchases()
                        }, {})
        )
    }


    /**
     * getFirstCourse returns null when no group is loaded or the group has no courses.
     */
    fun onPurchaseClicked() {
        val course = getFirstCourse()
        // Nothing is emitted when getFirstCourse returns null.
        course?.let {
            navigationEvent.value = Navigation.PurchaseInApp(it.webAppId)
        }
    }

    /**
     * The observer is attached before the flow launches so that the purchase result is caught. The
     * two !! require a loaded course with a non-null iOSAppId, or a NullPointerException is
     * thrown.
     */
    fun launchBilling(activity: Activity) {
        purchases.observeForever(observer)

        billingClient.launchBillingFlow(activity, getFirstCourse()!!.iOSAppId!!)
    }

    override fun onCleared() {
        // observeForever is not tied to a lifecycle, so the observer is detached here explicitly.
        purchases.removeObserver(observer)
        super.onCleared()
    }

    fun onPreviewClicked() {
        val course = getFirstCourse()

        course?.let {
            // The course's webAppId is passed as courseId, together with all nine State flags in
            // their declared order.
            navigationEvent.value = Navigation.Preview(
                it.webAppId,
                state.isCourse,
                state.hasQuiz,
                state.hasManeuver,
                state.hasHandbooks,
                state.hasVideos,
                state.hasResources,
                state.hasCheckride,
                state.hasBonusFootage,
                state.hasDigitalManual
            )
        }
    }

    fun hasVideos() = state.hasVideos

    /**
     * One-shot screen commands sent through navigationEvent.
     */
    sealed class Navigation {
        object Close : Navigation()

        data class Purchase(val purchaseUrl: String?) : Navigation()

        data class PurchaseInApp(val webAppId: String) : Navigation()

        object SignIn : Navigation()

        data class Preview(
            val courseId: String,
            val isCourse: Boolean,
            val hasQuiz: Boolean,
            val hasManeuver: Boolean,
            val hasHandbooks: Boolean,
            val hasVideos: Boolean,
            val hasResources: Boolean,
            val hasCheckride: Boolean,
            val hasBonusFootage: Boolean,
            val hasDigitalManual: Boolean
        ) : Navigation()

        /**
         * Carries a purchase whose sync result was negative.
         */
        data class RetryConfirmPurchase(val purchaseInfo: AppPurchase) : Navigation()
    }

    // Course of the group with the lowest order number
    private fun getFirstCourse(): UserCourse? = courseGroup?.courses?.minByOrNull { it.orderNum }

    companion object {
        /**
         * Key under which the base class keeps State.
         */
        private const val STATE_KEY = "PurchasePreviewViewModelState"
        private const val NOT_ACKNOWLEDGED = -5L
        private const val NOT_ACKNOWLEDGED_OR_SAVED = -10L

        private const val COMMERCIAL = "COMMERCIAL"
        private const val PRIVATE = "PRIVATE"
        private const val INSTRUMENT = "INSTRUMENT"

        /**
         * Names that getCourseGroupByName redirects to the shared Learn To Fly course group.
         */
        private val LTFCOURSES = listOf("Private Pilot", "Sport Pilot")
    }
}
