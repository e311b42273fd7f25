package annotations.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.view.MotionEvent;

import androidx.test.core.app.ApplicationProvider;

import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.datastructures.TextSelection;
import com.pspdfkit.internal.jni.NativeDocument;

import java.io.File;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.annotations.touch.PageRenderState;
import app.annotations.touch.PageView2;
import document.PdfDocument2;

@RunWith(RobolectricTestRunner.class)
public class TextSelectionGestureListenerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static MotionEvent down(float x, float y) {
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
    }

    @Test
    public void longPressSelectsTheWordUnderItAndATapClearsIt() throws Exception {
        File file = new File(folder.getRoot(), "text.pdf");
        try (PDDocument pdf = new PDDocument()) {
            PDPage page = new PDPage(PDRectangle.LETTER);
            pdf.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(pdf, page)) {
                content.beginText();
                content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 12);
                content.newLineAtOffset(72, 700);
                content.showText("Check fuel pressure");
                content.endText();
            }
            pdf.save(file);
        }
        PdfDocument2 document = new PdfDocument2(new NativeDocument(file, null), "text");
        PageView2 pageView = new PageView2(ApplicationProvider.getApplicationContext(), new PageRenderState(document,
                document.getPageSize(0), 0, 1f, new PdfConfiguration.Builder().build(), null));
        TextSelectionModeHandler handler = new TextSelectionModeHandler(pageView, 2f);
        TextSelectionGestureListener listener = new TextSelectionGestureListener(handler);

        // A press on blank paper selects nothing.
        assertTrue(listener.onDown(down(300, 400)));
        listener.onLongPress(down(300, 400));
        assertNull(handler.textSelection);

        // A long press on "fuel" (x 109 to 129 on the baseline at y 700) selects that word.
        assertTrue(listener.onDown(down(118, 704)));
        listener.onLongPress(down(0, 0));
        TextSelection selection = handler.textSelection;
        assertEquals("fuel", selection.text);
        RectF word = selection.textBlocks.get(0);
        assertTrue(word.left < 118 && word.right > 118 && word.bottom <= 700 && word.top > 704);

        // While a handle is dragged, presses and taps are not followed.
        handler.dragState = DragState.DRAGGING_RIGHT;
        assertFalse(listener.onDown(down(118, 704)));
        assertFalse(listener.onSingleTapConfirmed(down(118, 704)));
        assertSame(selection, handler.textSelection);

        // A tap clears the selection and keeps the drag state.
        handler.dragState = DragState.NO_DRAG;
        listener.onDown(down(300, 400));
        assertTrue(listener.onSingleTapConfirmed(down(300, 400)));
        assertNull(handler.textSelection);
    }
}
