/*
 * Events posted through SlothEventHub.sendFinishEvent, which logs each event's toString before
 * emitting it.
 */
package com.yandex.passport.sloth

import com.yandex.passport.common.account.AccountType
import com.yandex.passport.common.url.CommonUrl

sealed interface SlothAuthEvent {

    object Instance : SlothAuthEvent

    data class Relogin(val uid: AccountType) : SlothAuthEvent

    data class SocialAuth(val socialConfigRaw: String) : SlothAuthEvent

    data class SamlSsoAuth(val authUrl: String) : SlothAuthEvent {
        /**
         * The logged text comes from CommonUrl.describe(authUrl) rather than the raw URL string.
         */
        override fun toString(): String = "SamlSsoAuth(authUrl=${CommonUrl.describe(authUrl)})"
    }

    data class DeleteAccountAuth(val uid: AccountType) : SlothAuthEvent

    data class StorePhoneNumber(val number: String) : SlothAuthEvent

}
