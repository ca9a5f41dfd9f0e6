/*
 * Lists the outcomes a bouncer flow can report as a sealed interface, so an exhaustive when covers
 * all seven: Initial, Success, Error, Exception, Dismissed, Cancelled and OpenUrl.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.api.LoginScreen
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.network.response.PaymentAuthArguments
import com.yandex.passport.internal.ui.domik.RegistrationSkipStep as FinishRegistrationActivities
import java.util.EnumSet

sealed interface BouncerResult {

    /**
     * Holds no outcome yet, and BouncerState uses it as its default result.
     */
    object Initial : BouncerResult

    /**
     * Only the account, token and login screen must be given; the other fields default to null,
     * and the skip set defaults to an empty EnumSet of FinishRegistrationActivities.
     */
    data class Success(
        val masterAccount: PassportAccount,
        val clientToken: ClientToken?,
        val loginAction: LoginScreen,
        val paymentAuthArguments: PaymentAuthArguments? = null,
        val additionalActionResponse: String? = null,
        val phoneNumber: String? = null,
        val skipFinishRegistrationActivities: EnumSet<FinishRegistrationActivities> = EnumSet.noneOf(FinishRegistrationActivities::class.java)
    ) : BouncerResult

    data class Error(
        val tag: String,
        val description: String,
    ) : BouncerResult

    data class Exception(val throwable: Throwable) : BouncerResult


    object Dismissed : BouncerResult

    object Cancelled : BouncerResult

    data class OpenUrl(
        val url: CommonUrl,
        val purpose: String
    ) : BouncerResult
}
