/*
 * Builds a new PDF from the print copy and writes it to the print framework's file descriptor.
 * buildParams turns the job's attributes into a media size in points and a render resolution.
 * write runs writePages on the io scheduler and hands the outcome to a PrintCompletionObserver,
 * which is given the callback and the requested ranges. writePages loads the copy with PDFBox and
 * turns each requested page into a bitmap. It then draws each bitmap, scaled to fit and centred,
 * onto a fresh page of the output document, and saves that document in one step at the end.
 */
package app.print2;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;

import com.pspdfkit.document.DocumentSource;
import com.pspdfkit.document.processor.PdfProcessorTask;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import document.InternalPdfDocument;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Writes the requested pages of the print copy to the framework's file: each page is rendered at
 * the printer's resolution (in gray for black-and-white output) and centred on a page of the
 * chosen media size.
 */
public final class PageWriter {
    public final InternalPdfDocument document;
    public final PdfProcessorTask processorTask;
    public final Params params;
    public final boolean monochrome;
    public final boolean grayscale;

    /** Media size in points and the resolution pages are rendered at. */
    public static final class Params {
        public final float pageWidth;
        public final float pageHeight;
        public final int dpi;
        public final boolean grayscale;

        public Params(float pageWidth, float pageHeight, int dpi, boolean grayscale) {
            this.pageWidth = pageWidth;
            this.pageHeight = pageHeight;
            this.dpi = dpi;
            this.grayscale = grayscale;
        }
    }

    public PageWriter(InternalPdfDocument document, PdfProcessorTask processorTask, Params params, boolean monochrome, boolean grayscale) {
        this.document = document;
        this.processorTask = processorTask;
        this.params = params;
        this.monochrome = monochrome;
        this.grayscale = grayscale;
    }

    /** Media sizes are in mils (thousandths of an inch); a missing size or resolution means A4 at 150 dpi. */
    public static Params buildParams(PrintAttributes attributes, boolean grayscale) {
        PrintAttributes.MediaSize mediaSize = attributes.getMediaSize();
        if (mediaSize == null) {
            mediaSize = PrintAttributes.MediaSize.ISO_A4;
        }
        PrintAttributes.Resolution resolution = attributes.getResolution();
        // Only the horizontal resolution is used, so printers with unequal horizontal and vertical
        // dpi render at the horizontal value.
        int dpi = resolution != null ? resolution.getHorizontalDpi() : 150;
        // PDF points are 1/72 inch, so mils × 72 / 1000 gives points; for example, A4's 8268 mils
        // wide becomes about 595.3 points.
        return new Params(mediaSize.getWidthMils() * 72f / 1000f, mediaSize.getHeightMils() * 72f / 1000f, dpi, grayscale);
    }

    public void write(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, PrintDocumentAdapter.WriteResultCallback callback) {
        // subscribeWith returns the observer itself, which gives the cancel listener below
        // something to dispose.
        PrintCompletionObserver observer = Completable.fromAction(() -> writePages(pages, destination))
                .subscribeOn(Schedulers.io())
                .subscribeWith(new PrintCompletionObserver(callback, pages));
        // Cancelling stops the background write before it reports the cancellation, so the
        // callback is not also told of success or failure.
        cancellationSignal.setOnCancelListener(() -> {
            observer.dispose();
            callback.onWriteCancelled();
        });
    }

    private void writePages(PageRange[] pages, ParcelFileDescriptor destination) throws IOException {
        DocumentSource source = document.getDocumentSource();
        // Reads the print copy straight from its file path, so the document source must be
        // file-backed.
        File file = new File(source.getFileUri().getPath());
        ImageType imageType = monochrome || grayscale ? ImageType.GRAY : ImageType.RGB;
        // The password overload is used only when the source has one; both documents close when
        // the block ends, even on failure.
        try (PDDocument input = source.getPassword() == null ? Loader.loadPDF(file) : Loader.loadPDF(file, source.getPassword());
             PDDocument output = new PDDocument()) {
            PDFRenderer renderer = new PDFRenderer(input);
            int pageCount = input.getNumberOfPages();
            for (PageRange range : pages) {
                // Range ends are inclusive, and pages past the document's end are skipped, so
                // PageRange.ALL_PAGES (0 to Integer.MAX_VALUE) stops at the last page. Overlapping
                // ranges render the same page again.
                for (int pageIndex = range.getStart(); pageIndex <= range.getEnd() && pageIndex < pageCount; pageIndex++) {
                    // The bitmap is the page's size in points × dpi / 72; for example, a
                    // 612-point-wide page at 150 dpi is 1275 px wide.
                    BufferedImage image = renderer.renderImageWithDPI(pageIndex, params.dpi, imageType);
                    PDPage page = new PDPage(new PDRectangle(params.pageWidth, params.pageHeight));
                    output.addPage(page);
                    // The image object must belong to the output document it is drawn into.
                    PDImageXObject pageImage = LosslessFactory.createFromImage(output, image);
                    // Fit the page inside the media, keeping its proportions.
                    float scale = Math.min(params.pageWidth / image.getWidth(), params.pageHeight / image.getHeight());
                    float width = image.getWidth() * scale;
                    float height = image.getHeight() * scale;
                    try (PDPageContentStream stream = new PDPageContentStream(output, page)) {
                        // Centring example: a 1650×1275 px image on 612×792 pt gets scale
                        // min(0.371, 0.621) = 0.371, giving 612×472.9, drawn at y = (792 − 472.9)
                        // / 2 ≈ 159.5.
                        stream.drawImage(pageImage, (params.pageWidth - width) / 2, (params.pageHeight - height) / 2, width, height);
                    }
                }
            }
            try (FileOutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                output.save(out);
            }
        }
    }
}
