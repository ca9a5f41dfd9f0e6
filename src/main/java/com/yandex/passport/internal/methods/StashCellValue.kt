/*
 * Carries a stash cell as its raw string under StashCellKey and converts it back to a Cell on
 * demand.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.stash.Cell

internal class StashCellValue : EntryValue<String> {
    constructor(cellValue: String) : super(StashCellKey, cellValue)

    /**
     * Throws IllegalStateException naming the stored string when Cell.fromValue returns null for
     * it.
     */
    fun getCell(): Cell {
        return Cell.fromValue(value) ?: error("no such cell $value")
    }
}
