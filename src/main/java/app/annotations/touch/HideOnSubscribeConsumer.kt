package app.annotations.touch

import androidx.core.view.ViewCompat
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Custom consumer for handling visibility changes when subscription starts.
 * Sets the alpha of the view to 1 and animates it to 0 over a duration of 300 milliseconds.
 */

internal class HideOnSubscribeConsumer(private val host: RedactionProcessorFragment) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
            // Alpha is reset first, so the 300 ms fade always starts fully opaque, even after an
            // interrupted fade.
            host.annotationContainer.alpha = 1.0f
            ViewCompat.animate(host.annotationContainer).alpha(0f).setDuration(300)
    }
}
