package com.syvodex.pilottraining.ui.structuredhandbook

import com.syvodex.pilottraining.data.structuredhandbook.model.StructuredHandbook
import com.syvodex.pilottraining.data.structuredhandbook.model.StructuredHandbookNode

// Represents all of the current UI data
data class StructuredHandbookUiState(
    val structuredHandbook: StructuredHandbook? = null,
    val courseFilter: CourseFilter = CourseFilter.ALL,
    val searchKeyword: String = "",
    val nodeIdStack: ArrayDeque<Int> = ArrayDeque(),
    val currentRootNode: StructuredHandbookNode? = null,
    val tabletDisplayedNode: Int = 0 //id of node displayed as tablet topic
)
