/*
 * Declares the read-only inputs for a login, as passed to IntentFactory.createIntent. Defaults
 * only adds the DEFAULT_MODE constant.
 */
package com.yandex.passport.api

public interface LoginParams {

    public val environment: Theme

    public val login: String?

    public val track: Uid?

    public val isPhonish: Boolean

    public val isOnboarding: Boolean

    public interface Defaults : LoginParams {

        public companion object {
            public const val DEFAULT_MODE: Int = 0
        }
    }
}
