package com.yandex.passport.internal.network.requester

import com.yandex.passport.api.SocialProvider
import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.BackendParser
import com.yandex.passport.internal.network.response.AuthResponse
import org.json.JSONArray
import org.json.JSONObject

/**
 * Asks which existing accounts match the registration on [trackId] (its confirmed phone number,
 * its names) and which kinds of account it may register, in [language]. [authorization] is the
 * master token the registration goes on with.
 */
internal class AccountSuggestionsRequest(
    private val authorization: String,
    private val trackId: String,
    private val language: String,
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPathSegments("/1/bundle/account/suggest/")
        builder.addHeader("Ya-Consumer-Authorization", "OAuth $authorization")
        builder.addFormField("track_id", trackId)
        builder.addFormField("display_language", language)
    }

    companion object {

        /**
         * Reads the answer: "accounts", each with its "uid", "account_type" (the backend's alias
         * type), "social_provider", "phone", "country", "instant_auth", "allowed_auth_methods",
         * "primary_display_name", "secondary_display_name", "login", "avatar_url" and "has_plus";
         * and "auth_methods", the kinds of account that may be registered. A status other than
         * "ok" is thrown as the backend's error.
         */
        fun parse(json: JSONObject): AuthResponse {
            BackendParser.checkStatus(json)
            val accounts = json.optJSONArray("accounts") ?: JSONArray()
            return AuthResponse(
                List(accounts.length()) { parseAccount(accounts.getJSONObject(it)) },
                parseAuthMethods(json.optJSONArray("auth_methods")),
            )
        }

        private fun parseAccount(json: JSONObject) = AuthResponse.SuggestedAccount(
            Uid.fromValue(json.getLong("uid")),
            json.optInt("account_type"),
            json.optNonEmpty("social_provider")?.let { name ->
                SocialProvider.values().firstOrNull { it.name.equals(name, ignoreCase = true) }
            },
            json.optNonEmpty("phone"),
            json.optNonEmpty("country"),
            json.optBoolean("instant_auth"),
            parseAuthMethods(json.optJSONArray("allowed_auth_methods")),
            json.optString("primary_display_name"),
            json.optNonEmpty("secondary_display_name"),
            json.optNonEmpty("login"),
            json.optNonEmpty("avatar_url"),
            json.optBoolean("has_plus"),
        )

        /** The known kinds of account named in [array]; names it does not know are left out. */
        private fun parseAuthMethods(array: JSONArray?): List<AuthResponse.AuthMethod> =
            List(array?.length() ?: 0) { array!!.getString(it) }.mapNotNull { name ->
                AuthResponse.AuthMethod.values().firstOrNull { it.name.equals(name, ignoreCase = true) }
            }

        private fun JSONObject.optNonEmpty(key: String): String? =
            if (isNull(key)) null else optString(key).takeUnless { it.isEmpty() }
    }
}
