/*
 * Converts sorted Room lesson rows into SyncLesson values with
 * RoomEntityMapper.roomSortedLessonToSyncedLesson, keeping the rows' existing order and producing
 * exactly one SyncLesson per input row.
 */
package com.syvodex.pilottraining.data.courseprogress

import com.syvodex.pilottraining.data.courseprogress.model.RoomSortedLesson
import com.syvodex.pilottraining.data.model.SyncLesson

internal object CompletedInteractiveLessonsMapper :
    (List<RoomSortedLesson>) -> List<SyncLesson> {
    override operator fun invoke(sortedLesson: List<RoomSortedLesson>): List<SyncLesson> =
        sortedLesson.map(RoomEntityMapper::roomSortedLessonToSyncedLesson)
}
