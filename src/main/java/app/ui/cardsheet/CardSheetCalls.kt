package app.ui.cardsheet

import androidx.viewbinding.ViewBinding
import app.bradenix.coroutines.BaseFragment
import app.payment.PaymentApi
import app.payment.flow.PaymentCallbacksHolder
import app.payment.flow2.CardFormValidators
import payment.card.di.AppComponent

/*
 * The payment component's getters and the fragment's binding under the names [BindCardFragment]
 * calls them by (the component's getters go by return type, not name).
 */

internal fun AppComponent.paymentApi(): PaymentApi = getAuthConfig()

internal fun AppComponent.paymentCallbacksHolder(): PaymentCallbacksHolder = getDeviceInfo()

internal fun AppComponent.cardFormValidators(): CardFormValidators = getJsonFactory()

/** The binding built in onCreateView; throws before that, as the lateinit does. */
internal fun <B : ViewBinding> BaseFragment<B>.I0(): B = requireBinding()

/** Sets the binding that onCreateView built. */
internal var <B : ViewBinding> BaseFragment<B>.r0: B
    get() = binding
    set(value) {
        binding = value
    }
