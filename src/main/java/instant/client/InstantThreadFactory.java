/*
 * Creates daemon threads named "pspdfkit-instant-sync", so these threads alone never keep the
 * process from exiting.
 */
package instant.client;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

public final class InstantThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(@NonNull final Runnable runnable) {
        final Thread thread = new Thread(runnable, "pspdfkit-instant-sync");
        thread.setDaemon(true);
        return thread;
    }

}
