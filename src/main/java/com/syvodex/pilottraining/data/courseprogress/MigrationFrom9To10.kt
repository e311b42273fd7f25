/*
 * Recreates quiz from an explicit thirteen-column definition, using the rename, create, copy and
 * drop sequence, because SQLite's ALTER TABLE cannot change an existing column's constraints;
 * session_type here has no default, unlike the column added in MigrationFrom8To9.
 */
package com.syvodex.pilottraining.data.courseprogress

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationFrom9To10 : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The old table must be renamed first so its rows are still there to copy once the new
        // quiz exists.
        database.execSQL("ALTER TABLE quiz RENAME TO quiz_old")
        database.execSQL("CREATE TABLE quiz (" +
                "uuid TEXT NOT NULL, " +
                "email TEXT NOT NULL, " +
                "in_progress INTEGER NOT NULL, " +
                "mode TEXT NOT NULL, " +
                "course_webapp_id TEXT NOT NULL, " +
                "begin_time INTEGER NOT NULL, " +
                "end_time INTEGER, " +
                "time_elapsed_ms INTEGER, " +
                "source_label TEXT, " +
                "total_questions INTEGER, " +
                "total_answered INTEGER, " +
                "total_correct INTEGER, " +
                "session_type TEXT NOT NULL, " +
                "PRIMARY KEY(uuid))")
        // SELECT * copies by column position, so quiz_old must hold exactly these thirteen columns
        // in this order; otherwise the insert fails or puts values in the wrong columns.
        database.execSQL("INSERT INTO quiz SELECT * FROM quiz_old")
        database.execSQL("DROP TABLE quiz_old")
    }
}
