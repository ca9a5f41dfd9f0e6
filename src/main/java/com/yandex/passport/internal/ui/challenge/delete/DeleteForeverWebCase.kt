/*
 * Runs the delete-forever web page from the start URL and maps the return URL's status query
 * parameter to a Boolean. Only "success" gives true; "cancel", "close", any other value, no
 * parameter or a null URL all give false.
 */
package com.yandex.passport.internal.ui.challenge.delete

import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.ui.common.web.BaseWebController

internal class DeleteForeverWebCase(private val startUrlValue: String, private val endUrlValue: String) : BaseWebController<Boolean>() {

    override fun getUrl(): String = endUrlValue
    override fun getStartUrl(): String = startUrlValue

    override fun buildResult(returnUrl: String?): Boolean {
        return returnUrl.orEmpty().checkStatus()
    }

    override fun needsWebCase(): Boolean {
        return false
    }

    /**
     * For example, a URL with ?status=success gives true, while one with ?status=close gives
     * false.
     */
    fun String.checkStatus(): Boolean {
        val resultParam = CommonUrl.getQueryParameter(this, "status")
        if (resultParam != null) {
            when (resultParam) {
                "success" -> return true
                "cancel", "close" -> return false
            }
        }
        return false
    }
}
