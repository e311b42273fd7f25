/*
 * Shows AdapterModel items as thumbnail cards in a RecyclerView, with ListAdapter using
 * ThumbnailDiffCallback to work out list updates. getItemViewType sorts items into view-type
 * codes, but onCreateViewHolder inflates the same card layout for every code. onBindViewHolder
 * passes each item, the context and the listener to CustomViewHolder.thumbnailCardBind.
 */
package com.syvodex.pilottraining.ui.component

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter

import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.ThumbnailCardViewBinding

class ThumbnailAdapter(
    val context: Context,
    val listener: ThumbnailAdapterListener,
    val isVolume: Boolean
) : ListAdapter<AdapterModel, CustomViewHolder>(
    ThumbnailDiffCallback(context)
) {

    companion object {
        private const val VIDEO = 1
        private const val VOLUME_QUIZ = 2
        private const val TRAININGDOCUMENTS = 3
        private const val INTERACTIVELESSON = 4
        private const val END_OF_VOL_QUIZ = 5
    }

    /**
     * The order of checks matters: a VideoQuiz is VOLUME_QUIZ only when isVolume is true.
     * Otherwise it falls through the remaining checks to VIDEO, and so does any type not listed
     * here.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is AdapterModel.VideoQuiz && isVolume) {
            VOLUME_QUIZ
        } else if (getItem(position) is AdapterModel.TrainingDocuments) {
            TRAININGDOCUMENTS
        } else if (getItem(position) is AdapterModel.InteractiveLesson) {
            INTERACTIVELESSON
        } else if (getItem(position) is AdapterModel.EndOfVolumeQuiz) {
            END_OF_VOL_QUIZ
        } else VIDEO
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CustomViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val itemLayout = DataBindingUtil.inflate<ThumbnailCardViewBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_thumbnail_card_view,
            parent,
            false
        )
        return CustomViewHolder(itemLayout)
    }

    override fun onBindViewHolder(
        holder: CustomViewHolder, position: Int
    ) {
        holder.thumbnailCardBind(
            context = context, model = getItem(position), listener
        )
    }
}
