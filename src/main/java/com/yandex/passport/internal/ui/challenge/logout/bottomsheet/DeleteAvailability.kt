package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import com.yandex.passport.internal.account.PassportAccount

/**
 * Whether the account may not be deleted by its user (a child account is managed by its family).
 * Written from StartCoroutine; the original rule is not in the tree.
 */
internal fun PassportAccount.isDeleteForbidden(): Boolean = isChild

/**
 * Whether deletion cannot be offered for this kind of account (mail, social and domain accounts
 * are deleted elsewhere). Written from StartCoroutine; the original rule is not in the tree.
 */
internal fun PassportAccount.isDeleteUnavailable(): Boolean = isMailish || isSocial || isPdd
