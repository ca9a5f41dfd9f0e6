package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.account.PassportAccount

/** [PassportAccount.isLiteAccount] in the call form the accounts loader uses. */
internal fun PassportAccount.isLiteAccount(): Boolean = isLiteAccount
