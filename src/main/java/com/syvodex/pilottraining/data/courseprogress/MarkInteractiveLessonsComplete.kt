/*
 * Merges completed lesson ids into stored sorted lessons. Lessons whose uuid is listed are copied
 * with isCompleted set, and ids with no stored lesson are appended as new completed entries.
 */
package com.syvodex.pilottraining.data.courseprogress

import com.syvodex.pilottraining.data.courseprogress.model.RoomSortedLesson

class MarkInteractiveLessonsComplete(private val completedLesson: List<String>) :
    (List<RoomSortedLesson>) -> List<RoomSortedLesson> {
    override fun invoke(sortedLesson: List<RoomSortedLesson>): List<RoomSortedLesson> {
        val updatedLessons = sortedLesson.map {
            if (completedLesson.contains(it.uuid)) {
                it.copy(isCompleted = true)
            } else {
                it
            }
        }
        // Completed lessons that are not stored yet are added as new entries
        val additional = completedLesson
            .subtract(
                sortedLesson.map { (uuid) -> uuid }
                    .toSet()
            )
            .map { RoomSortedLesson(it, 0, true, true, "") }

        // Stored lessons keep their order and come first. For example, stored [a, b] with
        // completed [b, c] gives [a, b completed, c new]. Because subtract yields a set, a
        // repeated id adds only one entry.
        return updatedLessons + additional
    }
}
