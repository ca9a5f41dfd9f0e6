/*
 * Models an account picked during selection. CommonAccount wraps a full PassportAccount, while
 * ChildAccount holds only a uid and display fields, and its avatarUrl may be null. The class is
 * sealed, so callers branch over both cases.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.entities.Uid

sealed class SelectedChild {

    data class CommonAccount(val masterAccount: PassportAccount) : SelectedChild()

    data class ChildAccount(
        val uid: Uid,
        val parentName: String,
        val isChild: Boolean,
        val hasPlus: Boolean,
        val displayLogin: String,
        val primaryDisplayName: String,
        val publicName: String,
        val avatarUrl: CommonUrl?
    ) : SelectedChild()
}
