/*
 * Holds what is needed to show one child account as an item: the selected child, the login
 * properties to use, its name and login text, an optional avatar and whether it has Plus.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.bouncer.model.SelectedChild

internal data class ChildInfoAccount(
    val childAccount: SelectedChild.ChildAccount,
    val loginProperties: LoginProperties,
    val primaryDisplayName: String,
    val displayLogin: String,
    val avatarUrl: CommonUrl?,
    val hasPlus: Boolean
)
