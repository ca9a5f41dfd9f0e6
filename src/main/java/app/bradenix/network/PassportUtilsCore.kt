@file:JvmMultifileClass
@file:JvmName("PassportUtilsKt")

package app.bradenix.network

import com.yandex.passport.api.PassportLoginProperties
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
 * Превращает [PassportLoginProperties] в [LoginProperties].
 */
internal fun PassportLoginProperties.toLoginProperties() = LoginProperties.from(this)

/**
 * Создаёт обработчики интерфейса Sloth по умолчанию.
 */
internal fun createDefaultUi(): SlothUi.Callbacks = DefaultSlothUiCallbacks(null)
