/*
 * Click callback for related-content rows; it receives a URL string.
 */
package com.syvodex.pilottraining.ui.component

interface RelatedContentListener {
    fun onItemClicked(url: String)
}
