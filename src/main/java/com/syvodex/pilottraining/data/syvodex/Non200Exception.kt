package com.syvodex.pilottraining.data.syvodex

/**
 * Thrown for a response status other than 200. Callers can catch it as SyvodexException.
 */
data class Non200Exception(override val message: String? = null)
    : RuntimeException(message), SyvodexException
