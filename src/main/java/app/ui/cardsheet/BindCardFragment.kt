/*
 * Shows a card entry sheet that binds a new card or, when START_PAYMENT_AFTER_SELECT is set, pays
 * with it and offers a save checkbox. onCreate takes paymentApi and paymentCallbacksHolder from
 * the AppComponent reached through ComponentFinder and builds a view model with ViewModelFactory.
 * onViewCreated sets up the header and builds a PaymentCardForm whose validation callback feeds
 * StateFlag.selectedMethod or the button state. It then hands the pay action to the host through
 * callbacks, resets the view model's states and observes its result, button and redirect LiveData.
 * The host must assign callbacks before onViewCreated runs, and showResult later swaps the form
 * for the progress view.
 */
package app.ui.cardsheet

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.eldador.R
import com.yandex.payment.sdk.ui.view.ProgressResultView
import app.payment.PaymentApi
import app.payment.flow2.PaymentMethod
import payment.model.PaymentOption2
import app.ui.binding.BindCardFragmentBinding
import payment.card.di.AppComponent
import app.di.locator.ComponentFinder
import app.di.locator.LocatorHolder
import app.payment.flow.PaymentCallbacksHolder
import app.payment.flow.StateFlag
import app.bradenix.coroutines.BaseFragment
import app.bradenix.coroutines.BindingMode
import app.payment.webview.PaymentCardForm
import app.payment.webview.PaymentFormListener
import lib.payment.sdk.android.ui.performClickAfterDelay
import app.ui.state.DefaultStateViewModel
import app.di.locator.component
import app.di.locator.locator
import payment.model.PaymentSource

class BindCardFragment : BaseFragment<BindCardFragmentBinding>() {

    /**
     * Host hooks: onPaymentResult is reached through the lambda built in onCreate, setButtonText
     * from onViewCreated and prepareResult from showResult.
     */
    interface Callbacks : PaymentFormListener {
        fun onCardsAvailable(cards: List<PaymentMethod>?)

        fun onPaymentResult(paymentOption: PaymentOption2)

        fun onBackPressed()

        fun setTitle(text: String)

        fun prepareResult()

        fun setButtonText(text: String)
    }

    companion object {
        const val initialFlag = 0

        /** [initialFlag] under the name the observers read it by. */
        const val COMPANION = initialFlag
    }

    /**
     * Scoped to the activity's viewModelStore, so it is the same DefaultStateViewModel instance
     * that other users of that store get. Both the exit and the close buttons route to its
     * showConfirmDialog.
     */
    private val sharedViewModel: DefaultStateViewModel by androidx.lifecycle.ViewModelLazy(
        DefaultStateViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Both flags come from the arguments in onCreate, and Bundle.getBoolean gives false for a
     * missing key.
     */
    var isBackButtonEnabled = false
    var startPaymentAfterSelect = false
    /**
     * Must be set before onViewCreated, which calls it directly; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callbacks: Callbacks

    lateinit var viewModel: PaymentViewModel
    lateinit var paymentDelegate: PaymentCardForm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isBackButtonEnabled = requireArguments().getBoolean("ARG_IS_BACK_BUTTON_ENABLED")
        startPaymentAfterSelect = requireArguments().getBoolean("START_PAYMENT_AFTER_SELECT")

        val paymentApi = ComponentFinder.find(LocatorHolder::class.java, this).locator()
            .component(AppComponent::class.java).paymentApi()
        val paymentCallbacksHolder = ComponentFinder.find(LocatorHolder::class.java, this).locator()
            .component(AppComponent::class.java).paymentCallbacksHolder()
        // callbacks is read only when a result arrives, not when the lambda is built, so the host
        // may assign it after onCreate.
        val onPaymentResult: (PaymentOption2) -> Unit = { callbacks.onPaymentResult(it) }
        // The provider uses this fragment's own store, so the factory runs only when no instance
        // of the requested class exists yet. A retained instance keeps its constructor arguments
        // from first creation.
        val viewModelFactory = androidx.lifecycle.ViewModelProvider(
            viewModelStore,
            ViewModelFactory(
                paymentApi,
                paymentCallbacksHolder,
                Handler(Looper.getMainLooper()),
                onPaymentResult
            )
        )
        // Example: with START_PAYMENT_AFTER_SELECT true the store yields a
        // NewCardPaymentViewModel; with it false or absent it yields a CardPaymentViewModel built
        // with the API, callbacks holder and a main-looper Handler.
        viewModel = if (startPaymentAfterSelect) {
            // A view model kept across a rotation answers this fragment, not the destroyed one.
            viewModelFactory.get(NewCardPaymentViewModel::class.java).also { it.onPaymentAction = onPaymentResult }
        } else {
            viewModelFactory.get(CardPaymentViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = BindCardFragmentBinding.inflate(inflater, container, false).also {
        r0 = it
    }.rootView

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, including a return from the background. It is skipped when
        // getFocusableInput() returns null.
        I0().cardNumberView.getFocusableInput()?.performClickAfterDelay()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The back button is shown only if the flag allows it and parentFragmentManager.backStackEntryCount exceeds one. Otherwise
        // it is removed from layout.
        if (isBackButtonEnabled && parentFragmentManager.backStackEntryCount > 1) {
            I0().paymethodBackButton.visibility = View.VISIBLE
            I0().paymethodBackButton.setOnClickListener(
                PaymentBackClickListener(this)
            )
        } else {
            I0().headerView.setBackButton(false)
            I0().paymethodBackButton.visibility = View.GONE
        }
        I0().headerView.setTitleText(null)

        // The personal info section never appears in this sheet.
        I0().personalInfoBackButton.visibility = View.GONE
        I0().personalInfoTitle.visibility = View.GONE
        I0().personalInfoView.visibility = View.GONE

        I0().paymethodTitle.visibility = View.VISIBLE
        I0().paymethodTitle.setText(R.string.paymentsdk_bind_card_title)
        // The save checkbox appears only in pay-and-bind mode.
        I0().saveCheckbox.visibility = if (startPaymentAfterSelect) View.VISIBLE else View.GONE

        I0().progressResultView.setExitButtonCallback(sharedViewModel::showConfirmDialog)
        I0().headerView.setCloseButton(true, sharedViewModel::showConfirmDialog)

        // the validation callback keeps the view model instance current at this point
        val boundViewModel = viewModel
        // The validation callback works in three cases. If the card is valid and the shared flow
        // is ready, it posts the source only when it differs from the session. If the card is
        // valid but the flow is not ready, it enables the button. If the card is invalid, it
        // clears the session and disables the button.
        paymentDelegate = PaymentCardForm(
            view,
            { valid: Boolean, method: PaymentSource? ->
                if (valid) {
                    val paymentFlow = StateFlag.selectedMethod
                    if (paymentFlow.isReady()) {
                        // Uses equals, so a second validation of an equal source posts nothing.
                        // For example, retyping the same number re-validates without a new flow
                        // value.
                        if (boundViewModel.session != method) {
                            boundViewModel.session = method
                            // postValue can be called off the main thread; if several posts happen
                            // before dispatch, observers receive only the last.
                            paymentFlow.flow.postValue(method)
                        }
                    } else {
                        boundViewModel.buttonState.postValue(PaymentViewModel.ButtonState.Enabled.INSTANCE)
                    }
                } else {
                    // An invalid card clears the session, so no stale method remains, and the
                    // button goes to Disabled.
                    boundViewModel.session = null
                    boundViewModel.buttonState.postValue(PaymentViewModel.ButtonState.Disabled.INSTANCE)
                }
            },
            ComponentFinder.find(LocatorHolder::class.java, this).locator()
                .component(AppComponent::class.java).cardFormValidators(),
            null, false, null,
            if (startPaymentAfterSelect) {
                BindingMode.PayAndBind
            } else {
                BindingMode.BindOnly
            }, 56
        )

        // callback for updating button label
        callbacks.setButtonText(getPayButtonTitle())

        // callback for button click
        callbacks.setPaymentButtonAction {
            // viewModel and paymentDelegate are read at click time, so the card data is collected
            // as it stands when the button is pressed.
            viewModel.pay(paymentDelegate.collectCardData())
        }

        // A view model retained from an earlier view may still hold an old result or button state.
        // Resetting it here, before observing, means the new observers first receive Idle and
        // Enabled.
        viewModel.resultState.value = PaymentViewModel.ResultState.Idle.INSTANCE
        viewModel.buttonState.value = PaymentViewModel.ButtonState.Enabled.INSTANCE

        // Tied to viewLifecycleOwner, so observers are dropped with the view and are not
        // duplicated when the view is recreated.
        viewModel.resultState.observe(
            viewLifecycleOwner,
            PaymentResultObserver(this)
        )
        viewModel.buttonState.observe(
            viewLifecycleOwner,
            ButtonStateObserver(this)
        )
        viewModel.redirectState.observe(
            viewLifecycleOwner,
            RedirectStateObserver(this)
        )
    }

    fun getPayButtonTitle(): String {
        return if (startPaymentAfterSelect) {
            getString(R.string.paymentsdk_pay_title)
        } else {
            getString(R.string.paymentsdk_bind_card_button)
        }
    }

    /**
     * prepareResult runs before the form is hidden. Nothing in this class makes the header or
     * scroll view visible again.
     */
    fun showResult(state: ProgressResultView.a) {
        callbacks.prepareResult()
        I0().progressResultView.visibility = View.VISIBLE
        I0().progressResultView.setState(state)
        I0().headerView.visibility = View.GONE
        I0().scrollView.visibility = View.GONE
    }

    class ViewModelFactory(
        private val paymentApi: PaymentApi,
        private val paymentCallbacksHolder: PaymentCallbacksHolder,
        private val handler: Handler,
        private val action: (PaymentOption2) -> Unit
    ) : androidx.lifecycle.ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
            // The pay-and-bind model receives only the result action; the API, holder and handler
            // go to CardPaymentViewModel alone.
            NewCardPaymentViewModel::class.java -> NewCardPaymentViewModel(action)
            CardPaymentViewModel::class.java -> CardPaymentViewModel(
                paymentApi,
                paymentCallbacksHolder,
                handler
            )
            else -> throw IllegalStateException("Unknown view model")
        } as T
    }
}
