/*
 * Defines the closed set of actions the bouncer model can receive; because it is sealed, a when
 * over it must cover every case. Objects carry no data, while data classes carry the account, uid,
 * login properties or result payload their action needs.
 */
package com.yandex.passport.internal.ui.bouncer.model

import android.content.Intent
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.properties.LoginProperties

sealed interface BouncerAction2 {

    data class ActivityOpen(
        val loginProperties: LoginProperties
    ) : BouncerAction2

    object Dismiss : BouncerAction2

    object Skip : BouncerAction2

    object Retry : BouncerAction2

    data class DeleteAccount(val accountToDelete: PassportAccount) : BouncerAction2

    data class ChallengeResult(val uid: Uid, val result: Boolean) : BouncerAction2

    /**
     * data is nullable, as in an activity result.
     */
    data class FallbackResult(val code: Int, val data: Intent?) : BouncerAction2

    object Finish : BouncerAction2

    data class SelectAccount(val selectedAccount: PassportAccount) : BouncerAction2

    data class SelectChild(
        val selectedChild: SelectedChild.ChildAccount,
        val loginProperties: LoginProperties
    ) : BouncerAction2

}
