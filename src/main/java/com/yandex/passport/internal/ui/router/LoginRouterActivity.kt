package com.yandex.passport.internal.ui.router

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.yandex.passport.internal.properties.LoginProperties

/**
 * Target of [RoadSign.LOGIN]: starts the login for the properties in its extras and finishes with
 * the login's result once it returns, unless it asks for a restart (see [LoginRouterResultConsumer]).
 */
class LoginRouterActivity : AppCompatActivity() {

    lateinit var loginProperties: LoginProperties

    internal val loginLauncher = registerForActivityResult(LoginRouterFactory.Contract(), LoginRouterResultConsumer(this))

    fun getFactory(): LoginRouterFactory = LoginRouterFactory()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginProperties = checkNotNull(intent.extras?.getParcelable("passport-login-properties")) {
            "Bundle has no LoginProperties"
        }
        // After recreation the login started before is still running.
        if (savedInstanceState == null) {
            getFactory().startLogin(this, loginProperties)
        }
    }
}
