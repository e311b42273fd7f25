/*
 * Holds one quiz category that can be passed as a Parcelable or read and written by Moshi. It
 * derives per-category results from a UserQuiz by matching each question's category to uuid. The
 * results are a correct/total ratio, a percentage string, and a colour picked at a 70 percent
 * threshold.
 */
package com.syvodex.pilottraining.data.model

import android.content.Context
import android.os.Parcelable

import androidx.core.content.ContextCompat

import com.syvodex.pilottraining.R
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class UserCategory(
    val uuid: String,
    val title: String,
    var checked: Boolean,
    val questions: Int
) : Parcelable {

    fun formattedRatio(userQuiz: UserQuiz): String {
        val questionsForCategory = userQuiz.questions.filter { it.category == uuid }
        val correctAnswersCount = questionsForCategory.filter { it.selectedAnswer?.isCorrect == true }.size
        return "$correctAnswersCount/${questionsForCategory.size}"
    }

    fun getFormattedScore(userQuiz: UserQuiz): String {
        return "${percentage(userQuiz)}%"
    }

    fun passingGrade(userQuiz: UserQuiz, context: Context): Int {
        return if (percentage(userQuiz) >= 70) {
            ContextCompat.getColor(context, R.color.colorPositive)
        } else {
            ContextCompat.getColor(context, R.color.colorNegative)
        }
    }

    private fun percentage(userQuiz: UserQuiz): Int {
        val questionsForCategory = userQuiz.questions.filter { it.category == uuid }.size
        val correctForCategoryCount = userQuiz.questions
            .filter { it.category == uuid && it.selectedAnswer?.isCorrect == true }
            .size

        // Counts are divided as floats and then truncated, so 2 of 3 gives 66, not 67, and is
        // coloured negative; with no matching questions 0/0 is NaN, which toInt turns into 0.
        return ((correctForCategoryCount.toFloat() / questionsForCategory) * 100).toInt()
    }

}
