/*
 * Tests MultiInstancePageCache, which allows one instance under the default PdfConfiguration, with
 * two RenderTasks, one for each page of a two-page document. Adding a second CachedPage evicts the
 * first, and the evicted page's saved position reaches the task for its page. assignPositions
 * hands restored PageRenderInfo entries to the tasks of the matching pages and consumes them. A
 * PageRenderInfo also survives a Parcel round trip.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import androidx.test.core.app.ApplicationProvider;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.configuration.PdfConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.annotations.touch.PageRenderState;
import app.annotations.touch.PageView2;
import app.annotations.touch.RenderTask;
import document.PdfDocument2;
import document.TestPdfs;

@RunWith(RobolectricTestRunner.class)
public class MultiInstancePageCacheTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Builds a cached media page over an anonymous SCREEN annotation on the given page, with its
     * playback position preset.
     */
    private static CachedPage media(int pageIndex, int position) {
        CachedPage page = new CachedPage(new Annotation(pageIndex) {
            @Override
            public AnnotationType getType() {
                return AnnotationType.SCREEN;
            }
        });
        page.position = position;
        return page;
    }

    @Test
    public void evictsTheOldestPlayerAndHandsSavedPositionsBackToTheirPages() throws Exception {
        PdfConfiguration configuration = new PdfConfiguration.Builder().build();
        PdfDocument2 document = TestPdfs.twoPages(folder.getRoot());
        RenderTask first = new RenderTask(new PageView2(ApplicationProvider.getApplicationContext(),
                new PageRenderState(document, document.getPageSize(0), 0, 1f, configuration, null)));
        RenderTask second = new RenderTask(new PageView2(ApplicationProvider.getApplicationContext(),
                new PageRenderState(document, document.getPageSize(1), 1, 1f, configuration, null)));
        MultiInstancePageCache cache = new MultiInstancePageCache(configuration);
        cache.activeTasks.addAll(Arrays.asList(first, second));
        assertEquals(1, cache.maxInstances);

        CachedPage video = media(0, 1500);
        cache.addPage(video);
        assertTrue(video.inCache);
        ArrayList<PageRenderInfo> saved = cache.collectPositions();
        assertEquals(1, saved.size());
        assertEquals(1500, saved.get(0).position);

        CachedPage audio = media(1, 0);
        cache.addPage(audio);
        assertTrue(audio.inCache);
        // With maxInstances at 1 the audio page pushes the video page out, and the video's
        // position 1500 lands in the page-0 task's infos.
        assertFalse(video.inCache);
        assertEquals(1500, first.positionInfos.get(0).position);

        List<PageRenderInfo> restored = new ArrayList<>(Arrays.asList(new PageRenderInfo(1, 7, 300, true), new PageRenderInfo(0, 8, 900, true)));
        // The entry built with 1 as its first argument goes to the page-1 task and the other entry
        // to the page-0 task. Both tasks are then marked assigned and the list ends empty.
        MultiInstancePageCache.assignPositions(restored, cache.activeTasks);
        assertTrue(first.positionsAssigned && second.positionsAssigned);
        assertEquals(300, second.positionInfos.get(0).position);
        assertTrue(restored.isEmpty());

        Parcel parcel = Parcel.obtain();
        saved.get(0).writeToParcel(parcel, 0);
        // Rewinds the parcel to its start; without this the read would begin after the written
        // data.
        parcel.setDataPosition(0);
        PageRenderInfo read = PageRenderInfo.CREATOR.createFromParcel(parcel);
        assertEquals(1500, read.position);
        assertTrue(read.inCache);
    }
}
