package app.annotation.editing;

import androidx.lifecycle.ViewModel;

import com.pspdfkit.internal.jni.NativeContentEditor;

import java.util.HashMap;

/**
 * Holds the {@link NativeContentEditor} and a cache of related state across configuration changes.
 */
public final class ContentEditorViewModel extends ViewModel {

    public NativeContentEditor contentEditor;

    /**
     * Cached state, cleared together with the content editor.
     */
    public final HashMap cache = new HashMap<>();

    @Override
    public final void onCleared() {
        // Runs only when the owner is finally gone, not on a configuration change. Both are
        // dropped together, so the cache never outlives the editor.
        contentEditor = null;
        cache.clear();
    }
}
