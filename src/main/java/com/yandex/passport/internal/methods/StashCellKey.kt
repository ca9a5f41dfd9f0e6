/*
 * Required string codec for stash-cell; StashCellValue writes through it and converts the text
 * back to a Cell.
 */
package com.yandex.passport.internal.methods

internal object StashCellKey : StringKey("stash-cell")
