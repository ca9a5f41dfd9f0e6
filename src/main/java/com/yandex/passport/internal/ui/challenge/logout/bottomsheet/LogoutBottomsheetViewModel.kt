/*
 * Turns the bottom sheet's logout choices into actions and publishes them on a shared flow that
 * replays the latest one. It also looks up an account by uid in the current accounts snapshot.
 * handleWish maps each LogoutWish to an action and emits it from a coroutine in viewModelScope.
 * The logout and delete actions read currentProperties, so it must be assigned before those wishes
 * arrive, or the lateinit read throws. Because the flow replays one action, a collector that
 * subscribes late still receives the most recent action.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.passport.api.exception.UidNotFoundException
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.findAccount
import com.yandex.passport.internal.findAccountEntity
import com.yandex.passport.internal.properties.LogoutProperties
import com.yandex.passport.internal.ui.challenge.logout.LogoutMode
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class LogoutBottomsheetViewModel : ViewModel() {
    lateinit var currentProperties: LogoutProperties
    val passportProcessGlobalComponent: PassportProcessGlobalComponent =
        DependencyContainer.getPassportProcessGlobalComponent()

    val wishes = MutableSharedFlow<LogoutBottomsheetAction>(replay = 1)

    /**
     * Searches the snapshot for the uid only, passing null for the other lookup arguments, and
     * throws UidNotFoundException when no account matches.
     */
    fun requireAccount(uid: Uid): PassportAccount {
        return findAccountEntity(passportProcessGlobalComponent.accountsRetriever.getAccountsSnapshot().accounts, null, uid, null)
            ?: throw UidNotFoundException(uid)
    }

    fun handleWish(wish: LogoutWish) {
        when (wish) {
            // Collapsing and cancelling both lead to the same Idle action.
            LogoutWish.COLLAPSE, LogoutWish.CANCEL ->
                viewModelScope.launch {
                    wishes.emit(LogoutBottomsheetAction.Idle)
                }
            LogoutWish.LOGOUT_THIS_APP ->
                viewModelScope.launch {
                    // "This app" maps to DROP_CLIENT_TOKEN, while "all apps" below maps to
                    // DROP_X_TOKEN.
                    wishes.emit(LogoutBottomsheetAction.Logout(currentProperties, LogoutMode.DROP_CLIENT_TOKEN))
                }
            LogoutWish.LOGOUT_ALL_APPS ->
                viewModelScope.launch {
                    wishes.emit(LogoutBottomsheetAction.Logout(currentProperties, LogoutMode.DROP_X_TOKEN))
                }
            LogoutWish.DELETE_ACCOUNT ->
                viewModelScope.launch {
                    wishes.emit(LogoutBottomsheetAction.Delete(currentProperties))
                }
        }
    }
}
