/*
 * Holds an account with its phone text and an optional delete-message override for display as an
 * item.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import com.yandex.passport.internal.account.PassportAccount

internal data class Phonish(
    val masterAccount: PassportAccount,
    val phone: String,
    val deleteMessageOverride: String?
)
