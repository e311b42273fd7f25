/*
 * Each instance creates two pools: a render pool and a single-thread metadata pool. Both are shut
 * down when the object is finalized.
 */
package document;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.jni.NativeDocumentProvider;

import app.core.SdkSingletons;
import app.util.concurrent.ThreadPool;

public final class RenderExecutors {
    @NonNull
    public final ThreadPool renderExecutor;
    @NonNull
    public final ThreadPool metadataExecutor;

    public RenderExecutors(boolean alternateDocuments) {
        // With alternate documents, the render pool takes the native maximum but never fewer than
        // 1 thread, so a maximum of 0 still gives one thread. Without them it has one thread.
        int renderThreadCount = alternateDocuments ? Math.max(NativeDocumentProvider.getDefaultMaximumAlternateDocuments(), 1) : 1;
        this.renderExecutor = SdkSingletons.getSessionState().createPool(renderThreadCount, "pspdfkit-render");
        this.metadataExecutor = SdkSingletons.getSessionState().createPool(1, "pspdfkit-metadata");
    }

    @Override
    public final void finalize() throws Throwable {
        // Both pools are shut down before the superclass finalizer runs.
        renderExecutor.shutdown();
        metadataExecutor.shutdown();
        super.finalize();
    }
}
