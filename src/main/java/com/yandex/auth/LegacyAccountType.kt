package com.yandex.auth

/**
 * The account type an account of the old account manager was stored with: a team (staff) account
 * or an ordinary one.
 */
enum class LegacyAccountType(val value: String) {
    LOGIN("login"),
    TEAM("team");

    companion object {

        /**
         * The type stored as [value]; null when there is none or it is unknown.
         */
        @JvmStatic
        fun from(value: String?): LegacyAccountType? = values().firstOrNull { it.value == value }
    }
}
