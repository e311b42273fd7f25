package com.syvodex.pilottraining.data.syvodex

/**
 * Thrown when a response body is missing. Callers can catch it as SyvodexException.
 */
data class EmptyBodyException(override val message: String? = null)
    : RuntimeException(message), SyvodexException
