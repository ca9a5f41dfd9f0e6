package app.shared.passport.extensions

import android.net.Uri
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.network.BaseUrlDispatcher

/**
 * The web host of the sign-in service for one environment.
 */
class PassportHost(val uri: Uri)

/**
 * The sign-in service's web host of [environment]: its frontend URL.
 */
fun BaseUrlDispatcher.getPassportHost(environment: Environment): PassportHost =
    PassportHost(Uri.parse(getFrontendUrl(environment)))

/**
 * The sign-in SDK's own uid for a common account identifier: the same object when it is one, else
 * the uid of the same value in the environment its [AccountType.accountEnvironment] names.
 */
fun com.yandex.passport.common.account.AccountType.toUid(): com.yandex.passport.internal.entities.Uid =
    this as? com.yandex.passport.internal.entities.Uid
        ?: com.yandex.passport.internal.entities.Uid.from(Environment.from(accountEnvironment.integer), value)
