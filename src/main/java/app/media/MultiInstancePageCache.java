/*
 * Tracks which media pages are held for playback, up to a limit taken from the device's codecs.
 * Pages enter through addPage in first-in order. When the limit is exceeded, the oldest page is
 * evicted and detached from the active render task showing its page index. collectPositions
 * snapshots each cached page's index, object number, playback position and cache flag as
 * PageRenderInfo. assignPositions hands such records back to tasks by page index.
 */
package app.media;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import com.pspdfkit.configuration.PdfConfiguration;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.annotation.layout.DeviceCapabilities;
import app.annotations.touch.PageCache;
import app.annotations.touch.PositionInfo;
import app.annotations.touch.RenderTask;

public final class MultiInstancePageCache implements PageCache {
    /**
     * Render tasks are matched to pages only through their renderer state's page index.
     */
    public final HashSet<RenderTask> activeTasks = new HashSet<>();
    /**
     * Oldest entry first; addPage evicts from the front.
     */
    public final ArrayDeque<CachedPage> cachedPages;
    /**
     * Stays 1 unless multiple instances are both supported and enabled in the configuration.
     */
    public final int maxInstances;
    public List<PageRenderInfo> pendingList = null;

    public MultiInstancePageCache(PdfConfiguration pdfConfiguration) {
        if (DeviceCapabilities.supportsMultipleInstances() && pdfConfiguration.isPlayingMultipleMediaInstancesEnabled()) {
            // Limited by the codec type that supports the fewest concurrent instances.
            int i = Integer.MAX_VALUE;
            // Scans the regular codec list. With two types allowing 16 and 32 instances, the limit
            // becomes 16.
            for (MediaCodecInfo mediaCodecInfo : new MediaCodecList(0).getCodecInfos()) {
                for (String str : mediaCodecInfo.getSupportedTypes()) {
                    i = Math.min(i, mediaCodecInfo.getCapabilitiesForType(str).getMaxSupportedInstances());
                }
            }
            this.maxInstances = i;
        } else {
            this.maxInstances = 1;
        }
        this.cachedPages = new ArrayDeque<>(this.maxInstances);
    }

    /**
     * Cached pages with no active task for their page index are left out. HashSet order decides
     * which matching task is used.
     */
    public final ArrayList<PageRenderInfo> collectPositions() {
        ArrayList<PageRenderInfo> arrayList = new ArrayList<>();
        Iterator<CachedPage> it = this.cachedPages.iterator();
        while (it.hasNext()) {
            CachedPage cachedPage = it.next();
            int pageIndex = cachedPage.page.getPageIndex();
            Iterator<RenderTask> it2 = this.activeTasks.iterator();
            RenderTask renderTask = null;
            while (it2.hasNext()) {
                RenderTask renderTask2 = it2.next();
                if (!(renderTask2 == null || renderTask2.renderer.getState().pageIndex != pageIndex)) {
                    renderTask = renderTask2;
                    break;
                }
            }
            if (renderTask != null) {
                int pageIndex1 = cachedPage.page.getPageIndex();
                int objectNumber = cachedPage.page.getObjectNumber();
                boolean inCache = cachedPage.inCache;
                PositionInfo positionInfo = renderTask.getPositionInfo(cachedPage);
                // A task without position info for the page records position 0.
                int position = positionInfo != null ? positionInfo.getPosition() : 0;
                arrayList.add(new PageRenderInfo(pageIndex1, objectNumber, position, inCache));
            }
        }
        return arrayList;
    }

    /**
     * Only drops the page from the queue; no task is told to detach it.
     */
    public final void release(CachedPage cachedPage) {
        cachedPage.inCache = false;
        this.cachedPages.remove(cachedPage);
    }

    /**
     * Each task takes the records whose page index matches its renderer, and they are removed from
     * the given list, so a non-null caller list is changed. A null list counts as empty.
     */
    public static void assignPositions(List<PageRenderInfo> list, HashSet<RenderTask> hashSet) {
        List<PageRenderInfo> arrayList = list;
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        Iterator<RenderTask> it = hashSet.iterator();
        while (it.hasNext()) {
            RenderTask renderTask = it.next();
            ArrayList<PageRenderInfo> arrayList2 = new ArrayList<>();
            for (PageRenderInfo next : arrayList) {
                if (next.pageIndex == renderTask.renderer.getState().pageIndex) {
                    arrayList2.add(next);
                }
            }
            arrayList.removeAll(arrayList2);
            // Set for every task, even one that matched nothing.
            renderTask.positionsAssigned = true;
            // Without matches, any earlier positionInfos are kept.
            if (!arrayList2.isEmpty()) {
                renderTask.positionInfos = arrayList2;
            }
        }
    }

    public final void addPage(CachedPage cachedPage) {
        // Duplicates, judged by equals, are ignored and keep their place in the queue.
        if (!this.cachedPages.contains(cachedPage)) {
            this.cachedPages.addLast(cachedPage);
            cachedPage.inCache = true;
            // With maxInstances 1, adding B while A is cached evicts A, clears its flag and
            // detaches it from A's task.
            if (this.cachedPages.size() > this.maxInstances) {
                CachedPage cachedPage2 = this.cachedPages.removeFirst();
                cachedPage2.inCache = false;
                int pageIndex = cachedPage2.page.getPageIndex();
                Iterator<RenderTask> it = this.activeTasks.iterator();
                RenderTask renderTask = null;
                while (it.hasNext()) {
                    RenderTask renderTask2 = it.next();
                    if (!(renderTask2 == null || renderTask2.renderer.getState().pageIndex != pageIndex)) {
                        renderTask = renderTask2;
                        break;
                    }
                }
                if (renderTask != null) {
                    renderTask.detachPage(cachedPage2);
                    return;
                }
                return;
            }
        }
    }
}
