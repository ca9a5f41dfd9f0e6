/*
 * Declares the read-only properties an account exposes: login, tokens, theme, filter,
 * capabilities, session and related data. Nullable types mark values that may be absent for a
 * given account. Defaults adds no members beyond the DEFAULT_LEVEL constant in its companion.
 */
package com.yandex.passport.api

/**
 * Common properties for Yandex accounts.
 */
public interface AccountInfo {

    public val yandexDiskTokenCanBeUsed: Boolean

    public val theme: Theme

    public val token: String?

    public val options: UserProfile?

    public val tokenV3: String?

    public val isDebug: Boolean

    public val filter: AccountFilter

    public val track: Uid?

    public val socialProvider: SocialProvider?

    public val settings: Capabilities

    public val login: String?

    public val dimensions: Dimensions?

    public val headers: Map<String, String>?

    public val isSocialLogin: Boolean

    public val reference: Reference?

    public val authMethod: Identity

    public val session: Session?

    public interface Defaults : AccountInfo {

        public companion object {

            public const val DEFAULT_LEVEL: Int = 0
        }
    }
}
