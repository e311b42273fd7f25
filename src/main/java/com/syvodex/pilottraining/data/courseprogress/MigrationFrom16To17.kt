/*
 * Creates bookmarkedContent keyed on contentId and bookmarkSource together, so one content id can
 * be bookmarked once per source.
 */
package com.syvodex.pilottraining.data.courseprogress

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationFrom16To17 : Migration(16, 17) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE bookmarkedContent ('bookmarkSource' TEXT NOT NULL, 'contentId' INTEGER NOT NULL, PRIMARY KEY(`contentId`, `bookmarkSource`))")
    }
}
