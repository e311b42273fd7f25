package app.annotations.touch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.actions.ActionResolver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.layout.PageLayoutProvider;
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

    /** The host hands these in with the page: the annotation hit tester, the action runner and the players' cache. */
    public PageLayoutProvider hitTester;
    public ActionResolver actionExecutor;
    public PageCache pageCache;

    public RenderTask(@NonNull PageView2 renderer) {
        this.renderer = renderer;
    }

    /**
     * A player for a media annotation (screen, rich media, sound) of this page, at the position a
     * player of the same annotation left behind; null for any other annotation.
     */
    @Nullable
    public CachedPage pageForAnnotation(@NonNull Annotation annotation) {
        AnnotationType type = annotation.getType();
        if (type != AnnotationType.SCREEN && type != AnnotationType.RICHMEDIA && type != AnnotationType.SOUND) {
            return null;
        }
        CachedPage page = new CachedPage(annotation);
        Iterator<PageRenderInfo> saved = positionInfos.iterator();
        while (saved.hasNext()) {
            PageRenderInfo info = saved.next();
            if (info.pageIndex == annotation.getPageIndex() && info.objectNumber == annotation.getObjectNumber()) {
                page.position = info.position;
                saved.remove();
            }
        }
        return page;
    }

    /** Starts the player: it joins the cache of players on screen. */
    public void selectPage(@NonNull CachedPage page) {
        pageCache.addPage(page);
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
