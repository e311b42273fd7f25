/*
 * A no-argument callback that sends an empty query to the view model's updateSearchResults.
 */
package com.syvodex.pilottraining.ui.structuredhandbook

class SearchBarClearAction(
    private val viewModel: StructuredHandbookViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.updateSearchResults("")
    }
}
