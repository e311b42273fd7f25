/*
 * Creates the test_result_request and quiz_progress_question tables and adds session_type to quiz,
 * where existing quizzes get an empty string.
 */
package com.syvodex.pilottraining.data.courseprogress

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationFrom8To9 : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `test_result_request` (`uuid` TEXT NOT NULL, `begin_time` TEXT DEFAULT '', `end_time` TEXT DEFAULT '', `test_type` TEXT NOT NULL, `course_type` TEXT NOT NULL, `correct` INTEGER DEFAULT 0, `total_questions` INTEGER DEFAULT 0, `total_time_millis` INTEGER DEFAULT 0, `answered` INTEGER DEFAULT 0, `sessionType` TEXT NOT NULL, PRIMARY KEY(`uuid`)) ")
        // Keyed on uuid plus quiz_id, so one uuid can have a separate row for each quiz.
        database.execSQL("CREATE TABLE IF NOT EXISTS `quiz_progress_question` (`uuid` TEXT NOT NULL, `answer_id` TEXT DEFAULT '', `class` TEXT NOT NULL, `marked` INTEGER NOT NULL, `question_number` INTEGER DEFAULT 0, `question_uuid` TEXT DEFAULT '', `quiz_id` TEXT NOT NULL, PRIMARY KEY(`uuid`, `quiz_id`))")
        database.execSQL("ALTER TABLE `quiz` ADD COLUMN session_type TEXT NOT NULL DEFAULT ''")
    }
}
