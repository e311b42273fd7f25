package app.geometry.points

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * An edit text laid over a page: the page's matrix places it over its box on the page, and it
 * hears its own text changes.
 */
abstract class BaseTextView(context: Context) : EditText(context), TextWatcher {
    init {
        addTextChangedListener(this)
    }

    /** The box on the page (PDF coordinates) that the view covers. */
    abstract fun getBoundingBox(): RectF

    /** Moves the view to its box as the page's matrix maps it to the screen. */
    open fun applyMatrix(pageScale: Float, matrix: Matrix) {
        val screenRect = getBoundingBox()
        matrix.mapRect(screenRect)
        x = screenRect.left
        y = screenRect.top
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) = Unit
}
