/*
 * Records failed asset identifiers in the shared registry and sends each download outcome to the
 * registered downloads whose identifier matches. On success, the identifier leaves the failed set
 * and the matching download unregisters from its owner's tracker. Its target is then synchronized
 * to the native object if attached, and each view is detached. On failure, the identifier is
 * added, the download is marked ERROR, and each view schedules its error view.
 */
package app.instant

import app.annotation.layout.ListenerList
import app.stamp.StampAnnotationView

import com.pspdfkit.instant.exceptions.InstantException
import com.pspdfkit.utils.PdfLog
import instant.asset.AssetDownload
import instant.asset.AssetState

/** An observer that reacts to downloaded assets.  */
internal class InstantAssetTracker(private val registry: AssetStore) : AssetObserver {
    val observers = ListenerList<AssetCallback?>()
    override fun onAssetReady(assetIdentifier: String) {
        // The failed set is changed only while holding the registry's lock.
        synchronized(registry) { registry.failedIdentifiers.remove(assetIdentifier) }
        for (observer in observers) {
            // Each listener is cast to AssetDownload, so only downloads may be registered here.
            val download = observer as AssetDownload
            if (assetIdentifier == download.identifier) {
                download.owner.assetTracker.observers.removeListener(download)
                download.target.internal.synchronizeToNativeObjectIfAttached()
                for (anonAsset in download.downloadObservers) {
                    (anonAsset as StampAnnotationView).detachListenerAsync()
                }
            }
        }
    }

    override fun onAssetDownloadFailed(assetIdentifier: String, exception: InstantException) {
        synchronized(registry) { registry.failedIdentifiers.add(assetIdentifier) }
        for (observer in observers) {
            val download = observer as AssetDownload
            if (assetIdentifier == download.identifier) {
                download.state = AssetState.ERROR
                PdfLog.d("Instant", exception, "Could not download asset for %s", download.target)
                for (anonAsset in download.downloadObservers) {
                    (anonAsset as StampAnnotationView).scheduleErrorView()
                }
            }
        }
    }
}
