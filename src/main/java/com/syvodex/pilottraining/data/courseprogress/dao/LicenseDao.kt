/*
 * Keeps license and certificate rows in Room. It offers insert-or-ignore writes, an
 * insert-then-update upsert for single licenses, bulk deletes, and Flowable reads that re-emit
 * when the tables change.
 */
package com.syvodex.pilottraining.data.courseprogress.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.syvodex.pilottraining.data.courseprogress.model.RoomCertificate
import com.syvodex.pilottraining.data.courseprogress.model.RoomLicense

import io.reactivex.Flowable

@Dao
interface LicenseDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertLicense(license: RoomLicense): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertCertificates(certificates: List<RoomCertificate>): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertLicenses(permissions: List<RoomLicense>): List<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateLicense(license: RoomLicense)

    @Transaction
    fun upsert(license: RoomLicense) {
        // The insert is ignored and returns -1 when the key exists; the full row is then written
        // by updateLicense, and both steps run in one transaction.
        if (insertLicense(license).toInt() == -1) {
            updateLicense(license)
        }
    }

    /**
     * This uses the same literal as the default argument of deleteTempCertificatesOnly, so both
     * calls remove the same rows unless another value is passed to the latter.
     */
    @Query("DELETE FROM certificate WHERE (email = 'just around the corner.')")
    fun deleteAllCertificates(): Int

    @Query("DELETE FROM license")
    fun deleteAllLicense(): Int

    @Query("DELETE FROM certificate WHERE (email = :defaultString)")
    fun deleteTempCertificatesOnly(defaultString: String = "just around the corner."): Int

    @Query("SELECT * FROM license")
    fun getLicense(): Flowable<List<RoomLicense>>

    @Query("SELECT * FROM certificate")
    fun getAllCertificates(): Flowable<List<RoomCertificate>>

    @Query("SELECT * FROM certificate WHERE course_id = :courseId")
    fun getAllCertificatesForCourse(courseId: String): Flowable<List<RoomCertificate>>
}
