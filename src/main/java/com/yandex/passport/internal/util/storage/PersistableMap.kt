/*
 * Works as a write-through map: every read or write goes through load(), which merges the file
 * into the backing map once, and each mutating call then serializes the full map back to the file.
 */
package com.yandex.passport.internal.util.storage

import com.yandex.passport.common.util.applicationContext
import java.io.File

/**
 * A map that keeps itself in the application's files under [fileName]: it reads the file on first
 * use, and writes the whole map back after every change.
 */
class PersistableMap<K, V>(
    private val map: MutableMap<K, V>,
    private val fileName: String,
    private val serializer: (Map<K, V>) -> ByteArray,
    private val parser: (ByteArray) -> Map<K, V>?,
) : MutableMap<K, V> by map {

    /**
     * Set before the file is read, so a parser that throws is not retried on later calls.
     */
    private var loaded = false

    private val file: File
        get() = File(applicationContext().filesDir, fileName)

    private fun load(): MutableMap<K, V> {
        if (!loaded) {
            loaded = true
            // A missing file or a null from the parser leaves the map as it was; stored entries
            // replace same-key ones already in the backing map.
            val stored = file.takeIf { it.exists() }?.let { parser(it.readBytes()) }
            if (stored != null) {
                map.putAll(stored)
            }
        }
        return map
    }

    private fun save() {
        file.writeBytes(serializer(map))
    }

    override val size: Int get() = load().size
    /**
     * Changes made through these views skip save() and are not written to the file.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>> get() = load().entries
    override val keys: MutableSet<K> get() = load().keys
    override val values: MutableCollection<V> get() = load().values

    override fun containsKey(key: K): Boolean = load().containsKey(key)
    override fun containsValue(value: V): Boolean = load().containsValue(value)
    override fun get(key: K): V? = load()[key]
    override fun isEmpty(): Boolean = load().isEmpty()

    /**
     * Loading first matters: save() writes the whole map, so without it the file would be
     * overwritten with only the entries added in this run.
     */
    override fun put(key: K, value: V): V? = load().put(key, value).also { save() }
    override fun putAll(from: Map<out K, V>) {
        load().putAll(from)
        save()
    }

    override fun remove(key: K): V? = load().remove(key).also { save() }
    override fun clear() {
        load().clear()
        save()
    }
}
