package app.report

import app.network.api.Response
import app.network.api.Transport
import java.io.IOException

/**
 * Holds one upload: the target url, its payload and the transport used to post it.
 */
open class Sender(
   val url: String,
   val payload: String,
   val network: Transport
) {
   // Posts the payload and lets handleResponse interpret the answer; network errors surface as IOException.
   @Throws(IOException::class)
   open fun send(): SendResult
   {
      // Exceptions from post or handleResponse propagate to the caller unchanged.
      return handleResponse(network.post(url, payload))
   }

   // The base class handles no response; subclasses override this.
   open fun handleResponse(response: Response): SendResult
   {
      throw NullPointerException()
   }
}
