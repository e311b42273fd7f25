package com.syvodex.pilottraining.data.model

// Keeps only the last 8 characters; shorter strings are returned unchanged.
fun String.toShortString(): String {
    // At length 8 this is substring(0), so the whole string returns.
    return if (length >= 8) substring(length - 8) else this
}
