/*
 * Lets layout XML bind a plain Kotlin lambda as a Toolbar's navigation click handler.
 */
package com.syvodex.pilottraining.util.databinding

import androidx.appcompat.widget.Toolbar
import androidx.databinding.BindingAdapter

object ToolbarViewAdapters {

    @JvmStatic
    @BindingAdapter("navigationOnClickListener")
    fun Toolbar.setNavigationOnClickListener(
        listener: () -> Unit
    ) {
        // The clicked view is dropped, and the lambda is called with no arguments on each
        // navigation tap.
        setNavigationOnClickListener {
            listener.invoke()
        }
    }
}
