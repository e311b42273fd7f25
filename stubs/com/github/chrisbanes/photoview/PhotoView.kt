// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served here): an image view that shows the
// figure; the zoom gestures of the real widget are not rebuilt.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs)
