package app.annotations.touch;

import app.media.CachedPage;

/**
 * Holds the media player instances of the pages on screen, up to a limit.
 */
public interface PageCache {
    void addPage(CachedPage cachedPage);

    void release(CachedPage cachedPage);
}
