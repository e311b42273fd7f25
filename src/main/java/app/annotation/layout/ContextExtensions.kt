package app.annotation.layout

import android.content.Context

/** [dp] in pixels for this context's display density, unrounded. */
fun Context.dpToPxFloat(dp: Float): Float = ViewUtils.dpToPx(this, dp)
