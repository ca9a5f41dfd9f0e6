/*
 * The closed set of events the bouncer model emits, some carrying data such as the signed-in
 * account and uid, a URL to open, errors for the host or a phone number; being sealed, a when over
 * it can be exhaustive.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.api.LoginScreen
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.sloth.SlothError

internal sealed interface BouncerEvent {

    object Ready : BouncerEvent
    object Idle : BouncerEvent
    /**
     * Only additionalActionResponse and phoneNumber may be null.
     */
    data class FinishWithResult(
        val account: PassportAccount,
        val uid: Uid,
        val loginAction: LoginScreen,
        val additionalActionResponse: String?,
        val phoneNumber: String?
    ) : BouncerEvent
    data class FinishWithOpenUrl(val url: CommonUrl, val purpose: String) : BouncerEvent

    object Reset : BouncerEvent
    data class ReportToHostErrors(val errors: List<SlothError>) : BouncerEvent
    data class DeletedAccountAuth(val uid: Uid) : BouncerEvent
    data class StorePhoneNumber(val number: String) : BouncerEvent
    data class SamlSsoRequest(val authUrl: CommonUrl) : BouncerEvent
    data class SocialRequest(val socialConfigRaw: String): BouncerEvent
}
