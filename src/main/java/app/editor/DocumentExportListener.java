/*
 * Receives the editor's two outcomes: a save in place, or an export to the returned file URI.
 */
package app.editor;

import android.net.Uri;

public interface DocumentExportListener {

  void onDocumentSaved();

  void onDocumentExported(Uri exportedFileUri);
}
