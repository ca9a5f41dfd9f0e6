package com.yandex.passport.internal.analytics

import com.yandex.passport.api.AccountSelectionMode
import com.yandex.passport.internal.account.PassportAccount

/**
 * The event reporter handed to screens and use cases; callers reach the wrapped reporter under
 * any of its three names.
 */
class EventReporter2(@JvmField val eventReporter: EventReporter) {

    @JvmField
    val reporter: EventReporter = eventReporter

    @JvmField
    val analyticsTracker: EventReporter = eventReporter

    fun reportError(errorCode: String) {
        eventReporter.reportEvent(AnalyticsEvents.errorEvent, mapOf("error" to errorCode))
    }

    /** Reports [errorCode], the error a screen shows. */
    fun showError(errorCode: com.yandex.passport.internal.ui.ErrorCode) = reportError(errorCode.errorCode)

    /** Reports [throwable] as an error, as the screens report the failures they only log. */
    fun reportError(throwable: Throwable) = reportError(throwable.toString())

    /**
     * An account was saved after a sign-in from [analyticsFromValue].
     */
    fun reportAccountSaved(analyticsFromValue: AnalyticsFromValue, uid: Long) {
        eventReporter.reportEvent(
            AnalyticsEvents.AuthEvent.saveModernAccount,
            mapOf("from" to analyticsFromValue.value, "uid" to uid.toString())
        )
    }

    /**
     * The user info of a signed-in account came from the backend.
     */
    fun reportMasterAccountFetched(analyticsFromValue: AnalyticsFromValue, uid: Long) {
        eventReporter.reportEvent(
            AnalyticsEvents.AuthEvent.authSuccess,
            mapOf("from" to analyticsFromValue.value, "uid" to uid.toString())
        )
    }

    /**
     * The accounts were synchronized; [error] is what went wrong, if anything.
     */
    fun reportAccountsSynced(error: Throwable?) {
        val params = if (error == null) emptyMap() else mapOf("error" to error.toString())
        eventReporter.reportEvent(AnalyticsEvents.CoreEvent.synchronization, params)
    }

    /**
     * [account] became the current account.
     */
    fun reportAccountSet(account: PassportAccount) {
        eventReporter.reportEvent(AnalyticsEvents.AuthEvent.returnAccount, mapOf("uid" to account.uid.value.toString()))
    }

    /**
     * How an auto-login in [mode] ended.
     */
    fun reportAutoLogin(mode: AccountSelectionMode, result: AutoLoginResult) {
        eventReporter.reportEvent(
            AnalyticsEvents.AuthEvent.AuthAutologinEvent.finish,
            mapOf("mode" to mode.name, "result" to result.value)
        )
    }

    /**
     * An application asked for the linkage candidate of an account; [found] tells whether there was one.
     */
    fun onGetLinkageCandidate(found: Boolean) {
        eventReporter.reportEvent(AnalyticsEvents.LinkageEvent.checkForLinkage, mapOf("found" to found.toString()))
    }

    /**
     * An application linked two accounts without asking; [success] tells whether it went through.
     */
    fun onPerformLinkageForce(success: Boolean) {
        eventReporter.reportEvent(AnalyticsEvents.LinkageEvent.methodLink, mapOf("success" to success.toString()))
    }

    /**
     * A sign-in ended with [account]; [isRelogin] tells whether it signed in again to an account
     * already on the device.
     */
    fun reportLoginSuccess(account: PassportAccount, isRelogin: Boolean) {
        eventReporter.reportEvent(
            AnalyticsEvents.AuthEvent.authSuccess,
            mapOf("uid" to account.uid.value.toString(), "relogin" to isRelogin.toString())
        )
    }

    /**
     * The outcomes of an auto-login, as they are reported.
     */
    enum class AutoLoginResult(val value: String) {
        EMPTY("empty"),
        FAIL("fail"),
        SUCCESS("success"),
    }

    companion object subtype {
        /**
         * The analytics subtype of a social network: its provider code, after "mailish_" for a
         * mail configuration.
         */
        fun getSubtype(providerCode: String, isMail: Boolean): String =
            if (isMail) "mailish_$providerCode" else providerCode

        fun getSocialSubtype(providerCode: String, isMail: Boolean): String = getSubtype(providerCode, isMail)

        /**
         * The subtype of a social account (flags 6), by the provider code it was made with.
         */
        @JvmField
        val subtypesForFlag6: Map<String, String> =
            listOf("vk", "fb", "tw", "ok", "mr", "gg").associateWith { getSubtype(it, false) }

        /**
         * The subtype of a mailish account (flags 12), by the provider code it was made with.
         */
        @JvmField
        val subtypesForFlag12: Map<String, String> =
            listOf("mr", "gg", "ms", "yh", "ra").associateWith { getSubtype(it, true) }
    }
}
