/*
 * Environment startup hook whose initialize takes a context and does nothing.
 */
package com.syvodex.pilottraining.app

import android.content.Context

class EnvironmentApplicationInitializer {
    fun initialize(context: Context) {
    }
}
