/*
 * Checks CourseProgressStore against a file-backed Room database opened with every migration. It
 * covers quiz save and read-back, live video-progress updates, the merge of synced completed
 * videos, purchases, and migration from version 17. database and store are vars because the
 * migration test closes the file, rewrites its schema with raw SQLite and reopens both. close()
 * then closes whichever database is current. Blocking Rx calls and main-thread queries let each
 * test run straight through on the test thread.
 */
package com.syvodex.pilottraining.data.courseprogress

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.syvodex.pilottraining.data.courseprogress.model.RoomVideo
import com.syvodex.pilottraining.data.model.Category
import com.syvodex.pilottraining.data.model.Certificate
import com.syvodex.pilottraining.data.model.Question
import com.syvodex.pilottraining.data.model.Quiz
import com.syvodex.pilottraining.data.model.QuizMode
import com.syvodex.pilottraining.data.purchases.model.AppPurchase
import com.syvodex.pilottraining.data.sync.CompletedVideos
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CourseProgressStoreTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var database = open()
    private var store = CourseProgressStore(database, premiumFeaturesAlwaysEnabled = false)

    // As DataModule builds it, on a file, with every migration.
    private fun open(): CourseProgressDatabase =
        Room.databaseBuilder(context, CourseProgressDatabase::class.java, "CourseProgress")
            .apply { DatabaseMigrations.migrations.forEach { addMigrations(it) } }
            .allowMainThreadQueries()
            .build()

    @After
    fun close() = database.close()

    /**
     * The asserts below read q-1 back as the correct answer and q-2 as the incorrect one.
     */
    private val quiz = Quiz(
        "quiz-1", "pilot@example.com", false, QuizMode.TEST, "ppl", 1_000L, 61_000L, 60_000L, 2, 2, 1,
        listOf(Category("cat-1", "Weather")),
        listOf(
            Question("q-1", "quiz-1", "a-1", true, false),
            Question("q-2", "quiz-1", "a-3", false, true),
        ),
        "study",
    )

    @Test
    fun gradedQuizIsReadBackWithItsQuestionsAndProgress() {
        store.saveQuiz("pilot@example.com", quiz).blockingAwait()

        // Equality with the saved object means every field, categories and questions included,
        // survives the round trip.
        assertEquals(quiz, store.findQuiz("quiz-1").blockingFirst())
        assertEquals(listOf("q-2"), store.findAllIncorrectQuestionsFromQuiz("quiz-1").blockingFirst().map { it.uuid })
        // single() requires exactly one completed progress entry for the course.
        val progress = store.findCompletedQuizProgress("ppl").blockingFirst().single().testResultRequest
        assertEquals(1, progress.correct)
        assertEquals(listOf("q-1", "q-2"), progress.questions!!.map { it.question_uuid })

        // A copy that is in progress and has no end time counts as outstanding, while the finished
        // quiz-1 does not.
        store.saveQuiz("pilot@example.com", quiz.copy(uuid = "quiz-2", isInProgress = true, endTimeMs = null)).blockingAwait()
        assertEquals(listOf("quiz-2"), store.findAllOutstandingQuizzesFromCourse("ppl", "pilot@example.com").blockingFirst().map { it.uuid })
    }

    @Test
    fun videoProgressUpdateIsSeenByAnOpenObserver() {
        // The first value is the query's initial result, taken before any save.
        val observer = store.findVideosByEmail("pilot@example.com").test().awaitCount(1)
        store.saveVideoProgress("pilot@example.com", "v-1", 10_000L, false, "ppl").blockingAwait()
        // Each save makes Room run the query again and emit once more, so the counts 2 and 3
        // follow the two saves.
        observer.awaitCount(2)
        store.saveVideoProgress("pilot@example.com", "v-1", 42_000L, true, "ppl").blockingAwait()
        observer.awaitCount(3)
        // single() proves the second save updated the v-1 row rather than adding a new one.
        val last = observer.values().last().single()
        assertEquals(42_000L, last.elapsedTime)
        assertTrue(last.isComplete)
        assertEquals(last, store.findVideoByEmailAndVideoId("pilot@example.com", "v-1").blockingGet())
        observer.dispose()
    }

    @Test
    fun syncedCompletedVideoMarksItsStoredRowAndAddsOnlyNewOnes() {
        val stored = RoomVideo("pilot@example.com", "v-1", 42_000L, false, "ppl")
        val synced = listOf(CompletedVideos("ppl", "v-1"), CompletedVideos("ppl", "v-2"))

        // v-1 is already stored, so it is marked complete and keeps its 42000 elapsed time. v-2 is
        // new, so it is added as a completed row with 0.
        assertEquals(
            listOf(stored.copy(isComplete = true), RoomVideo("pilot@example.com", "v-2", 0L, true, "ppl")),
            MarkVideosCompleteLambda(synced, "pilot@example.com")(listOf(stored)),
        )
    }

    @Test
    fun purchaseIsSavedUnsyncedAndDeleted() {
        val purchase = AppPurchase("order-1", "com.syvodex.pilottraining", "ppl", 5L, 1, "token-1", 1, false)
        // The false flag stores the purchase as not yet synced, which the unsynced query below
        // confirms.
        store.savePurchase(purchase, false, "pilot@example.com").blockingGet()

        assertTrue(store.doesPurchaseExist("token-1"))
        assertEquals(listOf("token-1"), store.findUnsyncedPurchases("pilot@example.com").blockingFirst().map { it.purchaseToken })
        assertEquals(listOf("token-1"), store.findPurchasesAndLicensesCombined("pilot@example.com").blockingFirst())
        // The delete reports one removed row for the token.
        assertEquals(1, store.deletePurchase("token-1"))
        assertFalse(store.doesPurchaseExist("token-1"))
    }

    @Test
    fun migrationFromVersion17KeepsCertificatesAndQuizzes() {
        store.saveQuiz("pilot@example.com", quiz).blockingAwait()
        val certificate = Certificate("PPL", 7L, "entity-1", null, "https://localhost/c.pdf", "done", "uuid-1", "completion", "ppl")
        store.saveCertificates(listOf(certificate)).blockingFirst()
        // Room must be closed before the raw SQLite handle rewrites the same file.
        database.close()

        // Take the file back to version 17: no trainingDocument, certificates.class NOT NULL, no user.school.
        val path = context.getDatabasePath("CourseProgress").path
        SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE).use { old ->
            old.execSQL("DROP TABLE trainingDocument")
            // SQLite cannot change a column's constraint in place, so the table is renamed,
            // rebuilt in its old shape and refilled. SELECT * copies columns by position, which
            // relies on both tables listing them in the same order.
            old.execSQL("ALTER TABLE certificates RENAME TO certificates_new")
            old.execSQL("CREATE TABLE certificates (class TEXT NOT NULL, created INTEGER NOT NULL, entity_id TEXT NOT NULL, jpg_url TEXT, pdf_url TEXT, requested_message TEXT NOT NULL, certificate_type TEXT NOT NULL, course_id TEXT NOT NULL, uuid TEXT NOT NULL, PRIMARY KEY(uuid))")
            old.execSQL("INSERT INTO certificates SELECT * FROM certificates_new")
            old.execSQL("DROP TABLE certificates_new")
            // The user table is dropped and rebuilt in its version 17 shape; its rows are not
            // kept.
            old.execSQL("DROP TABLE user")
            old.execSQL("CREATE TABLE user (email TEXT NOT NULL, user_token TEXT NOT NULL, is_dirty INTEGER NOT NULL, name TEXT NOT NULL, first_name TEXT NOT NULL, last_name TEXT NOT NULL, zip TEXT NOT NULL, phone TEXT NOT NULL, address TEXT NOT NULL, city TEXT NOT NULL, country TEXT NOT NULL, state TEXT NOT NULL, PRIMARY KEY(email))")
            // Room compares this user_version with its own version when the file is reopened, and
            // runs the migrations from 17 upward.
            old.version = 17
        }

        database = open()
        store = CourseProgressStore(database, premiumFeaturesAlwaysEnabled = false)
        // The certificate and quiz must survive the migrations, and the training-document table
        // restored by them starts empty.
        assertEquals(listOf(certificate), store.getAllCertificates().blockingFirst())
        assertEquals(quiz, store.findQuiz("quiz-1").blockingFirst())
        assertEquals(0, store.findReadTrainingDocuments().blockingFirst().size)
    }
}
