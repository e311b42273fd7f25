/*
 * Wraps an underlying throwable as both a RuntimeException cause and a SyvodexException.
 */
package com.syvodex.pilottraining.data.syvodex

data class TouchstoneException(
        val throwable: Throwable, override val message: String? = null)
    : SyvodexException, RuntimeException(message, throwable)
