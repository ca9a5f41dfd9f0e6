/*
 * A sealed, parcelable choice between social sign-in by its configuration and SAML SSO by its auth
 * URL.
 */
package com.yandex.passport.internal.ui.domik

import android.os.Parcelable
import com.yandex.passport.internal.SocialConfiguration
import kotlinx.parcelize.Parcelize

internal sealed interface DomikAuthAction : Parcelable {

    @Parcelize
    data class Social(val socialConfig: SocialConfiguration) : DomikAuthAction

    @Parcelize
    data class SamlSso(val authUrl: String) : DomikAuthAction
}
