package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.entities.Uid

/** [PassportAccount.uid] in the getter form [BouncerAccountsBuilder] calls. */
internal fun PassportAccount.getUid(): Uid = uid

/** [PassportAccount.phone] in the getter form [BouncerAccountsBuilder] calls. */
internal fun PassportAccount.getPhone(): String? = phone
