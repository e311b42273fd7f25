package com.syvodex.pilottraining.data.courseprogress

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationFrom3To4 : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The course permissions of each email; the id is generated on insert.
        database.execSQL("CREATE TABLE IF NOT EXISTS `permission` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `email` TEXT NOT NULL, `permission` TEXT NOT NULL)")
    }
}
