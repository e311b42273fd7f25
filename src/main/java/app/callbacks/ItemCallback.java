/*
 * Callback taking a ColorPickerView and an int color value.
 */
package app.callbacks;

public interface ItemCallback {
    void onItem(ColorPickerView tool, int color);
}
