package icons

import android.net.Uri
import androidx.fragment.app.FragmentManager

/**
 * Asks the user for an image to use as an icon. The request lives in a headless fragment of the
 * given fragment manager, so a request started earlier is found again as [task].
 */
class IconRequestManager(private val fragmentManager: FragmentManager) {
    /** Told about the image the user picked. */
    var listener: IconRequestListener? = null

    /** The request started earlier in this fragment manager, if there is one. */
    val task: IconRequestFragment?
        get() = fragmentManager.findFragmentByTag(TAG) as IconRequestFragment?

    /**
     * Hands [source] to the listener, or, without a source, opens the system's image picker,
     * whose result goes to the listener.
     */
    fun start(source: Uri?) {
        val request = task ?: IconRequestFragment().also {
            fragmentManager.beginTransaction().add(it, TAG).commitNow()
        }
        request.listener = listener
        if (source != null) {
            request.source = source
            listener?.onIconPicked(source)
        } else {
            request.pick()
        }
    }

    private companion object {
        const val TAG = "PSPDFKit.IconRequest"
    }
}
