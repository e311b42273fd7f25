package com.syvodex.pilottraining.ui.component

/**
 * What a volume quiz card shows: the quiz's title.
 */
data class VolumeQuizModel(val title: String)
