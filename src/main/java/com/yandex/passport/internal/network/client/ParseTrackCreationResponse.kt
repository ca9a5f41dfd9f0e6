/*
 * Reads the response JSON, runs BackendParser.checkStatus on it, and returns its "id" string as
 * the created track.
 */
package com.yandex.passport.internal.network.client

import com.yandex.passport.internal.network.BackendParser
import okhttp3.Response

class ParseTrackCreationResponse : (Response) -> String {
    override fun invoke(response: Response): String {
        val result = BackendParser.parseJson(response)
        BackendParser.checkStatus(result)
        return result.getString("id")
    }
}
