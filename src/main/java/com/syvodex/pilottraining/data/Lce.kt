package com.syvodex.pilottraining.data

/**
 * Sealed view state for UI elements with clear distinctions between loading, content and error.
 */
sealed class Lce<out T> {

    /**
     * Factories return the base type, so callers get Lce<T> without casts. loading() always
     * returns the same Loading instance.
     */
    companion object {

        /** The error of a stream whose data could not be mapped; the original cause is dropped. */
        val ERROR_ACTION_CAN_NOT_MAP_DATA: Throwable = IllegalStateException("Can not map data")

        fun <T> loading(): Lce<T> =
            Loading

        fun <T> content(content: T): Lce<T> =
            Content(content)

        fun <T> error(throwable: Throwable): Lce<T> =
            Error(throwable)
    }
}
