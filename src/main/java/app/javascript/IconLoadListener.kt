/*
 * Handles an image picked for a push button. The image is decoded on an IO thread and handed on
 * the main thread to ButtonIconConsumer with the button and its widget, or the error goes to
 * BitmapErrorLogger.
 */
package app.javascript

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import com.pspdfkit.annotations.WidgetAnnotation
import com.pspdfkit.forms.PushButtonFormElement
import icons.IconRequestListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Decodes the picked image off the main thread and sets it as the push button's icon; decoding
 * failures are logged.
 */
internal class IconLoadListener(
    private val owner: PdfFragmentJsActions,
    private val context: Context,
    private val button: PushButtonFormElement,
    private val widget: WidgetAnnotation,
) : IconRequestListener {
    override fun onIconPicked(source: Uri) {
        // Added to the owner's disposables so the load can be disposed along with the owner.
        owner.disposables.add(
            Single.fromCallable {
                // use closes the stream after decoding. Data that does not decode gives null,
                // which becomes an error so it reaches the logger instead of the consumer.
                context.contentResolver.openInputStream(source).use { BitmapFactory.decodeStream(it) }
                    ?: throw IllegalArgumentException("Not an image: $source")
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ButtonIconConsumer(button, owner, widget), BitmapErrorLogger)
        )
    }
}
