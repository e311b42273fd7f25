/*
 * Builds CourseInteractor through DataModule's own provider methods, over an in-memory Room
 * database, the local server and the seeded billing client. init sets the base URL property before
 * building the HTTP stack and sets up WorkManager. It then registers a user and idles the main
 * looper so billing finishes connecting. tearDown clears the seeded purchases, stops the server
 * and clears the property. Tests read the interactor's Lce streams through content() and
 * cross-check some results in the store or preferences.
 */
package com.syvodex.pilottraining.data

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.android.billingclient.api.PlayStoreSeed
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.syvodex.pilottraining.app.Settings
import com.syvodex.pilottraining.app.VariantSettings
import com.syvodex.pilottraining.data.courseprogress.CourseProgressDatabase
import com.syvodex.pilottraining.data.courseprogress.CourseProgressStore
import com.syvodex.pilottraining.data.model.Certificate
import com.syvodex.pilottraining.data.model.License
import com.syvodex.pilottraining.data.model.QuizMode
import com.syvodex.pilottraining.data.model.UserCategory
import com.syvodex.pilottraining.data.model.UserCourse
import com.syvodex.pilottraining.data.model.UserQuiz
import com.syvodex.pilottraining.monitoring.LoggingOnlyCrashReporter
import io.reactivex.Observable
import java.io.File
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.SyvodexServer

/**
 * The course jobs through CourseInteractor, wired as DataModule wires it: the catalog stand-in, Room (in
 * memory), the stub server and the Play Billing stand-in, with a registered, signed-in user.
 */
@RunWith(RobolectricTestRunner::class)
class CourseInteractorTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A new server for each test instance, serving files from a cache folder.
     */
    private val server = SyvodexServer(0, File(app.cacheDir, "server-files").apply { mkdirs() }).start()
    private val store: CourseProgressStore
    private val preferences: SyvodexPreferences
    private val courses: CourseInteractor

    init {
        // This must come before provideBaseUrl reads Settings below, so every API call goes to
        // this test's server.
        System.setProperty(VariantSettings.BASE_URL_PROPERTY, server.baseUrl)
        // sync requests are enqueued with a WorkManager whose executors run nothing here
        try {
            // Executors that ignore their Runnables keep enqueued work from ever running.
            // initialize throws IllegalStateException when WorkManager is already set up in this
            // process, which happens from the second test on, so that exception is swallowed.
            WorkManager.initialize(app, Configuration.Builder().setExecutor { }.setTaskExecutor { }.build())
        } catch (alreadyInitialized: IllegalStateException) {
        }
        val module = DataModule()
        val crashReporter = LoggingOnlyCrashReporter()
        // The empty modifier leaves the builder exactly as provideOkHttpClient configures it.
        val client = module.provideOkHttpClient(module.provideCache(app), HttpLoggingInterceptor.Level.NONE,
            object : OkHttpSecurityModifier { override fun apply(builder: okhttp3.OkHttpClient.Builder) {} })
        val api = module.provideSyvodexApi(
            module.provideRetrofit(client, module.provideBaseUrl(Settings(app)), module.provideConverter()))
        store = module.provideCourseProgressStore(
            Room.inMemoryDatabaseBuilder(app, CourseProgressDatabase::class.java).allowMainThreadQueries().build(), false)
        preferences = SyvodexPreferences(RxSharedPreferences.create(app.getSharedPreferences("SyvodexPreferences", 0)))
        val users = module.provideUserInteractor(crashReporter, api, store, preferences)
        // Every collaborator comes from the module, so the same object graph is built each time.
        courses = module.provideCourseInteractor(
            crashReporter,
            module.provideTouchstoneStore(app, module.provideCourseResourcesStore(app)),
            store,
            users,
            module.provideSyncInteractor(users, module.provideSyncRepository(store), api),
            module.provideResetInteractor(users, api),
            module.provideVideoDownloadInteractor(app, module.provideVideoDownloadRepository(app, crashReporter)),
            module.provideSportyBillingClient(app))
        // Registering once per test gives every course call a signed-in account; blockingLast
        // waits for registration to finish.
        users.register("Ann", "Pilot", "ann@example.com", "secret").blockingLast()
        // the billing stand-in connects on the main thread
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() {
        // PlayStoreSeed keeps its purchases in static state. Clearing it stops one test's purchase
        // from opening courses in the next.
        PlayStoreSeed.clear()
        server.stop()
        System.clearProperty(VariantSettings.BASE_URL_PROPERTY)
    }

    /**
     * Skips items that are not Content and takes the first Content item. A stream that ends
     * without one makes blockingFirst throw NoSuchElementException.
     */
    private fun <T> Observable<Lce<T>>.content() = filter { it is Content }.blockingFirst().let { (it as Content).content }

    private fun privateCourse(): UserCourse = courses.getCourseById("PRIVATE", isCheckride = false).content()

    private fun privateCourseWithQuestions(): UserCourse =
        courses.getCourseById("PRIVATE", populateCourseQuizCategories = true, populateCourseQuizCategoryQuestions = true).content()

    @Test
    fun freeCourseIsOpenAndPaidCourseLockedWhileUnpaid() {
        // Groups are keyed by name; getValue throws if a named group is absent.
        val groups = courses.getAllUserCourseGroups().content().associateBy { it.name }
        assertTrue(groups.getValue("Getting Started").isAccessible())
        assertFalse(groups.getValue("Learn To Fly Course").isAccessible())
        assertFalse(privateCourse().isAccessible)
    }

    @Test
    fun restoreOpensThePurchasedCourseAndRemovesARefundedPurchase() {
        // The seeded purchase is only seen once syncAppPurchaseData runs, which opens both the
        // course and its group.
        PlayStoreSeed.buy("com.syvodex.private", "token-1")
        courses.syncAppPurchaseData().blockingGet()
        assertTrue(privateCourse().isAccessible)
        assertTrue(courses.getAllUserCourseGroups().content().first { it.name == "Learn To Fly Course" }.purchased)

        // After the refund, the same sync must remove the stored purchase, leaving the list empty
        // and the course locked again.
        PlayStoreSeed.refund("token-1")
        courses.syncAppPurchaseData().blockingGet()
        assertEquals(emptyList<Any>(), store.findAllPurchases("ann@example.com").blockingFirst())
        assertFalse(privateCourse().isAccessible)
    }

    @Test
    fun gradedQuizIsReadBackAndFeedsTheIncorrectMarkedAndSmartStudySets() {
        // The one category must yield exactly q-1 and q-2, in that order.
        val questions = courses.getCourseTest("PRIVATE", listOf("cat-1"), false).content()
            .categories.flatMap { it.associatedQuestions }
        assertEquals(listOf("q-1", "q-2"), questions.map { it.uuid })
        // q-1 answered right, q-2 wrong
        val answered = listOf(
            questions[0].selectAnswer(questions[0].answers.first { it.isCorrect }.uuid).copy(bookmarked = true),
            questions[1].selectAnswer(questions[1].answers.first { !it.isCorrect }.uuid))
        val quiz = UserQuiz("quiz-1", false, listOf(UserCategory("cat-1", "Aerodynamics", true, 2)), answered,
            QuizMode.TEST, false, "PRIVATE", 1_000, 61_000, 60_000, true, 1, 2, 2, 75, null, "RANDOM_SESSION",
            references = emptyList())
        courses.gradeQuiz(quiz).blockingAwait()

        val history = courses.getAllQuizHistoryForCourse(true, "PRIVATE").blockingFirst()
        // The stored score is 50, which matches one correct answer out of two.
        assertEquals(listOf("quiz-1" to 50), history.map { it.uuid to it.score })
        // the learning history: the server's test results stored, then the local history read back
        assertEquals(listOf("quiz-1"),
            courses.getQuizHistoryAndQuizProgressForCourse("PRIVATE", null, true).blockingFirst().map { it.uuid })
        // Only the wrong answer, q-2, lands in the incorrect set, and only the bookmarked q-1
        // lands in the marked set.
        assertEquals(listOf("q-2"),
            courses.getIncorrectUserQuestionsPairForCourse("PRIVATE", null, false).content().quizQuestions.map { it.uuid })
        assertEquals(listOf("q-1"),
            courses.getMarkedQuizQuestionsPairForCourse("PRIVATE", null, false).content().quizQuestions.map { it.uuid })
        // smart study takes up to half of the session from the incorrect answers, the rest from the weakest categories
        val smart = courses.getSmartStudyQuizQuestionsPair("PRIVATE", 2, false).content().quizQuestions.map { it.uuid }
        assertEquals(2, smart.size)
        assertTrue("q-2" in smart)
    }

    @Test
    fun quizHistoryShowsTheChosenAnswerAndItsExplanation() {
        val question = courses.getCourseTest("PRIVATE", listOf("cat-1"), false).content()
            .categories.flatMap { it.associatedQuestions }.first { it.uuid == "q-1" }
        // Drag is the question's second answer
        val quiz = UserQuiz("quiz-1", false, listOf(UserCategory("cat-1", "Aerodynamics", true, 1)),
            listOf(question.selectAnswer("a-1-2")), QuizMode.TEST, false, "PRIVATE", 1_000, 61_000, 60_000, true, 1, 1, 1,
            75, null, "RANDOM_SESSION", references = emptyList())
        // Grading stores the quiz with the single answer chosen above.
        courses.gradeQuiz(quiz).blockingAwait()

        // The fully populated course is passed here, where the earlier call passed null. The
        // single quiz's only question must carry the chosen answer's text and explanation.
        val chosen = courses.getQuizHistoryAndQuizProgressForCourse("PRIVATE", privateCourseWithQuestions(), true).blockingFirst()
            .single().questions.single().selectedAnswer!!
        assertEquals("Drag" to "Drag opposes thrust.", chosen.text to chosen.explanation)
    }

    @Test
    fun questionSearchWithATrailingSpaceFindsOnlyTheMatchingQuestion() {
        // The search term keeps its trailing space, and only q-2 may match.
        assertEquals(listOf("q-2"), privateCourseWithQuestions().searchAllQuestions("stalls ", false).map { it.uuid })
    }

    @Test
    fun savedCertificatesShowOnTheirCourseOnly() {
        fun certificate(uuid: String, courseId: String) =
            Certificate(null, 1_000, "entity", null, "files/$uuid.pdf", "", uuid, "COURSE_COMPLETION", courseId)
        // Two certificates for different courses are saved; the private course must list only its
        // own.
        courses.saveCertificates(listOf(certificate("cert-1", "PRIVATE"), certificate("cert-2", "INSTRUMENT"))).blockingFirst()
        assertEquals(listOf("cert-1"), privateCourse().certificates!!.map { it.uuid })
    }

    @Test
    fun recentLicenceIsPurgedFromTheVideoProgress() {
        val videoId = courses.getAllUserCourseGroups().content().first { it.name == "Learn To Fly Course" }.allVideoIds.first()
        // Saving progress for the group's first video gives the user exactly one stored video row.
        courses.updateVideoProgress(videoId, 30_000, false, "PRIVATE").blockingAwait()
        assertEquals(listOf(videoId), store.findVideosByEmail("ann@example.com").blockingFirst().map { it.videoId })
        store.saveLicenses(listOf(License("PRIVATE", 0, 1, "EXPIRED", false, true, false, true, false, false,
            "com.syvodex.private", "lic-1"))).blockingFirst()

        // The purge completes after checkLicenses returns. The loop therefore polls the
        // preferences every 20 ms for up to 5 seconds until lic-1 shows up as purged.
        courses.checkLicenses()
        val deadline = System.currentTimeMillis() + 5_000
        while ("lic-1" !in preferences.getPurgedLicenseIds() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(setOf("lic-1"), preferences.getPurgedLicenseIds())
        // Once the licence is purged, the video row saved above must be gone.
        assertEquals(emptyList<Any>(), store.findVideosByEmail("ann@example.com").blockingFirst())
    }
}
