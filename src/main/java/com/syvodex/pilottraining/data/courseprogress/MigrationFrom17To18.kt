/*
 * Adds the trainingDocument table and rebuilds certificates so its class column accepts null,
 * since SQLite's ALTER TABLE cannot drop a NOT NULL constraint from an existing column.
 */
package com.syvodex.pilottraining.data.courseprogress

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationFrom17To18 : Migration(17, 18) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `trainingDocument` (`uuid` TEXT NOT NULL, `sort_order` INTEGER NOT NULL, `required` INTEGER NOT NULL, `has_been_read` INTEGER NOT NULL, `id` TEXT NOT NULL, `course_id` TEXT NOT NULL, `subtitle` TEXT, `url` TEXT, `title` TEXT, `thumbnail_url` TEXT, `first_page` INTEGER NOT NULL, `last_page` INTEGER NOT NULL, PRIMARY KEY(`uuid`)) ")
        // Rename first so the old rows survive while a table with the original name and the new
        // definition is created.
        database.execSQL("ALTER TABLE certificates RENAME TO certificates_old")
        database.execSQL(
            "CREATE TABLE certificates (" +
                    "class TEXT, "+
                    "created INTEGER NOT NULL, "+
                    "entity_id TEXT NOT NULL, "+
                    "jpg_url TEXT, "+
                    "pdf_url TEXT, "+
                    "requested_message TEXT NOT NULL, "+
                    "certificate_type TEXT NOT NULL, "+
                    "course_id TEXT NOT NULL, "+
                    "uuid TEXT NOT NULL, "+
                    "PRIMARY KEY(uuid))"
        )
        // SELECT * copies by position, so the new table must keep the old column order from class
        // and created through to uuid.
        database.execSQL("INSERT INTO certificates SELECT * FROM certificates_old")
        database.execSQL("DROP TABLE certificates_old")
    }
}
