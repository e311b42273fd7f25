/*
 * Folds the listed render request settings into one int.
 */
package app.pagecache

import render.request.PlainRenderRequest
import java.util.Objects

/** Hashes the settings that change how a page renders. */
object RenderHashes {
    /**
     * Objects.hash combines the values in order as 31 times the result plus each value's hash,
     * with nulls counting as 0. Argument order therefore matters, and unequal requests can still
     * collide.
     */
    @JvmStatic
    fun hash(request: PlainRenderRequest): Int = Objects.hash(
        request.document.uid, request.pageIndex, request.rotation, request.flags, request.paperColor,
        request.formHighlightColor, request.formItemHighlightColor, request.formRequiredFieldBorderColor,
        request.signHereOverlayBackgroundColor, request.invertColors, request.toGrayscale, request.excludedTypes,
        request.redactionPreviewEnabled, request.showSignHereOverlay, request.includeForms, request.useAlpha,
    )
}
