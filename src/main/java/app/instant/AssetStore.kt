package app.instant

import com.pspdfkit.instant.internal.jni.NativeAssetLoadState
import instant.asset.AssetState

/**
 * The assets (attachments such as stamp images) of an Instant document: where each stands between server and
 * device as the native client reports it, which failed to download, and the tracker that tells the waiting
 * downloads. The failed set is changed under this store's lock.
 */
class AssetStore {
    val failedIdentifiers: MutableSet<String> = HashSet()
    private val loadStates = HashMap<String, NativeAssetLoadState>()
    internal val assetTracker = InstantAssetTracker(this)

    /** Called as the native client moves an asset between server and device. */
    @Synchronized
    fun setLoadState(assetIdentifier: String, loadState: NativeAssetLoadState) {
        loadStates[assetIdentifier] = loadState
    }

    /** The download state of an asset: failed, else what its load state means here; null while it is unknown. */
    @Synchronized
    fun getAssetState(assetIdentifier: String): AssetState? {
        if (assetIdentifier in failedIdentifiers) return AssetState.ERROR
        val loadState = loadStates[assetIdentifier] ?: return null
        return when (NativeAssetLoadStateMap.`$SwitchMap$com$pspdfkit$instant$internal$jni$NativeAssetLoadState`[loadState.ordinal]) {
            // Only on the server: nothing is loaded yet.
            3 -> AssetState.NONE
            4 -> AssetState.IN_PROGRESS
            // Made here, uploading from here, or downloaded.
            else -> AssetState.LOADED
        }
    }
}
