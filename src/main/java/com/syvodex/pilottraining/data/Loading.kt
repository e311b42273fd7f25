package com.syvodex.pilottraining.data

/** Loading state of an [Lce]: no content and no error yet. */
object Loading : Lce<Nothing>()
