package com.yandex.passport.internal.ui.bouncer.roundabout

import com.yandex.passport.api.SocialProviderCode
import com.yandex.passport.internal.account.PassportAccount

/** The social network of the account, by its provider code; null when the code is none of them. */
internal val PassportAccount.socialProviderEnum: SocialProviderCode?
    get() = SocialProviderCode.values().firstOrNull { it.code == socialProvider }
