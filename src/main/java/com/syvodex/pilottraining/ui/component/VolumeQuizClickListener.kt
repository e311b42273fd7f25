/*
 * Callback a volume quiz card invokes when it is tapped.
 */
package com.syvodex.pilottraining.ui.component

interface VolumeQuizClickListener {
    fun onQuizClickListener()
}
