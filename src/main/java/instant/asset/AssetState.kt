package instant.asset

/** Where the download of an annotation's asset stands. */
enum class AssetState {
    NONE, IN_PROGRESS, LOADED, ERROR
}
