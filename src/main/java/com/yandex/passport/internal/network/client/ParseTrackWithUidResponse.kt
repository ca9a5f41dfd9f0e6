/*
 * Reads the response JSON, runs BackendParser.checkStatus on it, and returns its "track_id" string
 * for the caller.
 */
package com.yandex.passport.internal.network.client

import com.yandex.passport.internal.network.BackendParser
import okhttp3.Response

object ParseTrackWithUidResponse : (Response) -> String {
    override fun invoke(response: Response): String {
        val json = BackendParser.parseJson(response)
        BackendParser.checkStatus(json)
        return json.getString("track_id")
    }
}
