/*
 * Adds first_name and last_name to user; existing users get empty strings, because a NOT NULL
 * column added by ALTER TABLE needs a default.
 */
package com.syvodex.pilottraining.data.courseprogress

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationFrom14To15 : Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
       database.execSQL("ALTER TABLE user ADD COLUMN first_name TEXT NOT NULL DEFAULT ''")
       database.execSQL("ALTER TABLE user ADD COLUMN last_name TEXT NOT NULL DEFAULT ''")
    }
}
