package com.yandex.passport.internal.network.client

import com.yandex.passport.api.Gender
import com.yandex.passport.internal.entities.PersonProfile
import com.yandex.passport.internal.network.BackendParser
import okhttp3.Response
import org.json.JSONObject

/**
 * Reads the account's person profile from the account endpoint's answer, under the same field
 * names the person update sends. The status is checked first; a missing field stays null, and a
 * gender given by any of its variants is read as that gender.
 */
object ProfileResponses : (Response) -> PersonProfile {
    override fun invoke(response: Response): PersonProfile {
        val json = BackendParser.parseJson(response)
        BackendParser.checkStatus(json)
        val displayNames = json.optJSONArray("display_names")?.let { array ->
            (0 until array.length()).map { array.getString(it) }
        }
        return PersonProfile(
            json.stringOrNull("display_name"),
            json.stringOrNull("firstname"),
            json.stringOrNull("lastname"),
            json.stringOrNull("birthday"),
            json.stringOrNull("gender")?.let { value -> Gender.values().firstOrNull { value in it.variants } },
            displayNames,
        )
    }

    private fun JSONObject.stringOrNull(name: String): String? = if (isNull(name)) null else getString(name)
}

/**
 * Reads a track id from an answer that carries one in track_id, once its status is checked, as
 * [ParseTrackWithUidResponse] does.
 */
object TrackIdResponses : (Response) -> String by ParseTrackWithUidResponse
