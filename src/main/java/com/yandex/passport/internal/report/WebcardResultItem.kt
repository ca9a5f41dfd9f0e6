/*
 * Reports a web card result by its toString(), so the reported text depends entirely on that
 * type's toString.
 */
package com.yandex.passport.internal.report

import com.yandex.passport.internal.ui.sloth.webcard.WebCardResult

class WebcardResultItem(result: WebCardResult) : ReportParam {
    override val name = "result"
    override val value: String = result.toString()
}
