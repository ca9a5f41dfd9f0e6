package com.yandex.passport.internal.sloth

import app.bradenix.network.toUidFromAccount
import com.yandex.passport.api.PassportLoginAction
import com.yandex.passport.common.account.AccountType
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.sloth.data.SlothLoginAction
import app.bradenix.network.toBouncerMode as toLoginAction

/**
 * The account of a sloth result as the passport [Uid].
 */
internal fun AccountType.toUid(): Uid = toUidFromAccount()

/**
 * The sign-in screen of a sloth result as the passport [PassportLoginAction].
 */
internal fun SlothLoginAction.toBouncerMode(): PassportLoginAction = toLoginAction()
