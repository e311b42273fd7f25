/*
 * Forwards print requests from JavaScript to the PDF UI; every other bridge call is answered with
 * false or null.
 */
package app.javascript

import com.pspdfkit.document.printing.PrintOptions
import com.pspdfkit.internal.ui.h0_2

import annotations.actions.JavaScriptBridge
import annotations.actions.JsDialogResult
import annotations.actions.JsMailParams
import annotations.actions.JsPrintParams

/**
 * A JavaScript bridge implementation that allows forwarding some JavaScript actions to the PDF UI.
 */
internal class PdfUiJavaScriptBridge(private val pdfUi: h0_2) : JavaScriptBridge {
  override fun runEvent(params: JsPrintParams): Boolean {
    // A dialog request leaves the choice of pages to the user; otherwise printing starts at once
    // with the script's print range and its single page range.
    if (params.showDialog) {
      pdfUi.showPrintDialog()
    } else {
      pdfUi.performPrint(PrintOptions(params.printRange, listOf(params.pageRange)))
    }
    return true
  }

  override fun isScriptEnabled(script: String): Boolean = false
  override fun runAction(params: JsMailParams): Boolean = false
  override fun lookupField(title: String, message: String): JsDialogResult? = null
  override fun getCount(): Int? = null
  override fun isPageLoaded(pageIndex: Int): Boolean = false
  override fun isPointInside(x: Int, y: Int): Boolean = false
}
