// Stand-in for the loading button library (com.github.leandroborgesferreira:loading-button-android, not
// served here): a button that, while loading, is disabled and shows an ellipsis instead of its text.
package com.github.leandroborgesferreira.loadingbutton.customViews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class CircularProgressButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs) {

    private var label: CharSequence? = null

    fun startAnimation() {
        if (label == null) {
            label = text
            text = "…"
            isEnabled = false
        }
    }

    fun revertAnimation() {
        label?.let {
            text = it
            isEnabled = true
        }
        label = null
    }

    /** Drops the loading state when the screen goes away. */
    fun dispose() {
        label = null
    }
}
