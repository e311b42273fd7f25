/*
 * Initializes PSPDFKit with a key read from string resources through the given context.
 */
package com.syvodex.pilottraining.app

import android.content.Context

import com.pspdfkit.PSPDFKit
import com.syvodex.pilottraining.R

class ApplicationVariantInitializer {

    fun initialize(context: Context) {
        PSPDFKit.initialize(context, context.resources.getString(R.string.pspdfkit_key))
    }
}
