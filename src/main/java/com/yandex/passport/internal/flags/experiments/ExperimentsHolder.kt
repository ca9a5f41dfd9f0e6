package com.yandex.passport.internal.flags.experiments

import android.content.SharedPreferences
import com.yandex.passport.common.Clock

/**
 * The experiment values last fetched from the backend, kept as strings in [preferences].
 */
class ExperimentsHolder(
    private val clock: Clock,
    val preferences: SharedPreferences,
) {

    fun get(key: String): String? = preferences.all[key]?.toString()

    /**
     * Every stored experiment (or only those named in [keys]) with [prefix] before its key; the
     * bookkeeping entry [LAST_UPDATED_TIME] is left out.
     */
    fun asMap(prefix: String, keys: Collection<String>?): Map<String, String> {
        val result = HashMap<String, String>()
        for ((key, value) in preferences.all) {
            if (key == LAST_UPDATED_TIME || value == null) continue
            if (keys != null && key !in keys) continue
            result[prefix + key] = value.toString()
        }
        return result
    }

    companion object {
        const val LAST_UPDATED_TIME = "__last__updated__time"
    }
}
