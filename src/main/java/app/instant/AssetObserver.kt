package app.instant

import com.pspdfkit.instant.exceptions.InstantException

/** Told by the native Instant client when an asset finished downloading or failed to. */
interface AssetObserver {
    fun onAssetReady(assetIdentifier: String)

    fun onAssetDownloadFailed(assetIdentifier: String, exception: InstantException)
}
