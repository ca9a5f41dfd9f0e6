package com.yandex.passport.internal.report.reporters

/**
 * The place in the code that asked to revoke an account's tokens on removal.
 */
enum class RevokePlace(val place: String) {
    REMOVE_ACCOUNT_API("remove_account_api");
}
