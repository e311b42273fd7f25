/*
 * Creates the license table keyed by uuid; all twelve columns are NOT NULL with no defaults, so
 * each insert must supply every value, and IF NOT EXISTS leaves an existing license table
 * unchanged.
 */
package com.syvodex.pilottraining.data.courseprogress

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationFrom5To6 : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `license` (`courseType` TEXT NOT NULL, `begin_date` INTEGER NOT NULL, `end_date` INTEGER NOT NULL, `course_status` TEXT NOT NULL, `is_active_license` INTEGER NOT NULL, `is_expired_license` INTEGER NOT NULL, `is_paused` INTEGER NOT NULL, `is_recent` INTEGER NOT NULL, `is_written_exam_eligible` INTEGER NOT NULL, `is_written_exam_requested` INTEGER NOT NULL, `product_id` TEXT NOT NULL, `uuid` TEXT NOT NULL, PRIMARY KEY(`uuid`))")
    }
}
