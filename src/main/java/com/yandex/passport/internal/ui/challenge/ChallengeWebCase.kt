package com.yandex.passport.internal.ui.challenge

import com.yandex.passport.internal.ui.common.web.BaseWebController

/**
 * The challenge page: opened at [startUrlValue] (signed in), it is done once the page comes back
 * to [returnUrlValue]. Coming back means the page was gone through; whether it was passed is
 * asked of the risk check again.
 */
internal class ChallengeWebCase(
    private val startUrlValue: String,
    private val returnUrlValue: String,
) : BaseWebController<Boolean>() {

    override fun getUrl(): String = returnUrlValue

    override fun getStartUrl(): String = startUrlValue

    override fun buildResult(returnUrl: String?): Boolean = returnUrl != null

    override fun needsWebCase(): Boolean = false
}
