/*
 * Shows text of at most 20 characters. Longer text keeps its first 17 characters plus an ellipsis;
 * for example, a 25-character title becomes 20 characters.
 */
package app.annotation.layout

import android.widget.TextView

internal fun TextView.setTruncatedText(text: String) {
    val shortTitle =
        if (text.length > TAKE_NUMBER_OF_CHARACTERS) {
            text.substring(0, TAKE_NUMBER_OF_CHARACTERS - 3) + ELLIPSIS
        } else {
            text
        }

    setText(shortTitle)
}

private val TAKE_NUMBER_OF_CHARACTERS: Int = 20
private val ELLIPSIS = "..."
