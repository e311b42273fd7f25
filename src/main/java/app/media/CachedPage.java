package app.media;

import androidx.annotation.NonNull;

import com.pspdfkit.annotations.Annotation;

/**
 * A media player instance for one media annotation of a page. The player keeps its playback
 * position here; inCache tells whether the page cache holds the instance.
 */
public final class CachedPage {
    @NonNull
    public final Annotation page;
    public boolean inCache;
    /** Playback position in milliseconds. */
    public int position;

    public CachedPage(@NonNull Annotation page) {
        this.page = page;
    }
}
