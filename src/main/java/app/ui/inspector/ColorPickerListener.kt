package app.ui.inspector

/** Told by [CustomColorPickerView] of every committed or pasted colour. */
fun interface ColorPickerListener {
    fun onColorChanged(color: Int)
}
