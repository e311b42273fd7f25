package com.syvodex.pilottraining.ui.course

import android.os.Bundle
import com.syvodex.pilottraining.data.CourseInteractor
import com.syvodex.pilottraining.data.SyvodexPreferences
import com.syvodex.pilottraining.data.model.QuizMode
import com.syvodex.pilottraining.data.model.SessionType
import com.syvodex.pilottraining.data.model.UserQuiz
import com.syvodex.pilottraining.data.purchases.model.AppPurchase
import com.syvodex.pilottraining.ui.BaseViewModel
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

class CourseViewModel(
    private val courseInteractor: CourseInteractor,
    private val syvodexPreferences: SyvodexPreferences
) : BaseViewModel<CourseViewModel.State>() {
    companion object

    data class State(
        val course: Course,
        val courseCategories: List<CourseCategory>,
        val viewMode: CourseViewMode?,
        val isTrialUser: Boolean,
        val mobileThemeId: Int? = null
    )

    data class CourseTab(val id: String, val displayName: String)

    sealed class Navigation {
        data class NoQuestions(val message: String) : Navigation()
        data class NewSession(val userQuiz: UserQuiz) : Navigation()
        data object NoNetworkConnection : Navigation()
        data class PromptDeleteQuiz(val uuid: String) : Navigation()
        data object HideNewSession : Navigation()
        data object HideSeeCategories : Navigation()
        data object HideCategories : Navigation()
        data object HideLearningHistory : Navigation()
        data object HideQuestionQuantityPicker : Navigation()
        data object PromptResetVideoHistory : Navigation()
        data class NewQuizSession(
            val mode: QuizMode,
            val uuid: String,
            val courseWebAppId: String,
            val sessionType: SessionType,
            val courseType: Boolean,
            val premiumFeaturesEnabled: Boolean,
            val isRetryAll: Boolean,
            val isCheckrideSession: Boolean
        ) : Navigation()
    }

    fun attemptAcknowledge(data: Bundle?) {
        // The bundle must carry an AppPurchase under "purchaseInfo"; a null bundle or missing
        // entry fails this non-null cast and throws before any sync starts.
        val purchaseIt = data?.get("purchaseInfo") as AppPurchase
        disposables.add(courseInteractor.syncAppPurchase(purchaseIt)
            .observeOn(AndroidSchedulers.mainThread())
            .retryWhen { thisErrorIt -> attemptAcknowledgeRetry()(thisErrorIt) }
            .subscribe({ syncResultIt ->
                // A negative result means the purchase could not be confirmed yet
                if (syncResultIt.second < 0) {
                    navigation.value =
                        Navigation.RetryConfirmPurchase(syncResultIt.first)
                } else {
                    snackbarMessage.value = "Purchase confirmed. Thank you!"
                }
            }, {
                navigation.value = Navigation.RetryConfirmPurchase(purchaseIt)
            })
        )
    }

    fun doNotShowTestPrepInstructionsAgain() {
        // blockingAwait holds the calling thread until the preference write finishes, so a later
        // testPrepInstructionsVisible call already sees this course as hidden; an exception from
        // the write is rethrown here.
        Completable.fromCallable {
            syvodexPreferences.addTestPrepHiddenInstructions(courseId)
        }.blockingAwait()
    }

    fun testPrepInstructionsVisible(): Boolean {
        // Instructions stay visible until this course's id has been recorded as hidden.
        return courseId !in syvodexPreferences.testPrepHiddenInstructions
    }

}
