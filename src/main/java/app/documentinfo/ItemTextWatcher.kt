package app.documentinfo

import android.text.Editable
import android.text.TextWatcher

/**
 * Writes what the user types in a document info row back into its item.
 */
class ItemTextWatcher(private val item: DocumentInfoItem) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        item.value = s?.toString() ?: ""
    }
}
