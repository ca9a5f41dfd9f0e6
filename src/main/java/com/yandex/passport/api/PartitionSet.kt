/*
 * Declares an iterable set of Partition values with lookup by name and an overlap test against
 * another set.
 */
package com.yandex.passport.api

import com.yandex.passport.internal.entities.Partitions

/**
 * Partition Sets
 */
public interface PartitionSet : Iterable<Partition> {
    public operator fun contains(name: String): Boolean

    public infix fun overlaps(other: PartitionSet): Boolean

    public companion object {
        /**
         * Each constant is built once in the companion as a Partitions holding a single partition,
         * named PRIMARY_NAME or SECONDARY_NAME.
         */
        public val PRIMARY: PartitionSet = Partitions(arrayOf(Partition(Partition.PRIMARY_NAME)).toList())

        public val SECONDARY: PartitionSet = Partitions(arrayOf(Partition(Partition.SECONDARY_NAME)).toList())
    }
}
