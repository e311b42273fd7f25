package adapter.document

import app.annotation.layout.ListenerList
import com.pspdfkit.annotations.appearance.AppearanceStreamGenerator
import document.PdfDocument2

/** The appearance stream generators registered for a document, asked in order. */
class AppearanceStreamGeneratorManager(val document: PdfDocument2) {
  val generators = ListenerList<AppearanceStreamGenerator>()
}
