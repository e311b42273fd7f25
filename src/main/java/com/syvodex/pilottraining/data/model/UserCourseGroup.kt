/*
 * Holds a named group of user courses with licence and purchase flags, and sends it between
 * Android components as a Parcelable. writeToParcel writes the fields in a fixed order, with each
 * list's size before its items and each boolean as an int. The Parcel constructor reads them back
 * in that same order, so the two must change together. The access, preview, ordering and video-id
 * properties all come from the courses list, and several use only its first course.
 */
package com.syvodex.pilottraining.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class UserCourseGroup(
    val name: String,
    var groupDescription: String,
    val thumbnailUrl: String?,
    val courses: List<UserCourse>,
    val isCourseGroupLicensed: Boolean,
    val license: List<License>,
    val purchased: Boolean
) : Parcelable {
    /**
     * The non-null asserts throw if name or groupDescription was written as null; thumbnailUrl may
     * come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        mutableListOf<UserCourse>().apply {
            // The count written by writeToParcel comes first; each course is then read by
            // UserCourse.CREATOR, matching course.writeToParcel.
            repeat(parcel.readInt()) {
                add(UserCourse.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt() != 0,
        mutableListOf<License>().apply {
            repeat(parcel.readInt()) {
                // parcelableCreator looks up License's Parcelable creator, so each item is read by
                // the counterpart of licenseItem.writeToParcel.
                add(parcelableCreator<License>().createFromParcel(parcel))
            }
        },
        parcel.readInt() != 0
    )

    /**
     * An empty group yields Int.MAX_VALUE; otherwise, for example, a first course with orderNum 3
     * gives 3.
     */
    val orderNum: Int get() = courses.firstOrNull()?.orderNum ?: Int.MAX_VALUE

    // Accessible when purchased or when the first course is accessible
    fun isAccessible(): Boolean {
        // The `== true` check turns the null from an empty courses list into false.
        return purchased || courses.firstOrNull()?.isAccessible == true
    }

    // Checks if the course group is a bundle (multiple courses)
    val isCourseBundle: Boolean
        get() = courses.size > 1

    val hasPreview: Boolean
        get() = hasPreview()

    fun hasPreview(): Boolean {
        // True only for a locked group with at least one video uuid anywhere in its courses.
        return !isAccessible() && allVideoIds.isNotEmpty()
    }

    /**
     * Throws NoSuchElementException when courses is empty.
     */
    fun getFirstCourse(): UserCourse {
        return courses.first()
    }

    /**
     * Walks course, then volume, then video, in list order, and is rebuilt on every read.
     */
    val allVideoIds: List<String>
        get() = courses.flatMap { it.volumes.flatMap { volume -> volume.videos.map { video -> video.uuid } } }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserCourseGroup> = object : Parcelable.Creator<UserCourseGroup> {
            override fun createFromParcel(parcel: Parcel): UserCourseGroup {
                return UserCourseGroup(parcel)
            }

            override fun newArray(size: Int): Array<UserCourseGroup?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(groupDescription)
        parcel.writeString(thumbnailUrl)
        parcel.writeInt(courses.size)
        for (course in courses) {
            course.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isCourseGroupLicensed) 1 else 0)
        parcel.writeInt(license.size)
        for (licenseItem in license) {
            licenseItem.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (purchased) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
