package app.timestamp

import kotlinx.serialization.Serializable

/** The server's answer to a timestamp request: its HTTP status and the Base64 response body. */
@Serializable
data class TimestampResponse(
    val id: String,
    val statusCode: Int,
    val tsr: String,
)
