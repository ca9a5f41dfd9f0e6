/*
 * Models which screen the bouncer shows, with one sealed case per view: idle, loading, a web
 * challenge for a uid, the fallback sign-in form, the Roundabout account list, a Sloth flow, an
 * error or a blank screen. BouncerState starts on Loading with canCancel set to false.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.flags.experiments.ExperimentsState
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.common.web.WebController
import com.yandex.passport.internal.ui.domik.DomikAuthAction
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.ui.SlothController

internal sealed interface BouncerUiState {

    object Idle : BouncerUiState

    data class Loading(
        val canCancel: Boolean,
        val showBackground: Boolean = false
    ) : BouncerUiState

    data class Challenge(
        val webCase: WebController<Boolean>,
        val uid: Uid
    ) : BouncerUiState

    /**
     * Apart from properties, frozen experiments and canGoBack, every field has a default: no
     * accounts and no selection, account change and relogin allowed, no external request, and
     * native not forced.
     */
    data class Fallback(
        val properties: LoginProperties,
        val frozenExperiments: ExperimentsState,

        val canGoBack: Boolean,

        val masterAccounts: List<PassportAccount> = emptyList(),
        val selectedAccount: PassportAccount? = null,
        val isAccountChangeAllowed: Boolean = true,
        val isRelogin: Boolean = true,
        val externalAuthRequest: DomikAuthAction? = null,
        val forceNative: Boolean = false
    ) : BouncerUiState

    data class Roundabout(
        val loginProperties: LoginProperties,
        val accounts: List<SelectedChild>,
    ) : BouncerUiState

    data class Sloth(
        val params: SlothParams,
        val interactor: SlothController
    ) : BouncerUiState

    /**
     * Unlike BouncerResult.Error, it can also carry the throwable, which may be null.
     */
    data class Error(
        val tag: String,
        val description: String,
        val throwable: Throwable?
    ) : BouncerUiState

    object Blank : BouncerUiState
}
