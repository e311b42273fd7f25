/*
 * Adds a school column to user, filled with an empty string for existing rows.
 */
package com.syvodex.pilottraining.data.courseprogress

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationFrom18to19 : Migration(18, 19) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE user ADD COLUMN school TEXT NOT NULL DEFAULT ''")
    }
}
