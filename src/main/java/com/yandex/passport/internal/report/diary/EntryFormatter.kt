/*
 * Formats a map entry as its key and value joined by a hyphen, so "a" to "b" gives "a-b".
 */
package com.yandex.passport.internal.report.diary

/**
 * Its function type matches the transform parameter of joinToString, so it can be passed there
 * directly.
 */
internal object EntryFormatter : Function1<Map.Entry<String, String>, CharSequence> {
    override fun invoke(entry: Map.Entry<String, String>): CharSequence = "${entry.key}-${entry.value}"
}
