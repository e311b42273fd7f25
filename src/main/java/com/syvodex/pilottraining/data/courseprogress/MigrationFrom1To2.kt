/*
 * Adds three nullable quiz counters: total_questions, total_answered and total_correct. Existing
 * quizzes get null in each, because no default is given.
 */
package com.syvodex.pilottraining.data.courseprogress

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationFrom1To2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE quiz ADD COLUMN total_questions INTEGER")
        database.execSQL("ALTER TABLE quiz ADD COLUMN total_answered INTEGER")
        database.execSQL("ALTER TABLE quiz ADD COLUMN total_correct INTEGER")
    }
}
