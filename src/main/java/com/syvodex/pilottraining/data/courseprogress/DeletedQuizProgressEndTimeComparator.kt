/*
 * Orders QuizProgress values by ascending testResultRequest.endTime using compareValues, which
 * ranks a null end time below any non-null one.
 */
package com.syvodex.pilottraining.data.courseprogress

import com.syvodex.pilottraining.data.model.QuizProgress

internal class DeletedQuizProgressEndTimeComparator<T> : Comparator<QuizProgress> {
    override fun compare(first: QuizProgress, second: QuizProgress): Int = compareValues(
        first.testResultRequest.endTime,
        second.testResultRequest.endTime
    )
}
