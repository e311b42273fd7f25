/*
 * Settings for this variant. It adds nothing to VariantSettings and only forwards the context.
 */
package com.syvodex.pilottraining.app

import android.content.Context

class Settings(context: Context) : VariantSettings(context)
