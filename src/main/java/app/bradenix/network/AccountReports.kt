package app.bradenix.network

import auth.delegate.ErrorReporter
import auth.model.UserInfo
import com.yandex.passport.internal.account.PassportAccount

/**
 * Reports the sign-in flow's event [name], which carries no attributes.
 */
fun ErrorReporter.reportEventDefaults(name: String) = reportEvent(name, null)

/**
 * Reports a sign-in failure that comes with no exception.
 */
fun ErrorReporter.reportErrorDefaults(tag: String, msg: String) = reportError(tag, msg, null)

/**
 * [ErrorReporter.reportError] under the argument names the sign-in interactors pass.
 */
fun ErrorReporter.reportError(tag: String, msg: String, tr: Throwable?) = reportError(tag, msg, tr)

/**
 * The signed-in account as the web app sees it; [login] is the login cookie read after sign-in
 * (empty where none is kept).
 */
fun PassportAccount.toAccountInfo(login: String): UserInfo =
    UserInfo(
        uid.value.toString(),
        "",
        login,
        primaryDisplayName.orEmpty(),
        firstName.orEmpty(),
        lastName.orEmpty(),
        nativeDefaultEmail.orEmpty(),
        avatarUrl.orEmpty(),
        isHasPlus,
        phone,
        null,
        false
    )
