/*
 * Answers JavaScript bridge calls by acting on a PdfFragment: it shows an alert, reads or sets the
 * page index, executes a URI action, shares the document by mail, or imports a button icon. Most
 * calls return true when the fragment had what they needed and false otherwise. Icon import
 * subscribes to an async annotation lookup and keeps that subscription in disposables. The
 * WidgetIconImporter it subscribes then stores its IconRequestManager back in iconRequest, so that
 * field is shared between the two classes.
 */
package app.javascript

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.KeyEvent

import com.pspdfkit.R
import com.pspdfkit.annotations.actions.UriAction
import com.pspdfkit.document.processor.PdfProcessorTask
import com.pspdfkit.document.sharing.DocumentSharingManager
import com.pspdfkit.document.sharing.SharingOptions
import com.pspdfkit.internal.jni.NativeLicenseFeatures
import com.pspdfkit.ui.PdfFragment

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

import annotations.actions.JavaScriptBridge
import annotations.actions.JsDialogResult
import annotations.actions.JsMailParams
import annotations.actions.JsPrintParams

import app.annotation.layout.ResourceUtils
import app.core.SdkSingletons

import icons.IconRequestManager

/**
 * Basic implementation of [JavaScriptBridge] actions for a [PdfFragment].
 */
internal class PdfFragmentJsActions(val fragment: PdfFragment) : JavaScriptBridge {

  /**
   * Collects the annotation lookup subscriptions started by isPointInside.
   */
  val disposables = CompositeDisposable()
  /**
   * Written by WidgetIconImporter; each new icon import replaces the request held here.
   */
  var iconRequest: IconRequestManager? = null

  override fun runEvent(params: JsPrintParams): Boolean {
    // Print requests are not handled by this bridge, so every one gets false.
    return false
  }

  override fun lookupField(title: String, message: String): JsDialogResult? {
    // Without an attached context no dialog can be built, so the call reports CANCEL.
    val context = fragment.context ?: return JsDialogResult.CANCEL

    AlertDialog.Builder(context)
      .setTitle(title)
      .setMessage(message)
      .setPositiveButton(
        ResourceUtils.getString(fragment.requireContext(), R.string.pspdf__ok),
        { foo, _ -> foo.dismiss() }
      )
      .setOnKeyListener(DialogInterface.OnKeyListener { foo: DialogInterface, keyCode: Int, _: KeyEvent? ->
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
          foo.dismiss()
          return@OnKeyListener true
        }
        false
      })
      .create()
      .show()
    // OK is returned as soon as the dialog is shown, before the user dismisses it.
    return JsDialogResult.OK
  }

  override fun getCount(): Int? {
    return fragment.pageIndex
  }

  override fun isPageLoaded(pageIndex: Int): Boolean {
    // Moves the fragment to the given page and reports true whatever the index.
    fragment.setPageIndex(pageIndex, true)
    return true
  }

  override fun isScriptEnabled(script: String): Boolean {
    // The script string is run by the fragment as a URI action, and true is returned
    // unconditionally.
    fragment.executeAction(UriAction(script))
    return true
  }

  override fun runAction(params: JsMailParams): Boolean {
     // True only when both a document and an activity exist; the shared copy is processed with
     // annotations flattened.
     fragment.document?.let { document ->
       val activity = fragment.activity ?: return false

       DocumentSharingManager.shareDocument(MailShareListener(activity, params), document, SharingOptions(PdfProcessorTask.AnnotationProcessingMode.FLATTEN))
       return true
     }

     return false
  }

  override fun isPointInside(pageIndex: Int, objectNumber: Int): Boolean {
    // The import only proceeds when the ACRO_FORMS license feature is enabled; the !! throws if
    // the render cache is null.
    if (SdkSingletons.getRenderCache()!!.isFeatureEnabled(NativeLicenseFeatures.ACRO_FORMS)) {
        val document = fragment.document ?: return false
        val context = fragment.context ?: return false

        // The widget is looked up asynchronously by page index and object number, then handed to
        // WidgetIconImporter on the main thread; true means the lookup started, not that an icon
        // was set.
        disposables.add(
            document.annotationProvider
             .getAnnotationAsync(pageIndex, objectNumber)
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe(WidgetIconImporter(this, context))
        )
        return true
     } else {
         return false
     }
  }
}
