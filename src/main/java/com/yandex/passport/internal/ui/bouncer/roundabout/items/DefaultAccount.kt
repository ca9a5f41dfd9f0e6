/*
 * Carries the data for one regular account item: the account, optional names, login and avatar,
 * the Plus flag, the SlabItem variant and an optional delete-message override.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.account.PassportAccount

internal data class DefaultAccount(
    val masterAccount: PassportAccount,
    val primaryDisplayName: String?,
    val secondaryDisplayName: String?,
    val displayLogin: String?,
    val avatarUrl: CommonUrl?,
    val hasPlus: Boolean,
    val variant: SlabItem,
    val deleteMessageOverride: String?
)
