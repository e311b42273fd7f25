/*
 * Runs the user, sync, reset, certificate and download jobs against a local server that serves
 * files from a cache folder. JUnit builds a new instance per test, so each test gets its own
 * server and its own in-memory Room store. init sets the base URL property before Settings is
 * read, so the Retrofit client, and the UserInteractor built on it, reach that server. Each test
 * blocks on the Rx results and checks both the server's answers and what the store kept.
 * stopServer stops the server and clears the property after every test.
 */
package com.syvodex.pilottraining.data

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.syvodex.pilottraining.app.Settings
import com.syvodex.pilottraining.app.VariantSettings
import com.syvodex.pilottraining.data.courseprogress.CourseProgressDatabase
import com.syvodex.pilottraining.data.courseprogress.CourseProgressStore
import com.syvodex.pilottraining.data.download.FiguresRepository
import com.syvodex.pilottraining.data.download.VideoDownloadRepository
import com.syvodex.pilottraining.data.model.VideoDownloadState
import com.syvodex.pilottraining.data.model.Quiz
import com.syvodex.pilottraining.data.model.QuizMode
import com.syvodex.pilottraining.data.model.User
import com.syvodex.pilottraining.data.sync.SyncApi
import com.syvodex.pilottraining.data.sync.SyncRepository
import com.syvodex.pilottraining.data.syvodex.Non200Exception
import com.syvodex.pilottraining.data.syvodex.SyvodexApiService
import com.syvodex.pilottraining.data.syvodex.model.CertificateRequest
import com.syvodex.pilottraining.monitoring.LoggingOnlyCrashReporter
import com.syvodex.pilottraining.ui.certificates.CertificateType
import io.reactivex.schedulers.Schedulers
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import server.SyvodexServer

/** The backend jobs through the app's interactors and API client against the running stand-in server. */
@RunWith(RobolectricTestRunner::class)
class BackendJobsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val files = File(app.cacheDir, "server-files").apply { mkdirs() }
    /**
     * The server reads the folder created on the line above, so tests that write files there can
     * fetch them under files/.
     */
    private val server = SyvodexServer(0, files).start()
    private val api: SyvodexApiService
    /**
     * allowMainThreadQueries lets the blocking calls run Room queries on the test thread.
     */
    private val store = CourseProgressStore(
        Room.inMemoryDatabaseBuilder(app, CourseProgressDatabase::class.java).allowMainThreadQueries().build(),
        premiumFeaturesAlwaysEnabled = false)
    private val users: UserInteractor

    init {
        // The property must be set before Settings(app).baseUrl is read in the next statement;
        // otherwise the client would not point at this server.
        System.setProperty(VariantSettings.BASE_URL_PROPERTY, server.baseUrl)
        api = Retrofit.Builder()
            .baseUrl(Settings(app).baseUrl)
            .addConverterFactory(MoshiConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(SyvodexApiService::class.java)
        val preferences = SyvodexPreferences(RxSharedPreferences.create(app.getSharedPreferences("SyvodexPreferences", 0)))
        users = UserInteractor(LoggingOnlyCrashReporter(), api, store, preferences)
    }

    @After
    fun stopServer() {
        server.stop()
        // Clearing the property keeps later tests from picking up this test's server URL.
        System.clearProperty(VariantSettings.BASE_URL_PROPERTY)
    }

    /**
     * Any item other than Content fails here with a ClassCastException, which surfaces as the
     * test's error.
     */
    private fun <T> Lce<T>.value() = (this as Content<T>).content

    /**
     * blockingLast waits for registration to complete and takes its final item, which must be
     * Content.
     */
    private fun register(): User = users.register("Ann", "Pilot", "ann@example.com", "secret").blockingLast().value()

    @Test
    fun registerThenSignInAndAuthorize() {
        assertEquals("ann@example.com", register().email)
        val signedIn = users.authenticate("ann@example.com", "secret").blockingLast().value()
        assertEquals("Pilot", signedIn.lastName)
        // The token returned by sign-in must also be the one the store kept for the user.
        assertEquals(signedIn.userToken, store.findUser("ann@example.com").blockingGet().userToken)
        // The permission is granted on the server first. authorize, called without arguments, must
        // then bring it into the store, as the next two asserts check.
        server.grantPermission("ann@example.com", "PRIVATE")
        assertEquals("ann@example.com", users.authorize().blockingGet().email)
        assertTrue(store.findUserPermissions("ann@example.com").blockingFirst().isPermissionGranted("PRIVATE"))
    }

    @Test
    fun wrongPasswordAndDuplicateAccountAreRefused() {
        register()
        // The refusal arrives as an Error item holding the server's message, not as a stream
        // error. The test compares it with a freshly built Error for equality.
        assertEquals(Error(Non200Exception("Invalid email or password")),
            users.authenticate("ann@example.com", "guess").blockingLast())
        // Registering the same email a second time must end in an Error item.
        assertTrue(users.register("Ann", "Pilot", "ann@example.com", "other").blockingLast() is Error)
    }

    @Test
    fun claimCodeClaimedThenAuthorized() {
        register()
        val code = users.getClaimCode().blockingLast().value().code
        // Before the claim, the code's status carries no token. After the claim, the same status
        // call returns the device token that authorize accepts.
        assertEquals(null, users.getClaimCodeStatus(code).blockingLast().value().token)
        assertEquals(true, users.claimCodeClaim(code).blockingFirst().value().success)
        // A second claim of the same code is refused, again as an Error item with the server's
        // message.
        assertEquals(Error(Non200Exception("This code has already been claimed")), users.claimCodeClaim(code).blockingFirst())
        val deviceToken = users.getClaimCodeStatus(code).blockingLast().value().token!!
        assertEquals("ann@example.com", users.authorize(deviceToken).blockingLast().value().email)
    }

    @Test
    fun quizAndVideoProgressSyncedUpAndReadBack() {
        val user = register()
        val quiz = Quiz("q1", user.email, false, QuizMode.TEST, "PRIVATE", 1_000L, 61_000L, 60_000L, 10, 10, 8,
            emptyList(), emptyList(), "RANDOM_SESSION")
        // A quiz and a completed video are stored locally first, so the sync below has data to
        // send.
        store.saveQuizzes(user.email, listOf(quiz)).blockingAwait()
        store.saveVideoProgress(user.email, "v1", 90_000L, true, "PRIVATE").blockingAwait()
        val sync = SyncRepository(store)
        // Chains loading the user's local data, exchanging it through the API and storing the
        // reply; blockingAwait waits for the whole chain.
        sync.loadSyncData(user).flatMap { SyncApi(api).exchangeSyncData(it) }.flatMapCompletable { sync.storeSyncData(it) }
            .blockingAwait()

        val history = users.getAllUserQuizAndQuizProgressToQuizHistory("PRIVATE", user.userToken, false).blockingGet()
        assertEquals(listOf("q1"), history.testResults.map { it.uuid })
        // The local video row is deleted first. The completed v1 found afterwards can then only
        // come from getVideoProgress pulling the server's record back into the store.
        store.deleteVideosProgress(listOf("v1")).blockingAwait()
        users.getVideoProgress("PRIVATE").blockingAwait()
        assertEquals(listOf("v1"), store.findCompletedVideos(user.email).blockingFirst().map { it.videoId })
    }

    @Test
    fun videoProgressReset() {
        val token = register().userToken!!
        // The completion is put on the server directly through the API, bypassing the store, so
        // the reset is judged on the server's record alone.
        api.sendVideoProgress(token, "PRIVATE", com.syvodex.pilottraining.data.sync.VideosCompleted(listOf("v1"))).blockingGet()
        ResetInteractor(users, api).resetVideo("PRIVATE").blockingAwait()
        // After the reset, the server's list of the course's videos must be empty.
        assertEquals(emptyList<String>(), api.getCourseVideoProgress(token, "PRIVATE").blockingGet().body())
    }

    @Test
    fun certificateRequestedAndItsPdfDownloaded() {
        val token = register().userToken!!
        val request = CertificateRequest("Ann Pilot", "ann@example.com", "1", "2", "3", "City", "US", "CA", "PRIVATE",
            CertificateType.COURSE_COMPLETION.textValue, appId = "PRIVATE")
        // The returned certificate carries a pdf URL, which is then fetched with the same token.
        val certificate = users.sendCertificateRequest(request, token, "PRIVATE", CertificateType.COURSE_COMPLETION.textValue)
            .blockingGet()
        val pdf = FiguresRepository(app, LoggingOnlyCrashReporter()).getFigure(certificate.pdfUrl!!, token).blockingGet()
        // ISO_8859_1 maps each byte to one char, so the binary file can be checked for its %PDF
        // header without decoding errors.
        assertTrue(pdf.readText(Charsets.ISO_8859_1).startsWith("%PDF"))
        // Only after authorize runs must the store list the certificate under its course.
        users.authorize().blockingGet()
        assertEquals(listOf(certificate.pdfUrl), store.getCourseCertificates("PRIVATE").blockingFirst().map { it.pdfUrl })
    }

    @Test
    fun figureDownloadedToTheCache() {
        File(files, "figures").mkdirs()
        // The file is written into the folder the server serves, so the files/ URL below reaches
        // it; no token is passed.
        File(files, "figures/figure-1.pdf").writeText("%PDF-1.4 figure")
        val figure = FiguresRepository(app, LoggingOnlyCrashReporter())
            .getFigure("${server.baseUrl}files/figures/figure-1.pdf", null).blockingGet()
        assertEquals("%PDF-1.4 figure", figure.readText())
        // The figure must land directly in the app's external files directory.
        assertEquals(app.getExternalFilesDir(null), figure.parentFile)
    }

    @Test
    fun videoDownloadResumesFromThePartialFile() {
        File(files, "videos").mkdirs()
        File(files, "videos/v1.mp4").writeText("0123456789")
        // The server's file holds ten characters, and a four-character partial file already sits
        // in the cache. If the download resumes at offset 4, it fetches 456789 and appends it to
        // 0123, giving 0123456789.
        File(app.cacheDir, "v1.mp4.part").writeText("0123")
        val last = VideoDownloadRepository(app, LoggingOnlyCrashReporter())
            .startDownload("v1", "${server.baseUrl}files/videos/v1.mp4").blockingLast()
        // The last emitted state must be VideoDownloaded; the path of its uri is the finished
        // file.
        val uri = (last.downloadState as VideoDownloadState.VideoDownloaded).videoUri
        assertEquals("0123456789", File(uri.path!!).readText())
    }
}
