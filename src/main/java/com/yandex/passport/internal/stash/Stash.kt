/*
 * Holds an immutable map of string entries keyed by cells, which is passed between Android
 * components through a Parcel and stored as a flat JSON object. withEntry returns a new Stash
 * rather than changing this one, and can also record a millisecond timestamp entry. toJson and
 * from convert to and from JSON: an empty map gives null, and null gives back an empty stash.
 * writeToParcel writes the size and then key/value pairs, which StashCreator reads in the same
 * order.
 */
package com.yandex.passport.internal.stash

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.common.Clock
import org.json.JSONException
import org.json.JSONObject

class Stash(val storage: Map<String, String>) : Parcelable {

    private val clock = Clock()

    operator fun get(cell: Cell): String? {
        return storage[cell.key]
    }

    /**
     * Сериализует значение в json-строку.
     *
     * Значение может быть null, если stash пуст.
     */
    fun toJson(): String? {
        return if (storage.isEmpty()) null else JSONObject(storage).toString()
    }

    /**
     * A null value removes the cell's entry; otherwise the entry is added or replaced. With
     * addTimestamp, the timestamp entry is written in both cases, so a removal is also stamped.
     */
    fun withEntry(cell: Cell, value: String?, addTimestamp: Boolean = true): Stash {
        var newStorage: Map<String, String>

        if (value == null) {
            newStorage = storage.minus(cell.key)
        } else {
            newStorage = storage.plus(cell.key to value)
        }

        if (addTimestamp) {
            // The key is built from the cell's string form, not from cell.key.
            val timestampKey = "timestamp_$cell"
            val timestampValue = System.currentTimeMillis().toString()

            newStorage = newStorage.plus(timestampKey to timestampValue)
        }

        return Stash(newStorage)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Stash) return false
        // Only storage counts, and map equality ignores insertion order.
        if (storage != other.storage) return false
        return true
    }

    override fun hashCode(): Int {
        return storage.hashCode()
    }

    override fun toString(): String {
        return "Stash(storage=$storage)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count comes first so that createFromParcel knows how many key/value pairs follow.
        dest.writeInt(storage.size)
        for ((key, value) in storage) {
            dest.writeString(key)
            dest.writeString(value)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Stash> = StashCreator()

        /**
         * Reads the form [toJson] writes; null or malformed JSON gives an empty stash.
         */
        fun from(json: String?): Stash {
            val storage = LinkedHashMap<String, String>()
            val jsonObject = try {
                // This return leaves from() itself, so from(toJson()) of an empty stash gives an
                // empty stash again.
                if (json == null) return Stash(storage) else JSONObject(json)
            } catch (e: JSONException) {
                return Stash(storage)
            }
            for (key in jsonObject.keys()) {
                storage[key] = jsonObject.getString(key)
            }
            return Stash(storage)
        }
    }

    class StashCreator : Parcelable.Creator<Stash> {
        override fun createFromParcel(parcel: Parcel): Stash {
            val size = parcel.readInt()
            // LinkedHashMap keeps the parcel order, and a repeated key keeps its later value.
            val storage = LinkedHashMap<String?, String?>(size)

            for (i in 0 until size) {
                storage[parcel.readString()] = parcel.readString()
            }

            // Entries are stored as read, without null checks
            @Suppress("UNCHECKED_CAST")
            return Stash(storage as Map<String, String>)
        }

        override fun newArray(size: Int): Array<Stash?> {
            return arrayOfNulls(size)
        }
    }
}
