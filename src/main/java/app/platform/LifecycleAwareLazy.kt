package app.platform

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A lazy value owned by a [LifecycleOwner]: built on the first read, or when the owner is
 * created, whichever comes first, and never again.
 */
fun <T> LifecycleOwner.lifecycleAwareLazy(initializer: () -> T): Lazy<T> =
    LifecycleAwareLazy(this, initializer)

class LifecycleAwareLazy<T>(owner: LifecycleOwner, initializer: () -> T) : Lazy<T>, DefaultLifecycleObserver {
    private var initializer: (() -> T)? = initializer
    private var _value: Any? = Uninitialized

    init {
        owner.lifecycle.addObserver(this)
    }

    override val value: T
        @Suppress("UNCHECKED_CAST")
        get() = synchronized(this) {
            if (_value === Uninitialized) {
                _value = initializer!!()
                initializer = null
            }
            _value as T
        }

    override fun isInitialized(): Boolean = _value !== Uninitialized

    override fun onCreate(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        value
    }

    private object Uninitialized
}
