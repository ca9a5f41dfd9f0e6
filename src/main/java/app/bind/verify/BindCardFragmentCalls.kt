package app.bind.verify

import android.view.View
import app.bradenix.coroutines.BindingMode
import app.payment.PaymentApi
import app.payment.flow.PaymentCallbacksHolder
import app.payment.flow2.CardFormValidators
import app.payment.webview.PaymentCardForm
import app.ui.binding.BindCardFragmentBinding
import com.yandex.payment.sdk.ui.view.CardNumberView
import payment.card.di.AppComponent
import payment.model.PaymentSource

/*
 * The calls [BindCardFragment] makes in the form it makes them: the component and its getters
 * (which go by return type, not by name), the shared screen model, the card form.
 */

/** The payment kit, which the fragment hands to its view model first. */
internal val AppComponent.paymentSettings: PaymentApi
    get() = authConfig

/** The holder of the web callbacks, which the fragment hands to its view model second. */
internal val AppComponent.paymentApi: PaymentCallbacksHolder
    get() = deviceInfo

/** The card calls of the payment kit, where a card bind reports its result. */
internal fun PaymentApi.resultSource(): PaymentApi.CardApi = confirmationApi

internal val BindCardFragmentBinding.cardNumberInput: CardNumberView
    get() = cardNumberView

/**
 * The card form over [view] without personal info or a predefined bank: [onSaveChanged] gets the
 * form's validity and the card it holds after each check; [isInputEnabled] makes the e-mail
 * optional, since the bind screen hides the personal info.
 */
internal fun PaymentCardForm(
    view: View,
    onSaveChanged: (Boolean, PaymentSource?) -> Unit,
    json: CardFormValidators,
    isInputEnabled: Boolean,
    bindingMode: BindingMode,
): PaymentCardForm = PaymentCardForm(view, onSaveChanged, json, null, isInputEnabled, null, bindingMode, 8 or 32)
