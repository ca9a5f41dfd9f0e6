/*
 * Wraps an ordered list of Partition values as a PartitionSet that can be iterated, queried and
 * passed through a Parcel. Membership tests go by each partition's string value. The Parcel form
 * is a count followed by one entry per partition, which PartitionsCreator reads back in the same
 * order.
 */
package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.Partition
import com.yandex.passport.api.PartitionSet
import kotlinx.serialization.Serializable

/**
 * Набор партиций.
 */
@Serializable(with = PartitionSerializer::class)
class Partitions(val partitions: List<Partition>) : PartitionSet, Parcelable {
    override fun iterator(): Iterator<Partition> {
        return partitions.iterator()
    }

    /**
     * True as soon as any partition's value is contained in other; an empty list gives false.
     */
    override fun overlaps(other: PartitionSet): Boolean = partitions.any { other.contains(it.value) }

    override fun contains(partition: String): Boolean = Partition(partition) in partitions

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is com.yandex.passport.internal.entities.Partitions) return false

        // List comparison depends on order, so the same partitions in a different order are not
        // equal.
        if (partitions != other.partitions) return false

        return true
    }

    override fun hashCode(): Int {
        return partitions.hashCode()
    }

    override fun toString(): String {
        return "Partitions(partitions=$partitions)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first so createFromParcel knows how many entries to read.
        parcel.writeInt(partitions.size)
        for (partition in partitions) {
            parcel.writeString(partition.value)
        }
    }

    companion object {
        fun empty(): Partitions = Partitions(emptyList())

        @JvmField
        val CREATOR: Parcelable.Creator<com.yandex.passport.internal.entities.Partitions> = PartitionsCreator()
    }

    class PartitionsCreator : Parcelable.Creator<com.yandex.passport.internal.entities.Partitions> {
        override fun createFromParcel(parcel: Parcel): com.yandex.passport.internal.entities.Partitions {
            val size = parcel.readInt()
            val partitions = ArrayList<Partition>(size)
            repeat(size) {
                // Each entry is read by Partition.CREATOR, once per counted item.
                partitions.add(Partition.CREATOR.createFromParcel(parcel))
            }
            return com.yandex.passport.internal.entities.Partitions(partitions)
        }

        override fun newArray(size: Int): Array<com.yandex.passport.internal.entities.Partitions?> = arrayOfNulls(size)
    }
}
