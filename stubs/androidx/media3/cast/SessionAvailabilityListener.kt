// Stand-in for media3-cast's SessionAvailabilityListener (see CastPlayer.kt): told when a cast session starts or ends.
package androidx.media3.cast

interface SessionAvailabilityListener {
    fun onCastSessionAvailable()

    fun onCastSessionUnavailable()
}
