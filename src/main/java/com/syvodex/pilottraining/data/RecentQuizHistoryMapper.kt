/*
 * Keeps only the most recent quiz history entries, ordered newest first.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.UserQuiz

private const val MAXIMUM_QUIZ_HISTORY_ITEMS = 50

/**
 * Sorts by end time, or begin time when end time is null, then keeps at most 50.
 */
internal object RecentQuizHistoryMapper : (List<UserQuiz>) -> List<UserQuiz> by { quizHistory ->
  quizHistory
      .sortedByDescending { it.endTimeMs ?: it.beginTimeMs }
      .take(MAXIMUM_QUIZ_HISTORY_ITEMS)
}
