package app.annotations.touch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.media.CachedPage;
import app.media.PageRenderInfo;

/**
 * The media players of one page view. Positions handed in after a restore are kept in
 * positionInfos; a player taken away by the page cache leaves its position there too, so it
 * resumes where it stopped.
 */
public class RenderTask {
    @NonNull
    public final PageView2 renderer;
    public boolean positionsAssigned;
    @NonNull
    public List<PageRenderInfo> positionInfos = new ArrayList<>();

    public RenderTask(@NonNull PageView2 renderer) {
        this.renderer = renderer;
    }

    /** The position of a player on this task's page, or null for a player of another page. */
    @Nullable
    public PositionInfo getPositionInfo(@NonNull CachedPage cachedPage) {
        return cachedPage.page.getPageIndex() == renderer.getState().pageIndex ? new PositionInfo(cachedPage.position) : null;
    }

    public void detachPage(@NonNull CachedPage cachedPage) {
        cachedPage.inCache = false;
        positionInfos.add(new PageRenderInfo(cachedPage.page.getPageIndex(), cachedPage.page.getObjectNumber(), cachedPage.position, false));
    }
}
