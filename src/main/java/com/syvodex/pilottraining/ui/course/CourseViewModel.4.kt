package com.syvodex.pilottraining.ui.course

import android.app.Application
import androidx.databinding.Bindable
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.CourseInteractor
import com.syvodex.pilottraining.data.model.QuizMode
import com.syvodex.pilottraining.data.model.SessionType
import com.syvodex.pilottraining.data.model.UserCourse
import com.syvodex.pilottraining.data.model.UserCourseGroup
import com.syvodex.pilottraining.ui.BaseViewModel
import com.syvodex.pilottraining.ui.NavigationEvent

class CourseViewModel : BaseViewModel<CourseViewModel.State>() {

    private val app: Application
    private val navigation: NavigationEvent<Navigation>
    private val courseInteractor: CourseInteractor
    private var courseGroup: UserCourseGroup? = null

    @Bindable
    private var course: UserCourse? = null
    /**
     * Reading this before any selection assigns it throws UninitializedPropertyAccessException,
     * for example in onCategoriesSelected.
     */
    private lateinit var sessionTypeSelected: SessionType

    @Bindable
    private var modeSelected: QuizMode? = null

    @Bindable
    private var allCategoriesSelected = false

    @Bindable
    private var selectedCategoriesLabel: String? = null

    @Bindable
    private var pickerValue: String? = null

    fun onStartLearningClicked() {
        // isCoursePurchased is only queried once the free limit is reached. The preview branch
        // requires course to be non-null, or the !! calls throw.
        if (maxStudySessionsExceeded() && !isCoursePurchased()) {
            navigation.value =
                Navigation.ToPreviewModal(course!!.shortName, true, course!!.hasReviewQuiz, course!!.maneuvers.isNotEmpty(), course!!.handbook.isNotEmpty(), course!!.totalVideos != 0)
        } else {
            navigation.value = Navigation.ShowNewStudySession(
                    state.courseId,
                    state.isCourse,
                    state.hasQuiz,
                    state.hasManeuver,
                    state.hasHandbooks,
                    state.hasVideos,
                    false,
                    state.hasBonusFootage,
                    state.hasDigitalManual
            )
        }
    }

    fun maxStudySessionsExceeded(): Boolean {
        // A blank courseId never counts as exceeding the limit, so the study session opens.
        if (courseId.isNotBlank()) {
            // blockingFirst holds the calling thread until the interactor emits once, so this
            // check finishes before any navigation is chosen.
            val quizHistory = courseInteractor.getAllQuizHistoryForCourse(true, courseId).blockingFirst()
            val course = courseInteractor.getCourseById(courseId, false, false, false, false, false, false, false).blockingFirst()
            // The free allowance is compared with all past sessions. With freeSessionsAllowed = 3,
            // a third recorded session already counts as exceeded.
            return quizHistory.size >= course.content.freeSessionsAllowed
        } else {
            return false
        }
    }

    fun isCoursePurchased(): Boolean {
        // A blank courseId is never treated as purchased.
        if (courseId.isNotBlank()) {
            val course = courseInteractor.getCourseById(courseId, false, false, false, false, false, false, false).blockingFirst()
            // Access counts if either the freshly loaded course content or the bound course grants
            // it.
            return course.content.isAccessible || (this.course != null && this.course!!.isAccessible)
        } else return false
    }

    fun onStudyResourcesClicked() {
        navigation.setValue(Navigation.ShowStudyResources)
    }

    fun onSpecificCategorySelected() {
        sessionTypeSelected = SessionType.LEARN_CATEGORIES
        navigation.setValue(Navigation.ShowSpecificCategories)
    }

    private fun onBookmarkedQuestionSelection() {
        // Every category is checked first so the session draws from all of them.
        displayedCategories = displayedCategories.map { it.copy(checked = true) }
        setAllCategoriesSelected(true)
        sessionTypeSelected = SessionType.REVIEW_MARKED
        // A missing or non-numeric picker value becomes a question count of 0.
        navigation.value = Navigation.StartQuiz(modeSelected,
                requireNotNull(course).isAccessible, requireNotNull(course).webAppId,
                displayedCategories.toList(), pickerValue?.toIntOrNull() ?: 0, sessionTypeSelected, requireNotNull(course).courseType, ArrayList(), state.isCheckrideQuizSession)
    }

    private fun onIncorrectQuestionSelection() {
        displayedCategories = displayedCategories.map { it.copy(checked = true) }
        setAllCategoriesSelected(true)
        sessionTypeSelected = SessionType.REVIEW_INCORRECT

        navigation.value = Navigation.StartQuiz(modeSelected,
                requireNotNull(course).isAccessible, requireNotNull(course).webAppId,
                displayedCategories.toList(), pickerValue?.toIntOrNull() ?: 0, sessionTypeSelected, requireNotNull(course).courseType, ArrayList(), state.isCheckrideQuizSession)
    }

    fun onStartReviewQuizClicked() {
        // TEST mode stays set even when access is denied and the preview modal opens instead.
        setModeSelected(QuizMode.TEST)
        sessionTypeSelected = SessionType.REVIEW_TEST
        if (isPremiumFeatureAccessible()) {
            navigation.value = Navigation.StartQuiz(modeSelected,
                    requireNotNull(course).isAccessible, requireNotNull(course).webAppId,
                    displayedCategories, 0, sessionTypeSelected, requireNotNull(course).courseType, ArrayList(), state.isCheckrideQuizSession)
        } else { // these sessions are not accessible. pull up preview modal for the course that is part of the group
            // With no course group loaded, a denied click navigates nowhere.
            courseGroup?.let {
                navigation.value =
                    Navigation.ToPreviewModal(it.name, state.isCourse, state.hasQuiz, state.hasManeuver, state.hasHandbooks, state.hasVideos)
            }
        }
    }

    private fun onSmartStudyClicked() {
        displayedCategories = displayedCategories.map { it.copy(checked = true) }
        setAllCategoriesSelected(true)
        sessionTypeSelected = SessionType.SMART_SESSION

        navigation.value = Navigation.StartQuiz(modeSelected,
                requireNotNull(course).isAccessible, requireNotNull(course).webAppId,
                displayedCategories.toList(), pickerValue?.toIntOrNull() ?: 0, sessionTypeSelected, requireNotNull(course).courseType, ArrayList(), state.isCheckrideQuizSession)
    }

    fun onRandomQuestionsSelected() {
        sessionTypeSelected = SessionType.RANDOM_SESSION
        navigation.value = Navigation.ShowQuestionQuantityPicker(sessionTypeSelected)
    }

    fun onSmartStudySelected() {
        if (isPremiumFeatureAccessible()) {
            // The session type changes only when access is granted. Otherwise the previous type is
            // kept.
            sessionTypeSelected = SessionType.SMART_SESSION
            navigation.value = Navigation.ShowQuestionQuantityPicker(sessionTypeSelected)
        } else { // these sessions are not accessible. pull up preview modal for the course that is part of the group
            courseGroup?.let {
                navigation.value =
                    Navigation.ToPreviewModal(it.name, state.isCourse, state.hasQuiz, state.hasManeuver, state.hasHandbooks, state.hasVideos)
            }
        }
    }

    fun onIncorrectSelected() {
        if (isPremiumFeatureAccessible()) {
            sessionTypeSelected = SessionType.REVIEW_INCORRECT
            navigation.value = Navigation.ShowQuestionQuantityPicker(sessionTypeSelected)
        } else { // these sessions are not accessible. pull up preview modal for the course that is part of the group
            courseGroup?.let {
                navigation.value =
                    Navigation.ToPreviewModal(it.name, state.isCourse, state.hasQuiz, state.hasManeuver, state.hasHandbooks, state.hasVideos)
            }
        }
    }

    fun onBookmarkedSelected() {
        if (isPremiumFeatureAccessible()) {
            sessionTypeSelected = SessionType.REVIEW_MARKED
            navigation.value = Navigation.ShowQuestionQuantityPicker(sessionTypeSelected)
        } else { // these sessions are not accessible. pull up preview modal for the course that is part of the group
            courseGroup?.let {
                navigation.value =
                    Navigation.ToPreviewModal(it.name, state.isCourse, state.hasQuiz, state.hasManeuver, state.hasHandbooks, state.hasVideos)
            }
        }
    }

    fun onCategoriesNotSelected() {
        // Categories are hidden first, then the selection is cleared.
        navigation.value = Navigation.HideCategories
        onDeselectAllCategoriesClicked()
    }

    private fun onCategoriesSelected() {
        // The mode is read once, so the quiz starts with the value held at click time.
        val quizMode = modeSelected
        // Only checked categories are passed. The filtered list is built before the deselection
        // below clears the checks.
        navigation.value = Navigation.StartQuiz(quizMode,
                requireNotNull(course).isAccessible, requireNotNull(course).webAppId,
                displayedCategories.filter { it.checked }, 0, sessionTypeSelected, requireNotNull(course).courseType, ArrayList(), state.isCheckrideQuizSession)
        onDeselectAllCategoriesClicked()
    }

    fun onSelectDeselectAllCategoriesClicked() {
        // This toggles between the two states based on the current flag.
        if (allCategoriesSelected) onDeselectAllCategoriesClicked()
        else onSelectAllCategoriesClicked()
    }

    fun getSelectedCategoriesLabel(): String? {
        return selectedCategoriesLabel
    }

    fun setSelectedCategoriesLabel(value: String) {
        selectedCategoriesLabel = value
        notifyPropertyChanged(BR.selectedCategoriesLabel)
    }

    fun onSelectAllCategoriesClicked() {
        displayedCategories = displayedCategories.map { it.copy(checked = true) }
        setAllCategoriesSelected(true)
        // The label offers "deselect all" because the next click of this control will deselect.
        setSelectedCategoriesLabel(app.resources.getString(R.string.deselect_all))
        processCategoriesState()
    }
}
