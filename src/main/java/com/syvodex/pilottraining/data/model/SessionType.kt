/*
 * Enumerates the kinds of study session, each carrying the string resource ID of its title label.
 */
package com.syvodex.pilottraining.data.model

import androidx.annotation.StringRes
import com.syvodex.pilottraining.R

enum class SessionType(@StringRes val sourceLabelResId: Int) {
  REVIEW_MARKED(R.string.bookmarked_mode_title),
  REVIEW_CORRECT(R.string.correct_mode_title),
  LEARN_CATEGORIES(R.string.learning_mode_title),
  RANDOM_SESSION(R.string.random_questions_title),
  SMART_SESSION(R.string.smart_study_mode_title),
  REVIEW_INCORRECT(R.string.incorrect_mode_title),
  FLASH_CATEGORIES(R.string.flashcard_mode_title),
  PRACTICE_TEST(R.string.test_mode_title),
  REVIEW_TEST(R.string.review_quiz_title),
  QUESTION_SEARCH(R.string.question_search_title),
  NEVER_SEEN(R.string.question_never_seen_title)
}
