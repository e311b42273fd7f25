/*
 * Supplies identifiers as random version 4 UUID strings, a new one per call.
 */
package app.annotation.layout

import java.util.UUID

class UuidGenerator : IdProvider {
    override fun generate(): String = UUID.randomUUID().toString()
}
