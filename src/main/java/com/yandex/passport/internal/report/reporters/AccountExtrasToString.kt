/*
 * Maps each AccountExtras constant to a fixed lowercase label; the when has no else branch, so a
 * new constant won't compile until it gets a label here.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.api.AccountExtras

internal object AccountExtrasToString : (AccountExtras) -> String {
    override fun invoke(extras: AccountExtras): String {
        return when (extras) {
            AccountExtras.NOT_NEEDED -> "not_needed"
            AccountExtras.NEEDED -> "needed"
            AccountExtras.SKIPPED -> "skipped"
            AccountExtras.REQUIRED -> "required"
        }
    }
}
