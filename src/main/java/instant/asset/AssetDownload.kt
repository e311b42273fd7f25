package instant.asset

import app.instant.AssetCallback
import app.instant.AssetStore
import com.pspdfkit.annotations.Annotation
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The download of [target]'s asset [identifier] from the Instant server. It waits with its store's tracker until
 * the asset is ready; the views that show it observe it.
 */
class AssetDownload(val owner: AssetStore, val identifier: String, val target: Annotation) : AssetResource, AssetCallback {
    val downloadObservers: MutableList<AssetDownloadObserver> = CopyOnWriteArrayList()

    /** As the store knows it (failed, or the asset's load state), else the state last set here. */
    var state: AssetState = AssetState.IN_PROGRESS
        get() = owner.getAssetState(identifier) ?: field

    init {
        owner.assetTracker.observers.addListener(this)
    }

    fun addObserver(observer: AssetDownloadObserver) {
        if (observer !in downloadObservers) downloadObservers.add(observer)
    }

    fun removeObserver(observer: AssetDownloadObserver) {
        downloadObservers.remove(observer)
    }
}
