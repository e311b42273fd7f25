/*
 * Creates the certificates table keyed by uuid, where only jpg_url and pdf_url may be null;
 * MigrationFrom17To18 later rebuilds it so that class may be null too.
 */
package com.syvodex.pilottraining.data.courseprogress

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationFrom13To14 : Migration(13, 14) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE certificates (`class` TEXT NOT NULL, `created` INTEGER NOT NULL, `entity_id` TEXT NOT NULL, `jpg_url` TEXT, `pdf_url` TEXT, `requested_message` TEXT NOT NULL, `certificate_type` TEXT NOT NULL, `course_id` TEXT NOT NULL, `uuid` TEXT NOT NULL, PRIMARY KEY(`uuid`)) ")
    }
}
