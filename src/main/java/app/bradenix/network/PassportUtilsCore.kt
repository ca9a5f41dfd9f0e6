@file:JvmMultifileClass
@file:JvmName("PassportUtilsKt")

package app.bradenix.network

import com.yandex.passport.api.PassportLoginProperties
import com.yandex.passport.common.exception.InvalidTokenException
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.internal.network.exception.BackendErrorException
import com.yandex.passport.internal.network.exception.FailedResponseException
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.sloth.ui.DefaultSlothUiCallbacks
import com.yandex.passport.sloth.ui.SlothUi

/**
 * LoginProperties(
 * <br/> - filter=$filter,
 * <br/> - selectedUid=$selectedUid,
 * <br/> - isAdditionOnlyRequired=$isAdditionOnlyRequired,
 * <br/> - isRegistrationOnlyRequired=$isRegistrationOnlyRequired,
 * <br/> - source=$source,
 * <br/> - webAmProperties=$webAmProperties,
 * <br/> - setAsCurrent=$setAsCurrent,
 * <br/> - ...)
 * </p>
 */
internal fun LoginProperties.loginPropertiesToString(): String {
    return "LoginProperties(" +
            "filter=$filter," +
            "selectedUid=$selectedUid," +
            " isAdditionOnlyRequired=$isAdditionOnlyRequired," +
            " isRegistrationOnlyRequired=$isRegistrationOnlyRequired," +
            " source=$source," +
            "webAmProperties=$webAmProperties," +
            " setAsCurrent=$setAsCurrent," +
            " ...)"
}

/**
 * Бросает исключение, соответствующее указанной ошибке бэкенда.
 */
fun BackendError.asException(): Nothing = throw when (this) {
    // A refused token, and the answers the user typed that the backend refused (the password and
    // one-time password screens show them on their fields).
    BackendError.INVALID_GRANT, BackendError.OAUTH_TOKEN_INVALID -> InvalidTokenException("Invalid token")
    BackendError.PASSWORD_NOT_MATCHED, BackendError.PASSWORD_EMPTY, BackendError.ACTION_REQUIRED_EXTERNAL_OR_NATIVE,
    BackendError.OTD_EMPTY, BackendError.RFC_OTD_INVALID -> FailedResponseException(this.toString())
    else -> BackendErrorException(this)
}

/**
 * Превращает [PassportLoginProperties] в [LoginProperties].
 */
internal fun PassportLoginProperties.toLoginProperties() = LoginProperties.from(this)

/**
 * Создаёт обработчики интерфейса Sloth по умолчанию.
 */
internal fun createDefaultUi(): SlothUi.Callbacks = DefaultSlothUiCallbacks(null)
