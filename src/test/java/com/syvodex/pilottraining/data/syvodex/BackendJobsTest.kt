package com.syvodex.pilottraining.data.syvodex

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.syvodex.pilottraining.app.Settings
import com.syvodex.pilottraining.app.VariantSettings
import com.syvodex.pilottraining.data.download.FiguresRepository
import com.syvodex.pilottraining.data.download.VideoDownloadRepository
import com.syvodex.pilottraining.data.model.VideoDownloadState
import com.syvodex.pilottraining.data.model.TestResultRequest
import com.syvodex.pilottraining.data.model.User
import com.syvodex.pilottraining.data.sync.CompletedVideos
import com.syvodex.pilottraining.data.sync.QuizProgress
import com.syvodex.pilottraining.data.sync.SyncApi
import com.syvodex.pilottraining.data.sync.SyncData
import com.syvodex.pilottraining.data.sync.SyncDataWrapper
import com.syvodex.pilottraining.data.sync.SyncedLesson
import com.syvodex.pilottraining.data.sync.SyncedTrainingDocuments
import com.syvodex.pilottraining.data.sync.Tests
import com.syvodex.pilottraining.data.sync.Videos
import com.syvodex.pilottraining.data.syvodex.model.CertificateRequest
import com.syvodex.pilottraining.data.syvodex.model.SportyEntityMapper
import com.syvodex.pilottraining.data.syvodex.model.Test as ApiTest
import com.syvodex.pilottraining.monitoring.LoggingOnlyCrashReporter
import io.reactivex.schedulers.Schedulers
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import server.SyvodexServer

/** The backend jobs through the app's API client and mappers against the running stand-in server. */
@RunWith(RobolectricTestRunner::class)
class BackendJobsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val files = File(app.cacheDir, "server-files").apply { mkdirs() }
    private val server = SyvodexServer(0, files).start()
    private lateinit var api: SyvodexApiService

    @Before
    fun pointTheAppAtTheServer() {
        System.setProperty(VariantSettings.BASE_URL_PROPERTY, server.baseUrl)
        api = Retrofit.Builder()
            .baseUrl(Settings(app).baseUrl)
            .addConverterFactory(MoshiConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(SyvodexApiService::class.java)
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(VariantSettings.BASE_URL_PROPERTY)
    }

    private fun register(email: String = "ann@example.com") = SportyEntityMapper.responseToAuthenticateResponse(
        api.register(SportyEntityMapper.toRegistration("Ann", "Pilot", email, "secret")).blockingGet())

    private fun signIn(email: String, password: String) = SportyEntityMapper.responseToAuthenticateToken(
        api.authenticate(SportyEntityMapper.emailAndPasswordToCredential(email, password)).blockingGet()).token

    private fun authorize(token: String) =
        SportyEntityMapper.responseToAuthenticateResponse(api.authorize(token).blockingGet())

    @Test
    fun registerThenSignInAndAuthorize() {
        assertEquals("ann@example.com", SportyEntityMapper.authenticateResponseToUser(register()).email)
        val response = authorize(signIn("ann@example.com", "secret"))
        assertEquals("Pilot", response.user.lastName)
        assertTrue(response.permissions.isEmpty() && response.licenses.isEmpty())
        server.grantPermission("ann@example.com", "PRIVATE")
        assertEquals(listOf("PRIVATE"), authorize(response.token).permissions)
    }

    @Test
    fun wrongPasswordAndDuplicateAccountAreRefused() {
        register()
        val wrong = runCatching { signIn("ann@example.com", "guess") }.exceptionOrNull()
        assertEquals(Non200Exception("Invalid email or password"), wrong)
        assertTrue(runCatching { register() }.exceptionOrNull() is Non200Exception)
        assertEquals(401, api.authorize("no-such-token").blockingGet().code())
    }

    @Test
    fun claimCodeClaimedThenAuthorized() {
        val token = register().token
        val code = api.getClaimCode().blockingGet().body()!!.code
        assertEquals(null, api.getClaimCodeStatus(code).blockingGet().body()!!.token)
        assertEquals(true, api.claimCode(token, code).blockingGet().body()!!.success)
        assertEquals(409, api.claimCode(token, code).blockingGet().code())
        val deviceToken = api.getClaimCodeStatus(code).blockingGet().body()!!.token!!
        assertEquals("ann@example.com", authorize(deviceToken).user.email)
    }

    @Test
    fun quizAndVideoProgressSyncedUpAndReadBack() {
        val token = register().token
        val quiz = ApiTest("q1", "PRIVATE", "TEST", 1_000L, 61_000L, 10, 8, 10, "RANDOM_SESSION")
        val progress = TestResultRequest("q1", 1_000L, 61_000L, "TEST", "PRIVATE", 8, 10, 60_000L, 10, "RANDOM_SESSION", null)
        val syncData = SyncData(Videos(listOf(CompletedVideos("PRIVATE", "v1"))), Tests(listOf(quiz)),
            SyncedLesson(emptyList()), SyncedTrainingDocuments(emptyList()), QuizProgress(listOf(progress)), QuizProgress(emptyList()))
        val user = User("ann@example.com", "Ann", "Pilot", token, "")
        val returned = SyncApi(api).exchangeSyncData(SyncDataWrapper(user, syncData)).blockingGet()

        assertEquals(listOf("v1"), returned.syncData.videos.videosCompleted.map { it.videoId })
        assertEquals(listOf("v1"), api.getCourseVideoProgress(token, "PRIVATE").blockingGet().body())
        val results = api.getTestResults(token, "PRIVATE", true).blockingGet().body()!!
        assertEquals("1970-01-01T00:00:01.000Z", results.testResults.single().beginTime)
        assertEquals(listOf(8), SportyEntityMapper.authenticateResponseToQuizzes(authorize(token)).map { it.totalCorrect })
    }

    @Test
    fun videoProgressReset() {
        val token = register().token
        api.sendVideoProgress(token, "PRIVATE", com.syvodex.pilottraining.data.sync.VideosCompleted(listOf("v1"))).blockingGet()
        assertEquals(emptyList<String>(), api.sendVideoReset(token, "PRIVATE").blockingGet().body()!!.videosWatched)
        assertEquals(emptyList<String>(), api.getCourseVideoProgress(token, "PRIVATE").blockingGet().body())
    }

    @Test
    fun certificateRequestedAndItsPdfDownloaded() {
        val token = register().token
        val request = CertificateRequest("Ann Pilot", "ann@example.com", "1", "2", "3", "City", "US", "CA", "PRIVATE",
            "COURSE_COMPLETION", appId = "PRIVATE")
        val certificate = SportyEntityMapper.certificateResposeToCertificate(SportyEntityMapper.responseToCertificateResponse(
            api.sendCertificateRequest(token, request).blockingGet()), "PRIVATE", "COURSE_COMPLETION")
        val pdf = FiguresRepository(app, LoggingOnlyCrashReporter()).getFigure(certificate.pdfUrl!!, token).blockingGet()
        assertTrue(pdf.readText(Charsets.ISO_8859_1).startsWith("%PDF"))
        assertEquals(1, SportyEntityMapper.authenticateResponseToCertificate(authorize(token)).size)
    }

    @Test
    fun figureDownloadedToTheCache() {
        File(files, "figures").mkdirs()
        File(files, "figures/figure-1.pdf").writeText("%PDF-1.4 figure")
        val figure = FiguresRepository(app, LoggingOnlyCrashReporter())
            .getFigure("${server.baseUrl}files/figures/figure-1.pdf", null).blockingGet()
        assertEquals("%PDF-1.4 figure", figure.readText())
        assertEquals(app.getExternalFilesDir(null), figure.parentFile)
    }

    @Test
    fun videoDownloadResumesFromThePartialFile() {
        File(files, "videos").mkdirs()
        File(files, "videos/v1.mp4").writeText("0123456789")
        File(app.cacheDir, "v1.mp4.part").writeText("0123")
        val last = VideoDownloadRepository(app, LoggingOnlyCrashReporter())
            .startDownload("v1", "${server.baseUrl}files/videos/v1.mp4").blockingLast()
        val uri = (last.downloadState as VideoDownloadState.VideoDownloaded).videoUri
        assertEquals("0123456789", File(uri.path!!).readText())
    }
}
