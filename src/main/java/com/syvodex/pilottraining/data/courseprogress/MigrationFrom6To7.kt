/*
 * Adds course_id to video, so videos stored before this step get an empty course id.
 */
package com.syvodex.pilottraining.data.courseprogress

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationFrom6To7 : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE video ADD COLUMN course_id TEXT NOT NULL DEFAULT '' "
        )
    }
}
