package com.yandex.passport.internal.ui.authsdk

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.network.BackendParser
import com.yandex.passport.internal.network.client.BackendClient
import com.yandex.passport.internal.network.exception.NetworkException
import com.yandex.passport.internal.network.response.PermissionsResult
import org.json.JSONArray
import org.json.JSONObject

/**
 * Asks the backend which of [scopes] the account of [masterToken] has already granted to
 * [clientId] and which it is asked for now. A backend error is thrown as [NetworkException]
 * (its message is the first error code, e.g. "app_id.not_matched"). [language] is the language
 * the scope titles come in (a Result of it is unwrapped; null lets the backend choose).
 * Written from MasterAccountState; BackendClient has no such request in the tree.
 */
internal fun BackendClient.fetchPermissions(
    masterToken: MasterToken,
    clientId: String,
    responseType: String,
    language: Any?,
    callerAppId: String?,
    callerFingerprint: String?,
    turboAppIdentifier: String?,
    scopes: List<String>,
): PermissionsResult {
    val lang = ((language as? Result<*>)?.getOrNull() ?: language) as? String
    val request = requestFactory.createPostRequest {
        addPathSegments("/1/bundle/oauth/authorize/submit/")
        addHeader("Ya-Consumer-Authorization", "OAuth ${masterToken.value.orEmpty()}")
        addFormField("client_id", clientId)
        addFormField("response_type", responseType)
        addFormField("language", lang)
        addFormField("app_id", callerAppId)
        addFormField("fingerprint", callerFingerprint)
        addFormField("turboapp_id", turboAppIdentifier)
        if (scopes.isNotEmpty()) addFormField("requested_scopes", scopes.joinToString(" "))
    }
    return execute(request) { response -> parsePermissions(BackendParser.parseJson(response)) }
}

/** Reads the answer of [fetchPermissions]; exposed to the tests of the parsing. */
internal fun parsePermissions(json: JSONObject): PermissionsResult {
    val errors = BackendParser.getErrors(json, "errors")
    if (json.optString("status") != "ok" || !errors.isNullOrEmpty()) {
        throw NetworkException(errors?.firstOrNull() ?: json.optString("status"))
    }
    val client = json.optJSONObject("client") ?: JSONObject()
    return PermissionsResult(
        clientId = client.optString("id"),
        title = client.optString("title"),
        iconUrl = client.optString("icon").takeIf { it.isNotEmpty() },
        // Whether the consent is still to be asked (AccountResultStep shows it then, and otherwise
        // goes straight on to the token): unless the answer says the account granted it all.
        granted = !json.optBoolean("granted", false),
        alreadyGrantedScopes = parseScopes(json.optJSONObject("already_granted_scopes")),
        requestedScopes = parseScopes(json.optJSONObject("requested_scopes")),
    )
}

/** {"scope title": [{"title": "permission"}, ...], ...} in the backend's order. */
private fun parseScopes(json: JSONObject?): List<PermissionsResult.ScopeItem> {
    if (json == null) return emptyList()
    return json.keys().asSequence().map { title ->
        val array = json.optJSONArray(title) ?: JSONArray()
        PermissionsResult.ScopeItem(
            title,
            (0 until array.length()).map { i ->
                PermissionsResult.PermissionItem(array.optJSONObject(i)?.optString("title") ?: array.optString(i))
            }
        )
    }.toList()
}
