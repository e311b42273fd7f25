package com.syvodex.pilottraining.ui.course

import com.syvodex.pilottraining.ui.BaseViewModel

class CourseViewModel : BaseViewModel<CourseViewModel.State>() {

    /**
     * Sealed, so a `when` over these targets can be exhaustive, and adding a subclass forces each
     * such `when` to handle it.
     */
    sealed class Navigation {
        data class ToHandbook(val url: String, val title: String) : Navigation()
        data class ToStructuredHandbook(val url: String, val title: String) : Navigation()
        /**
         * Adjacent Boolean and String fields of the same type can be swapped silently when passed
         * positionally, so name the arguments.
         */
        data class ToVideoPlayer(
            val videoId: String,
            val isCourse: Boolean,
            val isManeuver: Boolean,
            val courseId: String,
            val threeSixty: Boolean,
            val courseName: String,
            val volumeName: String,
            val volumeId: String
        ) : Navigation()
        data class ToStandards(val pdfTitle: String, val title: String, val content: String, val courseId: String) : Navigation()

        data class ToPreviewModal(
            val name: String,
            val isCourse: Boolean,
            val hasQuiz: Boolean,
            val hasManeuver : Boolean,
            val hasHandbooks : Boolean,
            val hasVideos : Boolean
        ) : Navigation()

        data class ToPDFReader(val pdf: String, val title: String, val firstPage: Int) : Navigation()
        data class ToResourceReader(val pdfUrl: String, val jsonUrl: String, val title: String) : Navigation()
    }
}
