package com.yandex.passport.internal.report.reporters

/**
 * The place in the code that changed or dropped an account, for [AccountReporter].
 */
enum class AccountReportEvent(private val place: String) {
    AUTH_SDK_NATIVE("auth_sdk_native"),
    BIND_PHONE_COMMIT("bind_phone_commit"),
    BIND_PHONE_SUBMIT("bind_phone_submit"),
    CORRUPT("corrupt"),
    GET_ACCOUNT("get_account"),
    GET_CLIENT_TOKEN("get_client_token"),
    GET_CODE_BY_UID_PERFORMER("get_code_by_uid_performer"),
    INSERT_ACCOUNT("insert_account"),
    REFRESH_MODERN_ACCOUNT("refresh_modern_account");

    /**
     * The place, followed by [extra] when there is one.
     */
    fun formatMessage(extra: String?): String = if (extra == null) place else "$place: $extra"
}
