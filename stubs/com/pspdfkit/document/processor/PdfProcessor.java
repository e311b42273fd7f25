// Stand-in for the PDF SDK's public document processor (com.pspdfkit.document.processor.PdfProcessor):
// carries out a PdfProcessorTask on the task's document with Apache PDFBox and writes the result; an opened
// document is processed as it now is (its Info edits and form values), another from its source file; redacted
// pages are flattened to pictures with the redacted areas filled.
// Progress, completion and failure go through the tree's own processor delegate
// (app.comparison.ProcessorDelegate), as the native processor reports them.
package com.pspdfkit.document.processor;

import android.graphics.Color;
import android.graphics.Matrix;

import androidx.annotation.NonNull;

import com.pspdfkit.document.DocumentSource;
import com.pspdfkit.document.PdfDocumentLoader;
import com.pspdfkit.internal.jni.NativeProcessorDelegate;
import com.pspdfkit.internal.jni.NativeProcessorErrorType;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.contentstream.operator.Operator;
import org.apache.pdfbox.cos.COSFloat;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.multipdf.LayerUtility;
import org.apache.pdfbox.pdfparser.PDFStreamParser;
import org.apache.pdfbox.pdfwriter.ContentStreamWriter;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.pdmodel.common.PDStream;
import org.apache.pdfbox.pdmodel.graphics.form.PDFormXObject;
import org.apache.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.comparison.ProcessorDelegate;
import document.PdfDocument2;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;

public final class PdfProcessor {
    /** Operators that set the stroke colour or its colour space. */
    private static final List<String> STROKE_COLOR_OPERATORS = Arrays.asList("RG", "G", "K", "SC", "SCN", "CS");

    private PdfProcessor() {
    }

    public static final class ProcessorProgress {
        private final int pagesProcessed;
        private final int totalPages;

        public ProcessorProgress(int pagesProcessed, int totalPages) {
            this.pagesProcessed = pagesProcessed;
            this.totalPages = totalPages;
        }

        public int getPagesProcessed() { return pagesProcessed; }

        public int getTotalPages() { return totalPages; }
    }

    /** Processes on the calling thread; returns once outputFile is written. */
    public static void processDocument(@NonNull PdfProcessorTask task, @NonNull File outputFile) {
        processDocumentAsync(task, outputFile).ignoreElements().blockingAwait();
    }

    @NonNull
    public static Flowable<ProcessorProgress> processDocumentAsync(@NonNull PdfProcessorTask task, @NonNull File outputFile) {
        return Flowable.create(emitter -> process(task, new FileOutputStream(outputFile), new ProcessorDelegate(emitter)), BackpressureStrategy.BUFFER);
    }

    @NonNull
    public static Flowable<ProcessorProgress> processDocumentAsync(@NonNull PdfProcessorTask task, @NonNull OutputStream outputStream) {
        return Flowable.create(emitter -> process(task, outputStream, new ProcessorDelegate(emitter)), BackpressureStrategy.BUFFER);
    }

    /** Writes the processed document to out and closes it before reporting completion. */
    private static void process(PdfProcessorTask task, OutputStream out, NativeProcessorDelegate delegate) {
        DocumentSource source = task.document.getDocumentSource();
        PDDocument document;
        try {
            File file = new File(source.getFileUri().getPath());
            if (task.document instanceof PdfDocument2) document = ((PdfDocument2) task.document).nativeDocument.copy();
            else document = source.getPassword() == null ? Loader.loadPDF(file) : Loader.loadPDF(file, source.getPassword());
        } catch (IOException e) {
            closeQuietly(out);
            delegate.error(NativeProcessorErrorType.READ_FAILED, e.getMessage());
            return;
        }
        try (OutputStream output = out; PDDocument pdf = document) {
            int pageCount = pdf.getNumberOfPages();
            for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
                if (delegate.isCanceled()) return;
                PDPage page = pdf.getPage(pageIndex);
                Integer strokeColor = task.strokeColors.get(pageIndex);
                if (strokeColor != null) changeStrokeColor(pdf, page, strokeColor);
                if (task.applyRedactions) applyRedactions(pdf, page);
                for (PdfProcessorTask.PageMerge merge : task.merges) {
                    if (merge.destinationPageIndex == pageIndex) mergePage(pdf, page, merge);
                }
                delegate.progress(pageIndex + 1, pageCount);
            }
            pdf.save(output);
            output.close();
            delegate.completion(true, null);
        } catch (IOException | RuntimeException e) {
            delegate.error(NativeProcessorErrorType.WRITE_FAILED, e.getMessage());
        }
    }

    private static void closeQuietly(OutputStream out) {
        try {
            out.close();
        } catch (IOException ignored) {
            // Nothing was written; the read failure is what is reported.
        }
    }

    /** Rewrites the page's content so that every stroke, default ones included, uses the colour. */
    private static void changeStrokeColor(PDDocument pdf, PDPage page, int color) throws IOException {
        List<Object> rgb = Arrays.asList(new COSFloat(Color.red(color) / 255f), new COSFloat(Color.green(color) / 255f),
                new COSFloat(Color.blue(color) / 255f), Operator.getOperator("RG"));
        List<Object> tokens = new ArrayList<>(rgb);
        int operandStart = tokens.size();
        for (Object token : new PDFStreamParser(page).parse()) {
            if (token instanceof Operator && STROKE_COLOR_OPERATORS.contains(((Operator) token).getName())) {
                tokens.subList(operandStart, tokens.size()).clear();
                if (!"CS".equals(((Operator) token).getName())) tokens.addAll(rgb);
            } else {
                tokens.add(token);
            }
            if (token instanceof Operator) operandStart = tokens.size();
        }
        PDStream contents = new PDStream(pdf);
        try (OutputStream out = contents.createOutputStream(COSName.FLATE_DECODE)) {
            new ContentStreamWriter(out).writeTokens(tokens);
        }
        page.setContents(contents);
    }

    /**
     * A page with redaction annotations is replaced by a picture of itself at 150 dpi in which each
     * redacted area is filled with the annotation's interior colour (black when it has none), so
     * nothing under it survives as text or graphics. The redaction annotations are removed.
     */
    private static void applyRedactions(PDDocument pdf, PDPage page) throws IOException {
        List<PDAnnotation> redactions = new ArrayList<>();
        for (PDAnnotation annotation : page.getAnnotations()) {
            if ("Redact".equals(annotation.getSubtype())) redactions.add(annotation);
        }
        if (redactions.isEmpty()) return;
        page.getAnnotations().removeAll(redactions);
        // Unlike the SDK's redaction, which removes only the content under the redaction areas,
        // this stub replaces the whole page with one image at 150 dpi. The scale is 150/72, about
        // 2.08, so a 612 × 792 pt page becomes about 1275 × 1650 pixels. As a result, text outside
        // the redacted areas can no longer be selected or searched, and vector content loses
        // sharpness.
        float scale = 150f / 72f;
        BufferedImage image = new PDFRenderer(pdf).renderImage(pdf.getPages().indexOf(page), scale);
        PDRectangle box = page.getCropBox();
        Graphics2D graphics = image.createGraphics();
        for (PDAnnotation redaction : redactions) {
            COSArray interior = redaction.getCOSObject().getCOSArray(COSName.IC);
            float[] rgb = interior != null && interior.size() == 3 ? interior.toFloatArray() : new float[]{0f, 0f, 0f};
            graphics.setColor(new java.awt.Color(rgb[0], rgb[1], rgb[2]));
            PDRectangle area = redaction.getRectangle();
            graphics.fillRect(Math.round((area.getLowerLeftX() - box.getLowerLeftX()) * scale), Math.round((box.getUpperRightY() - area.getUpperRightY()) * scale),
                    Math.round(area.getWidth() * scale), Math.round(area.getHeight() * scale));
        }
        graphics.dispose();
        page.setResources(new PDResources());
        PDImageXObject picture = LosslessFactory.createFromImage(pdf, image);
        try (PDPageContentStream stream = new PDPageContentStream(pdf, page, PDPageContentStream.AppendMode.OVERWRITE, true)) {
            stream.drawImage(picture, box.getLowerLeftX(), box.getLowerLeftY(), box.getWidth(), box.getHeight());
        }
    }

    private static void mergePage(PDDocument pdf, PDPage page, PdfProcessorTask.PageMerge merge) throws IOException {
        PagePdf source = merge.page;
        File file = PdfDocumentLoader.toFile(source.context, source.documentUri);
        try (PDDocument other = Loader.loadPDF(file)) {
            PDFormXObject form = new LayerUtility(pdf).importPageAsForm(other, source.pageIndex);
            float[] v = new float[9];
            source.transformation.getValues(v);
            PDExtendedGraphicsState state = new PDExtendedGraphicsState();
            state.getCOSObject().setItem(COSName.BM, COSName.getPDFName(merge.blendMode.pdfName()));
            try (PDPageContentStream stream = new PDPageContentStream(pdf, page, PDPageContentStream.AppendMode.APPEND, true, true)) {
                stream.saveGraphicsState();
                stream.setGraphicsStateParameters(state);
                stream.transform(new org.apache.pdfbox.util.Matrix(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y], v[Matrix.MSKEW_X],
                        v[Matrix.MSCALE_Y], v[Matrix.MTRANS_X], v[Matrix.MTRANS_Y]));
                stream.drawForm(form);
                stream.restoreGraphicsState();
            }
        }
    }
}
