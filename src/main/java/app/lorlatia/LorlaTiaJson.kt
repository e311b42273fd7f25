/*
 * One shared Json instance for payloads and results; unknown keys in native JSON are skipped
 * instead of failing decoding.
 */
package app.lorlatia

import kotlinx.serialization.json.Json

internal object LorlaTiaJson {
    val json: Json = Json { ignoreUnknownKeys = true }
}
