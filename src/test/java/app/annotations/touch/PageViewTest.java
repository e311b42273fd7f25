/*
 * Binds a page view to the first page of a document, lays it out at 612x792 and checks the page
 * view's jobs: low-resolution rendering and its cache, recycling, tiles, drawable providers,
 * annotation hit testing and link actions. bindFirstPage wires one render state into the page view
 * and each of its subviews, and passes a callback that adds each action it is given to a list.
 * Results arrive asynchronously, so await polls a condition while idling the main looper, and
 * centrePixel draws the whole view to read the pixel in its middle.
 */
package app.annotations.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.actions.GoToAction;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.configuration.rendering.PageRenderConfiguration;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.jni.NativeDocument;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.ui.drawable.PdfDrawable;
import com.pspdfkit.ui.drawable.PdfDrawableProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageFitDestination;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import adapter.document.AnnotatedPdfs;
import app.annotations.view.Tile;
import app.layout.PageLayoutProvider;
import document.PdfDocument2;

/**
 * The host's part (the document view binding a page) is done here: a page view is made for the
 * first page of a PDF, bound to its render state and laid out; then the page view's own jobs run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PageViewTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * bindFirstPage fills these fields; only document may be set before it, by a test that brings
     * its own PDF.
     */
    private PdfDocument2 document;
    private PageView2 pageView2;
    private PageView pageView;
    private PageRenderState state;
    private DocumentView documentView;
    private final List<Object> actions = new ArrayList<>();
    /**
     * A paper colour distinct from an empty pixel, 0, so a rendered page shows up in centrePixel.
     */
    private static final int PAPER = 0xFFFFF0C0;

    /**
     * Reuses a document set earlier, or else loads the annotated test PDF; each call builds a new
     * activity, render state, document view and page view, then lays the page out at 612x792
     * pixels.
     */
    private PageView bindFirstPage(PdfConfiguration configuration) throws Exception {
        if (document == null) document = AnnotatedPdfs.annotated(folder.getRoot());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PageRenderConfiguration renderConfiguration = new PageRenderConfiguration();
        renderConfiguration.paperColor = PAPER;
        state = new PageRenderState(document, document.getPageSize(0), 0, 1f, configuration, renderConfiguration);
        documentView = new DocumentView(activity, document);
        pageView2 = new PageView2(activity, state);
        documentView.addView(pageView2);
        activity.setContentView(documentView);
        // Each action the page view hands to this callback lands in actions, which the link test
        // reads.
        pageView = new PageView(pageView2, new LowResRenderListener(pageView2), configuration, actions::add,
                new PageLayoutProvider(pageView2));
        pageView.renderCallback = state;
        pageView.lowResSubview.state = state;
        // renderInProgress starts true; one test sets it to false to see a finished render drawn.
        pageView.lowResSubview.renderInProgress = true;
        pageView.tileSubview.state = state;
        pageView.annotationLayer.state = state;
        pageView.drawableRegistry.state = state;
        pageView2.addView(pageView);
        pageView2.measure(View.MeasureSpec.makeMeasureSpec(612, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(792, View.MeasureSpec.EXACTLY));
        pageView2.layout(0, 0, 612, 792);
        return pageView;
    }

    /**
     * Up to 250 rounds of 20 ms, about 5 s in all, each one sleeping and then idling the main
     * looper; the final check fails the test if the condition never held.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Draws the page view into a new page-sized bitmap and reads pixel 306,396, the middle of
     * 612x792.
     */
    private int centrePixel() {
        Bitmap bitmap = Bitmap.createBitmap(612, 792, Bitmap.Config.ARGB_8888);
        pageView.draw(new Canvas(bitmap));
        return bitmap.getPixel(306, 396);
    }

    @Test
    public void refreshRendersTheLowResPageWithinItsPixelBudgetAndRecycleUnbinds() throws Exception {
        // A budget of a quarter of the page's pixels halves each side.
        bindFirstPage(new PdfConfiguration.Builder().fixedLowResRenderPixelCount(612 * 792 / 4).build());
        // Subscribing first and then pushing DEFAULT_INDEX into the render queue's events starts
        // one render.
        pageView.subscribeRenderQueue();
        pageView.renderQueue.events.onNext(PageView.DEFAULT_INDEX);
        await(() -> pageView2.lowResReady);
        // The budget is 612 * 792 / 4 = 121,176 pixels, and 306 x 396 gives the same count, with
        // each side half the page's.
        Bitmap lowRes = pageView.lowResSubview.getPendingBitmap().getBitmap();
        assertEquals(306, lowRes.getWidth());
        assertEquals(396, lowRes.getHeight());
        // The stand-in renderer paints the paper colour, stretched over the whole view.
        assertEquals(PAPER, centrePixel());
        // The render is cached for the page and found again for a request with the same settings.
        assertSame(lowRes, app.annotations.view.LowResPageRenderer.getCachedBitmap(
                app.annotations.view.LowResPageRenderer.buildRenderOptions(new app.size.PageSize(306, 396), state, true)));

        // An extra listener added just before recycling shows that recycling drops it and keeps
        // only the page holder.
        RenderStateListener extra = (view, detail) -> { };
        pageView.addListener(extra);
        pageView.recycle();
        assertEquals(Collections.singletonList(pageView.pageHolder), pageView.listeners);
        // Recycling also drops the pending low-res bitmap and the render subscription.
        assertNull(pageView.lowResSubview.getPendingBitmap());
        assertNull(pageView.renderSubscription);
        // Drawing a page view that is no longer bound to a page is refused.
        assertThrows(IllegalStateException.class, this::centrePixel);
    }

    @Test
    public void aFinishedLowResRenderIsDrawnWhenNoRenderIsInProgress() throws Exception {
        bindFirstPage(new PdfConfiguration.Builder().build());
        // With no render marked as in progress, the finished low-res bitmap is drawn once it is
        // ready, and the centre shows the paper colour.
        pageView.lowResSubview.renderInProgress = false;
        pageView.subscribeRenderQueue();
        pageView.renderQueue.events.onNext(PageView.DEFAULT_INDEX);
        await(() -> pageView2.lowResReady);
        assertEquals(PAPER, centrePixel());
    }

    @Test
    public void tilesCoverTheVisiblePartAndReportDetailOnceAllAreRendered() throws Exception {
        bindFirstPage(new PdfConfiguration.Builder().build());
        List<RenderDetail> details = new ArrayList<>();
        pageView.addListener(new DetailRenderListenerRemover((view, detail) -> details.add(detail)));

        // The visible rect covers the whole 612x792 view, so every tile made must overlap it.
        pageView.tileSubview.visibleRect.set(0, 0, 612, 792);
        pageView.tileSubview.updateTiles();
        // Tiles appear first; Detail is reported once all of them have rendered, which the loop
        // below checks tile by tile.
        await(() -> !pageView.tileSubview.tiles.isEmpty());
        await(() -> details.contains(RenderDetail.Detail));

        Rect visible = pageView.tileSubview.visibleRect;
        for (Tile tile : pageView.tileSubview.tiles) {
            assertTrue(tile.rendered);
            assertTrue(Rect.intersects(tile.rect, visible));
            // At zoom 1, every tile is exactly tileWidth wide.
            assertEquals(pageView.tileSubview.tileWidth, tile.rect.width());
        }
        assertEquals(1f, pageView.tileSubview.zoom, 0f);
        // The remover took itself off after passing Detail on once.
        assertEquals(1, pageView.listeners.size());
    }

    /**
     * A drawable that paints nothing; the test checks only which instances reach the page view.
     */
    private static final class Dot extends PdfDrawable {
        @Override
        public void draw(Canvas canvas) {
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return android.graphics.PixelFormat.TRANSLUCENT;
        }
    }

    @Test
    public void drawableProvidersAreLoadedForThePageAndReloadedOnChange() throws Exception {
        bindFirstPage(new PdfConfiguration.Builder().build());
        List<Dot> served = new ArrayList<>();
        served.add(new Dot());
        PdfDrawableProvider provider = new PdfDrawableProvider() {
            @Override
            public List<? extends PdfDrawable> getDrawablesForPage(Context context, PdfDocument document, int pageIndex) {
                // Returns a new copy for page 0 on each call and null for other pages, so items
                // added to served show up only after the page reloads.
                return pageIndex == 0 ? new ArrayList<>(served) : null;
            }
        };
        pageView.setDrawableProviders(Collections.singletonList(provider));
        await(() -> pageView.drawableRegistry.drawables.containsKey(provider));
        PdfDrawable first = pageView.drawableRegistry.drawables.get(provider).get(0);
        assertSame(served.get(0), first);
        // The page view becomes the drawable's callback and verifyDrawable accepts it, so the
        // drawable's invalidations can reach the view.
        assertSame(pageView, first.getCallback());
        assertTrue(pageView.verifyDrawable(first));

        // A change on another page leaves this page's drawables; one on this page reloads them.
        served.add(new Dot());
        provider.notifyDrawablesChanged(1);
        // Idling runs any reload the notice might have scheduled before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pageView.drawableRegistry.drawables.get(provider).size());
        provider.notifyDrawablesChanged(0);
        await(() -> pageView.drawableRegistry.drawables.get(provider).size() == 2);
    }

    @Test
    public void annotationLayerLoadsThePageAnnotationsAndHitTestsThem() throws Exception {
        bindFirstPage(new PdfConfiguration.Builder().build());
        // Loading is asynchronous; annotations stays null until it finishes.
        pageView.annotationLayer.loadLinkAnnotations();
        await(() -> pageView.annotationLayer.annotations != null);
        // The page has no links, so nothing is drawn as one.
        assertTrue(pageView.annotationLayer.linkAnnotations.isEmpty());

        // The square lies at x 100..300, y 500..600 in page points (y up): view y 192..292.
        android.view.MotionEvent onSquare = android.view.MotionEvent.obtain(0, 0, 0, 200f, 250f, 0);
        Annotation hit = pageView.annotationLayer.touchListener.findAnnotationAt(onSquare);
        assertNotNull(hit);
        assertEquals(com.pspdfkit.annotations.AnnotationType.SQUARE, hit.getType());
        assertFalse(pageView.annotationLayer.isLinkTappable(hit));
        // A tap on it goes to the host's annotation handler, with the page marked for a redraw.
        List<Annotation> tapped = new ArrayList<>();
        // Of the three overrides, only the first records the tapped annotation and, since List.add
        // returns true, reports it as handled; the other two decline.
        documentView.annotationHandler = new com.pspdfkit.internal.views.document.h_2() {
            @Override
            public boolean a(DocumentView view, android.view.MotionEvent event, android.graphics.PointF point, Annotation annotation) {
                return tapped.add(annotation);
            }

            @Override
            public boolean b(DocumentView view, android.view.MotionEvent event, android.graphics.PointF point, Annotation annotation) {
                return false;
            }

            @Override
            public boolean a(PageView2 view, android.view.MotionEvent event, android.graphics.PointF point, Annotation annotation) {
                return false;
            }
        };
        assertTrue(pageView.annotationLayer.touchListener.acceptsTap(onSquare));
        pageView.annotationLayer.touchListener.onSingleTapConfirmed(onSquare);
        assertEquals(Collections.singletonList(hit), tapped);
        assertTrue(pageView.isInvalidated);
        // View 20,20 is page 20,772, beside the square, so nothing is found there.
        android.view.MotionEvent offPage = android.view.MotionEvent.obtain(0, 0, 0, 20f, 20f, 0);
        assertNull(pageView.annotationLayer.touchListener.findAnnotationAt(offPage));
    }

    @Test
    public void aTapOnAFileLinkRunsItsGoToAction() throws Exception {
        // A two-page LETTER PDF whose first page holds a link with a GoTo action to a fit
        // destination on the second page.
        File file = new File(folder.getRoot(), "linked.pdf");
        try (PDDocument pdf = new PDDocument()) {
            PDPage first = new PDPage(PDRectangle.LETTER);
            PDPage second = new PDPage(PDRectangle.LETTER);
            pdf.addPage(first);
            pdf.addPage(second);
            PDPageFitDestination destination = new PDPageFitDestination();
            destination.setPage(second);
            PDActionGoTo goTo = new PDActionGoTo();
            goTo.setDestination(destination);
            PDAnnotationLink link = new PDAnnotationLink();
            // Lower-left 100,500, 200 wide and 100 high: x 100..300 and y 500..600, the same place
            // as the square in the annotated PDF.
            link.setRectangle(new PDRectangle(100, 500, 200, 100));
            link.setAction(goTo);
            first.getAnnotations().add(link);
            pdf.save(file);
        }
        // Set before bindFirstPage so the binding reuses this document instead of loading the
        // annotated one.
        document = new PdfDocument2(new NativeDocument(file, null), "linked");
        bindFirstPage(new PdfConfiguration.Builder().build());
        pageView.annotationLayer.loadLinkAnnotations();
        // The link is found only after the asynchronous load.
        await(() -> !pageView.annotationLayer.linkAnnotations.isEmpty());

        // The link lies at view y 192..292; a tap on it runs its action, which goes to the second page.
        pageView.annotationLayer.touchListener.onSingleTapConfirmed(android.view.MotionEvent.obtain(0, 0, 0, 200f, 250f, 0));
        // The action arrives through the callback given to the page view; page index 1 is the
        // second page.
        assertEquals(1, ((GoToAction) actions.get(0)).getPageIndex());
    }
}
