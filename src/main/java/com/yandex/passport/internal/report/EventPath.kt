/*
 * One segment of a dotted event name, linked to the segment above it through parent.
 */
package com.yandex.passport.internal.report

internal abstract class EventPath(
    val parent: EventPath? = null,
    path: String
) {
    val value: String = path

    override fun toString(): String {
        // Recurses through parents, so a root "a" with child "b" prints "a.b"; a null parent ends
        // the chain.
        return if (parent != null) "$parent.$value" else value
    }
}
