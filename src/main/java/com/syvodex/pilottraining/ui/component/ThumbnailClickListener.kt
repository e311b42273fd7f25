package com.syvodex.pilottraining.ui.component

/**
 * Every callback receives the card's ThumbnailCardModel, not the adapter's item.
 */
interface ThumbnailClickListener {
    /**
     * Called when card thumbnail is clicked
     *
     */
    fun onThumbnailClicked(model: ThumbnailCardModel)

    /**
     * Called when video download button is clicked
     *
     */
    fun onDownloadVideoClicked(model: ThumbnailCardModel)

    /**
     * Called when delete video button is clicked
     *
     */
    fun onDeleteVideoClicked(model: ThumbnailCardModel)

    /**
     * Called when pause video download button is clicked
     *
     */
    fun onPauseVideoDownloadClicked(model: ThumbnailCardModel)
}
