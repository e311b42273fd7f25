/*
 * A parcelable record of one quiz attempt that turns stored counts and timestamps into display
 * values and action flags. Most derived values switch on isInProgress: an unfinished attempt shows
 * its start date, answered count and a resume action, while a finished one shows its completion
 * date, correct count, score and a review action. The category and study-session checks depend on
 * both isInProgress and the question list. The companion object makes prefixed random ids and
 * holds the course id strings used in the category check.
 */
package com.syvodex.pilottraining.data.model

import android.os.Parcelable
import com.syvodex.pilottraining.R
import kotlinx.parcelize.Parcelize
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import kotlin.math.roundToInt

@Parcelize
data class UserQuiz(
    val uuid: String,
    val suppressCategories: Boolean,
    val categories: List<UserCategory>,
    val questions: List<UserQuizQuestion>,
    val mode: QuizMode,
    val isInProgress: Boolean,
    val courseWebAppId: String,
    val beginTimeMs: Long,
    val endTimeMs: Long?,
    val timeElapsedMs: Long,
    val premiumFeaturesEnabled: Boolean,
    val correctQuestions: Int?,
    val answeredQuestions: Int,
    val totalQuestions: Int,
    val testPassingScore: Int,
    val testTimeLimit: Long?,
    val sessionType: String,
    val isDeleted: Boolean = false,
    val references: List<Reference>
) : Parcelable {
    val score: Int
        get() {
            var score = 0
            if (correctQuestions != null && totalQuestions != 0) {
                // Rounds to the nearest whole percent, so 7 correct out of 9 gives 77.78, which
                // becomes 78. A null correct count or a zero total leaves the score at 0 and
                // avoids dividing by zero.
                score = (correctQuestions.toFloat() / totalQuestions.toFloat() * 100.0f).roundToInt()
            }
            return score
        }

    val formattedScore: String
        get() = "$score%"

    val formattedTimeLabelResId: Int
        get() = if (isInProgress) {
            R.string.label_started_on
        } else {
            R.string.label_completed_on
        }

    val formattedTime: String
        get() {
            // A finished attempt is dated by its end time; without one, the start time is used.
            val timeMs = if (endTimeMs != null) {
                endTimeMs
            } else {
                beginTimeMs
            }
            // Month and day are not zero-padded and the year has two digits, formatted in the
            // device's default locale and time zone.
            val dateFormat = SimpleDateFormat("M/d/yy")
            val date = Date(timeMs)
            return dateFormat.format(date)
        }

    val formattedQuestionsLabelResId: Int
        get() = if (isInProgress) {
            R.string.label_answered
        } else {
            R.string.label_correct
        }

    val formattedQuestions: String
        get() {
            val firstValue = if (isInProgress) answeredQuestions else correctQuestions
            return "$firstValue/$totalQuestions"
        }

    val actionLabelResId: Int
        get() = if (isInProgress) {
            R.string.resume
        } else {
            R.string.review
        }

    val isActionable: Boolean
        get() = questions.isNotEmpty()

    // The ATP course shows categories regardless of the other conditions.
    fun showSeeCategories(): Boolean {
        // The CFI_ check is a case-sensitive substring match, and ATP must match exactly. The
        // other course ids are compared ignoring case.
        return isActionable &&
                isScoreDisplayed() &&
                (PRIVATE.equals(courseWebAppId, ignoreCase = true) ||
                        SPORT.equals(courseWebAppId, ignoreCase = true) ||
                        INSTRUMENT.equals(courseWebAppId, ignoreCase = true) ||
                        COMMERCIAL.equals(courseWebAppId, ignoreCase = true) ||
                        DRONE.equals(courseWebAppId, ignoreCase = true) ||
                        courseWebAppId.contains("CFI_")) ||
                (courseWebAppId == "ATP")
    }

    fun canCreateNewStudySession(): Boolean {
        // Only finished attempts with at most 60 questions qualify.
        return questions.size <= 60 && isScoreDisplayed()
    }

    fun getDisplayedCategories(): List<UserCategory> {
        return when (mode) {
            // Test-mode attempts never expose categories.
            QuizMode.TEST -> emptyList()
            else -> categories
        }
    }

    fun hasCorrectAnswers(): Boolean {
        // Unanswered questions have a null selectedAnswer, so they count as neither correct nor
        // incorrect here.
        return questions.any { it.selectedAnswer?.isCorrect == true }
    }

    fun hasIncorrectAnswers(): Boolean {
        return questions.any { it.selectedAnswer?.isCorrect == false }
    }

    fun isFlashcardMode(): Boolean {
        return mode == QuizMode.FLASH
    }

    fun isScoreDisplayed(): Boolean {
        return !isInProgress
    }

    companion object {
        private const val PRIVATE = "PRIVATE"
        private const val SPORT = "SPORT"
        private const val INSTRUMENT = "INSTRUMENT"
        private const val COMMERCIAL = "COMMERCIAL"
        private const val RECREATION = "RECREATION"
        private const val DRONE = "REMOTE_PILOT_SB"

        fun generateUUID(): String {
            // The result is "android-" followed by a random UUID string.
            return "android-" + UUID.randomUUID()
        }
    }
}

// Keeps only the last 8 characters; shorter strings are returned unchanged.
fun String.toShortString(): String {
    return if (length >= 8) substring(length - 8) else this
}
