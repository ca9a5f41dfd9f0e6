/*
 * Builds a Context whose configuration uses the forced locale from PassportProperties, or returns
 * the given context unchanged when none is set.
 */
package com.yandex.passport.internal.helper

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import com.yandex.passport.internal.properties.PassportProperties
import java.util.ArrayList
import java.util.Locale

class LocaleContextHelper(
    val properties: PassportProperties
) {

    /**
     * Copies the configuration's locale list and returns its first entry. An empty list throws
     * IndexOutOfBoundsException.
     */
    fun getLocale(conf: Configuration): Locale {
        return ArrayList<Locale>().run {
            val locales = conf.locales
            for (index in 0 until locales.size()) {
                add(locales.get(index))
            }
            this
        }[0]
    }

    fun createLocalizedContext(context: Context): Context {
        val forcedLocale = properties.forcedLocale ?: return context
        val conf = Configuration(context.resources.configuration).apply {
            getLocale(this)

            setLocale(forcedLocale)

            // These two calls change process-wide defaults, not just the returned context.
            LocaleList.setDefault(locales)
            Locale.setDefault(forcedLocale)
        }

        return context.createConfigurationContext(conf)
    }
}
