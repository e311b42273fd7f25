/*
 * Gives the native layer its Android thread hooks: it starts a named daemon thread that runs a
 * native function, and it checks whether the caller is on the main thread.
 */
package bridge;

import android.os.Looper;

import com.pspdfkit.internal.jni.NativePlatformThreads;
import com.pspdfkit.internal.jni.NativeThreadFunc;
import com.pspdfkit.internal.jni.NativeThreadPriority;

public final class AndroidPlatformThreads extends NativePlatformThreads {

    @Override
    public final void createThread(
            final String name,
            final NativeThreadFunc func,
            final NativeThreadPriority priority) {
        Thread thread = new Thread(func::runThread, name);
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public final Boolean isMainThread() {
        // A thread without a looper gets null here, which never equals the main looper, so the
        // result is false.
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
