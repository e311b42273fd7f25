/*
 * Gathers the Room migrations covering schema versions 1 through 19 in one list; Room chooses the
 * chain it runs by each migration's start and end version, so list order alone does not decide it.
 */
package com.syvodex.pilottraining.data.courseprogress

import androidx.room.migration.Migration

object DatabaseMigrations {
    val migrations = listOf<Migration>(
        MigrationFrom1To2(),
        MigrationFrom2To3(),
        MigrationFrom3To4(),
        MigrationFrom4To5(),
        MigrationFrom5To6(),
        MigrationFrom6To7(),
        MigrationFrom7To8(),
        MigrationFrom8To9(),
        MigrationFrom9To10(),
        MigrationFrom10to11(),
        MigrationFrom11to12(),
        MigrationFrom12To13(),
        MigrationFrom13To14(),
        MigrationFrom14To15(),
        MigrationFrom15To16(),
        MigrationFrom16To17(),
        MigrationFrom17To18(),
        MigrationFrom18to19()
    )
}
