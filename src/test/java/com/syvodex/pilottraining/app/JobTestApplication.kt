package com.syvodex.pilottraining.app

import android.os.Looper
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.syvodex.pilottraining.ui.exoactivity.ExoPlayerService
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import server.SyvodexServer

/**
 * The app as it starts, with its base URL pointing at the stub server on this machine and a WorkManager of its
 * own (Robolectric installs no content provider, so WorkManager's initializer doesn't run). One server serves the
 * whole test run: the catalog, loaded once per run, names its files under the first base URL.
 */
class JobTestApplication : MainApplication() {
    val server: SyvodexServer
        get() = sharedServer

    override fun onCreate() {
        System.setProperty(VariantSettings.BASE_URL_PROPERTY, server.baseUrl)
        // WorkManager runs work only in the app's default process: this one
        val configuration = Configuration.Builder().setDefaultProcessName(getProcessName()).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(this, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
        super.onCreate()
    }

    /** The app's singletons, as an injected service holds them. */
    fun injected() = ExoPlayerService().also { component.inject(it) }

    fun stop() {
        System.clearProperty(VariantSettings.BASE_URL_PROPERTY)
    }

    fun idleUntil(done: () -> Boolean) = idleMainLooperUntil(done)

    private companion object {
        val sharedServer by lazy { SyvodexServer().start() }
    }
}

/** Runs the main looper (and lets the app's io, player, image and WorkManager threads work) until [done] holds. */
fun idleMainLooperUntil(done: () -> Boolean) {
    repeat(300) {
        if (done()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }
}
