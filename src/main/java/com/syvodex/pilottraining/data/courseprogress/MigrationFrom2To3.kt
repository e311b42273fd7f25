package com.syvodex.pilottraining.data.courseprogress

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationFrom2To3 : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Categories of each quiz, keyed by (uuid, quiz_id) like its questions.
        database.execSQL("CREATE TABLE IF NOT EXISTS `quiz_category` (`uuid` TEXT NOT NULL, `quiz_id` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`uuid`, `quiz_id`))")
    }
}
