package com.yandex.passport.common.bitflag

/**
 * An enum entry stored as one bit of a flag set; [bitValue] is the bit's index.
 */
interface BitFlag {
    val bitValue: Int
}
