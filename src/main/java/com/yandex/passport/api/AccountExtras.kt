package com.yandex.passport.api

/**
 * Whether an account's upgrade (completing its profile) is due. Stored by ordinal in the account
 * stash, so the order is fixed: postponing an upgrade stores 2 (SKIPPED).
 */
public enum class AccountExtras {
    NOT_NEEDED,
    NEEDED,
    SKIPPED,
    REQUIRED,
}
