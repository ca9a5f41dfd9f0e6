/*
 * Reports the requested LoginScreen as "login_action" via its toString text.
 */
package com.yandex.passport.internal.report

import com.yandex.passport.api.LoginScreen

internal class LoginActionParam(loginAction: LoginScreen) : ReportParam {
    override val name: String = "login_action"
    override val value: String = loginAction.toString()

    override fun shouldReport(): Boolean {
        return true
    }
}
