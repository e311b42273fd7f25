package com.syvodex.pilottraining.ui.course

import androidx.databinding.Bindable
import com.syvodex.pilottraining.data.model.QuizMode
import com.syvodex.pilottraining.data.model.SessionType
import com.syvodex.pilottraining.data.model.UserCategory
import com.syvodex.pilottraining.ui.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 *
 * All logic for the Course Fragments goes here except for the actual quiz session logic
 * The end-result of the Course Fragments is to go to a quiz session.
 * Therefore, this viewmodel's job is to establish certain things to send to a quiz VM
 * and then let the quiz VM do the rest.
 */
class CourseViewModel(
    private val studySessionRepository: StudySessionRepository,
    private val questionRepository: QuestionRepository,
    private val coroutineScopeProvider: CoroutineScopeProvider = CoroutineScopeProvider(),
) : BaseViewModel<CourseViewModel.State>() {

    /**
     * Starts with only MC selected, and is passed to the question filter as a list.
     */
    private var selectedTypes = mutableSetOf(QuestionType.MC)

    @Bindable
    var pickerValue: String? = null

    sealed class Navigation{

        //Course Home UI
        data class ToBrowser(val html: String): Navigation()
        data object ToGetStarted: Navigation()
        data class ToFigures(val courseId: String): Navigation()

        //Endorsement Dialog
        data class ToEndorsements(
            val isAvailable: Boolean,
            val endorsementListString: String,
            val courseWebAppId: String,
            val courseType: Boolean,
            val school: String
        ): Navigation()

        data object ShowPromotional: Navigation()
        data object ShowStudyResources: Navigation()
        data object ShowSpecificCategories: Navigation()

        //Quiz Start Navigation
        data class ShowQuestionQuantityPicker(val sessionType: SessionType): Navigation()
        /**
         * Carries everything the quiz ViewModel needs, so the quiz screen can start without going
         * back to this ViewModel.
         */
        data class StartQuiz(
            val mode: QuizMode,
            val premiumFeaturesEnabled: Boolean,
            val courseId: String,
            val categories: List<UserCategory>,
            val pickerValue: Int,
            val sessionType: SessionType,
            val courseType: Boolean,
            val questionList: ArrayList<String>,
            val isCheckrideSession: Boolean,
        ): Navigation()
        data object ShowNewStudySessionChooseType: Navigation()
        data object ShowNewStudySessionQuestionSearchMode: Navigation()
        data class TestInfo(val messageID: Int): Navigation()

    }

    /**
     * Defaults to an empty course id, with the subscription unknown (null) until set.
     */
    data class State(
        val courseId: String = "",
        val basicSubscription: Boolean? = null,
    )

    /**
     * Start a quiz navigation event based on whether user is choosing/searching questions and
     * waits for the appropriate data to get fetched to navigate
     * @param quizMode the QuizMode of the quiz
     * @param premiumEnabled if premium is enabled or not
     * @param courseId the compositeID that makes up the course
     * @param userCategories the list of UserCategory that the user selected
     * @param sessionType the SessionType to be passed to ViewModel
     * @param courseType which plane the user is studying
     */
    fun startQuiz(quizMode: QuizMode,
                  premiumEnabled: Boolean,
                  courseId: String,
                  userCategories: List<UserCategory>,
                  sessionType: SessionType,
                  courseType: Boolean) {

        /**
         * Read once before the coroutine starts, so later picker edits don't change this quiz.
         * Null becomes 0, and a non-numeric string throws NumberFormatException here.
         */
        val lastPickerValue = pickerValue?.toInt() ?: 0
        coroutineScopeProvider.getDefaultScopeInstance().launch {
            val questionsList = async {
                questionRepository.getFilteredQuestions(
                    courseId,
                    categoryIDs = userCategories.map { it.id },
                    includeReviewTagged = true,
                    includeLearnedTagged = true,
                    questionLikes = listOf(QuestionLikes.UNCHECKED),
                    courseType = when (courseType) {
                        // A true course type applies no course-type filter, so every type is
                        // fetched.
                        true -> null
                        // A false course type limits the fetch to questions tagged "IR".
                        false -> "IR"
                    },
                    questionType = selectedTypes.toList(),
                )
            }

            // This runs on the default scope rather than the main thread, so the event is posted.
            // It is only sent after the question fetch finishes, and isCheckrideSession is always
            // false from this path.
            getNavigation().postValue(Navigation.StartQuiz(quizMode,
                premiumEnabled,
                courseId,
                userCategories,
                lastPickerValue,
                sessionType,
                courseType,
                questionsList.await(),
                false))
        }
    }

}
