/*
 * Creates the purchases table keyed by purchase_token, so each token can have only one row;
 * acknowledged and is_synced_with_licenses start at 0 when an insert omits them.
 */
package com.syvodex.pilottraining.data.courseprogress

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationFrom11to12 : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE purchases (`order_id` TEXT NOT NULL, `package_name` TEXT NOT NULL, `product_id` TEXT NOT NULL, `purchase_time` INTEGER NOT NULL, `purchase_state` INTEGER NOT NULL, `purchase_token` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `acknowledged` INTEGER NOT NULL DEFAULT 0, `is_synced_with_licenses` INTEGER NOT NULL DEFAULT 0, `email` TEXT NOT NULL, PRIMARY KEY(`purchase_token`)) ")
    }
}
