package app.login

import android.content.Intent
import app.account.CredentialsStorage
import app.account.LogoutInteractor
import app.passport.account.PassportAccountHelper
import auth.delegate.ErrorReporter
import auth.model.UserInfo
import app.passport.account.getPassportAccount
import com.yandex.passport.api.exception.UidNotFoundException
import com.yandex.passport.internal.account.PassportAccount as h

/**
 * После логина сохраняет актуальные данные об аккаунте.
 * Предоставляет возможность "автоматического логина" - создания интента и открытия passport sdk.
 */
abstract class LoginInteractor(
    private val passportInteractor: PassportAccountHelper,
    private val logoutInteractor: LogoutInteractor,
    private val credentialsStorage: CredentialsStorage,
    private val metrica: ErrorReporter,
) {

    /**
     * Выполняет логин аккаунтом, полученным из интента с результатом passport sdk.
     * @param intent интент
     * @return instance [UserInfo]
     */
    abstract suspend fun onPassportLoginResult(intent: Intent): UserInfo

    /**
     * Выполняет логин уже найденным аккаунтом.
     */
    abstract suspend fun loginWithAccount(account: h): UserInfo

    /**
     * Открывает окно авторизации passport-sdk.
     */
    abstract fun startLogin()

    /**
     * Пытается автоматически определить аккаунт и при необходимости открывает окно автологина passport sdk.
     * @return аккаунт или null, если автоматически определить аккаунт не вышло.
     */
    abstract fun autoLogin(): h?

    // logs out a stored account with another uid; clears the stored credentials if logout fails
    suspend fun clearAccountCredentialsIfUidChanged(uid: Long) {
        // A uid counts as changed only when one is already stored, so a first login with empty
        // storage logs nothing out and clears nothing.
        val uidChanged = credentialsStorage.hasUid() && credentialsStorage.uid != uid
        if (uidChanged) {
            // On a successful logout this method leaves the storage alone; clear() runs only when
            // logout reports a failure.
            logoutInteractor.logout().onFailure {
                credentialsStorage.clear()
            }
        }
    }

    /**
     * @throws Throwable ошибка извлечения данных
     * @return аккаунт passport sdk, если данные об аккаунте успешно извлечены.
     */
    @Throws(UidNotFoundException::class)
    fun getAccount(uid: Long): h {
        try {
            return passportInteractor
                .passportApi
                .getPassportAccount(passportInteractor.toPassportUid(uid))
        } catch (e: Throwable) {
            // Every failure is reported together with the requested uid and then rethrown
            // unchanged, so callers still receive the original exception type.
            metrica.reportError("Exception while getting account for uid $uid", e)
            throw e
        }
    }
}
