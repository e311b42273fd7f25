/*
 * Error state of Lce; as Lce<Nothing>, it fits any Lce<T>.
 */
package com.syvodex.pilottraining.data

data class Error(val throwable: Throwable) : Lce<Nothing>()
