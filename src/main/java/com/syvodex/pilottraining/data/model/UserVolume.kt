/*
 * Holds one training volume as a user sees it: its videos, training documents, ordered video
 * entries, quizzes and interactive lessons, plus flags that control access. Progress counts and
 * lock state are not stored; they are worked out from those lists and flags each time they are
 * read. The object is passed between Android components as a Parcelable. writeToParcel writes the
 * fields in a fixed order, and CREATOR reads them back in that same order, handing each nested
 * item to its own type's parcel code.
 */
package com.syvodex.pilottraining.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * @param isPreviewable Indicates user can preview the page or not
 * @param isAccessible Indicates user can access the page or not
 */
data class UserVolume(
    val uuid: String,
    val thumbnailUrl: String?,
    var volumeDescription: String,
    val videos: List<UserVideo>,
    val isPreviewable: Boolean,
    val isAccessible: Boolean,
    val hasVolumeQuiz: Boolean,
    val trainingDocuments: List<UserTrainingDocuments>,
    val sortedVideos: List<UserSortedVideos>,
    val quizzes: List<UserVolumeQuiz>,
    val interactiveLesson: List<UserInteractiveLesson>,
    val volumeGroup: VolumeGroup,
    var sectionId: String?,
) : Parcelable {
    /**
     * Counts videos whose videoDetail is marked complete, so three videos with two complete gives
     * 2.
     */
    val totalCompletedVideos: Int
        get() = videos.sumOf { if (it.videoDetail.isComplete) 1 else 0 }

    val totalVideos: Int
        get() = videos.size

    /**
     * Adds completed videos, completed lessons and read documents. For example, 2 of 3 videos, 1
     * of 2 lessons and 0 of 1 document gives 3, against a totalMixMediaItems of 6.
     */
    val totalCompletedMixedMedia: Int
        get() {
            return videos.filter { it.videoDetail.isComplete }.size +
                interactiveLesson.filter { it.isCompleted }.size +
                trainingDocuments.filter { it.hasBeenRead }.size
        }

    val totalMixMediaItems: Int
        get() {
            return videos.size + interactiveLesson.size + trainingDocuments.size
        }

    /**
     * Passing true returns 0 at once. Otherwise it counts the sortedVideos entries whose required
     * flag is false.
     */
    fun getOptionalVideos(countOptional: Boolean = false): Int {
        return if (countOptional) {
            0
        } else {
            var counter = 0
            sortedVideos.forEach { if (!it.required) counter++ }
            return counter
        }
    }

    fun getOptionalVideosCompleted(countOptional: Boolean = false): Int {
        return if (countOptional) {
            0
        } else {
            // These are the non-required entries, whether or not they are complete.
            val completedSortedVideos = sortedVideos.filter { !it.required }
            // Matches videos to optional entries by uuid. With A required, B and C optional, and
            // only B complete, the result is 1.
            val completedOptionalVideos = videos.filter { video ->
                completedSortedVideos.any { sortedVideo ->
                    sortedVideo.uuid == video.uuid
                }
            }
            completedOptionalVideos.sumOf { if (it.videoDetail.isComplete) 1 else 0 }
        }
    }

    /**
     * True only when both flags are false, so it is always the opposite of isNavigable.
     */
    val isLocked: Boolean
        get() = !isAccessible && !isPreviewable

    val isNavigable: Boolean
        get() = isAccessible || isPreviewable

    val isQuizEmpty: Boolean
        get() = videos
            .flatMap { it.quiz }
            .flatMap { it.associatedQuestions }
            .isNotEmpty()

    val isVideoEmpty: Boolean
        get() = videos.isEmpty()

    fun hasTrainingDocuments(): Boolean = trainingDocuments.isEmpty()

    fun hasQuizzes(): Boolean = quizzes.isEmpty()

    fun hasInteractiveLesson(): Boolean = interactiveLesson.isEmpty()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the parcel layout. Each list goes out as its size and then its
     * items, and each boolean as 1 or 0, so createFromParcel must read in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeString(thumbnailUrl)
        dest.writeString(volumeDescription)
        dest.writeInt(videos.size)
        videos.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(if (isPreviewable) 1 else 0)
        dest.writeInt(if (isAccessible) 1 else 0)
        dest.writeInt(if (hasVolumeQuiz) 1 else 0)
        dest.writeInt(trainingDocuments.size)
        trainingDocuments.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(sortedVideos.size)
        sortedVideos.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(quizzes.size)
        quizzes.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(interactiveLesson.size)
        interactiveLesson.forEach { it.writeToParcel(dest, flags) }
        volumeGroup.writeToParcel(dest, flags)
        dest.writeString(sectionId)
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which is where the Android framework looks for
         * it when it unparcels.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserVolume> = object : Parcelable.Creator<UserVolume> {
            override fun createFromParcel(source: Parcel): UserVolume {
                // Arguments are evaluated left to right, so reads follow the write order. Each
                // List(n) reads n items in turn. The !! on uuid and volumeDescription throws if
                // the parcel holds null for either of them.
                return UserVolume(
                    source.readString()!!,
                    source.readString(),
                    source.readString()!!,
                    List(source.readInt()) { UserVideo.CREATOR.createFromParcel(source) },
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    List(source.readInt()) { UserTrainingDocuments.CREATOR.createFromParcel(source) },
                    List(source.readInt()) { UserSortedVideos.CREATOR.createFromParcel(source) },
                    List(source.readInt()) { UserVolumeQuiz.CREATOR.createFromParcel(source) },
                    List(source.readInt()) { UserInteractiveLesson.CREATOR.createFromParcel(source) },
                    VolumeGroup.CREATOR.createFromParcel(source),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<UserVolume?> {
                return arrayOfNulls(size)
            }
        }
    }
}
