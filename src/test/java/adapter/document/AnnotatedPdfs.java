/*
 * Builds a small annotated PDF with PDFBox, saves it into a caller-given folder and opens it as a
 * PdfDocument2 for the adapter tests. The first of two letter-sized pages gets a square, a note
 * and a reply in that order. Page 0 therefore lists them at indices 0, 1 and 2.
 */
package adapter.document;

import com.pspdfkit.internal.jni.NativeDocument;

import java.io.File;
import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.color.PDColor;
import org.apache.pdfbox.pdmodel.graphics.color.PDDeviceRGB;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationSquare;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationText;

import document.PdfDocument2;

/** A two-page PDF whose first page holds a red square ("sq-1"), a note ("note-1") and a reply to the note. */
public final class AnnotatedPdfs {
    private AnnotatedPdfs() {
    }

    /**
     * Every call writes annotated.pdf into dir and replaces any earlier file of that name, so each
     * test passes its own temporary folder.
     */
    public static PdfDocument2 annotated(File dir) throws IOException {
        File file = new File(dir, "annotated.pdf");
        try (PDDocument pdf = new PDDocument()) {
            PDPage first = new PDPage(PDRectangle.LETTER);
            pdf.addPage(first);
            pdf.addPage(new PDPage(PDRectangle.LETTER));
            PDAnnotationSquare square = new PDAnnotationSquare();
            // PDRectangle takes lower-left x, y, width and height, so the square spans x 100 to
            // 300 and y 500 to 600. The manager test reads this back as RectF(100, 600, 300, 500).
            square.setRectangle(new PDRectangle(100, 500, 200, 100));
            // Full red in DeviceRGB, which comes back as the colour 0xFFFF0000.
            square.setColor(new PDColor(new float[] {1f, 0f, 0f}, PDDeviceRGB.INSTANCE));
            square.setAnnotationName("sq-1");
            PDAnnotationText note = new PDAnnotationText();
            note.setRectangle(new PDRectangle(400, 700, 20, 20));
            note.setAnnotationName("note-1");
            note.setContents("Check fuel");
            // The reply gets the note's rectangle and is tied to it only through setInReplyTo. On
            // the page it is a third text annotation.
            PDAnnotationText reply = new PDAnnotationText();
            reply.setRectangle(new PDRectangle(400, 700, 20, 20));
            reply.setAnnotationName("reply-1");
            reply.setContents("Done");
            reply.setInReplyTo(note);
            first.getAnnotations().add(square);
            first.getAnnotations().add(note);
            first.getAnnotations().add(reply);
            // Saving inside try-with-resources closes the PDFBox document before the file is
            // opened natively on the next line.
            pdf.save(file);
        }
        return new PdfDocument2(new NativeDocument(file, null), "annotated");
    }
}
