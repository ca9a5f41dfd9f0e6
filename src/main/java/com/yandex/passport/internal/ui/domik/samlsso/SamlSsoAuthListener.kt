/*
 * Callback that receives the authorized account along with the track it came from, if any.
 */
package com.yandex.passport.internal.ui.domik.samlsso

import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.ui.domik.AuthTrack

internal interface SamlSsoAuthListener {
    fun onAccountAuthorized(authTrack: AuthTrack?, account: PassportAccount)
}
