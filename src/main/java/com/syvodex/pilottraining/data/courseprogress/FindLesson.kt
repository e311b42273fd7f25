/*
 * Converts each stored sorted lesson row into a LessonProgress through RoomEntityMapper, keeping
 * input order; empty input gives an empty list.
 */
package com.syvodex.pilottraining.data.courseprogress

import com.syvodex.pilottraining.data.courseprogress.model.RoomSortedLesson
import com.syvodex.pilottraining.data.model.LessonProgress

object FindLesson : (List<RoomSortedLesson>) -> List<LessonProgress> {
    override fun invoke(roomLessons: List<RoomSortedLesson>): List<LessonProgress> {
        return roomLessons.map { RoomEntityMapper.roomInteractiveLessonToLessonProgress(it) }
    }
}
