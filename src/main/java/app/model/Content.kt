package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** How a paragraph's lines are aligned in its block. */
@Serializable
enum class Content {
    LEFT, CENTER, RIGHT, JUSTIFIED;

    companion object {
        /** Made on first use, as `ContentCompanion` reads it. */
        @JvmField
        val lazySerializer: Lazy<KSerializer<Content>> = lazy { serializer() }
    }
}
