package com.yandex.passport.internal.flags.experiments

import android.content.Context

/**
 * Experiment values set on the device, which win over the fetched ones.
 */
class ExperimentsOverrides(context: Context) {

    val preferences = context.getSharedPreferences("experiments_overrides", Context.MODE_PRIVATE)

    val keys: Set<String>
        get() = preferences.all.keys

    fun get(key: String): String? = preferences.getString(key, null)
}
