package com.syvodex.pilottraining.util.progress

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The progress bar of the quiz and restore screens; a plain [ProgressBar] that layouts name.
 */
class TestableProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr)
