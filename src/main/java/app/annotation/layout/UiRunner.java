package app.annotation.layout;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Runs work on the main thread and waits for its result: directly when already there, else posted
 * to the main looper.
 */
public final class UiRunner {
    private UiRunner() {}

    public static Object runForResult(Callable<?> callable) {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return callable.call();
            }
            FutureTask<?> task = new FutureTask<>(callable);
            new Handler(Looper.getMainLooper()).post(task);
            return task.get();
        } catch (Exception e) {
            throw new IllegalStateException("Main-thread work failed.", e);
        }
    }
}
