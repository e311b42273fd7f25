package com.syvodex.pilottraining.data

/** Loaded state of an [Lce], holding the content. */
data class Content<T>(val content: T) : Lce<T>()
