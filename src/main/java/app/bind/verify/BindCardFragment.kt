/*
 * Shows the card-binding screen: onViewCreated hides the personal-info and save controls, builds a
 * PaymentCardForm and turns its save toggle into the view model's step state. It also gives the
 * host's payment button an action that collects the card, marks the screen loading and pending,
 * attaches BindVerifyHandler to the API's result source and then submits the card. Card, step and
 * web states from BindCardViewModel are each observed with an observer holding this fragment.
 * callbacks must be assigned before the view is created; delegate is assigned in onViewCreated.
 */
package app.bind.verify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.bradenix.coroutines.BaseFragment
import app.bradenix.coroutines.BindingMode
import app.bradenix.coroutines.showButton
import app.bradenix.coroutines.showSoftKeyboard
import app.di.locator.ComponentFinder
import app.di.locator.LocatorHolder
import app.di.locator.component
import app.di.locator.locator
import app.payment.flow2.AnalyticsEvents
import app.payment.flow2.PaymentSourceType
import app.payment.session.CardInputHandler
import app.payment.webview.PaymentCardForm
import app.payment.webview.PaymentFormListener
import app.ui.binding.BindCardFragmentBinding
import app.ui.state.DefaultStateViewModel
import com.eldador.R
import payment.card.di.AppComponent
import payment.model.BoundCard
import payment.model.PaymentError

/**
 * Fragment для привязки карты.
 */
internal class BindCardFragment : BaseFragment<BindCardFragmentBinding>() {

    /**
     * Operations on the host screen; the fragment calls showButton and setPaymentButtonAction on
     * it as soon as the view is created.
     */
    interface BindCardCallbacks : PaymentFormListener {
        fun finish()
        fun showError(error: String)
        fun onResult(result: BoundCard)
        fun onCardSelected(card: PaymentError)
        fun setPaymentButtonVisible(visible: Boolean)
        fun showWebView(url: String)
        fun hideWebView()
        fun onBindError(error: PaymentError)

        /** The card is bound: the same as [onResult]. */
        fun onCardBound(card: BoundCard) = onResult(card)
    }

    companion object {
        /** The binding mode the screen starts in, as its observers read it. */
        const val defaultMode = 0
    }

    private val paymentViewModel by activityViewModels<DefaultStateViewModel>()
    /**
     * Built lazily on first access; the factory reads paymentSettings and paymentApi from
     * AppComponent and also gets this fragment and its arguments.
     */
    private val bindViewModel by viewModels<BindCardViewModel>(
        factoryProducer = {
            BindCardViewModelFactory(
                ComponentFinder.find(LocatorHolder::class.java, this).locator()
                    .component(AppComponent::class.java).paymentSettings,
                ComponentFinder.find(LocatorHolder::class.java, this).locator()
                    .component(AppComponent::class.java).paymentApi,
                this,
                arguments
            )
        }
    )

    /**
     * Must be set before onViewCreated runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callbacks: BindCardFragment.BindCardCallbacks
    /**
     * Assigned anew on each onViewCreated, so it refers to the current view.
     */
    lateinit var delegate: PaymentCardForm

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = app.ui.binding.BindCardFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        AnalyticsEvents.tracker.screenOpened(PaymentSourceType.CARD_BIND).report()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.headerView.setTitleText(null)
        binding.progressResultView.setExitButtonCallback(paymentViewModel::showConfirmDialog)
        binding.paymethodTitle.setText(R.string.paymentsdk_bind_card_title)
        // In Android, 8 is View.GONE, which hides the view and frees its layout space, and 0 is
        // View.VISIBLE; only paymethodTitle stays shown.
        binding.personalInfoBackButton.visibility = 8
        binding.personalInfoTitle.visibility = 8
        binding.personalInfoView.visibility = 8
        binding.paymethodTitle.visibility = 0
        binding.paymethodBackButton.visibility = 8
        binding.saveCheckbox.visibility = 8

        // The second argument of onSaveChanged is ignored; checked gives ReadyStep and unchecked
        // gives UnavailableStep.
        delegate = PaymentCardForm(
            view = view,
            onSaveChanged = { checked, _ ->
                bindViewModel.stepState.value = if (checked) BindCardViewModel.VerifyStep.ReadyStep.INSTANCE else BindCardViewModel.VerifyStep.UnavailableStep.INSTANCE
            },
            json = ComponentFinder.find(LocatorHolder::class.java, this).locator()
                .component(AppComponent::class.java).jsonFactory,
            isInputEnabled = true,
            bindingMode = BindingMode.BindOnly
        )

        callbacks.showButton(getString(R.string.paymentsdk_bind_card_button))

        // The states are set before the submit, and the handler is attached to the result source
        // before submitCard is called. The cast throws ClassCastException if paymentApi is not a
        // CardInputHandler.
        callbacks.setPaymentButtonAction {
            val cardInfo = delegate.collectCardData()
            bindViewModel.cardState.value = BindCardViewModel.ViewState.LoadingState.INSTANCE
            bindViewModel.stepState.value = BindCardViewModel.VerifyStep.PendingStep.INSTANCE
            BindCardFunction(bindViewModel.paymentApi.resultSource())
                .invoke(BindVerifyHandler(bindViewModel))
            (bindViewModel.paymentApi as CardInputHandler).submitCard(cardInfo)
        }

        // The keyboard opens only on first creation, not when the fragment is restored from saved
        // state.
        if (savedInstanceState == null) {
            binding.cardNumberInput.focusableInput?.let { input ->
                showSoftKeyboard(input)
            }
        }

        // Tied to viewLifecycleOwner, so the observers stop when the view is destroyed, even if
        // the fragment stays alive.
        bindViewModel.cardState.observe(
            viewLifecycleOwner,
            ProgressStateObserver(this)
        )
        bindViewModel.stepState.observe(
            viewLifecycleOwner,
            PaymentStateObserver(this)
        )
        bindViewModel.webState.observe(
            viewLifecycleOwner,
            CallbackStateObserver(this)
        )

        binding.headerView.setCloseButton(true, paymentViewModel::showConfirmDialog)
    }
}
