package annotations.actions;

import com.pspdfkit.datastructures.Range;
import com.pspdfkit.document.processor.PdfProcessorTask;

/** A document script's print request: whether to ask the user, what to do with annotations and which pages. */
public final class JsPrintParams {
    public final boolean showDialog;
    public final PdfProcessorTask.AnnotationProcessingMode printRange;
    public final Range pageRange;

    public JsPrintParams(boolean showDialog, PdfProcessorTask.AnnotationProcessingMode printRange, Range pageRange) {
        this.showDialog = showDialog;
        this.printRange = printRange;
        this.pageRange = pageRange;
    }
}
