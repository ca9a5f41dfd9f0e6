package app.payment.view

import app.bradenix.coroutines.BindingMode
import app.bradenix.coroutines.toSourceType
import app.payment.flow2.AnalyticsEvents
import app.payment.flow2.CardField
import card.form.ui.FormEvent

/**
 * Turns the card form's events into analytics for the screen's [mode]: focus changes, field
 * changes, completed fields (number, expiry, CVN as the primary, secondary and tertiary action)
 * and errors.
 */
class CardFormListener(private val mode: BindingMode) : (FormEvent) -> Unit {

    override fun invoke(event: FormEvent) {
        val source = toSourceType(mode)
        when (event) {
            is FormEvent.FocusChangeEvent ->
                AnalyticsEvents.tracker.trackFocus(event.input, event.focused, source).send()
            is FormEvent.TextChangeEvent ->
                AnalyticsEvents.tracker.trackFieldChanged(event.input, source).send()
            is FormEvent.CompleteEvent -> when (event.input) {
                CardField.CARD_NUMBER -> AnalyticsEvents.tracker.trackPrimaryAction(source).send()
                CardField.EXPIRATION_DATE -> AnalyticsEvents.tracker.trackSecondaryAction(source).send()
                CardField.CVN -> AnalyticsEvents.tracker.trackTertiaryAction(source).send()
                else -> Unit
            }
            is FormEvent.ErrorEvent -> AnalyticsEvents.tracker.trackError(event.error).send()
            else -> Unit
        }
    }
}
