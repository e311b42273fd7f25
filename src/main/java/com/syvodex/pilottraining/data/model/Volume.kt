/*
 * Groups a volume's videos, sorted videos, training documents, quizzes and interactive lessons
 * with its section, group and a previewable LongRange.
 */
package com.syvodex.pilottraining.data.model

data class Volume(
    val uuid: String,
    val sectionId: String,
    val thumbnailUrl: String?,
    val volumeDescription: String,
    val about: String?,
    val videos: List<Video>,
    val previewableRange: LongRange,
    val trainingDocuments: List<TrainingDocuments>,
    val sortedVideos: List<SortedVideos>,
    val quizzes: List<VolumeQuiz>,
    val interactiveLesson: List<InteractiveLesson>,
    val volumeGroup : VolumeGroup
)
