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
fun BackendError.asException(): Nothing = throw when (ordinal) {
    // The branches match on the ordinal, so the outcome depends on the declaration order of
    // BackendError. Adding or reordering constants there changes which exception is thrown.
    22, 60 -> InvalidTokenException("Invalid token")
    37, 38, 39, 40, 41 -> FailedResponseException(this.toString())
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
