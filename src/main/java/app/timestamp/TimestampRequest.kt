package app.timestamp

import kotlinx.serialization.Serializable

/** A timestamp request as the native timestamper hands it out: tsq is the Base64 request body. */
@Serializable
data class TimestampRequest(
    val id: String,
    val tsq: String,
    val timestampServerUrl: String,
    val contentType: String,
)
