/*
 * Passes a course id and one more string between Android components as a Parcelable, writing both
 * strings in a fixed order that the companion creator reads back.
 */
package com.syvodex.pilottraining.data.model

import android.os.Parcel
import android.os.Parcelable

data class CourseConfig(
  val courseId: String,
  val _resourceItemsArray: String
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    with(parcel) {
      writeString(courseId)
      writeString(_resourceItemsArray)
    }

  }

  companion object CREATOR : Parcelable.Creator<CourseConfig> {
    override fun createFromParcel(parcel: Parcel): CourseConfig {
      // The strings are read in the same order writeToParcel wrote them, and a null string fails
      // the non-null assertion.
      return CourseConfig(
        parcel.readString()!!,
        parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<CourseConfig?> {
      return arrayOfNulls(size)
    }
  }
}
