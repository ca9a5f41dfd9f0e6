/*
 * Hosts the card-binding screen: a card entry form whose submit button tells the view model to
 * bind the card. The view model comes from a saved-state factory that pulls its API and callbacks
 * from AppComponent through the locator. It shares the mediator and input holder that the fragment
 * creates. onViewCreated sets up the header, builds the CardFormView and attaches it to the input
 * holder. It then observes screen, button and 3DS state from either the confirm-state sources or
 * the mediator, depending on useConfirm. callbacks must be assigned before onViewCreated runs.
 */
package sdk.cardbind

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.bradenix.coroutines.BaseFragment
import app.bradenix.coroutines.BindingMode
import app.bradenix.coroutines.CurrentTheme
import app.bradenix.coroutines.initCallbacks
import app.di.locator.ComponentFinder
import app.di.locator.LocatorHolder
import app.payment.PaymentApi
import app.payment.flow.PaymentCallbacksHolder
import app.payment.flow2.AnalyticsEvents
import app.payment.flow2.PaymentSourceType
import app.payment.mapping.toRequestConfig
import payment.model.BoundCard
import payment.model.PaymentError
import app.payment.sheet.ResultListener
import app.payment.sheet.SheetFactory
import app.payment.view.CardFormListener
import app.payment.view.CardFormView
import app.payment.webview.PaymentFormListener
import app.ui.binding.NewBindCardFragmentBinding
import app.ui.state.DefaultStateViewModel
import card.form.CardInputHolder
import card.form.CardScreenViewModel
import card.form.ui.CardForm
import card.form.ui.EventForwarder
import card.form.ui.EventForwarderAlt
import card.form.ui.EventForwarderSecond
import com.eldador.R
import payment.card.di.AppComponent
import payment.card.flow.ui.ButtonTitle

internal class CardBindFragment : BaseFragment<NewBindCardFragmentBinding>() {

    /**
     * Shared with the view model; the form view is attached to it in onViewCreated and detached in
     * onDestroyView.
     */
    private val cardInputBridge = CardInputHolder(BindingMode.BindOnly)

    /**
     * The payment button runs this mediator's onNextCallback. Its LiveData drives the UI when
     * useConfirm is false.
     */
    private val mediator = CardScreenViewModel()

    interface CardBindCallbacks : PaymentFormListener {
        fun onBackPressed()
        fun onPaymentError(error: PaymentError)
        fun onCardBound(card: BoundCard?)
        fun showWebView(url: String?)
    }


    /**
     * Scoped to the activity, so the header close button and the result exit button open the same
     * confirm dialog as other fragments of that activity.
     */
    private val confirmViewModel by activityViewModels<DefaultStateViewModel>()

    /**
     * Reading it in onViewCreated throws UninitializedPropertyAccessException if the host has not
     * set it first.
     */
    lateinit var callbacks: CardBindCallbacks

    /**
     * The factory is built lazily on first access. It takes authConfig and paymentCallbacksHolder
     * from AppComponent and this fragment's arguments as the saved-state defaults.
     */
    private val cardBindViewModel: CardBindViewModel by viewModels {
        CardBindViewModelFactory(
            ComponentFinder.find(LocatorHolder::class.java, this).locator
                .get(AppComponent::class.java).authConfig,
            ComponentFinder.find(LocatorHolder::class.java, this).locator
                .get(AppComponent::class.java).paymentCallbacksHolder,
            mediator,
            cardInputBridge,
            this,
            arguments
        )
    }

    private var cardScanner: ResultListener? = null

    @Suppress("DEPRECATION")
    private class CardBindViewModelFactory(
        private val paymentApi: PaymentApi,
        private val paymentCallbacksHolder: PaymentCallbacksHolder,
        private val mediator: CardScreenViewModel,
        private val cardInputBridge: CardInputHolder,
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle?
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        /**
         * Returns a CardBindViewModel whatever modelClass is requested; the SavedStateHandle
         * carries the fragment arguments.
         */
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T =
            CardBindViewModel(
                paymentApi,
                paymentCallbacksHolder,
                mediator,
                cardInputBridge,
                handle
            ) as T
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment has no arguments. A missing provider leaves
        // cardScanner null, and that null is passed to CardForm.
        cardScanner =
            requireArguments()
                .getParcelable<SheetFactory>("CAMERA_CARD_SCANNER_PROVIDER")
                ?.createScreen(this, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned before returning because onViewCreated and the observers read binding.
        this.binding = NewBindCardFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        const val defaultIndex = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives the view, so detaching here stops the holder from keeping the
        // destroyed form.
        cardBindViewModel.cardInputBridge.attachView(null)
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so returning to this screen sends the event again.
        AnalyticsEvents.builder.trackScreen(PaymentSourceType.CARD_BIND).send()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.headerView.setTitleText(null)
        binding.paymethodTitle.setText(R.string.paymentsdk_bind_card_title)

        // Only the bind title stays visible; personal-info fields, back buttons and the save
        // checkbox are hidden.
        binding.personalInfoBackButton.isVisible = false
        binding.personalInfoTitle.isVisible = false
        binding.personalInfoView.isVisible = false
        binding.paymethodTitle.isVisible = true
        binding.paymethodBackButton.isVisible = false
        binding.saveCheckbox.isVisible = false

        val customButtonText = getString(R.string.paymentsdk_bind_card_next_button)
        callbacks.initCallbacks(customButtonText)

        // If the mediator has no onNextCallback yet, a tap does nothing.
        callbacks.setPaymentButtonAction { cardBindViewModel.mediator.onNextCallback?.invoke() }

        val themeId = CurrentTheme.resolveTheme(requireContext()).themeId
        val mode = BindingMode.BindOnly
        val validationConfig = ComponentFinder.find(LocatorHolder::class.java, this).locator
            .get(AppComponent::class.java).preferences.validationConfig

        // The wrapper applies the resolved theme to the form without changing the fragment's
        // context.
        CardFormView(ContextThemeWrapper(requireContext(), themeId)).apply {
            val listener = CardFormListener(mode)
            cardForm = CardForm(
                viewBinding,
                validationConfig.toRequestConfig(),
                cardScanner
            ).also { cardForm ->
                cardForm.cardNumberInput.setInputEventListener(EventForwarder(listener))
                cardForm.expirationDateInput.setInputEventListener(EventForwarderAlt(listener))
                cardForm.cvnInput.setInputEventListener(EventForwarderSecond(listener))
                cardForm.onEvent = listener
            }
            this.mode = mode
            setPaymentApi(
                ComponentFinder.find(LocatorHolder::class.java, this@CardBindFragment).locator
                    .get(AppComponent::class.java).authConfig
            )
            // Attached before the form is added to the container, so the holder sees the view from
            // the start.
            cardBindViewModel.cardInputBridge.attachView(this)
            binding.cardInputContainer.addView(this)
            // start() runs only on a fresh creation, not when the fragment is recreated with saved
            // state.
            if (savedInstanceState == null) {
                start()
            }
        }

        with(binding) {
            headerView.setCloseButton(true, confirmViewModel::showConfirmDialog)
            progressResultView.setExitButtonCallback(confirmViewModel::showConfirmDialog)
        }

        // The useConfirm flag picks the source for all three observers: true observes
        // confirmScreenState, confirmButtonState and confirmWeb3dsState. Observing with
        // viewLifecycleOwner drops the observers when the view is destroyed.
        with(cardBindViewModel) {
            (if (useConfirm) confirmScreenState else mediator.screenState)
                .observe(viewLifecycleOwner, ModelStateObserver(this@CardBindFragment))
            (if (useConfirm) confirmButtonState else mediator.buttonState)
                .observe(viewLifecycleOwner, ButtonStateObserver(this@CardBindFragment))
            (if (useConfirm) confirmWeb3dsState else mediator.web3dsState)
                .observe(viewLifecycleOwner, Web3dsStateObserver(this@CardBindFragment))
        }
    }

    /**
     * ShowNext gives the same text set as the initial button label in onViewCreated; ShowProcess
     * switches the label to the bind text.
     */
    fun getButtonText(title: ButtonTitle): String = when (title) {
        ButtonTitle.ShowNext -> getString(R.string.paymentsdk_bind_card_next_button)
        ButtonTitle.ShowProcess -> getString(R.string.paymentsdk_bind_card_button)
    }
}
