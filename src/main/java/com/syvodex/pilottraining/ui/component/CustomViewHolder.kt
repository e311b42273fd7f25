/*
 * Binds one thumbnail card. It converts an AdapterModel into the card's display model and passes
 * the card's clicks back to the adapter listener. Each callback hands over the original
 * AdapterModel and ignores the card model it receives. The download, pause and delete callbacks
 * forward only when the model is a Video; for any other model they do nothing.
 */
package com.syvodex.pilottraining.ui.component

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.syvodex.pilottraining.ThumbnailCardViewBinding

class CustomViewHolder(binding: ThumbnailCardViewBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private var thumbnailCardViewBinding: ThumbnailCardViewBinding? = binding

    fun thumbnailCardBind(context: Context, model: AdapterModel, listener: ThumbnailAdapterListener) {
        // The conversion needs the context, and the card shows the converted value rather than the
        // AdapterModel itself.
        thumbnailCardViewBinding?.model = model.toModel(context)
        thumbnailCardViewBinding?.listener = object: ThumbnailClickListener{
            override fun onThumbnailClicked(thumbnailModel: ThumbnailCardModel) {
                listener.onThumbnailClicked(model)
            }

            override fun onDownloadVideoClicked(thumbnailModel: ThumbnailCardModel) {
               if (model is AdapterModel.Video){
                   listener.onDownloadVideoClicked(model)
               }
            }

            override fun onPauseVideoDownloadClicked(thumbnailModel: ThumbnailCardModel) {
                if (model is AdapterModel.Video){
                    listener.onPauseVideoDownloadClicked(model)
                }
            }

            override fun onDeleteVideoClicked(thumbnailCardModel: ThumbnailCardModel) {
                if (model is AdapterModel.Video){
                    listener.onDeleteVideoClicked(model)
                }
            }
        }
        // Applies the model and listener immediately, so a recycled holder does not briefly show
        // its previous item.
        thumbnailCardViewBinding?.executePendingBindings()
    }
}
