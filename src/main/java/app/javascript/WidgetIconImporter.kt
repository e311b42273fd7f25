/*
 * Takes the annotation found by an async lookup and, only when it is a widget whose form element
 * is a push button, starts an icon request through the fragment's parent FragmentManager. The
 * request gets a listener built from the owner, context, button and widget.
 */
package app.javascript

import android.content.Context

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.WidgetAnnotation
import com.pspdfkit.forms.PushButtonFormElement
import com.pspdfkit.utils.PdfLog

import io.reactivex.rxjava3.functions.Consumer

import icons.IconRequestManager

internal class WidgetIconImporter(
  private val owner: PdfFragmentJsActions,
  private val context: Context
) : Consumer<Annotation?> {

  override fun accept(annotation: Annotation?) {
    // Null and non-widget annotations are ignored without any log.
    if (annotation is WidgetAnnotation) {
      val widget = annotation
      when (val element = widget.formElement) {
        // Any other form element type only logs an error.
        !is PushButtonFormElement -> {
          PdfLog.e("PSPDFKit.JavaScript", "Can't import button icon: importButtonIcon action works only on push buttons.")
        }
        else -> {
          val button = element
          // Start a new icon request whose result is applied to this push button.
          val fragmentManager = owner.fragment.parentFragmentManager
          owner.iconRequest = IconRequestManager(fragmentManager)

          owner.iconRequest?.apply {
            listener = IconLoadListener(owner, context, button, widget)
            // A task already present gets the same listener and is started with its source when
            // that is non-null; afterwards the request is started with null in every case.
            task?.apply {
              listener = owner.iconRequest?.listener
              source?.run {
                start(this)
              }
            }
          }

          owner.iconRequest?.start(null)
        }
      }
    }
  }
}
