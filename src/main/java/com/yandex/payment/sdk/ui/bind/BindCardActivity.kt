package com.yandex.payment.sdk.ui.bind

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.bind.verify.ActionClickListener
import app.bind.verify.BindCardFragment as VerifyCardFragment
import app.bradenix.coroutines.CurrentTheme
import app.di.locator.LocatorHolder
import app.di.locator.ServiceLocator
import app.di.providers.ComponentDependencies
import app.payment.flow.prefs.PreferenceStore
import app.payment.flow2.PaymentMethod
import app.payment.webview.PaymentFormListener
import app.payment.webview.WebViewFragment
import app.ui.binding.PaymentActivityBinding
import app.ui.cardsheet.BindCardFragment
import app.ui.cardsheet.CardPaymentViewModel
import app.ui.cardsheet.PaymentViewModel
import com.eldador.R
import com.yandex.payment.sdk.ui.view.payment.PaymentButtonView
import payment.card.di.AppComponent
import payment.card.di.AppComponentImpl
import payment.model.BoundCard
import payment.model.ConsoleLoggingMode
import payment.model.MerchantToken
import payment.model.Payer
import payment.model.PaymentEnvironment
import payment.model.PaymentError
import payment.model.PaymentOption2

/**
 * The payment SDK's screen that binds a new card to the payer's account: the card sheet
 * ([BindCardFragment]) over the screen's action button, with the 3-D Secure page shown in place when
 * the bank asks for one. Opened with a bound card's id ([EXTRA_VERIFY_CARD_ID]) it verifies that
 * card instead, through the card binding fragment that verifies ([VerifyCardFragment]). The screen
 * finishes with RESULT_OK and the card ([EXTRA_BOUND_CARD]) once the card is bound or verified,
 * RESULT_CANCELED otherwise. Each press of the action button is reported to the listener registered
 * under the component's listener key.
 */
class BindCardActivity : AppCompatActivity(), LocatorHolder, BindCardFragment.Callbacks {

    companion object {
        private const val EXTRA_MODULE_DATA = "MODULE_DATA"
        private const val EXTRA_PAYER = "com.yandex.payment.sdk.ui.network.extra.PAYER_DATA"
        private const val EXTRA_MERCHANT = "com.yandex.payment.sdk.ui.network.extra.MERCHANT_DATA"
        private const val EXTRA_SETTINGS = "com.yandex.payment.sdk.ui.extra.ADDITIONAL_SETTINGS"
        private const val EXTRA_ENVIRONMENT = "com.yandex.payment.sdk.ui.network.extra.ENVIRONMENT"
        private const val EXTRA_LOGGING_MODE = "com.yandex.payment.sdk.ui.extra.CONSOLE_LOGGING_MODE"
        private const val EXTRA_LOGGER_KEY = "com.yandex.payment.sdk.ui.network.extra.LOGGER_KEY"

        /** The bound card to verify, when the screen verifies one; the argument its fragment reads. */
        const val EXTRA_VERIFY_CARD_ID = "ARG_VERIFY_CARD_ID"

        /** The card bound or verified (payment.model.BoundCard), in a RESULT_OK result. */
        const val EXTRA_BOUND_CARD = "com.yandex.payment.sdk.ui.extra.BOUND_CARD"

        /** The screen for [payer]; its events go to the listener registered under [listenerKey]. */
        @JvmStatic
        fun createIntent(
            context: Context,
            payer: Payer,
            merchant: MerchantToken,
            settings: PreferenceStore,
            environment: PaymentEnvironment,
            consoleLoggingMode: ConsoleLoggingMode,
            listenerKey: String,
        ): Intent = Intent(context, BindCardActivity::class.java).putExtra(
            EXTRA_MODULE_DATA,
            Bundle().apply {
                putParcelable(EXTRA_PAYER, payer)
                putParcelable(EXTRA_MERCHANT, merchant)
                putParcelable(EXTRA_SETTINGS, settings)
                putParcelable(EXTRA_ENVIRONMENT, environment)
                putParcelable(EXTRA_LOGGING_MODE, consoleLoggingMode)
                putString(EXTRA_LOGGER_KEY, listenerKey)
            },
        )
    }

    /** The payment component of the screen, built from the intent's extras on first use. */
    @Suppress("DEPRECATION")
    val component: AppComponent by lazy {
        val args = intent.getBundleExtra(EXTRA_MODULE_DATA)
            ?: throw IllegalStateException("BindCardActivity needs its module data")
        AppComponentImpl.builder().app(
            ComponentDependencies(
                applicationContext,
                args.getParcelable<Payer>(EXTRA_PAYER)!!,
                args.getString(EXTRA_LOGGER_KEY) ?: "",
                args.getParcelable<MerchantToken>(EXTRA_MERCHANT)!!,
                args.getParcelable<PreferenceStore>(EXTRA_SETTINGS)!!,
                null,
                args.getParcelable<PaymentEnvironment>(EXTRA_ENVIRONMENT)!!,
                args.getParcelable<ConsoleLoggingMode>(EXTRA_LOGGING_MODE)!!,
                null,
            )
        ).build()
    }

    private val locator = object : ServiceLocator {
        override fun <T> locate(serviceClass: Class<T>): T {
            require(serviceClass.isInstance(component)) { "No ${serviceClass.simpleName} on BindCardActivity" }
            return serviceClass.cast(component)!!
        }
    }

    lateinit var binding: PaymentActivityBinding

    override fun getLocator(): ServiceLocator = locator

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so that inflated views pick it up.
        setTheme(CurrentTheme.forContext(this).themeRes)
        // The card sheet reads its host before its own onCreate.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is BindCardFragment) {
                fragment.callbacks = this
            } else if (fragment is VerifyCardFragment) {
                fragment.callbacks = verifyCallbacks
            }
        }
        supportFragmentManager.registerFragmentLifecycleCallbacks(ResultTracker(), false)
        super.onCreate(savedInstanceState)
        binding = PaymentActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setResult(Activity.RESULT_CANCELED)
        val verifyCardId = intent.getStringExtra(EXTRA_VERIFY_CARD_ID)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_container,
                    if (verifyCardId != null) {
                        VerifyCardFragment().apply { arguments = Bundle().apply { putString(EXTRA_VERIFY_CARD_ID, verifyCardId) } }
                    } else {
                        BindCardFragment().apply {
                            arguments = Bundle().apply {
                                putBoolean("ARG_IS_BACK_BUTTON_ENABLED", false)
                                putBoolean("START_PAYMENT_AFTER_SELECT", false)
                            }
                        }
                    },
                )
                .commit()
        }
    }

    /** The card sheet's outcome becomes the screen's result: RESULT_OK and the card once it is bound. */
    private inner class ResultTracker : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
            if (f is BindCardFragment) {
                f.viewModel.resultState.observe(f.viewLifecycleOwner) { state ->
                    when (state) {
                        is PaymentViewModel.ResultState.Success -> setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra(EXTRA_BOUND_CARD, (f.viewModel as? CardPaymentViewModel)?.boundCard),
                        )
                        is PaymentViewModel.ResultState.Error -> setResult(Activity.RESULT_CANCELED)
                        else -> Unit
                    }
                }
            }
        }
    }

    /** After a bind the card list is out of date; the screen's caller loads it again. */
    override fun onCardsAvailable(cards: List<PaymentMethod>?) = Unit

    /** This screen runs the sheet in bind-only mode, where no payment option comes back. */
    override fun onPaymentResult(paymentOption: PaymentOption2) = Unit

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        super.onBackPressed()
    }

    /** Shows the bank's 3-D Secure page at [text], a URL, over the sheet. */
    override fun setTitle(text: String) {
        findViewById<View>(R.id.webview_fragment).visibility = View.VISIBLE
        supportFragmentManager.beginTransaction()
            .replace(R.id.webview_fragment, WebViewFragment.newInstance(WebViewFragment.WebViewDelegate(), text, component.tokenizer))
            .commitAllowingStateLoss()
    }

    /** The 3-D Secure page is done: it goes, and the sheet shows the outcome. */
    override fun prepareResult() {
        supportFragmentManager.findFragmentById(R.id.webview_fragment)?.let {
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        findViewById<View>(R.id.webview_fragment).visibility = View.GONE
    }

    override fun setButtonText(text: String) {
        binding.payButton.setText(text, null, null)
    }

    override fun setCardDetails(first: String, second: String?, third: String?) {
        binding.payButton.setText(first, second, third)
    }

    override fun setPaymentButtonAction(action: () -> Unit) {
        binding.payButton.setOnClickListener(ActionClickListener(action, this))
    }

    override fun setPaymentButtonState(state: PaymentButtonView.b) {
        binding.payButton.setState(state)
    }

    override fun setPaymentButtonEnabled(enabled: Boolean) {
        binding.payButton.isEnabled = enabled
    }

    /** What the verifying fragment asks of the screen, beside the action button the card sheet also uses. */
    private val verifyCallbacks = object : VerifyCardFragment.BindCardCallbacks, PaymentFormListener by this {
        override fun finish() = this@BindCardActivity.finish()

        /** The card is verified (or bound): the screen ends with it. */
        override fun onResult(result: BoundCard) {
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_BOUND_CARD, result))
            finish()
        }

        /** The payment backend refused the card: the screen ends without one. */
        override fun onBindError(error: PaymentError) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        override fun onCardSelected(card: PaymentError) = onBindError(card)

        override fun showError(error: String) {
            binding.footerText.text = error
        }

        override fun setPaymentButtonVisible(visible: Boolean) {
            binding.payButton.visibility = if (visible) View.VISIBLE else View.GONE
        }

        override fun showWebView(url: String) = setTitle(url)

        override fun hideWebView() = prepareResult()
    }
}
