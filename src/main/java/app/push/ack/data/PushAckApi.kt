/*
 * Retrofit service that posts an acknowledgement as JSON. @Url takes the target address per call.
 */
package app.push.ack.data

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface PushAckApi {
    @POST
    suspend fun postAck(@Url url: String, @Body request: PushAckRequest): Response<Unit>
}
