/*
 * Function object that commits the owner's slider color on every call, whatever integer it
 * receives.
 */
package app.ui.inspector

class FontPickerIndexListener(
    private val owner: CustomColorPickerView
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        owner.commitColorFromSliders()
    }
}
