package com.syvodex.pilottraining.ui.course

import android.os.Parcelable
import androidx.databinding.Bindable
import com.syvodex.pilottraining.data.model.SessionType
import com.syvodex.pilottraining.data.model.UserVolume
import com.syvodex.pilottraining.ui.BaseViewModel
import com.syvodex.pilottraining.ui.studysession.StudySessionTypeItemBinding
import kotlinx.parcelize.Parcelize

class CourseViewModel  : BaseViewModel<CourseViewModel.State>() {

    @Bindable
    private var volume: UserVolume? = null

    /**
     * Sealed, so a when over Navigation must handle both targets.
     */
    sealed class Navigation {
        data class ToVolume(val courseId: String, val volumeId: String, val isCourse: Boolean, val hasQuiz: Boolean, val hasVolumeQuiz: Boolean, val isQuizEmpty: Boolean, val isVideoEmpty: Boolean, val hasTrainingDocuments: Boolean, val hasQuizzes: Boolean, val hasInteractiveLesson: Boolean, val hasManeuver: Boolean, val hasHandbooks: Boolean, val hasVideos: Boolean, val courseName:String) : Navigation()
        data class ToWebView(val html: String, val title: String) : Navigation()
    }
    enum class NewStudySessionUIState { TYPE_SELECT, MODE_SELECT, QUANTITY_SELECT, CATEGORY_SELECT, QUESTION_SEARCH}

    /**
     * Parcelable so the state can be written to a Bundle and restored. By default, quizzes, videos
     * and resources are on and every other feature is off until set.
     */
    @Parcelize
    class  State(
        var courseId : String = "",
        var isCourse :Boolean = false,
        var hasQuiz :Boolean = true,
        var hasManeuver :Boolean = false,
        var hasHandbooks :Boolean = false,
        var hasVideos :Boolean = true,
        var hasResources :Boolean = true,
        var hasCheckride :Boolean = false,
        var loadLearningHistory: Boolean = false,
        var isCheckrideQuizSession : Boolean = false,
        var hasBonusFootage :Boolean = false,
        var hasDigitalManual :Boolean = false
    ): Parcelable

    class StudySessionTypeItem(
        val type: SessionType = SessionType.LEARN_CATEGORIES,
        val title: String = "",
        val description: String = "",
        var isSelected: Boolean = false,
        var binding: StudySessionTypeItemBinding?
    ) {

        /**
         * Updates the flag even when no binding is attached, so a later bind can read isSelected
         * to restore the checkbox. With a binding, the checkbox is set to match.
         */
        fun onSelected(selected: Boolean) {
            isSelected = selected
            binding?.apply {
                checkBox?.isChecked = selected
            }
        }
    }
}
