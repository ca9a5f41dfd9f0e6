/*
 * Final flow state: finds the account for the token's uid, reports the login, posts the token
 * result event and returns null; a missing account throws IllegalStateException.
 */
package com.yandex.passport.internal.ui.authsdk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal class TokenResultState(val result: AuthResult) : AuthSdkState(), Parcelable {
    override fun execute(presenter: AuthSdkPresenter): AuthSdkState? {
        val account = presenter.masterAccounts.masterAccounts.getAccountByUid(result.uid)
            ?: throw IllegalStateException("Token result received, but no account for given uid!")

        presenter.analyticsReporter.reportLogin(account, true)
        presenter.resultEvent.postValue(AuthSdkPresenter.TokenResultEvent(result))

        return null
    }
}
