/*
 * Lets the user build a color in one of three modes chosen by a radio group: HSL or RGB through
 * three shared sliders, or a typed or pasted hex string. The private color field holds the value.
 * removeAllSliders pushes it out to the controls of the current mode, and commitColorFromSliders
 * reads those controls back into color and reports it to listener. Switching mode relabels the
 * sliders and then refills them from color, so the same color carries over to the new mode. Every
 * view is looked up in init before any mode method runs.
 */
package app.ui.inspector

import android.annotation.SuppressLint
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.core.graphics.ColorUtils
import app.annotation.layout.ResourceUtils
import app.annotation.layout.TextEncodings
import com.google.android.material.textfield.TextInputLayout
import com.pspdfkit.R
import com.pspdfkit.internal.ui.views.ValueSliderView

@SuppressLint("CustomViewStyleable")
class CustomColorPickerView internal constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attrs, defStyleAttr) {

    internal constructor(context: Context) : this(context, null, 0)

    /**
     * Looked up once at construction; only the paste button handler reads from it.
     */
    private val clipboardManager: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    var listener: ColorPickerListener? = null
    /**
     * Returns the currently selected option.
     *
     * @return One of the `pspdf__custom_color_picker` ids (e.g. [.pspdf__custom_color_picker_hsl]
     * ,[.pspdf__custom_color_picker_rgb], or [.pspdf__custom_color_picker_hex]).
     */
    /**
     * Changes the currently selected option.
     *
     *
     * @param mode the new mode: one of [.pspdf__custom_color_picker_hsl]
     * ,[.pspdf__custom_color_picker_rgb], or [.pspdf__custom_color_picker_hex].
     */
    var currentMode: Int
        get() = modeSwitcher.checkedRadioButtonId
        set(mode) {
            // RadioGroup.check fires the group's change listener when the id differs, so setting a
            // mode here goes through onModeChanged and relabels and refills the controls.
            modeSwitcher.check(mode)
        }

    // Backing value of the current color; assigning it directly does not refresh the sliders.
    private var color = Color.RED

    var currentColor: Int
        /**
         * Returns the currently selected color.
         *
         * @return The currently selected color, [Color.RED] until another one is set.
         */
        get() = color

        /**
         * Updates the selected color and refreshes the sliders when it changed.
         *
         * @param newColor The color to set.
         */
        set(newColor) {
            // The comparison happens before overwriting, so assigning the same color skips the
            // refresh. This setter never notifies listener.
            val colorChanged = color != newColor
            color = newColor
            if (colorChanged) {
                removeAllSliders()
            }
        }
    private lateinit var sliderContainer: View

    // In HSL mode, slider 1 is the hue slider while slider 2 is saturation and slider 3 lightness.
    private lateinit var slider1: ValueSliderView
    private lateinit var slider2: ValueSliderView
    private lateinit var slider3: ValueSliderView

    // Mode switcher buttons.
    private lateinit var modeSwitcher: RadioGroup

    // Hexadecimal input.
    private lateinit var hexContainer: View
    private lateinit var hexColorInputContainer: TextInputLayout
    private lateinit var hexColorInput: EditText

    init {
        // Inflates straight into this LinearLayout, so the findViewById calls below search the
        // inflated children and must come after this line.
        LayoutInflater.from(context).inflate(R.layout.pspdf__custom_color_picker, this)
        orientation = VERTICAL

        // Slider container and sliders.
        sliderContainer = findViewById(R.id.pspdf__slider_container)
        slider1 = findViewById(R.id.pspdf__custom_color_slider_1)
        slider1.setListener(FontPickerScrollListener(this))
        slider2 = findViewById(R.id.pspdf__custom_color_slider_2)
        slider2.setListener(FontPickerIndexListener(this))
        slider3 = findViewById(R.id.pspdf__custom_color_slider_3)
        slider3.setListener(FontPickerRefreshListener(this))

        // Mode switcher.
        modeSwitcher = findViewById(R.id.pspdf__custom_color_picker_switcher)
        modeSwitcher.setOnCheckedChangeListener { radioGroup, i -> onModeChanged(radioGroup, i) }

        // Hex container and paste button.
        hexContainer = findViewById(R.id.pspdf__hex_container)
        hexColorInputContainer = findViewById(R.id.pspdf__hex_entry_container)
        hexColorInput = findViewById(R.id.pspdf__hex_entry)
        hexColorInput.setOnEditorActionListener { view, actionId, keyEvent -> onHexEditorAction(view, actionId, keyEvent) }
        val pasteHexButton = findViewById<Button>(R.id.pspdf__paste_hex_button)
        pasteHexButton.setOnClickListener { view -> onPasteHexClicked(context, view) }
        // Runs last because it touches the lateinit views assigned above; a new picker always
        // starts in HSL mode.
        showHslMode()
    }

    /**
     * Each branch sets which container is visible. For the slider modes it also relabels the
     * sliders, then refills them from color. INVISIBLE rather than GONE keeps the hidden
     * container's space, so the picker keeps its size across modes.
     */
    private fun onModeChanged(group: RadioGroup, @IdRes checkedId: Int) {
        if (checkedId == R.id.pspdf__custom_color_picker_hsl) {
            showHslMode()
        } else if (checkedId == R.id.pspdf__custom_color_picker_rgb) {
            sliderContainer.visibility = VISIBLE
            hexContainer.visibility = INVISIBLE
            // Each channel gets 255, the top of the 0–255 range that Color.rgb accepts in
            // commitColorFromSliders.
            slider1.a(ResourceUtils.getString(getContext(), R.string.pspdf__color_red), 255)
            slider2.a(ResourceUtils.getString(getContext(), R.string.pspdf__color_green), 255)
            slider3.a(ResourceUtils.getString(getContext(), R.string.pspdf__color_blue), 255)
            modeSwitcher.check(R.id.pspdf__custom_color_picker_rgb)
            removeAllSliders()
        } else if (checkedId == R.id.pspdf__custom_color_picker_hex) {
            sliderContainer.visibility = INVISIBLE
            hexContainer.visibility = VISIBLE
            modeSwitcher.check(R.id.pspdf__custom_color_picker_hex)
            removeAllSliders()
        }
    }

    /**
     * Updates the custom picked color from the values in the sliders.
     */
    fun commitColorFromSliders() {
        when (modeSwitcher.checkedRadioButtonId) {
            // Hue is used as is, while saturation and lightness are divided by 100 into 0–1.
            // Example: sliders 120, 50, 50 become HSL (120, 0.5, 0.5), which gives about rgb(64,
            // 191, 64).
            R.id.pspdf__custom_color_picker_hsl -> color = ColorUtils.HSLToColor(floatArrayOf(
                    (slider1.value).toFloat(),
                    (slider2.value / 100f), (slider3.value / 100f)))
            // Color.rgb always sets alpha to 255, so RGB mode yields only opaque colors.
            R.id.pspdf__custom_color_picker_rgb -> color = Color.rgb(slider1.value, slider2.value, slider3.value)
            R.id.pspdf__custom_color_picker_hex -> try {
                // The typed text gets a leading '#', so "ff8800" parses as an orange. On a parse
                // failure color keeps its previous value and the field shows an error message.
                color = Color.parseColor("#" + hexColorInput.text)
                hexColorInputContainer.error = null
            } catch (ex: IllegalArgumentException) {
                hexColorInputContainer.error = ResourceUtils.getString(context,
                        R.string.pspdf__color_picker_invalid_color_value)
            }
        }
        // Called in every mode, including after a failed hex parse, when it reports the unchanged
        // color.
        listener?.onColorChanged(color)
    }

    /**
     * Despite its name, this writes color out to the controls of the current mode and leaves color
     * itself unchanged. Example in RGB mode: Color.RED sets the sliders to 255, 0, 0.
     */
    fun removeAllSliders() {
        when (modeSwitcher.checkedRadioButtonId) {
            R.id.pspdf__custom_color_picker_hsl -> {
                val hsl = floatArrayOf(0f, 0f, 0f)
                ColorUtils.colorToHSL(currentColor, hsl)
                // colorToHSL gives hue in 0–360 and saturation and lightness in 0–1. These are
                // scaled by 100 and truncated, so red (0, 1, 0.5) becomes 0, 100, 50.
                slider1.a(hsl[0].toInt(), false)
                slider2.a((hsl[1] * 100).toInt(), false)
                slider3.a((hsl[2] * 100).toInt(), false)
            }
            R.id.pspdf__custom_color_picker_rgb -> {
                slider1.a(Color.red(currentColor), false)
                slider2.a(Color.green(currentColor), false)
                slider3.a(Color.blue(currentColor), false)
            }
            R.id.pspdf__custom_color_picker_hex -> hexColorInput.setText(TextEncodings.colorToHex(currentColor, false, false))
        }
    }

    /** Callback from the editor action on the hex input; commits the entered color.  */
    private fun onHexEditorAction(view: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
        // Every editor action on the hex field commits, whatever its actionId. Returning false
        // leaves the action unconsumed, so the default handling still runs.
        commitColorFromSliders()
        return false
    }

    private fun onPasteHexClicked(context: Context, pasteButtonView: View) {
        val clipData = clipboardManager.primaryClip
        // Only paste if valid and the data is either text or html.
        if (clipData != null && (clipData.description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) || clipData.description.hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML))) {
            // Only the first clip item is read. If its text is null, the paste ends without any
            // message.
            var hexString = clipData.getItemAt(0).text ?: return
            if (!hexString.startsWith("#")) {
                // Adds the '#' that the hex form of Color.parseColor needs, so clipboard text
                // "ff8800" and "#ff8800" both work.
                hexString = "#$hexString"
            }
            try {
                val newColor = Color.parseColor(hexString.toString())
                // Setting currentColor refreshes the controls only when the color differs, so the
                // explicit refresh also covers a paste of the same color. Unlike
                // commitColorFromSliders, an invalid paste shows a toast and does not notify
                // listener.
                currentColor = newColor
                removeAllSliders()
                listener?.onColorChanged(newColor)
            } catch (e: IllegalArgumentException) {
                Toast.makeText(context,
                        ResourceUtils.getString(context, R.string.pspdf__color_picker_invalid_color_value),
                        Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Show the HSL slider color mode.
     */
    fun showHslMode() {
        // Slider state.
        sliderContainer.visibility = VISIBLE
        hexContainer.visibility = INVISIBLE
        // Hue gets 360, and saturation and lightness get 100, matching the 0–360 hue and the
        // percent values that commitColorFromSliders divides by 100.
        slider1.a(ResourceUtils.getString(getContext(), R.string.pspdf__color_picker_hue),
                360)
        slider2.a(ResourceUtils.getString(getContext(), R.string.pspdf__color_picker_saturation),
                100)
        slider3.a(ResourceUtils.getString(getContext(), R.string.pspdf__color_picker_lightness),
                100)
        // Set the state of the mode switchers.
        modeSwitcher.check(R.id.pspdf__custom_color_picker_hsl)
        // Refills the sliders only after their labels are set for HSL.
        removeAllSliders()
    }
}
