package app.tools

import android.content.Context
import com.pspdfkit.R

/** Reads the font sizes (in points) offered for content editing. */
class FontSizeLoader(private val context: Context) : () -> List<Int> {
    override fun invoke(): List<Int> = context.resources.getIntArray(R.array.pspdfkit_content_editing_font_sizes).toList()
}
