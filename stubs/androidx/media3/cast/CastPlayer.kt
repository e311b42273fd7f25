// Stand-in for media3-cast's CastPlayer (media3-cast is served only at 1.10.0, which can't join media3 1.4.1 here).
// Cast is a device: this player never finds a cast session, so it never casts and stays idle with nothing to play.
package androidx.media3.cast

import android.os.Looper
import androidx.media3.common.SimpleBasePlayer
import com.google.android.gms.cast.framework.CastContext

class CastPlayer(castContext: CastContext?) : SimpleBasePlayer(Looper.getMainLooper()) {

    private var sessionAvailabilityListener: SessionAvailabilityListener? = null

    /** No cast device is reachable here, so no session is ever available. */
    val isCastSessionAvailable: Boolean
        get() = false

    fun setSessionAvailabilityListener(listener: SessionAvailabilityListener?) {
        sessionAvailabilityListener = listener
    }

    override fun getState(): State = State.Builder().build()
}
