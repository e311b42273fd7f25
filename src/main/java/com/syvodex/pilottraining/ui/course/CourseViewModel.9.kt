package com.syvodex.pilottraining.ui.course

import com.syvodex.pilottraining.data.model.QuizMode
import com.syvodex.pilottraining.data.model.SessionType
import com.syvodex.pilottraining.data.model.UserQuiz
import com.syvodex.pilottraining.data.purchases.model.AppPurchase
import com.syvodex.pilottraining.ui.BaseViewModel

// The navigation events the view model can emit, modelled as a sealed hierarchy nested in it.
class CourseViewModel : BaseViewModel<CourseViewModel.State>() {
    /**
     * Sealed, so a when expression over Navigation with no else branch must handle every subtype,
     * and adding an event makes such matches fail to compile until each one handles it.
     */
    sealed class Navigation {
        data object ShowHowTo : Navigation()

        data object ShowLearningHistory : Navigation()

        data class ShowNewStudySessionCategories(val isCheckride: Boolean) : Navigation()

        data class ShowNewStudySessionChooseMode(val isFromSearch: Boolean) : Navigation()

        data class ShowNewSessionQuestionQuantity(val isCheckride: Boolean) : Navigation()

        /**
         * Eight of these parameters are Booleans, so swapping two positional arguments still
         * compiles. Pass them by name.
         */
        data class ShowNewStudySession(
            val courseId: String,
            val isCourse: Boolean,
            val hasQuiz: Boolean,
            val hasManeuver: Boolean,
            val hasHandbooks: Boolean,
            val hasVideos: Boolean,
            val isCheckrideSession: Boolean,
            val hasBonusFootage: Boolean,
            val hasDigitalManual: Boolean
        ) : Navigation()

        data object PromptToGoBack : Navigation()

        data class SeeCategories(val userQuiz: UserQuiz) : Navigation()

        data class ReopenQuiz(
            val mode: QuizMode,
            val uuid: String,
            val courseWebAppId: String,
            val sessionType: SessionType,
            val courseType: Boolean
        ) : Navigation()

        /**
         * Carries the whole AppPurchase so the purchase can be retried.
         */
        data class RetryConfirmPurchase(val purchaseInfo: AppPurchase) : Navigation()

        data class PromptVideoDelete(val videoId: String) : Navigation()

    }

}
