package com.yandex.passport.internal.ui.domik

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.yandex.passport.R
import com.yandex.passport.api.LoginScreen
import com.yandex.passport.internal.account.AccountList
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.flags.experiments.ExperimentsState
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.BaseActivity
import com.yandex.passport.internal.ui.base.BackStackRecord
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.ui.domik.di.DomikComponent
import com.yandex.passport.internal.ui.domik.di.DomikDependencies
import com.yandex.passport.internal.widget.ErrorView

/**
 * Host of the sign-in screens. It takes the login properties from its intent, makes the sign-in
 * component, shows each screen the routers post to the shared [DomikViewModel] and finishes with
 * the result the routers post there.
 */
internal class DomikActivity : BaseActivity(), DomikComponentHolder {

    lateinit var commonViewModel: DomikViewModel
    override lateinit var domikComponent: DomikComponent
    lateinit var contentFrame: FrameLayout

    /** The message shown over the screens, from [DomikViewModel.phoneAuthData]. */
    lateinit var messageView: ErrorView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val loginProperties = checkNotNull(
            intent.extras?.getParcelable<LoginProperties>(LoginProperties.KEY)
        ) { "no login properties" }
        commonViewModel = ViewModelProvider(this)[DomikViewModel::class.java]
        val frozenExperiments = savedInstanceState?.getParcelable(KEY_FROZEN_EXPERIMENTS)
            ?: ExperimentsState(emptyMap(), false, false)
        val globalComponent = DependencyContainer.getPassportProcessGlobalComponent()
        val masterAccounts = AccountList(globalComponent.accountsRetriever.retrieve().masterAccounts)
        domikComponent = globalComponent.createDomikComponent(
            DomikDependencies(this, loginProperties, commonViewModel, frozenExperiments, masterAccounts)
        )
        frozen = frozenExperiments

        contentFrame = FrameLayout(this).apply { id = R.id.container }
        // Out of the layout until the first message shows it.
        messageView = ErrorView(this, null).apply { visibility = View.GONE }
        setContentView(FrameLayout(this).apply {
            addView(contentFrame, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            addView(messageView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        })
        // Once the message is hidden, the shared one is cleared too.
        messageView.addHideListener { ClearProgressCallback(this).invoke() }
        commonViewModel.phoneAuthData.observe(this, SubtitleListener(this))

        commonViewModel.showFragmentEvent.observe(this, Observer { record -> show(record) })
        commonViewModel.finishEvent.observe(this, FinishWithResultListener(this))
        commonViewModel.slothElements.observe(this, FinishWithExceptionListener(this))

        if (savedInstanceState == null) {
            showFirstScreen(loginProperties, masterAccounts)
        }
    }

    private var frozen: ExperimentsState? = null

    /**
     * The screen the flow starts on: the phone binding of the signed-in account the properties
     * name, the sign-in the caller asked for ([KEY_EXTERNAL_AUTH_REQUEST]), or the login entry.
     */
    private fun showFirstScreen(loginProperties: LoginProperties, masterAccounts: AccountList) {
        val router = domikComponent.domikRouter
        val bindPhoneUid = loginProperties.bindPhoneProperties?.uid
        val bindPhoneAccount = bindPhoneUid?.let { uid -> masterAccounts.firstOrNull { it.uid == uid } }
        @Suppress("DEPRECATION")
        val action = intent.getParcelableExtra<DomikAuthAction>(KEY_EXTERNAL_AUTH_REQUEST)
        when {
            bindPhoneAccount != null ->
                router.showBindPhone(DomikArguments.create(bindPhoneAccount, null, LoginScreen.EMPTY))
            action is DomikAuthAction.SamlSso -> router.showSamlSso(action.authUrl)
            action is DomikAuthAction.Social -> router.startSocialAuth(true, action.socialConfig, false, null)
            else -> router.showPortalAuth(true)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_FROZEN_EXPERIMENTS, frozen)
    }

    /** Shows the screen of [record]: a root record clears the screens shown before it. */
    private fun show(record: BackStackRecord) {
        val manager = supportFragmentManager
        if (record.tag == POP_BACK) {
            manager.popBackStack()
            return
        }
        val fragment: Fragment = record.factory.call()
        if (record.isRoot) {
            manager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        val transaction = manager.beginTransaction().setReorderingAllowed(true).replace(R.id.container, fragment, record.tag)
        if (!record.isRoot) {
            transaction.addToBackStack(record.tag)
        }
        transaction.commit()
    }

    override fun onBackPressed() {
        val current = supportFragmentManager.findFragmentById(R.id.container)
        if (current is BaseDomikFragment<*, *> && !current.isBackAllowed) {
            return
        }
        @Suppress("DEPRECATION")
        super.onBackPressed()
    }

    /** The toolbar and back button follow the screen shown; this host shows neither. */
    fun updateToolbar() = Unit

    fun updateBackButton() = Unit

    companion object {
        /** The extra of the sign-in ([DomikAuthAction]) the flow starts with instead of the login entry. */
        const val KEY_EXTERNAL_AUTH_REQUEST = "external_auth_request"

        private const val KEY_FROZEN_EXPERIMENTS = "frozen_experiments"
        private const val POP_BACK = "pop_back"
    }
}
