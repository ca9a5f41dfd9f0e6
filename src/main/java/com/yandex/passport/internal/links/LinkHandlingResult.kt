/*
 * The result of handling a card link: its URI, the current account or null, the relevant accounts,
 * the matched mode and an optional browser string.
 */
package com.yandex.passport.internal.links

import android.net.Uri
import com.yandex.passport.internal.account.PassportAccount

data class LinkHandlingResult(
    @JvmField val cardUri: Uri,
    @JvmField val currentAccount: PassportAccount?,
    @JvmField val relevantAccounts: List<PassportAccount>,
    @JvmField val mode: LinkHandlingMode,
    val browser: String?,
)
