/*
 * Maps each vertical text alignment to the matching Android Gravity flag. The when covers every
 * constant, so it needs no else branch.
 */
package app.annotation.layout

import android.view.Gravity
import com.pspdfkit.annotations.VerticalTextAlignment

/**
 * Converts our [VerticalTextAlignment] to [Gravity].
 */
internal fun VerticalTextAlignment.toGravity(): Int =
    when (this) {
        VerticalTextAlignment.TOP -> Gravity.TOP
        VerticalTextAlignment.CENTER -> Gravity.CENTER_VERTICAL
        VerticalTextAlignment.BOTTOM -> Gravity.BOTTOM
    }
