package annotations.sound;

import com.pspdfkit.document.DocumentSaveOptions;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.listeners.DocumentListener;

/**
 * Answers every save request it receives by vetoing it. No other callback is overridden.
 */
public final class SaveBlockingDocumentListener implements DocumentListener {
	// Returning false prevents the document from being saved.
	@Override
	public final boolean onDocumentSave(PdfDocument pdfDocument, DocumentSaveOptions documentSaveOptions) {
		return false;
	}
}
