/*
 * Serializes a named quiz and its question list into a Parcel as id, name, a count, then each
 * question through its own writeToParcel. The nested Creator reads that same sequence back.
 */
package com.syvodex.pilottraining.data.model

import android.os.Parcel
import android.os.Parcelable

data class UserSortedQuiz(
    val id: String,
    val name: String,
    val questions: List<UserQuizQuestion>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // The reader uses this count to know how many nested questions follow. For example, a
        // count of 3 means createFromParcel is called 3 times.
        parcel.writeInt(questions.size)
        questions.forEach {
            it.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserSortedQuiz> {
        override fun createFromParcel(parcel: Parcel): UserSortedQuiz {
            return UserSortedQuiz(
                parcel.readString()!!,
                parcel.readString()!!,
                mutableListOf<UserQuizQuestion>().apply {
                    val qSize = parcel.readInt()
                    repeat(qSize){
                        // Each call reads exactly one question's data, so the parcel is then
                        // positioned at the start of the next question.
                        val quizQuestion = UserQuizQuestion.CREATOR.createFromParcel(parcel)
                        this.add(quizQuestion)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<UserSortedQuiz?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserSortedQuiz> = Creator()
    }
}
