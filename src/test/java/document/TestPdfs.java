/*
 * Builds a small two-page PDF with PDFBox in a given directory and opens it as a PdfDocument2 for
 * the document tests. twoPages adds the pages and draws one line of text on each through
 * writeLine. It then sets page labels, the Info title and keywords, and an XMP packet, and saves.
 * The native document is opened only after the try block has saved and closed the PDFBox document.
 */
package document;

import com.pspdfkit.internal.jni.NativeDocument;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDMetadata;
import org.apache.pdfbox.pdmodel.common.PDPageLabelRange;
import org.apache.pdfbox.pdmodel.common.PDPageLabels;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

/** Writes the small PDFs the document tests open: a Letter page and a rotated 600x400 page; text on both;
 * Info and XMP metadata. */
public final class TestPdfs {
    /**
     * Namespace URI for the rdf prefix, spliced into the XMP packet below.
     */
    static final String RDF = "http://www.w3.org/1999/02/22-rdf-syntax-ns#";

    private TestPdfs() {
    }

    public static PdfDocument2 twoPages(File dir) throws IOException {
        // The file name is fixed, so repeated calls in one directory write over the same file.
        File file = new File(dir, "two-pages.pdf");
        try (PDDocument pdf = new PDDocument()) {
            PDPage first = new PDPage(PDRectangle.LETTER);
            pdf.addPage(first);
            // The page is 600 wide and 400 tall; with the rotation of 90 below it shows as 400
            // wide and 600 tall.
            PDPage second = new PDPage(new PDRectangle(600, 400));
            second.setRotation(90);
            pdf.addPage(second);
            writeLine(pdf, first, 700, "Hello page one");
            writeLine(pdf, second, 300, "Final approach checklist");
            // One range starting at page index 0 covers both pages: prefix A- with decimal numbers
            // gives A-1 and A-2.
            PDPageLabels labels = new PDPageLabels(pdf);
            PDPageLabelRange range = new PDPageLabelRange();
            range.setPrefix("A-");
            range.setStyle(PDPageLabelRange.STYLE_DECIMAL);
            labels.setLabelItem(0, range);
            pdf.getDocumentCatalog().setPageLabels(labels);
            pdf.getDocumentInformation().setTitle("Two pages");
            pdf.getDocumentInformation().setKeywords("alpha, beta");
            PDMetadata xmp = new PDMetadata(pdf);
            // The XMP packet carries a Producer attribute and a dc:subject bag of two entries,
            // separate from the Info keywords; it is imported as UTF-8 bytes.
            xmp.importXMPMetadata(("<x:xmpmeta xmlns:x=\"adobe:ns:meta/\"><rdf:RDF xmlns:rdf=\"" + RDF + "\">"
                    + "<rdf:Description xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:pdf=\"http://ns.adobe.com/pdf/1.3/\""
                    + " pdf:Producer=\"Tests\"><dc:subject><rdf:Bag><rdf:li>pilots</rdf:li><rdf:li>charts</rdf:li></rdf:Bag>"
                    + "</dc:subject></rdf:Description></rdf:RDF></x:xmpmeta>").getBytes(StandardCharsets.UTF_8));
            pdf.getDocumentCatalog().setMetadata(xmp);
            pdf.save(file);
        }
        // Opens the saved file natively with null as the second argument and names the document
        // two-pages.
        return new PdfDocument2(new NativeDocument(file, null), "two-pages");
    }

    /** Writes one line of Helvetica text at x 72, height y on the page. */
    private static void writeLine(PDDocument pdf, PDPage page, float y, String text) throws IOException {
        // try-with-resources closes each page's content stream once its line is written, before
        // the document is saved.
        try (PDPageContentStream content = new PDPageContentStream(pdf, page)) {
            content.beginText();
            // Helvetica is one of the standard 14 fonts, so no font file has to be embedded; the
            // size is 12 points.
            content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 12);
            // The offset is measured from the page's lower-left origin, and 72 points is one inch
            // from the left edge.
            content.newLineAtOffset(72, y);
            content.showText(text);
            content.endText();
        }
    }
}
