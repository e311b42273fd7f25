/*
 * Adds an acquired flag to purchases, set to 0 for rows already stored.
 */
package com.syvodex.pilottraining.data.courseprogress

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationFrom15To16 : Migration(15, 16) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE purchases ADD COLUMN `acquired` INTEGER NOT NULL DEFAULT 0")
    }
}
