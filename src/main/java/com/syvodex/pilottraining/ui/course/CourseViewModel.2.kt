package com.syvodex.pilottraining.ui.course

import android.app.Application
import android.graphics.drawable.Drawable

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.model.UserCategory
import com.syvodex.pilottraining.data.model.UserCategoryGroup
import com.syvodex.pilottraining.data.model.UserCourse
import com.syvodex.pilottraining.data.model.UserCourseGroup
import com.syvodex.pilottraining.data.model.UserQuiz
import com.syvodex.pilottraining.data.model.UserQuizQuestion
import com.syvodex.pilottraining.data.model.UserVolume
import com.syvodex.pilottraining.data.syvodex.model.Test
import com.syvodex.pilottraining.monitoring.Analytics
import com.syvodex.pilottraining.ui.BaseViewModel
import com.syvodex.pilottraining.ui.NavigationEvent
import com.syvodex.pilottraining.ui.component.AdapterModel
import com.syvodex.pilottraining.ui.studyresources.StudyResourceModel

class CourseViewModel(
    private val app: Application,
    private val analytics: Analytics
) : BaseViewModel<CourseViewModel.State>() {

    var courseGroup: UserCourseGroup? = null
        set(value) {
            field = value
            // Read the previous id before replacing the course, since assigning course below
            // changes it; comparing afterwards would never see a change.
            val prevWebAppId = course?.webAppId
            // This runs the course setter, which rebuilds the displayed categories and groups.
            course = value?.firstCourse
            // History is fetched only when the flag is set and the course id actually differs.
            // Setting the same group again, or a group whose first course has the same webAppId,
            // does not fetch again. A null group gives a null id.
            if (state.loadLearningHistory && prevWebAppId != course?.webAppId) {
                getLearningHistory()
            }
        }

    @Bindable
    var course: UserCourse? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.course)
            // Checkride sessions show the prep categories, other sessions the exam categories
            displayedCategories =
                course?.categories
                    ?.filter { it.group == if (state.isCheckrideQuizSession) "PREP" else "EXAM" }
                    ?.map {
                        // Categories are rebuilt with checked set to false, so every course
                        // assignment clears any category selection. The count is the number of
                        // associated questions.
                        UserCategory(
                            it.uuid,
                            it.title,
                            false,
                            it.associatedQuestions.size
                        )
                    }
                    ?.sortedBy { it.title } ?: emptyList()
            displayedCategoryGroups = course?.categoryGroups ?: emptyList()
        }

    @get:Bindable
    var isLoading: Boolean = false
        /**
         * Only this class may change loading, and every change notifies the binding.
         */
        private set(loading) {
            field = loading
            notifyPropertyChanged(BR.loading)
        }

    @Bindable
    var volume: UserVolume? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.volume)
        }

    @Bindable
    var courseProgress = emptyList<Test>()
        set(value) {
            field = value
            notifyPropertyChanged(BR.courseProgress)
        }

    var displayedCategories: List<UserCategory> by mutableStateOf(emptyList())

    var displayedCategoryGroups: List<UserCategoryGroup> by mutableStateOf(emptyList())

    @Bindable
    var allCategoriesSelected = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.allCategoriesSelected)
        }

    @Bindable
    var newSessionNextEnabled = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.newSessionNextEnabled)
        }

    @Bindable
    var questionSearchHeader: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.questionSearchHeader)
        }

    @Bindable
    var showNoSearchResults = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showNoSearchResults)
        }

    @Bindable
    var selectedSearchQuestions = mutableListOf<String>()
        set(value) {
            field = value
            notifyPropertyChanged(BR.selectedSearchQuestions)
        }

    @Bindable
    var searchQuestionsList = emptyList<UserQuizQuestion>()
        set(value) {
            field = value
            notifyPropertyChanged(BR.searchQuestionsList)
        }

    @Bindable
    var quizHistory = emptyList<UserQuiz>()
        set(value) {
            field = value
            notifyPropertyChanged(BR.quizHistory)
        }

    var testPrepInstructionsVisible by mutableStateOf(false)

    var firstTimeInstructions by mutableStateOf(false)

    val isCheckrideDisplayed get() = state.isCheckrideQuizSession

    var selectAllCheckride by mutableStateOf(false)

    /**
     * Clearing the term empties the results but keeps the selected uuids. The header resets only
     * when nothing is selected, so a selection count stays visible.
     */
    fun onQuestionSearchChanged(searchTerm: String) {
        if (searchTerm.isEmpty()) {
            searchQuestionsList = emptyList()
            if (selectedSearchQuestions.isEmpty()) {
                questionSearchHeader = app.getString(R.string.select_search_questions_sub_title)
                showNoSearchResults = false
            }
        } else {
            // A null course gives an empty result, which shows the no-results message for any
            // non-empty term.
            searchQuestionsList = course?.searchAllQuestions(searchTerm, state.isCheckrideQuizSession) ?: emptyList()
            if (searchQuestionsList.isNotEmpty() && selectedSearchQuestions.isNotEmpty()) {
                questionSearchHeader = app.getString(R.string.select_search_question_sub_title_has_results)
            }
            showNoSearchResults = searchQuestionsList.isEmpty()
        }
        processQuestionSearchState()
    }

    /**
     * Selection toggles by uuid, so it survives changes to the search term and result list.
     */
    fun onQuestionSearchSelected(userQuizQuestion: UserQuizQuestion) {
        if (selectedSearchQuestions.contains(userQuizQuestion.uuid)) {
            selectedSearchQuestions.remove(userQuizQuestion.uuid)
        } else {
            selectedSearchQuestions.add(userQuizQuestion.uuid)
        }
        // Zero selections fall back to the results header. One uses the singular string; two or
        // more use the plural string with the count, for example 3.
        questionSearchHeader = when (selectedSearchQuestions.size) {
            0 -> app.getString(R.string.select_search_question_sub_title_has_results)
            1 -> app.getString(R.string.select_search_questions_sub_title_has_selection, selectedSearchQuestions.size)
            else-> app.getString(R.string.select_search_questions_sub_title_has_selections, selectedSearchQuestions.size)
        }
        processQuestionSearchState()
    }

    /**
     * Membership is by uuid, not object identity.
     */
    fun isQuestionSelected(userQuizQuestion: UserQuizQuestion): Boolean {
        return selectedSearchQuestions.contains(userQuizQuestion.uuid)
    }

    /**
     * Derived properties
     */
    @get:Bindable("displayedCategories")
    val noCategoriesSelected: Boolean
        get() = displayedCategories.filter { it.checked } == emptyList<UserCategory>()

    /**
     * This is false for a null course, for REMOTE_PILOT_SB, and for a course with a null or empty
     * endorsement type array.
     */
    @get:Bindable("course")
    val endorsementsEnabled get() = course?.webAppId != "REMOTE_PILOT_SB" && !course?._endorsementTypeArray.isNullOrEmpty() == true

    /**
     * When courseType is true, both tests must also be passed. When it is false or null, the test
     * results are ignored.
     */
    @get:Bindable("course")
    val endorsementsAvailable get() =
        course != null
                && endorsementsEnabled
                && (course?.isVideosComplete == true
                || course?.webAppId in listOf("COMMERCIAL", "REMOTE_PILOT_SB"))
                && (course?.courseType != true || (course?.isTestOnePassed == true && course?.isTestTwoPassed == true))

    /**
     * This returns a resource id, while the two test getters below resolve a Drawable on every
     * read. A null course shows the incomplete icon.
     */
    @get:Bindable("course")
    val videoCompleteImageId: Int
        get() = when (course?.isVideosComplete == true) {
            true -> R.drawable.ic_completed_all_videos
            false -> R.drawable.ic_incomplete_all_videos
        }

    @get:Bindable("course")
    val testOneCompleteImageId: Drawable?
        get() = when(course?.isTestOnePassed == true) {
            true -> ContextCompat.getDrawable(app.applicationContext, R.drawable.ic_completed_first_80)
            false -> ContextCompat.getDrawable(app.applicationContext, R.drawable.ic_incomplete_first_80)
        }

    @get:Bindable("course")
    val testTwoCompleteImageId: Drawable?
        get() = when(course?.isTestTwoPassed == true) {
            true -> ContextCompat.getDrawable(app.applicationContext, R.drawable.ic_completed_second_80)
            false -> ContextCompat.getDrawable(app.applicationContext, R.drawable.ic_incomplete_second_80)
        }

    /**
     * The index is the position after sorting by title, not the position in the course's own list.
     */
    @get:Bindable("course")
    val displayedManeuvers: List<AdapterModel> get() = course?.maneuvers?.sortedBy { it.title }?.mapIndexed { i, userManeuver ->
        AdapterModel.Video(userManeuverToUserVideo(userManeuver), i)
    } ?: emptyList()

    /** Resources **/

    @get:Bindable("course")
    val displayedResources: List<AdapterModel>
        get() =
            course?.resource?.map { resource ->
                AdapterModel.Resource(
                    resource,
                    course?.isAccessible == true
                )
            } ?: emptyList()

    @get:Bindable("course")
    val displayedHandbooks: List<AdapterModel> get() =
        course?.handbook?.map { handbook ->
            AdapterModel.Handbook(
                handbook
            )
        } ?: emptyList()

    @get:Bindable("course")
    val displayedStudyResources: List<StudyResourceModel> get() =
        course?.resource?.map { resource ->
            StudyResourceModel(
                resource.title,
                "",
                resource.pdfs
            )
        } ?: emptyList()

    @get:Bindable("course")
    val displayedCheckrideResources: List<AdapterModel>
        get() =
            course?.checkrideResources?.map { resource ->
                AdapterModel.Resource(
                    resource,
                    course?.isAccessible == true
                )
            } ?: emptyList()

    @get:Bindable("quizHistory")
    val isShowQuizHistory get() = quizHistory.isNotEmpty()

    /**
     * A null course counts as not accessible.
     */
    @get:Bindable("course")
    val isPremiumFeatureAccessible get() = course?.isAccessible ?: false

    var NUM_HISTORY_ITEMS = 3

    /**
     * Navigation
     */
    val navigation: NavigationEvent<Navigation> =
        NavigationEvent()

    fun onPreviousClick() {
        navigation.value = Navigation.ShowNewStudySessionChooseType
    }

    fun onEnter() {
        analytics.enterCourse(courseId)
    }

    fun onExit() {
        analytics.exitCourse(courseId)
    }

    /**
     * This only stores flags in state. Call it before assigning courseGroup or course, because
     * those setters read loadLearningHistory and isCheckrideQuizSession at the moment of
     * assignment.
     */
    fun initViewModel(
        courseId: String,
        isCourse: Boolean,
        hasQuiz: Boolean,
        hasManeuver: Boolean,
        hasHandbooks: Boolean,
        hasVideos: Boolean,
        hasResources: Boolean,
        hasCheckrideResources: Boolean,
        loadLearningHistory: Boolean,
        isCheckrideQuizSession: Boolean,
        hasBonusFootage: Boolean,
        hasDigitalManual: Boolean
    ) {
        state.courseId = courseId
        state.course = isCourse
        state.hasQuiz = hasQuiz
        state.hasManeuver = hasManeuver
        state.hasHandbooks = hasHandbooks
        state.hasVideos = hasVideos
        state.hasResources = hasResources
        state.hasCheckride = hasCheckrideResources
        state.loadLearningHistory = loadLearningHistory
        state.isCheckrideQuizSession = isCheckrideQuizSession
        state.hasBonusFootage = hasBonusFootage
        state.hasDigitalManual = hasDigitalManual
    }

}
