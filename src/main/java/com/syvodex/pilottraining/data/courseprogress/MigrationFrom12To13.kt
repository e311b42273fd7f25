/*
 * Adds an is_checkride flag to quiz_question, so existing questions get 0.
 */
package com.syvodex.pilottraining.data.courseprogress

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationFrom12To13 : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE quiz_question ADD COLUMN is_checkride INTEGER NOT NULL DEFAULT 0")
    }
}
