/*
 * Checks that grading a quiz makes a background sync reach the server. Robolectric is first told
 * the active network has internet and is validated, and a user is registered and left signed in.
 * The quiz is graded, and the test polls WorkManager's unique work for the quiz sync type until it
 * is finished. The server's quiz history for that user's token must then list the graded quiz.
 */
package com.syvodex.pilottraining.data.sync

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.syvodex.pilottraining.app.JobTestApplication
import com.syvodex.pilottraining.data.model.QuizMode
import com.syvodex.pilottraining.data.model.UserCategory
import com.syvodex.pilottraining.data.model.UserQuiz
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** J25: the background sync that a graded quiz requests runs through WorkManager and reaches the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JobTestApplication::class)
class SyncJobTest {
    private val app = ApplicationProvider.getApplicationContext<JobTestApplication>()

    @After
    fun tearDown() = app.stop()

    @Test
    fun syncAfterAGradedQuizReachesTheServer() {
        // the sync waits for a validated network
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // These capabilities are given to the active network so the sync's network condition is
        // met.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val users = app.userInteractor
        // blockingLast waits for the whole registration stream, so the user is signed in before
        // grading.
        users.register("Ann", "Pilot", "ann@example.com", "secret").blockingLast()
        val quiz = UserQuiz("quiz-1", false, listOf(UserCategory("cat-1", "Aerodynamics", true, 2)), emptyList(),
            QuizMode.TEST, false, "PRIVATE", 1_000, 61_000, 60_000, true, 1, 2, 2, 75, null, "RANDOM_SESSION",
            references = emptyList())

        // blockingAwait returns only once grading completes, after which the unique sync work can
        // be looked up.
        app.injected().courseInteractor.gradeQuiz(quiz).blockingAwait()
        // singleOrNull gives null before any work is enqueued, so polling can start before the
        // work exists.
        fun state() = WorkManager.getInstance().getWorkInfosForUniqueWork(SyncType.QUIZ.type).get().singleOrNull()?.state
        // isFinished is also true for failed or cancelled work, which the next assertion tells
        // apart from success.
        app.idleUntil { state()?.isFinished == true }

        assertEquals(WorkInfo.State.SUCCEEDED, state())
        val token = users.getSignedInUser().blockingFirst().userToken
        // The history is read back with the signed-in user's token, so quiz-1 came from the
        // server.
        assertEquals(listOf("quiz-1"),
            users.getAllUserQuizAndQuizProgressToQuizHistory("PRIVATE", token, false).blockingGet().testResults.map { it.uuid })
    }
}
