/*
 * Reads a lateinit property, turning an uninitialized access into an IllegalArgumentException that
 * names the property.
 */
package app.util2

import kotlin.reflect.KProperty0

internal fun <T> requireValue(kProperty: KProperty0<T>): T {
    try {
        return kProperty.get()
    } catch (ex: UninitializedPropertyAccessException) {
        throw IllegalArgumentException("${kProperty.name} required")
    }
}
