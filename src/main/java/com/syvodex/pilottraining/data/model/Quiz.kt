/*
 * Carries one quiz session, with its categories and questions, between Android components as a
 * Parcelable. writeToParcel writes every field in a fixed order, and the Parcel constructor reads
 * them back in that same order, so any change must be made on both sides together. Nested
 * categories and questions use their own writeToParcel and CREATOR.
 */
package com.syvodex.pilottraining.data.model

import android.os.Parcel
import android.os.Parcelable

data class Quiz(
    val uuid: String,
    val email: String,
    val isInProgress: Boolean,
    val mode: QuizMode,
    val courseWebAppId: String,
    val beginTimeMs: Long,
    val endTimeMs: Long?,
    val timeElapsedMs: Long,
    val totalQuestions: Int,
    val totalAnswered: Int,
    val totalCorrect: Int?,
    val categories: List<Category>,
    val questions: List<Question>,
    val sessionType: String,
    val isDeleted: Boolean = false
) : Parcelable {
    /**
     * Each readString()!! throws if the parcel held null there, and QuizMode.valueOf throws when
     * the stored name matches no constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        QuizMode.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        ArrayList<Category>().apply {
            // Reads the count written before the list, so with a count of 2 exactly two Category
            // records are consumed before the questions count.
            repeat(parcel.readInt()) {
                add(Category.CREATOR.createFromParcel(parcel))
            }
        },
        ArrayList<Question>().apply {
            repeat(parcel.readInt()) {
                add(Question.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(email)
        parcel.writeInt(if (isInProgress) 1 else 0)
        parcel.writeString(mode.name)
        parcel.writeString(courseWebAppId)
        parcel.writeLong(beginTimeMs)
        // A nullable value becomes a 0/1 flag followed by the value only when present: null writes
        // just 0, while 5000 writes 1 then 5000.
        if (endTimeMs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(endTimeMs)
        }
        parcel.writeLong(timeElapsedMs)
        parcel.writeInt(totalQuestions)
        parcel.writeInt(totalAnswered)
        if (totalCorrect == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalCorrect)
        }
        parcel.writeInt(categories.size)
        categories.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(questions.size)
        questions.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(sessionType)
        // isDeleted is always written, so its default of false never applies when reading from a
        // parcel.
        parcel.writeInt(if (isDeleted) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Quiz> {
        override fun createFromParcel(parcel: Parcel): Quiz = Quiz(parcel)

        override fun newArray(size: Int): Array<Quiz?> = arrayOfNulls(size)
    }
}
