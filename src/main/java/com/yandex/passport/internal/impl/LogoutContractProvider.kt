/*
 * Wraps an IntentFactory in an ActivityResultContract that launches with LoginParams and turns the
 * returned result code, and whether data came back, into an AuthResult.
 */
package com.yandex.passport.internal.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.yandex.passport.api.AuthResult
import com.yandex.passport.api.IntentFactory
import com.yandex.passport.api.LoginParams
import com.yandex.passport.api.Source

class LogoutContractProvider(val intentFactory: IntentFactory) : Source {
    /**
     * Each read builds a new contract object, so callers should register the one they read rather
     * than read the property again.
     */
    val source: ActivityResultContract<LoginParams, AuthResult>
        get() {
            // Copies the factory into a local so the anonymous contract captures that value rather
            // than this provider.
            val intentFactory = this.intentFactory
            return object : ActivityResultContract<LoginParams, AuthResult>() {
                override fun createIntent(context: Context, input: LoginParams): Intent {
                    return intentFactory.createIntent(context, input!!)
                }

                /**
                 * RESULT_OK (-1) maps to Success only when an intent came back; RESULT_CANCELED
                 * (0) or code 4 map to Cancelled with or without one; any other code, including
                 * RESULT_OK with a null intent, maps to Initial.
                 */
                override fun parseResult(resultCode: Int, intent: Intent?): AuthResult {
                    return if (intent == null) {
                        when (resultCode) {
                            Activity.RESULT_CANCELED, 4 -> { AuthResult.Cancelled }
                            else -> AuthResult.Initial
                        }
                    } else {
                        when (resultCode) {
                            Activity.RESULT_OK -> { AuthResult.Success }
                            Activity.RESULT_CANCELED, 4 -> { AuthResult.Cancelled }
                            else -> AuthResult.Initial
                        }
                    }
                }

            }
        }
}
