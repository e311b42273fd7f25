package com.syvodex.pilottraining.ui.component

/**
 * Only the video actions take the Video subtype; a thumbnail click passes any AdapterModel.
 */
interface ThumbnailAdapterListener {
    /**
     * Called when card thumbnail is clicked
     *
     */
    fun onThumbnailClicked(model: AdapterModel)

    /**
     * Called when video download button is clicked
     *
     */
    fun onDownloadVideoClicked(model: AdapterModel.Video)

    /**
     * Called when delete video button is clicked
     *
     */
    fun onDeleteVideoClicked(model: AdapterModel.Video)

    /**
     * Called when pause video download button is clicked
     *
     */
    fun onPauseVideoDownloadClicked(model: AdapterModel.Video)
}
