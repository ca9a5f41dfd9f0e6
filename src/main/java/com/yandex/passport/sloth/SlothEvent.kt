/*
 * Models the analytics events of the sloth web-auth flow as a closed set of subclasses. Each
 * subclass fixes its EventType and turns its constructor arguments into a flat string map, so a
 * consumer reads only name.eventId and data. Subclasses without a payload are singleton objects
 * with an empty map. Non-string inputs such as screens, params, URL commands and UI outcomes are
 * flattened through their value property or toString().
 */
package com.yandex.passport.sloth

import com.yandex.passport.sloth.data.RegistrationType
import com.yandex.passport.sloth.data.SlothParams2
import com.yandex.passport.sloth.data.SlothScreen
import com.yandex.passport.sloth.ui.AuthOutcome
import com.yandex.passport.sloth.url.UrlCommand

/**
 * name selects the reported event id, and data defaults to an empty map; data is open, so a
 * subclass may override it instead of passing it up.
 */
public sealed class SlothEvent(public val name: EventType, public open val data: Map<String, String> = emptyMap()) {

    /**
     * Stores the screen mode and the registration type by their value strings under the keys mode
     * and reg_type.
     */
    public class ActivatedEvent(mode: SlothScreen, regType: RegistrationType) : SlothEvent(
        EventType.ACTIVATED,
        mapOf(
            "mode" to mode.value,
            "reg_type" to regType.value
        )
    )

    /**
     * A null analyticsFrom is stored as an empty string, so the analytics_from key is present on
     * every success event.
     */
    public class SuccessEvent(analyticsFrom: String?) : SlothEvent(
        EventType.SUCCESS,
        mapOf("analytics_from" to (analyticsFrom ?: ""))
    )

    public object CanceledEvent : SlothEvent(EventType.CANCELED)

    public class ErrorEvent(message: String) : SlothEvent(EventType.ERROR, mapOf("error" to message))

    public class FallbackEvent(reason: String) : SlothEvent(EventType.FALLBACK, mapOf("reason" to reason))

    public class MessageReceivedEvent(message: String) : SlothEvent(
        EventType.MESSAGE_RECEIVED,
        mapOf("message" to message)
    )

    public class MessageSentEvent(message: String) : SlothEvent(
        EventType.MESSAGE_SENT,
        mapOf("message" to message)
    )

    public object CookieFetchSucceededEvent : SlothEvent(EventType.COOKIE_FETCH_SUCCEEDED)

    public object CookieFetchFailedEvent : SlothEvent(EventType.COOKIE_FETCH_FAILED)

    /**
     * Uses the same error key as ErrorEvent and is told apart only by its auth.smartlock.save_fail
     * id.
     */
    public class SmartlockFailEvent(message: String) : SlothEvent(EventType.SMARTLOCK_FAIL, mapOf("error" to message))

    public class SocialAuthStartedEvent(socialConfiguration: String) : SlothEvent(
        EventType.SOCIAL_AUTH_STARTED,
        mapOf("socialConfiguration" to socialConfiguration)
    )

    /**
     * The whole params object goes in through toString(), so the variant value depends on how
     * SlothParams2 prints itself.
     */
    public class SessionStartEvent(variant: SlothParams2) : SlothEvent(
        EventType.SESSION_START,
        mapOf(
            "variant" to variant.toString()
        )
    )

    public object SessionCloseEvent : SlothEvent(EventType.SESSION_CLOSE)

    public class EventSenderEvent(eventData: String) : SlothEvent(
        EventType.EVENT_SENDER,
        mapOf("eventData" to eventData)
    )

    public class NavigateUrlEvent(url: String) : SlothEvent(EventType.NAVIGATE_URL, mapOf("url" to url))

    /**
     * Pairs the checked URL with the command chosen for it, such as the CancelCommand or
     * DismissCommand that WebAmUrlHandler.checkUrl returns.
     */
    public class CheckUrlEvent(url: String, command: UrlCommand) : SlothEvent(
        EventType.CHECK_URL,
        mapOf(
            "url" to url,
            "result" to command.toString()
        )
    )

    public class UiEventOccurred(event: AuthOutcome) : SlothEvent(
        EventType.UI_EVENT,
        mapOf(
            "ui_event" to event.toString()
        )
    )

    public class UiErrorEvent(errorDescription: String) : SlothEvent(
        EventType.UI_ERROR,
        mapOf(
            "ui_error" to errorDescription
        )
    )

    public class UiWishEvent(wishData: String) : SlothEvent(EventType.UI_WISH, mapOf("ui_wish" to wishData))

    /**
     * Records a UI transition as two free-form state labels under the keys from and to.
     */
    public class UiStateChangeEvent(from: String, to: String) : SlothEvent(
        EventType.UI_STATE_CHANGE,
        mapOf(
            "from" to from,
            "to" to to
        )
    )

    /**
     * Holds the string id reported for each event kind; every id except SMARTLOCK_FAIL's dotted
     * auth id carries a webam_ or sloth_ prefix.
     */
    public enum class EventType(public val eventId: String) {
        ACTIVATED("webam_activated"),
        SUCCESS("webam_success"),
        CANCELED("webam_canceled"),
        ERROR("webam_error"),
        FALLBACK("webam_fallback"),
        MESSAGE_RECEIVED("webam_message_received"),
        MESSAGE_SENT("webam_message_sent"),
        SMS_RECEIVED("webam_sms_received"),
        COOKIE_FETCH_SUCCEEDED("webam_cookie_fetch_succeeded"),
        COOKIE_FETCH_FAILED("webam_cookie_fetch_failed"),
        SOCIAL_AUTH_STARTED("webam_social_auth_started"),
        SESSION_START("sloth_session_start"),
        SESSION_CLOSE("sloth_session_close"),
        EVENT_SENDER("sloth_event_sender"),
        NAVIGATE_URL("sloth_navigate_url"),
        CHECK_URL("sloth_check_url"),
        UI_EVENT("sloth_ui_event"),
        UI_ERROR("sloth_ui_error"),
        UI_WISH("sloth_ui_wish"),
        UI_STATE_CHANGE("sloth_ui_state_change"),
        SMARTLOCK_FAIL("auth.smartlock.save_fail");
    }
}
