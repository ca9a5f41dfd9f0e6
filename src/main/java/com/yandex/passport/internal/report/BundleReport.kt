/*
 * Dumps every key and value of an Android Bundle into the bundle parameter, or the text null when
 * there is no bundle.
 */
package com.yandex.passport.internal.report

import android.os.Bundle

class BundleReport(
    bundle: Bundle?
) : ReportParam {

    override val value: String = bundle?.let {
        // A bundle holding a=1 and b=x gives 'a': '1', 'b': 'x' in keySet order, and an empty
        // bundle gives an empty string.
        it.keySet().joinToString(", ") { key -> "'$key': '${bundle.get(key)}'" }
    } ?: "null"

    override fun shouldReport(): Boolean = true

    override val name: String = "bundle"
}
