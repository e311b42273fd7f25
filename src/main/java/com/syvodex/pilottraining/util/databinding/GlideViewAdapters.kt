/*
 * Binding adapters that load image URLs into ImageViews with Glide and dim and disable views
 * through one attribute. The rounded variant center-crops before rounding the corners. Both
 * alphaEnabled overloads share the attribute name, and data binding picks one by the view's type.
 */
package com.syvodex.pilottraining.util.databinding

import android.graphics.Bitmap
import android.widget.Button
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.syvodex.pilottraining.R

object GlideViewAdapters {

    @BindingAdapter("url")
    @JvmStatic
    fun setUrl(view: ImageView, url: String?) {
        // Glide.with(view) ties the request to the view's lifecycle, and into(view) replaces any
        // earlier request on the same view. That matters when list rows are reused.
        Glide
            .with(view)
            .load(url)
            .into(view)
    }

    @BindingAdapter("urlRounded")
    @JvmStatic
    fun setUrlRounded(view: ImageView, url: String?) {
        // getDimension returns pixels as a float, and toInt truncates them, so 12.75 becomes 12.
        val corner = view.resources.getDimension(R.dimen.card_corner_radius).toInt()
        // Cropping runs first, so the corners are rounded on the bitmap that already matches the
        // view's bounds.
        val transformations = MultiTransformation<Bitmap>(CenterCrop(), RoundedCorners(corner))
        Glide.with(view)
            .load(url)
            .apply(RequestOptions.bitmapTransform(transformations))
            .into(view)
    }

    @BindingAdapter("alphaEnabled")
    @JvmStatic
    fun setAlphaEnabled(view: ImageView, enabled: Boolean) {
        if (enabled) {
            view.alpha = 1f
            view.isEnabled = true
        }
        else {
            // A disabled view is drawn at half opacity and also has its enabled flag cleared, so
            // the look and the state change together.
            view.alpha = 0.5f
            view.isEnabled = false
        }
    }

    @BindingAdapter("alphaEnabled")
    @JvmStatic
    fun setAlphaEnabled(view: Button, enabled: Boolean) {
        if (enabled) {
            view.alpha = 1f
            view.isEnabled = true
        }
        else {
            view.alpha = 0.5f
            view.isEnabled = false
        }
    }
}
