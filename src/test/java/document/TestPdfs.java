package document;

import com.pspdfkit.internal.jni.NativeDocument;

import java.io.File;
import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDPageLabelRange;
import org.apache.pdfbox.pdmodel.common.PDPageLabels;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

/** Writes the small PDFs the document tests open: a Letter page and a rotated 600x400 page; text on the first. */
public final class TestPdfs {
    private TestPdfs() {
    }

    public static PdfDocument2 twoPages(File dir) throws IOException {
        File file = new File(dir, "two-pages.pdf");
        try (PDDocument pdf = new PDDocument()) {
            PDPage first = new PDPage(PDRectangle.LETTER);
            pdf.addPage(first);
            PDPage second = new PDPage(new PDRectangle(600, 400));
            second.setRotation(90);
            pdf.addPage(second);
            try (PDPageContentStream content = new PDPageContentStream(pdf, first)) {
                content.beginText();
                content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 12);
                content.newLineAtOffset(72, 700);
                content.showText("Hello page one");
                content.endText();
            }
            PDPageLabels labels = new PDPageLabels(pdf);
            PDPageLabelRange range = new PDPageLabelRange();
            range.setPrefix("A-");
            range.setStyle(PDPageLabelRange.STYLE_DECIMAL);
            labels.setLabelItem(0, range);
            pdf.getDocumentCatalog().setPageLabels(labels);
            pdf.getDocumentInformation().setTitle("Two pages");
            pdf.getDocumentInformation().setKeywords("alpha, beta");
            pdf.save(file);
        }
        return new PdfDocument2(new NativeDocument(file, null), "two-pages");
    }
}
