/*
 * Carries the outcome of a login and rebuilds it from a result Bundle. fromBundle tries the
 * success keys first, then the open-URL keys, and otherwise fails, so any Bundle yields either a
 * LoginResult or an exception. equals, hashCode and toString compare and show all three fields.
 */
package com.yandex.passport.internal.entities

import android.os.Bundle
import app.bradenix.network.additionalActionResponseToString
import com.yandex.passport.api.LoginScreen
import com.yandex.passport.api.exception.AccountsRetrievalException
import com.yandex.passport.api.exception.OpenUrlException
import com.yandex.passport.internal.Environment

/**
 * Результат операции авторизации.
 *
 * @param uid [Uid] авторизованного аккаунта.
 * @param loginAction [LoginScreen] экрана авторизации, с которого пользователь вошел.
 * @param additionalActionResponse Строка, содержащая результат дополнительной отправленной в авторизацию команды.
 */
class LoginResult(
    val uid: Uid,
    val loginAction: LoginScreen,
    val additionalActionResponse: String? = null
) {

    companion object {
        /** [fromBundle] for callers outside the SDK (the extras of a finished login). */
        @JvmStatic
        fun from(bundle: Bundle?): LoginResult = fromBundle(bundle)

        /**
         * Both the environment and uid keys must be present; a null Bundle skips every branch and
         * ends in AccountsRetrievalException.
         */
        internal fun fromBundle(bundle: Bundle?): LoginResult {
            if (bundle != null &&
                bundle.containsKey("passport-login-result-environment") &&
                bundle.containsKey("passport-login-result-uid")
            ) {
                return LoginResult(
                    uid = Uid.from(
                        environment = Environment.from(bundle.getInt("passport-login-result-environment")),
                        value = bundle.getLong("passport-login-result-uid")
                    ),
                    loginAction = LoginScreen.values()[bundle.getInt("passport-login-action")],
                    additionalActionResponse = bundle.getString("passport-login-additional-action")
                )
            }
            // Checked only when the success keys are absent, so a Bundle with both sets still
            // parses as a LoginResult.
            if (bundle != null &&
                bundle.containsKey("passport-result-url") &&
                bundle.containsKey("passport-result-purpose")
            ) {
                throw OpenUrlException("PassportAuthorizationResult.OpenUrl")
            }
            throw AccountsRetrievalException("Error parsing LoginResult")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginResult) return false

        if (uid != other.uid) return false
        if (loginAction != other.loginAction) return false
        if (additionalActionResponse != other.additionalActionResponse) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + loginAction.hashCode()
        // A null response contributes 0, which agrees with equals treating two nulls as equal.
        result = 31 * result + (additionalActionResponse?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The response goes through additionalActionResponseToString instead of being printed raw;
        // null prints as null.
        return "LoginResult(uid=$uid, loginAction=$loginAction, additionalActionResponse=${additionalActionResponse?.let { additionalActionResponseToString(it) }})"
    }
}
