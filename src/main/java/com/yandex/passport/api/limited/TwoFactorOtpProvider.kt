package com.yandex.passport.api.limited

/**
 * Given by the host application: makes the one-time password of the account a web page asks for
 * (the page's getOtp command), or null when it has none for that account.
 */
public interface TwoFactorOtpProvider {
    public fun getOtp(account: LimitedAccountData): String?
}
