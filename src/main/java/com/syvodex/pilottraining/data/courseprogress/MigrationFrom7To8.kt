/*
 * Creates the sortedLesson table keyed by uuid, holding sort order, required and completed flags
 * and a course id; an existing table is kept.
 */
package com.syvodex.pilottraining.data.courseprogress

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationFrom7To8 : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `sortedLesson` (`uuid` TEXT NOT NULL, `sort_order` INTEGER NOT NULL, `required` INTEGER NOT NULL, `is_completed` INTEGER NOT NULL, `course_id` TEXT NOT NULL, PRIMARY KEY(`uuid`)) ")
    }
}
