/*
 * Holds the SSO applications resolver, announcer and accounts sync helper passed at construction
 * as read-only fields, which @JvmField exposes to Java without getters.
 */
package com.yandex.passport.internal.sso

import com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer

class SsoSessionHelper(
    ssoResolver: SsoApplicationsResolver,
    ssoAnnouncer: SsoAnnouncer,
    ssoAccountsSyncHelper: SsoAccountsSyncHelper
) {
    @JvmField
    val accountsSyncHelper: SsoAccountsSyncHelper = ssoAccountsSyncHelper
    @JvmField
    val announcer: SsoAnnouncer = ssoAnnouncer
    @JvmField
    val resolver: SsoApplicationsResolver = ssoResolver
}
