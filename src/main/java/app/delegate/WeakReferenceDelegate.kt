/*
 * Property delegate that holds its value only through a WeakReference, so reads return null once
 * the referent is garbage collected, and assigning null clears the reference.
 */
package app.delegate

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class WeakReferenceDelegate<T>(initialValue: T?) : ReadWriteProperty<Any?, T?> {
    var reference: WeakReference<T>? =
        if (initialValue != null) WeakReference<T>(initialValue) else null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = reference?.get()
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        reference = if (value != null) WeakReference<T>(value) else null
    }
}
