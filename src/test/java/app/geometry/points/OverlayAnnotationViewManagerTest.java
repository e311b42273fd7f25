/*
 * Tests of OverlayAnnotationViewManager covering which AnnotationView kind it creates for an
 * annotation type and rendering strategy, whether a view still matches the current strategy, and
 * reuse of removed views. They also cover the error raised without a loaded document. Annotations
 * come from page 0 of AnnotatedPdfs, or are anonymous Annotation subclasses that report a fixed
 * type.
 */
package app.geometry.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.rendering.AnnotationOverlayRenderStrategy.Strategy;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adapter.document.AnnotatedPdfs;
import document.PdfDocument2;

@RunWith(RobolectricTestRunner.class)
public class OverlayAnnotationViewManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The helper returns the first page-0 annotation of the given type. If there is none, it
     * throws an AssertionError so a missing fixture fails loudly.
     */
    private static Annotation ofType(PdfDocument2 document, AnnotationType type) {
        for (Annotation annotation : document.getAnnotationProvider().getAnnotations(0)) {
            if (annotation.getType() == type) return annotation;
        }
        throw new AssertionError("no " + type);
    }

    /**
     * The helper polls up to 250 times with 20 ms sleeps, about 5 seconds in total, and idles the
     * main looper each round so that posted work can run. The final assertion reports the
     * visibility actually reached.
     */
    private static void awaitVisibility(View view, int visibility) throws InterruptedException {
        for (int i = 0; i < 250 && view.getVisibility() != visibility; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(visibility, view.getVisibility());
    }

    @Test
    public void createsPooledViewsByTypeAndShowsTheOnesTheAppDraws() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        PdfDocument2 document = AnnotatedPdfs.annotated(folder.getRoot());
        PdfFragment fragment = new PdfFragment();
        fragment.setDocument(document);
        OverlayAnnotationViewManager manager =
                new OverlayAnnotationViewManager(context, new PdfConfiguration.Builder().build(), fragment);
        Annotation square = ofType(document, AnnotationType.SQUARE);
        Annotation note = ofType(document, AnnotationType.NOTE);

        // Under platform rendering, a square gets a ShapeAnnotationView bound to that same
        // annotation, which later becomes visible.
        AnnotationView shapeView = manager.createAnnotationView(square, Strategy.PLATFORM_RENDERING);
        assertTrue(shapeView instanceof ShapeAnnotationView);
        assertSame(square, shapeView.getAnnotation());
        awaitVisibility(shapeView.asView(), View.VISIBLE);
        assertTrue(manager.matchesStrategy(shapeView));
        // hasMemoryHeadroom reports true for this square.
        assertTrue(manager.hasMemoryHeadroom(square));

        // Under platform rendering, a note gets a NoteAnnotationView.
        AnnotationView noteView = manager.createAnnotationView(note, Strategy.PLATFORM_RENDERING);
        assertTrue(noteView instanceof NoteAnnotationView);
        // Under appearance-stream rendering a note is drawn from its appearance stream instead.
        manager.setRenderStrategy(annotation -> Strategy.AP_STREAM_RENDERING);
        // The note view made under platform rendering no longer matches once the strategy changes.
        assertFalse(manager.matchesStrategy(noteView));
        AnnotationView apNoteView = manager.createAnnotationView(note, Strategy.AP_STREAM_RENDERING);
        assertTrue(apNoteView instanceof AppearanceStreamAnnotationView);
        assertTrue(manager.matchesStrategy(apNoteView));

        // A removed view is recycled into its pool and handed out again for the next shape.
        manager.removeView(shapeView);
        assertEquals(null, shapeView.getAnnotation());
        assertSame(shapeView, manager.createAnnotationView(square, Strategy.PLATFORM_RENDERING));
    }

    @Test
    public void keepsTheSoundViewItCreatedUnderAppearanceStreamRendering() throws Exception {
        PdfFragment fragment = new PdfFragment();
        fragment.setDocument(AnnotatedPdfs.annotated(folder.getRoot()));
        OverlayAnnotationViewManager manager = new OverlayAnnotationViewManager(ApplicationProvider.getApplicationContext(),
                new PdfConfiguration.Builder().build(), fragment);
        // An anonymous annotation on page 0 that reports SOUND; it is not part of the document.
        Annotation sound = new Annotation(0) {
            @Override
            public AnnotationType getType() {
                return AnnotationType.SOUND;
            }
        };
        manager.setRenderStrategy(annotation -> Strategy.AP_STREAM_RENDERING);
        // Unlike a note, a sound annotation still gets its own SoundAnnotationView under
        // appearance-stream rendering, and that view matches the strategy.
        AnnotationView soundView = manager.createAnnotationView(sound, Strategy.AP_STREAM_RENDERING);
        assertTrue(soundView instanceof SoundAnnotationView);
        assertTrue(manager.matchesStrategy(soundView));
    }

    @Test
    public void refusesToCreateAViewWithoutALoadedDocument() {
        // The PdfFragment never has a document set, so creating any view throws
        // IllegalStateException.
        OverlayAnnotationViewManager manager = new OverlayAnnotationViewManager(ApplicationProvider.getApplicationContext(),
                new PdfConfiguration.Builder().build(), new PdfFragment());
        Annotation annotation = new Annotation(0) {
            @Override
            public AnnotationType getType() {
                return AnnotationType.SQUARE;
            }
        };
        assertThrows(IllegalStateException.class, () -> manager.createAnnotationView(annotation, Strategy.PLATFORM_RENDERING));
    }
}
