/*
 * Pairs a UserInfo with a Boolean as an AccountHolder, and exposes both again under second names.
 */
package com.yandex.passport.internal.entities

import com.yandex.passport.api.AccountHolder
import com.yandex.passport.api.UserInfo

class AccountWithFlag(val account: UserInfo, val flag: Boolean) : AccountHolder {
    val passportAccount: UserInfo
        get() = account

    val isEnabled: Boolean
        get() = flag
}
