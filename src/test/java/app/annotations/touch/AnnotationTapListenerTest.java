/*
 * Builds a one-page PDF with PDFBox that holds a single Screen annotation, opens it as a document,
 * lays out its page at 612x792 and checks that a tap on the screen starts its media from a saved
 * position. The test plays the host's part by wiring a render task with a hit tester, an action
 * runner that does nothing, a list of saved positions and a page cache that records each page it
 * is asked to add. The tap listener is built on that task, and the test checks that the cache
 * receives one page for the screen, at the position stored in the task's list.
 */
package app.annotations.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.configuration.PdfConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationUnknown;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.layout.PageLayoutProvider;
import app.media.CachedPage;
import app.media.PageRenderInfo;
import com.pspdfkit.internal.jni.NativeDocument;
import document.PdfDocument2;

@RunWith(RobolectricTestRunner.class)
public class AnnotationTapListenerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aTapOnAMediaAnnotationStartsItsPlayerWhereItStopped() throws Exception {
        File file = new File(folder.getRoot(), "screen.pdf");
        try (PDDocument pdf = new PDDocument()) {
            PDPage page = new PDPage(PDRectangle.LETTER);
            pdf.addPage(page);
            COSDictionary dictionary = new COSDictionary();
            // PDAnnotationUnknown writes the dictionary as given, so the subtype name alone makes
            // the annotation read back as a Screen annotation.
            dictionary.setName(COSName.SUBTYPE, "Screen");
            PDAnnotationUnknown screen = new PDAnnotationUnknown(dictionary);
            // PDRectangle(100, 100, 200, 150) is lower-left 100,100 with width 200 and height 150
            // on a LETTER page of 612x792 points.
            screen.setRectangle(new PDRectangle(100, 100, 200, 150));
            page.getAnnotations().add(screen);
            pdf.save(file);
        }
        // The file saved by the try block, whose PDFBox document is closed by then, is opened
        // again as a native document.
        PdfDocument2 document = new PdfDocument2(new NativeDocument(file, null), "screen");
        PageView2 pageView = new PageView2(ApplicationProvider.getApplicationContext(), new PageRenderState(document,
                document.getPageSize(0), 0, 1f, new PdfConfiguration.Builder().build(), null));
        pageView.measure(View.MeasureSpec.makeMeasureSpec(612, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(792, View.MeasureSpec.EXACTLY));
        pageView.layout(0, 0, 612, 792);
        // The screen is the page's only annotation, so it sits at index 0.
        Annotation screen = document.getAnnotationProvider().getAnnotations(0).get(0);
        assertEquals(AnnotationType.SCREEN, screen.getType());

        // The host's part: the page's media task with its hit tester, action runner and players.
        List<CachedPage> started = new ArrayList<>();
        RenderTask task = new RenderTask(pageView);
        task.hitTester = new PageLayoutProvider(pageView);
        // Actions are ignored; only the start of the player is checked.
        task.actionExecutor = action -> { };
        // addPage records each page it is handed, and release does nothing.
        task.pageCache = new PageCache() {
            @Override
            public void addPage(CachedPage cachedPage) {
                started.add(cachedPage);
            }

            @Override
            public void release(CachedPage cachedPage) {
            }
        };
        // A stored position of 4200 for the screen's object number; the started page must carry
        // that same position.
        PageRenderInfo stopped = new PageRenderInfo(0, screen.getObjectNumber(), 4200, false);
        task.positionInfos.add(stopped);
        AnnotationTapListener listener = new AnnotationTapListener(task);

        // The screen covers x 100..300, y 100..250 in page points: view y 542..692.
        MotionEvent onScreen = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200f, 600f, 0);
        listener.onDown(onScreen);
        assertTrue(listener.acceptsTap(onScreen));
        // The tap starts the player yet returns false, so it is not reported as consumed.
        assertFalse(listener.onSingleTapConfirmed(onScreen));
        assertEquals(1, started.size());
        assertEquals(screen, started.get(0).page);
        assertEquals(4200, started.get(0).position);

        // A tap beside every annotation is not taken.
        MotionEvent beside = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500f, 100f, 0);
        listener.onDown(beside);
        assertFalse(listener.acceptsTap(beside));
    }
}
