/*
 * Adds an is_deleted flag to quiz and test_result_request; existing rows get 0, and SQLite needs
 * that default to add a NOT NULL column.
 */
package com.syvodex.pilottraining.data.courseprogress

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationFrom10to11 : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE quiz ADD COLUMN is_deleted INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE test_result_request ADD COLUMN is_deleted INTEGER NOT NULL DEFAULT 0")
    }
}
