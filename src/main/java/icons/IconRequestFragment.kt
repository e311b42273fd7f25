package icons

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/** The headless fragment that opens the image picker and keeps the picked image's address. */
class IconRequestFragment : Fragment() {
    var listener: IconRequestListener? = null

    /** The image picked last; null until one is picked. */
    var source: Uri? = null

    fun pick() {
        @Suppress("DEPRECATION")
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK)
    }

    @Deprecated("Fragment result API")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val picked = data?.data
        if (requestCode == REQUEST_PICK && resultCode == android.app.Activity.RESULT_OK && picked != null) {
            source = picked
            listener?.onIconPicked(picked)
        }
    }

    private companion object {
        const val REQUEST_PICK = 0x1c0
    }
}
