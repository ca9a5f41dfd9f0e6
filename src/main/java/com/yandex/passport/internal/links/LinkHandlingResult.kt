package com.yandex.passport.internal.links

import android.net.Uri
import com.yandex.passport.internal.account.PassportAccount

/**
 * currentAccount and browser may be null, and relevantAccounts may be empty.
 */
data class LinkHandlingResult(
    val cardUri: Uri,
    val currentAccount: PassportAccount?,
    val relevantAccounts: List<PassportAccount>,
    val mode: LinkHandlingMode,
    val browser: String?,
)
