package com.yandex.passport.internal.analytics

import java.util.Locale

/**
 * Reports what happens on the sign-in screens. It keeps the screen shown last, the auth flow and
 * the registration origin, so that a step reported without a screen goes under the current one
 * and every event carries the flow state. Event names are "domik.<screen>.<what>", lower case.
 */
class DomikStatefulReporter(private val analyticsTracker: EventReporter) {

    /**
     * The screen shown last; [Screen.NONE] until a screen is reported.
     */
    @JvmField
    var screen: Screen = Screen.NONE

    val currentScreen: Screen
        get() = screen

    /**
     * Where the registration started; sent as "reg_origin" while set.
     */
    var regOrigin: Enum<*>? = null

    private var authFlow: TrackableEvent? = null

    fun setAuthFlow(flow: TrackableEvent) {
        authFlow = flow
    }

    /**
     * Makes [screen] the current one and reports it shown.
     */
    @JvmOverloads
    fun reportScreen(screen: Screen = this.screen, params: Map<String, String> = emptyMap()) {
        this.screen = screen
        send(screen, "shown", params)
    }

    fun reportScreenShown(screen: Screen, params: Map<String, String>) = reportScreen(screen, params)

    @JvmOverloads
    fun reportSkip(screen: Screen = this.screen) = send(screen, "skip", emptyMap())

    fun reportNextClick() = send(screen, "next_click", emptyMap())

    fun reportClick() = send(screen, "click", emptyMap())

    fun reportSubmit() = send(screen, "submit", emptyMap())

    fun reportScreenSuccess() = send(screen, "success", emptyMap())

    /** The screen's success, reported as [status]. */
    fun reportScreenSuccess(status: AuthSuccessStatus) = reportEvent(status)

    fun reportPasswordEntered() = send(screen, "password_entered", emptyMap())

    fun reportError(errorCode: String) = send(screen, "error", mapOf("error" to errorCode))

    /** [reportError] with the code of [errorCode]. */
    fun reportError(errorCode: com.yandex.passport.internal.ui.ErrorCode) = reportError(errorCode.errorCode)

    /**
     * A step of a flow, reported under the current screen by its constant name.
     */
    fun reportEvent(step: TrackableEvent) = send(screen, stepName(step), emptyMap())

    fun report(step: TrackableEvent) = reportEvent(step)

    fun reportRegStep(step: TrackableEvent) = reportEvent(step)

    fun reportLiteRegStep(step: LiteRegStep) = reportEvent(step)

    fun reportPhoneConfirmStep(step: PhoneConfirmStep) = reportEvent(step)

    fun reportSuggestionEvent(step: SuggestionEvent) = reportEvent(step)

    fun reportSuccess(step: RegSuccessMark) = reportEvent(step)

    fun reportRegSuccess(step: RegSuccessEvent) = reportEvent(step)

    /**
     * Makes [step] the auth flow, then reports it.
     */
    fun reportFlowEvent(step: TrackableEvent) {
        setAuthFlow(step)
        reportEvent(step)
    }

    /**
     * An action on [screen], which need not be the current one (the current one stays).
     */
    @JvmOverloads
    fun reportEvent(screen: Screen, event: Event, params: Map<String, String> = emptyMap()) =
        send(screen, event.value, params)

    @JvmOverloads
    fun report(screen: Screen, event: Event, params: Map<String, String> = emptyMap()) =
        reportEvent(screen, event, params)

    @JvmOverloads
    fun reportScreenEvent(screen: Screen, event: Event, params: Map<String, String> = emptyMap()) =
        reportEvent(screen, event, params)

    fun reportScreenEventWithData(screen: Screen, event: Event, params: Map<String, String>) =
        reportEvent(screen, event, params)

    fun reportEventWithParams(screen: Screen, event: Event, params: Map<String, String>) =
        reportEvent(screen, event, params)

    fun reportStatefulEvent(screen: Screen, event: Event) = reportEvent(screen, event)

    private fun send(screen: Screen, what: String, params: Map<String, String>) {
        val data = LinkedHashMap(params)
        authFlow?.let { data["flow"] = stepName(it) }
        regOrigin?.let { data["reg_origin"] = it.name.lowercase(Locale.US) }
        analyticsTracker.reportEvent(StatefulEvent("domik.${screen.value}.$what"), data)
    }

    private fun stepName(step: TrackableEvent): String = (step as? Enum<*>)?.name ?: step.toString()

    private class StatefulEvent(eventName: String) : AnalyticsEvents.Event(eventName)

    enum class Screen {
        NONE,
        IDENTIFIER,
        SUGGEST_ACCOUNT,
        PASSWORD_ENTRY,
        PASSWORD_CREATION,
        SMS_CODE_ENTRY,
        CAPTCHA_ENTRY,
        TOTP,
        RELOGIN,
        TURBO_AUTH,
        CHOOSE_LOGIN,
        CHOOSE_PASSWORD,
        PERSONAL_INFO_ENTRY,
        NEOPHONISH_LEGAL,
        NEOPHONISH_AUTH_SMS_CODE_ENTRY,
        LITE_ACCOUNT_INTRO,
        LITE_ACCOUNT_REGISTRATION,
        LITE_ACCOUNT_MESSAGE_SENT,
        LITE_ACCOUNT_APPLINK_LANDING,
        LITE_REG_PHONE,
        LITE_REG_SMSCODE,
        LITE_REG_USERNAME,
        LITE_REG_PASSWORD,
        SOCIAL_REG_START,
        SOCIAL_REG_PHONE,
        SOCIAL_REG_SMSCODE,
        SOCIAL_REG_USERNAME,
        SOCIAL_REG_CREDENTIALS,
        SOCIAL_REG_CHOOSE_LOGIN,
        SOCIAL_REG_CHOOSE_PASSWORD,
        ACCOUNT_NOT_FOUND;

        val value: String
            get() = name.lowercase(Locale.US)
    }

    enum class Event {
        REGISTRATION,
        CHANGE_LOGIN,
        FORGOT_LOGIN,
        FORGOT_PASSWORD,
        RESEND_SMS,
        PORTAL_AUTH_CLICK,
        REGISTRATION_MAGIC_LINK_PRESSED,
        AUTH_MAGIC_LINK_PRESSED,
        AUTH_BY_SMS_CODE_BUTTON_PRESSED,
        SUCCESS_CHANGE_PASSWORD,
        CANCEL_CHANGE_PASSWORD,
        SOCIAL_AUTH_START,
        SMARTLOCK_IMPORT_SUCCESS,
        EXISTING_SUGGESTION_SELECTED,
        ACCOUNT_NOT_FOUND,
        SMS_RETRIEVER_TRIGGERED,
        WEBAM_SMS_RECEIVED;

        val value: String
            get() = name.lowercase(Locale.US)
    }

    /**
     * The kind of flow a screen belongs to, outside the sign-in screens proper.
     */
    enum class Type {
        AUTH_BY_SMS_CODE,
        BIND_PHONE_NUMBER,
        BIND_PHONE_SMS,
        NATIVE_TO_BROWSER_AUTH
    }
}
