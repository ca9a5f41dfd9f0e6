/*
 * Launches the bouncer through the launcher that LoginRouterActivity registered, so the bouncer's
 * result returns to that activity's LoginRouterResultConsumer rather than to the caller of
 * startLogin. Contract turns the properties into the bouncer's extras and its raw result code into
 * a ResultCode.
 */
package com.yandex.passport.internal.ui.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.result.ActivityResult
import app.result.ResultCode
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.bouncer.BouncerActivity

/**
 * Starts the login screen for [LoginRouterActivity].
 */
class LoginRouterFactory {

    fun startLogin(activity: LoginRouterActivity, loginProperties: LoginProperties) {
        // The launcher is registered in a property initializer when the activity is constructed,
        // which is early enough for a launch from onCreate.
        activity.loginLauncher.launch(loginProperties)
    }

    /** Opens the bouncer with the properties and returns its result code and data as they are. */
    class Contract : ActivityResultContract<LoginProperties, ActivityResult>() {

        override fun createIntent(context: Context, input: LoginProperties): Intent =
            Intent(context, BouncerActivity::class.java).putExtras(input.toBundle())

        override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = ActivityResult(
            code = when (resultCode) {
                // RESULT_OK (-1) and RESULT_CANCELED (0) get named codes; any other code, say 5,
                // becomes Custom(5), so no code is dropped.
                Activity.RESULT_OK -> ResultCode.Ok
                Activity.RESULT_CANCELED -> ResultCode.Canceled
                else -> ResultCode.Custom(resultCode)
            },
            intent = intent
        )
    }
}
