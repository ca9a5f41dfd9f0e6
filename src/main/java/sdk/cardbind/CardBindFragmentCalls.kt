package sdk.cardbind

import app.di.locator.ServiceLocator
import app.payment.flow.PaymentCallbacksHolder
import app.payment.flow.prefs.PreferenceStore
import app.payment.model.CardValidationParams
import androidx.lifecycle.LiveData
import payment.card.di.AppComponent
import payment.card.flow.ui.CardContract.CardState
import payment.card.flow.ui.RedirectContract.RedirectState
import payment.card.flow.ui.ViewContract.ViewState

/*
 * The calls [CardBindFragment] makes in the form it makes them: the component and its getters
 * (which go by return type, not by name), the shared screen model and the view model's states.
 */

internal fun <T> ServiceLocator.get(serviceClass: Class<T>): T = locate(serviceClass)

internal val AppComponent.paymentCallbacksHolder: PaymentCallbacksHolder
    get() = deviceInfo

/** The card form's validation settings. */
internal val PreferenceStore.validationConfig: CardValidationParams
    get() = value

/**
 * Verifying a bound card is driven by the view model itself; binding a new one by the card
 * screen's mediator.
 */
internal val CardBindViewModel.useConfirm: Boolean
    get() = isVerifyMode

internal val CardBindViewModel.confirmScreenState: LiveData<CardState>
    get() = cardState

internal val CardBindViewModel.confirmButtonState: LiveData<ViewState>
    get() = viewState

internal val CardBindViewModel.confirmWeb3dsState: LiveData<RedirectState>
    get() = redirectState

/** Shows the pay button's state on the fragment. */
internal typealias ButtonStateObserver = ViewStateObserver

/** Shows the 3DS page's state on the fragment. */
internal typealias Web3dsStateObserver = RedirectStateObserver
