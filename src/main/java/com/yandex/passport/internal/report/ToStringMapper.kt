/*
 * Reusable function object that maps any value to its toString, with null giving the text null.
 * Its type fits converter parameters such as ResultReport's.
 */
package com.yandex.passport.internal.report

internal object ToStringMapper : (Any?) -> String {
    override fun invoke(item: Any?): String = item.toString()
}
