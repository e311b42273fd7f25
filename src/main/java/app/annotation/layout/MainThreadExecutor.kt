/*
 * Executor that posts each command to a main-looper Handler, so it runs later on the main thread.
 */
package app.annotation.layout

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class MainThreadExecutor : Executor {
    internal val handler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
