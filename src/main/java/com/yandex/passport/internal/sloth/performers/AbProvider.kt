package com.yandex.passport.internal.sloth.performers

import com.yandex.passport.internal.sloth.WebAmEulaSupport
import org.json.JSONObject

/**
 * Writes into the given JSON object the eula content of each of [keys] (the values of
 * [WebAmEulaSupport.WebAmContentKey]), under the key itself.
 */
internal class AbProvider(
    private val keys: Set<String>,
    private val performer: EulaCommandPerformer,
) : (JSONObject) -> Unit {

    override fun invoke(result: JSONObject) {
        for (key in keys) {
            val contentKey = WebAmEulaSupport.WebAmContentKey.byValue[key] ?: continue
            result.put(key, performer.slothEulaSupport.getContent(contentKey))
        }
    }
}
