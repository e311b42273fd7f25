package app.instant

/** A pending asset download, registered with its store's [InstantAssetTracker] until the asset is ready. */
interface AssetCallback
