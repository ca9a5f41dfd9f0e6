/*
 * Reports only the size of a collection and never its elements, so an empty collection gives "0".
 */
package com.yandex.passport.internal.report

class CountItem(collection: Collection<*>) : ReportParam {
    override val name = "count"
    override val value = collection.size.toString()
}
