package com.yandex.passport.common.bitflag

/**
 * A set of [BitFlag] entries kept as one Int: entry e is in the set when bit e.bitValue is 1.
 */
class EnumFlagHolder<T : BitFlag>(value: Int) {

    var value: Int = value
        private set

    constructor(flags: Iterable<T>) : this(flags.fold(0) { acc, flag -> acc or (1 shl flag.bitValue) })

    operator fun contains(flag: T): Boolean = value and (1 shl flag.bitValue) != 0

    fun set(flag: T, enabled: Boolean) {
        value = if (enabled) value or (1 shl flag.bitValue) else value and (1 shl flag.bitValue).inv()
    }

    override fun equals(other: Any?): Boolean = other is EnumFlagHolder<*> && other.value == value

    override fun hashCode(): Int = value

    override fun toString(): String = "EnumFlagHolder(value=$value)"
}

/**
 * A flag set read from its stored Int.
 */
fun <T : BitFlag> BitFlag(flags: Int): EnumFlagHolder<T> = EnumFlagHolder(flags)
