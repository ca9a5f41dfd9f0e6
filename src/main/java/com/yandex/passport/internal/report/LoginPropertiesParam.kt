/*
 * Reports login properties as "login_properties", formatted by loginPropertiesToString; a null
 * value is sent as the text "null".
 */
package com.yandex.passport.internal.report

import app.bradenix.network.loginPropertiesToString
import com.yandex.passport.internal.properties.LoginProperties

internal class LoginPropertiesParam(loginProperties: LoginProperties?) : ReportParam {
    override val name: String = "login_properties"

    override val value: String = if (loginProperties != null) loginProperties.loginPropertiesToString() else "null"

    override fun shouldReport(): Boolean {
        return true
    }
}
