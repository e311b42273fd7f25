/*
 * Declares the Room database that holds the app's local course progress, purchases, permissions,
 * users and bookmarked content. The annotation lists fourteen entity classes that Room creates
 * tables for and sets the schema version from the companion constant. The ten abstract DAO getters
 * are implemented by Room's generated subclass, so callers get every query through this one
 * database instance.
 */
package com.syvodex.pilottraining.data.courseprogress

import androidx.room.Database
import androidx.room.RoomDatabase
import com.syvodex.pilottraining.data.courseprogress.dao.InteractiveLessonDao
import com.syvodex.pilottraining.data.courseprogress.dao.LicenseDao
import com.syvodex.pilottraining.data.courseprogress.dao.PermissionDao
import com.syvodex.pilottraining.data.courseprogress.dao.PurchaseDao
import com.syvodex.pilottraining.data.courseprogress.dao.QuizDao
import com.syvodex.pilottraining.data.courseprogress.dao.QuizProgressDao
import com.syvodex.pilottraining.data.courseprogress.dao.RequiredDocumentDao
import com.syvodex.pilottraining.data.courseprogress.dao.StructuredHandbookDao
import com.syvodex.pilottraining.data.courseprogress.dao.UserDao
import com.syvodex.pilottraining.data.courseprogress.dao.VideoDao
import com.syvodex.pilottraining.data.courseprogress.model.*

@Database(
    entities = [
        RoomVideo::class, RoomLicense::class, RoomCertificate::class, RoomQuiz::class,
        RoomQuizQuestion::class, RoomQuizCategory::class, RoomUser::class, RoomPurchase::class,
        RoomPermission::class, RoomSortedLesson::class, RoomTrainingDocument::class,
        RoomTestResultRequest::class, RoomQuizProgressQuestion::class, RoomBookmarkedContent::class,
    ],
    version = CourseProgressDatabase.DATABASE_VERSIONS,
)
/**
 * Room generates the implementation, so the class stays abstract and declares no constructor.
 */
abstract class CourseProgressDatabase : RoomDatabase() {

    abstract fun videoDao(): VideoDao

    abstract fun licenseDao(): LicenseDao

    abstract fun quizDao(): QuizDao

    abstract fun userDao(): UserDao

    abstract fun purchaseDao(): PurchaseDao

    abstract fun permissionDao(): PermissionDao

    abstract fun interactiveLessonDao(): InteractiveLessonDao

    abstract fun requiredDocumentDao(): RequiredDocumentDao

    abstract fun quizProgressDao(): QuizProgressDao

    abstract fun structuredHandbookDao(): StructuredHandbookDao

    companion object {
        const val DATABASE_VERSIONS = 19
    }
}
