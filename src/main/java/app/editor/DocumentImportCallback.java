/*
 * Observes a Maybe that imports pages into the edited document. A result tells the editor's page
 * insertion handler the position the pages went to, without reading the imported list itself. An
 * empty result or an error is only logged.
 */
package app.editor;

import com.pspdfkit.utils.PdfLog;

import java.util.List;

import app.rx.observers.BaseMaybeObserver;

public final class DocumentImportCallback extends BaseMaybeObserver<List<?>> {

  public final DocumentEditor editor;

  public final int insertPosition;

  public DocumentImportCallback(DocumentEditor editor, int insertPosition) {
    this.editor = editor;
    this.insertPosition = insertPosition;
  }

  @Override
  public void onSuccess(List<?> importedPages) {
    editor.pageInsertionHandler.onPagesInserted(insertPosition);
  }

  @Override
  public void onComplete() {
    PdfLog.d("PSPDFKit.DocumentEditor", "Document importing was canceled.");
  }

  @Override
  public void onError(Throwable throwable) {
    PdfLog.e("PSPDFKit.DocumentEditor", throwable, "Document couldn't be imported.");
  }
}
