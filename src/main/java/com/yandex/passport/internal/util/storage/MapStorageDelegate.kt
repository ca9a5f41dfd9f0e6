/*
 * A read-only property delegate that creates its PersistableMap on first read and caches it, so
 * every later read returns that same map. The map's name comes from the owner's class and the
 * property, e.g. com.example.Foo.cache.persistableMap.
 */
package com.yandex.passport.internal.util.storage

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class MapStorageDelegate<K, V>(
    private val serializer: (Map<K, V>) -> ByteArray,
    private val parser: (ByteArray) -> Map<K, V>?
) : ReadOnlyProperty<Any, PersistableMap<K, V>> {
    private var persistableMap: PersistableMap<K, V>? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): PersistableMap<K, V> {
        return persistableMap
            ?: PersistableMap(mutableMapOf(), "${thisRef.javaClass.name}.${property.name}.persistableMap", serializer, parser)
                .also { persistableMap = it }
    }
}
