/*
 * Receives a decoded bitmap, sets it on the push button form element, then tells the owner's
 * PdfFragment that the given widget annotation changed; it holds only these three references.
 */
package app.javascript

import android.graphics.Bitmap

import com.pspdfkit.annotations.WidgetAnnotation
import com.pspdfkit.forms.PushButtonFormElement

import io.reactivex.rxjava3.functions.Consumer

internal class ButtonIconConsumer(
  private val button: PushButtonFormElement,
  private val owner: PdfFragmentJsActions,
  private val widget: WidgetAnnotation
) : Consumer<Bitmap> {

  override fun accept(bitmap: Bitmap) {
      button.setBitmap(bitmap)
      // Mark the annotation as changed.
      owner.fragment.notifyAnnotationHasChanged(widget)
  }
}
