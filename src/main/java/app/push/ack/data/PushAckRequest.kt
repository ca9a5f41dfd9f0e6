/*
 * JSON body of an acknowledgement; pushId is written as push_id.
 */
package app.push.ack.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PushAckRequest(
    val id: String,
    @SerialName("push_id") val pushId: String
)
