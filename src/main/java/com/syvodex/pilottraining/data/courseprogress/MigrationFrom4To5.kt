package com.syvodex.pilottraining.data.courseprogress

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationFrom4To5 : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Nullable with no default, so questions saved before have no bookmark state.
        database.execSQL("ALTER TABLE quiz_question ADD COLUMN bookmarked INTEGER")
    }
}
