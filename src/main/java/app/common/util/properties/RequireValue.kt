package app.common.util.properties

import kotlin.reflect.KProperty0

/**
 * The lateinit check of [app.util2.requireValue], under the package some callers import it from.
 */
internal fun <T> requireValue(kProperty: KProperty0<T>): T = app.util2.requireValue(kProperty)
