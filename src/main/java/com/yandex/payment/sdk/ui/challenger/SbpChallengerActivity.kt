/*
 * Hosts the confirmation screen for an SBP challenge. It builds a dependency component from the
 * "MODULE_DATA" bundle and gets a ChallengerViewModel through a factory that hands it the
 * component's authConfig. It adds a ChallengerFragment only when both the challenge info and the
 * token extras are present. onCreate applies the theme, binds and sizes the layout, and prepares
 * the exit panel. It also attaches listeners and observers that are given the activity itself,
 * which exposes the view model, the snack bar text and the two layout toggles through r, s, t and
 * u.
 */
package com.yandex.payment.sdk.ui.challenger

import android.content.res.Resources
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.transition.TransitionManager
import com.eldador.R
import app.payment.mapping.booleanOrFalse
import app.payment.PaymentApi
import payment.model.ConsoleLoggingMode
import payment.model.MerchantToken
import payment.model.Payer
import payment.model.PaymentMethodKey
import payment.model.PaymentEnvironment
import payment.model.PaymentSource.SbpToken
import app.ui.binding.ConfirmationBinding
import payment.card.di.AppComponent
import payment.card.di.AppComponentImpl
import app.di.providers.ComponentDependencies
import app.payment.flow.prefs.PreferenceStore
import com.yandex.payment.sdk.model.data.LayoutWidth
import app.bradenix.coroutines.isInverseButtonsEnabled
import app.bradenix.coroutines.CurrentTheme
import com.yandex.payment.sdk.ui.view.ChallengerInputView
import app.challenger.ui.ActivityCountDownTimer
import app.challenger.ui.ChallengerCancelListener
import app.challenger.ui.ChallengerCancelListener2
import app.challenger.ui.ChallengerFragment
import app.challenger.ui.ChallengerResultObserver
import app.challenger.ui.ChallengerStateObserver
import app.challenger.ui.ChallengerViewModel
import app.challenger.ui.ResendClickListener
import app.challenger.ui.ResendClickListener2
import app.challenger.ui.SbpCodeFormatter
import app.challenger.ui.SbpTokenVerifier

public class SbpChallengerActivity : AppCompatActivity() {
    /**
     * Read once when the activity is built; onCreate uses it to show exactly one of the two exit
     * button rows.
     */
    private val useInverseButtons = isInverseButtonsEnabled()
    /**
     * Has no storage of its own: every read and write goes to Q, so the activity and any code
     * holding Q always see the same timer.
     */
    private var countDownTimer: CountDownTimer? get() = Q; set(value) { Q = value }

    /** The running snack bar timer, which the timer itself clears when it finishes. */
    @JvmField
    var Q: CountDownTimer? = null

    /**
     * Built on first access. Creation throws NullPointerException if the bundle is missing or
     * lacks the payer, merchant, settings, environment or logging mode; the logger key is the only
     * optional value. As a side effect it assigns additionalSettings.
     */
    private val component: AppComponent by lazy {

        val args = intent.getBundleExtra("MODULE_DATA")
        // Assigned before the null check below, so a missing value leaves the field null and
        // creation then throws.
        additionalSettings =
            args?.getParcelable("com.yandex.payment.sdk.ui.extra.ADDITIONAL_SETTINGS")

        val payer: Payer = args?.getParcelable("com.yandex.payment.sdk.ui.network.extra.PAYER_DATA")
            ?: throw NullPointerException("null cannot be cast to non-null type com.yandex.payment.sdk.core.data.Payer")
        val merchant: MerchantToken = args?.getParcelable("com.yandex.payment.sdk.ui.network.extra.MERCHANT_DATA")
            ?: throw NullPointerException("null cannot be cast to non-null type com.yandex.payment.sdk.core.data.Merchant")
        val settings: PreferenceStore = additionalSettings
            ?: throw NullPointerException("null cannot be cast to non-null type com.yandex.payment.sdk.model.data.AdditionalSettings")
        val environment: PaymentEnvironment = args?.getParcelable("com.yandex.payment.sdk.ui.network.extra.ENVIRONMENT")
            ?: throw NullPointerException("null cannot be cast to non-null type com.yandex.payment.sdk.core.data.PaymentSdkEnvironment")
        val consoleLoggingMode: ConsoleLoggingMode = args?.getParcelable("com.yandex.payment.sdk.ui.extra.CONSOLE_LOGGING_MODE")
            ?: throw NullPointerException("null cannot be cast to non-null type com.yandex.payment.sdk.core.data.ConsoleLoggingMode")
        val eventListenerKey = args?.getString("com.yandex.payment.sdk.ui.network.extra.LOGGER_KEY")
            ?: ""

        AppComponentImpl.builder().app(
            ComponentDependencies(
                applicationContext,
                payer,
                eventListenerKey,
                merchant,
                settings,
                null,
                environment,
                consoleLoggingMode,
                null,
            )
        ).build()
    }

    internal var additionalSettings: PreferenceStore? = null

    /**
     * Not synchronized, so it must first be touched on the main thread. Reading it forces the
     * component to be built. ViewModelProvider keeps one instance per activity across
     * configuration changes, so the factory's create runs only when no instance is stored yet.
     */
    private val viewModel: ChallengerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, PaymentApiViewModelFactory(component.authConfig))[ChallengerViewModel::class.java]
    }

    /**
     * Back does not finish the activity here; it only calls toggle on the view model.
     */
    override fun onBackPressed() {
        viewModel.toggle()
    }

    /**
     * The theme is set before super.onCreate and before inflation so that views inflated
     * afterwards take it. It is also set on the application context, so views inflated with that
     * context match.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val theme = CurrentTheme.forContext(this).themeRes
        setTheme(theme)
        applicationContext.setTheme(theme)
        super.onCreate(savedInstanceState)
        // Inflated with no parent; the root's size is settled by setContentView, and the
        // container's width may be overridden below.
        val inflater = layoutInflater.inflate(R.layout.paymentsdk_activity_challenger, null, false)
        val binding = bindConfirmation(inflater)
        this.binding = binding
        setContentView(binding.root)
        // Width is overridden only on screens at least as wide as the threshold. An unset
        // layoutWidth falls back to MATCH_PARENT.
        // Creating the component fills additionalSettings before it is read.
        component
        // Screens narrower than the threshold keep the width the layout declares. For example, a
        // 1600 px wide display against a 1200 px threshold gets the override, while a 1000 px one
        // does not.
        if (resources.displayMetrics.widthPixels >= resources.getDimensionPixelSize(R.dimen.paymentsdk_large_screen_width_threshold)) {
            binding.containerLayout.layoutParams.width =
                when (additionalSettings?.layoutWidth) {
                    LayoutWidth.DYNAMIC -> LinearLayout.LayoutParams.MATCH_PARENT
                    LayoutWidth.COMPACT ->
                        resources.getDimensionPixelSize(R.dimen.paymentsdk_large_screen_compact_width)

                    null -> LinearLayout.LayoutParams.MATCH_PARENT
                }
        }
        // true picks the cancel-payment title; false, or a missing intent, picks the plain exit
        // title.
        val isAskToCancel = intent?.getBooleanExtra(
            "com.yandex.payment.sdk.ui.network.extra.PAYMENT_CONTEXT", false
        ).booleanOrFalse()

        val confirmBinding = binding.confirmExitContainer
        confirmBinding.titleText.setText(
            if (isAskToCancel) {
                R.string.paymentsdk_cancel_payment_title
            } else {
                R.string.paymentsdk_exit_title
            }
        )
        if (useInverseButtons) {
            confirmBinding.exitButtonsContainerInverse.visibility = View.VISIBLE
            confirmBinding.exitButtonsContainer.visibility = View.GONE
        } else {
            confirmBinding.exitButtonsContainerInverse.visibility = View.GONE
            confirmBinding.exitButtonsContainer.visibility = View.VISIBLE
        }
        // Listeners are set on the buttons of both rows, so whichever row is visible responds.
        confirmBinding.hideButtonInverse.setOnClickListener(ChallengerCancelListener2(this))
        confirmBinding.hideButton.setOnClickListener(ChallengerCancelListener(this))
        confirmBinding.confirmButtonInverse.setOnClickListener(ResendClickListener(this))
        confirmBinding.confirmButton.setOnClickListener(ResendClickListener2(this))

        // Both observers are tied to this activity's lifecycle: they get updates only while it is
        // started and are removed when it is destroyed.
        viewModel.state.observe(this, ChallengerResultObserver(this))

        viewModel.messages.observe(this, ChallengerStateObserver(this))

        // If either extra is missing, challengeInfo and inputState stay unset and no fragment is
        // added, leaving only the confirmation layout.
        val info = intent.getParcelableExtra<PaymentMethodKey>("CHALLENGE_INFO_DATA")
        val token = intent.getParcelableExtra<SbpToken>("SBP_TOKEN_DATA")

        if (info != null && token != null) {
            // setValue updates challengeInfo at once. inputState below is posted and reaches
            // observers on a later main-thread pass, after the fragment has been added.
            viewModel.challengeInfo.setValue(token to info)

            // A QR challenge takes token input checked by SbpTokenVerifier; every other type takes
            // code input handled by SbpCodeFormatter.
            val inputState = when (info.type) {
                PaymentMethodKey.ChallengeType.QR -> ChallengerInputView.InputType.Token to SbpTokenVerifier(
                    viewModel
                )

                else -> {
                    // A dot at the second position of the challenge string selects the dotted input
                    val inputType = if (info.url.orEmpty().indexOf(".") == 1) {
                        ChallengerInputView.InputType.Dotted
                    } else {
                        ChallengerInputView.InputType.Default
                    }
                    inputType to SbpCodeFormatter(
                        viewModel
                    )
                }
            }

            // The two branches pair different second-element types, so the pair is cast to the
            // type that inputState holds.
            @Suppress("UNCHECKED_CAST")
            viewModel.inputState.postValue(inputState as Pair<ChallengerInputView.InputType, (String) -> Unit>)

            // This runs on every onCreate, including recreation, so any fragment restored into
            // fragmentContainer is swapped for a new one.
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.fragmentContainer, ChallengerFragment())
            transaction.commit()
        }
    }

    /**
     * While the screen is started its contents are excluded from screenshots and from non-secure
     * displays.
     */
    override fun onStart() {
        super.onStart()
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun onStop() {
        super.onStop()
        // The mask limits the change to the FLAG_SECURE bit, clearing it and leaving other window
        // flags as they were.
        window.setFlags(0, WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * Null until onCreate runs. Binding throws IllegalStateException if it is read earlier, so
     * updateExitLayout and updateSnackBar must not be called before onCreate.
     */
    private var binding: ConfirmationBinding? = null

    private val Binding: ConfirmationBinding
        get() = checkNotNull(binding) {
            "Binding is not initialized".toString()
        }

    /**
     * Clones buttonContainer's current constraints, edits only blurView and exitFrame, and applies
     * the result. When shown, exitFrame's bottom is pinned to the parent's bottom; when hidden,
     * its top sits on the parent's bottom, placing it below the container.
     */
    internal fun updateExitLayout(showExitLayout: Boolean) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(Binding.buttonContainer)
        if (showExitLayout) {
            constraintSet.setVisibility(R.id.blurView, View.VISIBLE)
            constraintSet.clear(R.id.exitFrame, ConstraintSet.TOP)
            constraintSet.connect(
                R.id.exitFrame, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM
            )
        } else {
            constraintSet.setVisibility(R.id.blurView, View.GONE)
            constraintSet.clear(R.id.exitFrame, ConstraintSet.BOTTOM)
            constraintSet.connect(
                R.id.exitFrame, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM
            )
        }
        constraintSet.applyTo(Binding.buttonContainer)
        TransitionManager.beginDelayedTransition(Binding.buttonContainer, null)
    }

    /**
     * When shown, the bar's top is pinned 16 dp below the parent's top, converted with the system
     * density (2.625 gives 42.0, so 42 px). Each show cancels any running timer before starting a
     * new one, so repeated errors restart the countdown instead of running two timers. When
     * hidden, the bar's bottom sits on the parent's top, placing it above the visible area.
     */
    internal fun updateSnackBar(showBar: Boolean) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(Binding.contentLayout)
        if (showBar) {
            constraintSet.clear(R.id.snackBarLayout, ConstraintSet.BOTTOM)
            constraintSet.connect(
                R.id.snackBarLayout, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP,
                (16 * Resources.getSystem().displayMetrics.density).toInt()
            )
            countDownTimer?.cancel()
            countDownTimer = ActivityCountDownTimer(this).start()
        } else {
            constraintSet.clear(R.id.snackBarLayout, ConstraintSet.TOP)
            constraintSet.connect(
                R.id.snackBarLayout, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.TOP
            )
        }
        constraintSet.applyTo(Binding.contentLayout)
        TransitionManager.beginDelayedTransition(Binding.contentLayout, null)
    }

    /** The screen's view model, for its listeners. */
    fun r(): ChallengerViewModel = viewModel

    /** The snack bar, whose text shows the last error. */
    fun s(): SnackBarBinding = SnackBarBinding(Binding.contentLayout.findViewById(R.id.snackBarErrorText))

    /** Shows or hides the exit panel. */
    fun t(showExitLayout: Boolean) = updateExitLayout(showExitLayout)

    /** Shows or hides the snack bar. */
    fun u(showBar: Boolean) = updateSnackBar(showBar)

    /**
     * Builds only ChallengerViewModel, passing it the given PaymentApi; any other requested class
     * throws IllegalStateException.
     */
    public class PaymentApiViewModelFactory(public val paymentApi: PaymentApi) : ViewModelProvider.Factory {
        public override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass == ChallengerViewModel::class.java) {
                return ChallengerViewModel(paymentApi) as T
            }
            throw IllegalStateException("Unknown view model")
        }
    }

    public companion object {
        internal const val DEFAULT_FLAGS: Int = 0

        /** [DEFAULT_FLAGS] under the name the screen's listeners read it by. */
        const val q_3: Int = DEFAULT_FLAGS
    }
}
