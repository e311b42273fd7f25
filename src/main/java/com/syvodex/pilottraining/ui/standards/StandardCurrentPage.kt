/*
 * Pairs a page position with the URI that the standards web view loads.
 */
package com.syvodex.pilottraining.ui.standards

data class StandardCurrentPage(
    val position: Int,
    val uri: String
)
