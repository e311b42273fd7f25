package instant.asset

/** A view that shows an asset's download and is told when it is ready or failed. */
interface AssetDownloadObserver
