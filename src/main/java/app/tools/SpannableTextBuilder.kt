/*
 * Copies the first length characters of text into a mutable spannable buffer.
 */
package app.tools

import android.text.SpannableStringBuilder

class SpannableTextBuilder(text: CharSequence, length: Int) : SpannableStringBuilder(text, 0, length)
