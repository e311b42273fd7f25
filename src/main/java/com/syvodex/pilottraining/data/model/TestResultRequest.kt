/*
 * Describes one test session result, with its timing, answer counts and optional per-question
 * data. Moshi generates a JSON adapter for it, and it also moves between Android components as a
 * Parcelable. writeToParcel and CREATOR must stay in step: each field is written and read in
 * declaration order, and each nullable number is preceded by an int flag, 0 for null and 1 for
 * present. Adding, removing or reordering a field needs the same change on both sides, or every
 * later read shifts and misparses.
 */
package com.syvodex.pilottraining.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TestResultRequest(
    val uuid: String,
    val beginTime: Long,
    val endTime: Long?,
    val testType: String,
    val courseType: String?,
    val correct: Int = 0,
    val totalQuestions: Int?,
    val totalTimeMillis: Long?,
    val answered: Int?,
    val sessionType: String,
    val questions: List<Questions>?,
    val isDeleted: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TestResultRequest> {
            override fun createFromParcel(parcel: Parcel): TestResultRequest {
                // The non-null assertions on uuid, testType and sessionType expect the writer to
                // have stored real strings there, while courseType is read plainly and may come
                // back null.
                return TestResultRequest(
                    uuid = parcel.readString()!!,
                    beginTime = parcel.readLong(),
                    endTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                    testType = parcel.readString()!!,
                    courseType = parcel.readString(),
                    correct = parcel.readInt(),
                    totalQuestions = if (parcel.readInt() == 0) null else parcel.readInt(),
                    totalTimeMillis = if (parcel.readInt() == 0) null else parcel.readLong(),
                    answered = if (parcel.readInt() == 0) null else parcel.readInt(),
                    sessionType = parcel.readString()!!,
                    questions = if (parcel.readInt() == 0) null else {
                        // A present list is stored as flag 1, then its size, then each element, so
                        // two questions read as 1, 2, question, question.
                        mutableListOf<Questions>().apply {
                            repeat(parcel.readInt()) {
                                add(Questions.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    isDeleted = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<TestResultRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeLong(beginTime)
        if (endTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(endTime)
        }
        parcel.writeString(testType)
        parcel.writeString(courseType)
        parcel.writeInt(correct)
        if (totalQuestions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalQuestions)
        }
        if (totalTimeMillis == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(totalTimeMillis)
        }
        if (answered == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(answered)
        }
        parcel.writeString(sessionType)
        if (questions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(questions.size)
            questions.forEach { it.writeToParcel(parcel, flags) }
        }
        // The boolean travels as an int, so any nonzero value reads back as true.
        parcel.writeInt(if (isDeleted) 1 else 0)
    }
}
