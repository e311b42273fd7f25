package com.syvodex.pilottraining.ui.devsettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.ui.BaseActivity

/**
 * An [android.app.Activity] that displays developer settings
 */
class DevSettingsActivity : BaseActivity() {

    /**
     * Setup runs in the single-argument overload, after the base class has initialised; the
     * overload that also receives a PersistableBundle reaches it through the base class.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_dev_settings)
    }

    companion object {
        /**
         * Provides an [Intent] that will result in [DevSettingsActivity] starting
         * @param context used for building the [Intent]
         * @return the [Intent] that will start the [DevSettingsActivity]
         */
        fun buildIntent(context: Context): Intent {
            // Explicit intent naming this class, so it resolves without any intent filter.
            return Intent(context, DevSettingsActivity::class.java)
        }
    }
}
