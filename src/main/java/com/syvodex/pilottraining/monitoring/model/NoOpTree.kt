/*
 * Timber tree whose log override is empty, discarding every message.
 */
package com.syvodex.pilottraining.monitoring.model

import timber.log.Timber

class NoOpTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    }
}
