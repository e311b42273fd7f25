/*
 * Wraps each kind of user content (handbooks, interactive lessons, volumes, quizzes, videos,
 * training documents, resources and course groups) so that any of them can be turned into one
 * common ThumbnailCardModel for display. Each subclass reads fields from its wrapped model and
 * maps them onto the card's flags, labels, colours, image alpha and sort order. The Context passed
 * to toModel is used to resolve colour and string resources and, for local thumbnails, resource
 * paths. Remote thumbnails are passed through ImgProxy to get a signed 960x540 URL, while local
 * thumbnail names are resolved by ResourceParser under "pdfThumbnails".
 */
package com.syvodex.pilottraining.ui.component

import android.content.Context

import androidx.core.content.ContextCompat

import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.model.UserCourseGroup
import com.syvodex.pilottraining.data.model.UserHandbook
import com.syvodex.pilottraining.data.model.UserInteractiveLesson
import com.syvodex.pilottraining.data.model.UserResource
import com.syvodex.pilottraining.data.model.UserSortedVideos
import com.syvodex.pilottraining.data.model.UserTrainingDocuments
import com.syvodex.pilottraining.data.model.UserVolume
import com.syvodex.pilottraining.data.model.UserVolumeQuiz
import com.syvodex.pilottraining.util.ResourceParser

import imgproxytest.ImgProxy

/**
 * Being sealed, every case is declared here and must implement toModel, so a `when` over
 * AdapterModel can be exhaustive without an else branch.
 */
sealed class AdapterModel {
    /**
     * Handbook cards never show a chip, lock or download state and always sort with 0. The unnamed
     * boolean argument here and in the other cases fills the constructor parameter that follows
     * isProgressBarVisible; Kotlin accepts it unnamed only because it sits in that parameter's
     * position.
     */
    data class Handbook(val model: UserHandbook) : AdapterModel() {
        override fun toModel(context: Context): ThumbnailCardModel = ThumbnailCardModel(
            title = model.title,
            url = when {
                // The empty check comes first: an empty string contains no "http" and would
                // otherwise fall through to ResourceParser with a blank name.
                model.thumbnail.isEmpty() -> ""
                // The test matches "http" anywhere in the string, not only as a prefix, so both
                // http and https addresses go through the proxy and anything else is treated as a
                // local resource name.
                model.thumbnail.contains("http") -> ImgProxy.generateSignedUrlForImgProxy(
                    model.thumbnail,
                    960,
                    540
                )

                else -> ResourceParser.resourceParser(
                    "pdfThumbnails",
                    model.thumbnail,
                    context
                ).toString()
            },
            chipLabel = null,
            isChipVisible = false,
            isLockVisible = false,
            isDownloadVisible = false,
            isDownloadingVisible = false,
            isDownloadedVisible = false,
            downloadPercentage = 0,
            isProgressBarVisible = false,
            false,
            durationLabel = null,
            progressPercentage = 0,
            backgroundColor = ContextCompat.getColor(context, R.color.white),
            imageAlpha = 1f,
            isVolumeQuiz = false,
            sortOrder = 0L,
        )
    }

    /**
     * Locked state comes from model.isLocked(). Required lessons get the background_white colour,
     * and a completed lesson's image is dimmed to 0.3 alpha.
     */
    data class InteractiveLesson(val model: UserInteractiveLesson) : AdapterModel() {
        /**
         * The duration slot carries a fixed "Interactive Exercise" text rather than a time, and
         * the Int sort order is widened to Long to match the card field.
         */
        override fun toModel(context: Context): ThumbnailCardModel = ThumbnailCardModel(
            title = model.interactiveLesson.name,
            url = ImgProxy.generateSignedUrlForImgProxy(
                model.interactiveLesson.thumbnailUrl,
                960,
                540
            ),
            chipLabel = null,
            isChipVisible = false,
            isLockVisible = model.isLocked(),
            isDownloadVisible = false,
            isDownloadingVisible = false,
            isDownloadedVisible = false,
            downloadPercentage = 0,
            isProgressBarVisible = false,
            true,
            durationLabel = "Interactive Exercise",
            progressPercentage = 0,
            backgroundColor = ContextCompat.getColor(context, if (model.required) R.color.background_white else R.color.white),
            imageAlpha = if (model.isCompleted) 0.3f else 1f,
            isVolumeQuiz = false,
            sortOrder = model.sortOrder.toLong(),
        )
    }

    /**
     * Both branches build the same card and differ only in the progress chip, so a volume with no
     * mixed-media items shows no chip.
     */
    data class Volume(val model: UserVolume) : AdapterModel() {
        override fun toModel(context: Context): ThumbnailCardModel {
            return when {
                // With zero items there is nothing to count, so the chip is hidden with an empty
                // label. Otherwise the label is formatted from completed and total counts, e.g. 3
                // and 10 become the two arguments of volume_chip_label.
                model.totalMixMediaItems == 0  -> ThumbnailCardModel(
                    title = model.volumeDescription,
                    url = ImgProxy.generateSignedUrlForImgProxy(
                        model.thumbnailUrl.toString(),
                        960,
                        540
                    ),
                    chipLabel = "",
                    isChipVisible = false,
                    isLockVisible = model.isLocked,
                    isDownloadVisible = false,
                    isDownloadingVisible = false,
                    isDownloadedVisible = false,
                    downloadPercentage = 0,
                    isProgressBarVisible = false,
                    false,
                    durationLabel = null,
                    progressPercentage = 0,
                    backgroundColor = ContextCompat.getColor(context, R.color.white),
                    imageAlpha = 1f,
                    isVolumeQuiz = false,
                    sortOrder = 0L,
                )
                else -> ThumbnailCardModel(
                    title = model.volumeDescription,
                    url = ImgProxy.generateSignedUrlForImgProxy(
                        model.thumbnailUrl.toString(),
                        960,
                        540
                    ),
                    chipLabel = context.getString(R.string.volume_chip_label, model.totalCompletedMixedMedia, model.totalMixMediaItems),
                    isChipVisible = true,
                    isLockVisible = model.isLocked,
                    isDownloadVisible = false,
                    isDownloadingVisible = false,
                    isDownloadedVisible = false,
                    downloadPercentage = 0,
                    isProgressBarVisible = false,
                    false,
                    durationLabel = null,
                    progressPercentage = 0,
                    backgroundColor = ContextCompat.getColor(context, R.color.white),
                    imageAlpha = 1f,
                    isVolumeQuiz = false,
                    sortOrder = 0L,
                )
            }
        }
    }

    /**
     * The lock comes from the isLocked constructor argument, not from the volume. The card has no
     * image URL and a background colour int of 0, which is fully transparent ARGB. isVolumeQuiz is
     * set so the card can be told apart. The trailing unnamed true fills the parameter that
     * follows sortOrder, which no other case here passes.
     */
    data class EndOfVolumeQuiz(val isLocked: Boolean, val model: UserVolume) : AdapterModel() {
        override fun toModel(context: Context) = ThumbnailCardModel(
            title = model.volumeDescription,
            url = "",
            chipLabel = null,
            isChipVisible = false,
            isLockVisible = isLocked,
            isDownloadVisible = false,
            isDownloadingVisible = false,
            isDownloadedVisible = false,
            downloadPercentage = 0,
            isProgressBarVisible = false,
            false,
            durationLabel = null,
            progressPercentage = 0,
            backgroundColor = 0,
            imageAlpha = 1f,
            isVolumeQuiz = true,
            sortOrder = 0L,
            true,
        )
    }

    /**
     * Built like EndOfVolumeQuiz, with an empty URL, transparent background and isVolumeQuiz set,
     * but the lock and sort order come from the quiz model.
     */
    data class VideoQuiz(val model: UserVolumeQuiz) : AdapterModel() {
        override fun toModel(context: Context): ThumbnailCardModel = ThumbnailCardModel(
            title = model.quiz.name,
            url = "",
            chipLabel = null,
            isChipVisible = false,
            isLockVisible = model.isLocked,
            isDownloadVisible = false,
            isDownloadingVisible = false,
            isDownloadedVisible = false,
            downloadPercentage = 0,
            isProgressBarVisible = false,
            false,
            durationLabel = null,
            progressPercentage = 0,
            backgroundColor = 0,
            imageAlpha = 1f,
            isVolumeQuiz = true,
            sortOrder = model.sortOrder.toLong(),
        )
    }

    /**
     * index is zero-based and only feeds the displayed number, so index 0 with name "Intro" gives
     * the title "1. Intro".
     */
    data class Video(val model: UserSortedVideos, val index: Int) : AdapterModel() {
        override fun toModel(context: Context): ThumbnailCardModel {
            val videoDetail = model.videos.videoDetail
            // Only the first quiz is inspected, and it counts only if it has questions. Checking
            // isNotEmpty first keeps quiz[0] from throwing on an empty list.
            val hasQuiz = model.videos.quiz.isNotEmpty() && model.videos.quiz[0].associatedQuestions.isNotEmpty()
            // Download flags give precedence to downloading: while isDownloading is true only the
            // downloading indicator shows, otherwise downloaded shows the done indicator and
            // neither shows the download button. Progress is elapsed over runtime in float maths
            // truncated by toInt, e.g. 30000 of 120000 ms gives 25. A runtimeMillis of 0 does not
            // throw: 0 elapsed yields NaN, which converts to 0, and a positive elapsed time yields
            // Infinity, which converts to Int.MAX_VALUE.
            return ThumbnailCardModel(
                title = "${index + 1}. ${videoDetail.name}",
                url = ImgProxy.generateSignedUrlForImgProxy(videoDetail.thumbnailUrl, 960, 540),
                chipLabel = if (model.videos.videoDetail.isComplete) {
                    // A watched video's chip reads as watched even if it also has a quiz.
                    context.getString(R.string.video_watched_chip_label)
                } else {
                    // This label is also chosen when there is no quiz, but the chip then stays
                    // hidden because isChipVisible needs hasQuiz or completion.
                    context.getString(R.string.video_quiz_chip_label)
                },
                isChipVisible = hasQuiz || model.videos.videoDetail.isComplete,
                isLockVisible = videoDetail.isLocked,
                isDownloadVisible = !videoDetail.isDownloaded && !videoDetail.isDownloading,
                isDownloadingVisible = videoDetail.isDownloading,
                isDownloadedVisible = videoDetail.isDownloaded && !videoDetail.isDownloading,
                downloadPercentage = videoDetail.downloadPercentage,
                isProgressBarVisible = true,
                true,
                durationLabel = videoDetail.runtime,
                progressPercentage = (videoDetail.elapsedTime.toFloat()/videoDetail.runtimeMillis * 100).toInt(),
                backgroundColor = ContextCompat.getColor(context, if (model.videos.videoDetail.isComplete) R.color.background_white else R.color.white),
                imageAlpha = if (model.videos.videoDetail.isComplete) 0.3f else 1f,
                isVolumeQuiz = false,
                sortOrder = model.sortOrder,
            )
        }
    }

    /**
     * The duration slot shows the fixed text "Document", and documents that have been read are
     * dimmed to 0.3 alpha.
     */
    data class TrainingDocuments(val model: UserTrainingDocuments) : AdapterModel() {
        /**
         * The title is forced with !!, so a document with a null title throws NullPointerException
         * here instead of producing a card.
         */
        override fun toModel(context: Context): ThumbnailCardModel {
            return ThumbnailCardModel(
                title = model.trainingDocuments.title!!,
                url = ImgProxy.generateSignedUrlForImgProxy(
                    model.trainingDocuments.thumbnailUrl.toString(),
                    960,
                    540
                ),
                chipLabel = null,
                isChipVisible = false,
                isLockVisible = model.isLocked,
                isDownloadVisible = false,
                isDownloadingVisible = false,
                isDownloadedVisible = false,
                downloadPercentage = 0,
                isProgressBarVisible = false,
                true,
                durationLabel = "Document",
                progressPercentage = 0,
                backgroundColor = ContextCompat.getColor(context, R.color.white),
                imageAlpha = if (model.hasBeenRead) 0.3f else 1f,
                isVolumeQuiz = false,
                sortOrder = model.sortOrder,
            )
        }
    }

    /**
     * isAccessible is supplied by the caller rather than read from the resource, and it is
     * combined with the resource's own preview flag.
     */
    data class Resource(val model: UserResource, val isAccessible: Boolean) : AdapterModel() {
        override fun toModel(context: Context): ThumbnailCardModel {
            // Uses the same three-way thumbnail choice as Handbook, except that an empty thumbnail
            // gives a null URL instead of an empty string.
            val image = when {
                model.thumbnails.isEmpty() -> null
                model.thumbnails.contains("http") -> {
                    ImgProxy.generateSignedUrlForImgProxy(
                        model.thumbnails,
                        960,
                        540
                    )
                }
                else -> {
                    ResourceParser.resourceParser(
                        "pdfThumbnails",
                        model.thumbnails,
                        context
                    ).toString()
                }
            }
            // The lock shows only when the resource is neither accessible nor previewable, e.g.
            // inaccessible but previewable leaves it unlocked.
            return ThumbnailCardModel(
                title = model.title,
                url = image,
                chipLabel = null,
                isChipVisible = false,
                isLockVisible = !isAccessible && !model.isPreviewable,
                isDownloadVisible = false,
                isDownloadingVisible = false,
                isDownloadedVisible = false,
                downloadPercentage = 0,
                isProgressBarVisible = false,
                false,
                durationLabel = null,
                progressPercentage = 0,
                backgroundColor = ContextCompat.getColor(context, R.color.white),
                imageAlpha = 1f,
                isVolumeQuiz = false,
                sortOrder = 0L,
            )
        }
    }

    /**
     * The preview label is always filled in but shown only when hasPreview is true, and the lock
     * is the inverse of isAccessible().
     */
    data class CourseGroup(val model: UserCourseGroup) : AdapterModel() {
        override fun toModel(context: Context): ThumbnailCardModel = ThumbnailCardModel(
            title = model.name,
            url = ImgProxy.generateSignedUrlForImgProxy(
                model.thumbnailUrl.toString(), 960, 540
            ),
            chipLabel = context.getString(R.string.preview_label),
            isChipVisible = model.hasPreview,
            isLockVisible = !model.isAccessible(),
            isDownloadVisible = false,
            isDownloadingVisible = false,
            isDownloadedVisible = false,
            downloadPercentage = 0,
            isProgressBarVisible = false,
            false,
            durationLabel = null,
            progressPercentage = 0,
            backgroundColor = ContextCompat.getColor(context, R.color.white),
            imageAlpha = 1f,
            isVolumeQuiz = false,
            sortOrder = 0L,
        )
    }

    /**
     * Each call builds a fresh card from the wrapped model's current values, so changes to that
     * model only appear after toModel is called again.
     */
    abstract fun toModel(context: Context): ThumbnailCardModel
}
