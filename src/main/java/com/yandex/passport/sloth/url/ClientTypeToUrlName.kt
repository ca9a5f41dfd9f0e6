/*
 * Gives the URL name for each account type.
 */
package com.yandex.passport.sloth.url

import com.yandex.passport.sloth.command.data.AccountTypeItem

object ClientTypeToUrlName : (AccountTypeItem) -> String {

    /**
     * With no else branch, this when expression compiles only while every AccountTypeItem has a
     * name, and some names differ from their constants, such as LOGIN to "yandex".
     */
    override fun invoke(type: AccountTypeItem) = when (type) {
        AccountTypeItem.LOGIN -> "yandex"
        AccountTypeItem.LITE -> "lite"
        AccountTypeItem.SOCIAL -> "social"
        AccountTypeItem.PDD -> "pdd"
        AccountTypeItem.PHONE -> "phone"
        AccountTypeItem.MAIL -> "mail"
        AccountTypeItem.MUSIC -> "music_phonish"
        AccountTypeItem.CHILDREN -> "children"
    }
}
