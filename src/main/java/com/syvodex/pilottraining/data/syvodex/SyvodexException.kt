/*
 * Sealed marker that lets callers catch this package's exceptions as one type.
 */
package com.syvodex.pilottraining.data.syvodex

sealed interface SyvodexException
