/*
 * The fragment holds one authenticator view model, built in onCreate through createAuthenticator
 * and kept by ViewModelProvider across configuration changes. The view observes the
 * authenticator's live data and turns start requests into activity starts, whose results come back
 * through onActivityResult. The authenticator's own state travels in the fragment's saved bundle
 * through onSaveInstanceState and onViewStateRestored. onCreate must run before any later
 * callback, since each of them reads the lateinit authenticator.
 */
package com.yandex.passport.internal.ui.social

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.yandex.passport.R
import com.yandex.passport.api.LoginScreen
import com.yandex.passport.internal.SocialConfiguration
import com.yandex.passport.internal.account.MasterAccount
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.ErrorMapper
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.DomikComponentHolder
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.social.authenticators.BaseSocialViewModel
import com.yandex.passport.internal.ui.social.authenticators.BrowserAuthSocialViewModel
import com.yandex.passport.internal.ui.social.authenticators.BrowserMailAuthenticator
import com.yandex.passport.internal.ui.social.authenticators.NativeMailPasswordAuthenticator
import com.yandex.passport.internal.ui.social.authenticators.WebViewAuthSocialViewModel
import com.yandex.passport.internal.ui.social.authenticators.WebViewMailAuthenticator
import com.yandex.passport.internal.util.RandomUtils

/**
 * The social sign-in of one [SocialConfiguration] in the sign-in host: it runs the authenticator
 * that the configuration calls for (see [createAuthenticator]), opens each screen the
 * authenticator asks for and hands the screen's result back to it. The account it signs in ends
 * the sign-in flow; a cancel goes back to the screen before, and an error is told and does the same.
 */
internal class SocialFragment : Fragment() {

    /**
     * Set once in onCreate; ViewModelProvider hands back the same instance while the fragment's
     * view model store lives, so it outlives any one view.
     */
    private lateinit var authenticator: BaseSocialViewModel
    private lateinit var progress: View

    /**
     * Looked up on each use rather than stored; the host activity must implement
     * DomikComponentHolder, or the cast throws ClassCastException.
     */
    private val domikRouter: DomikRouter
        get() = (requireActivity() as DomikComponentHolder).domikComponent.getDomikRouter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws IllegalStateException for a fragment made without arguments; newInstance always
        // sets them.
        val arguments = requireArguments()
        // A missing configuration or missing login properties fails at once in checkNotNull with
        // IllegalStateException, while the master account may be absent.
        @Suppress("DEPRECATION")
        val configuration = checkNotNull(arguments.getParcelable<SocialConfiguration>(KEY_CONFIGURATION))
        @Suppress("DEPRECATION")
        val loginProperties = checkNotNull(arguments.getParcelable<LoginProperties>(LoginProperties.KEY))
        @Suppress("DEPRECATION")
        val masterAccount = arguments.getParcelable<MasterAccount>(KEY_MASTER_ACCOUNT)
        val component = DependencyContainer.getPassportProcessGlobalComponent()
        // The factory runs only when the store holds no BaseSocialViewModel for this fragment:
        // after a configuration change the stored authenticator comes back and savedInstanceState
        // goes unused here, but after the process is recreated the store is empty and
        // createAuthenticator gets the saved bundle.
        authenticator = ViewModelProvider(this, object : ViewModelProvider.Factory {
            // The cast holds because createAuthenticator returns a BaseSocialViewModel and the
            // provider asks for that class.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                createAuthenticator(component, loginProperties, configuration, masterAccount, savedInstanceState) as T
        })[BaseSocialViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        progress = ProgressBar(requireContext())
        return FrameLayout(requireContext()).apply {
            addView(progress, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER
            ))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers follow viewLifecycleOwner, so they detach with the view and attach again to a
        // new one; each start request launches with its own request code, and the answer returns
        // through onActivityResult.
        authenticator.startActivityRequest.observe(viewLifecycleOwner, Observer { request ->
            @Suppress("DEPRECATION")
            startActivityForResult(request.createIntent(requireContext()), request.requestCode)
        })
        authenticator.progressVisible.observe(viewLifecycleOwner, Observer { visible ->
            progress.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        })
        authenticator.accountResult.observe(viewLifecycleOwner, Observer { account ->
            domikRouter.route(null, DomikResult.create(account, null, LoginScreen.SOCIAL))
        })
        // Only ErrorMapper.NETWORK_ERROR gets the network text; any other code shows the
        // unknown-error text before going back.
        authenticator.errorCodeEvent.observe(viewLifecycleOwner, Observer { error ->
            val message = if (error.errorCode == ErrorMapper.NETWORK_ERROR) {
                R.string.passport_error_network
            } else {
                R.string.passport_error_unknown
            }
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
            goBack()
        })
        authenticator.finishRequested.observe(viewLifecycleOwner, Observer { goBack() })
    }

    /**
     * Runs after onViewCreated, so the observers above are already listening when the
     * authenticator starts and posts its first request; savedInstanceState is null on a first
     * start.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        authenticator.onCreate(savedInstanceState)
    }

    /**
     * The authenticator writes its own state into the fragment's bundle, which comes back in
     * onViewStateRestored.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        authenticator.onSaveState(outState)
    }

    /**
     * Every result is passed on unfiltered, which leaves the authenticator to match request codes,
     * as AuthFlow does with 104.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        authenticator.onActivityResult(requestCode, resultCode, data)
    }

    /** Back to the screen before this one; the sign-in starts over when there is none. */
    private fun goBack() {
        if (parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
        } else {
            domikRouter.showPortalAuth(true)
        }
    }

    companion object {
        const val TAG = "SocialFragment"
        const val KEY_CONFIGURATION = "social-configuration"
        const val KEY_MASTER_ACCOUNT = "master-account"

        /**
         * A null masterAccount is stored as null and read back as null in onCreate, which makes
         * the sign-in a first one rather than a relogin.
         */
        fun newInstance(
            loginProperties: LoginProperties,
            configuration: SocialConfiguration,
            masterAccount: MasterAccount?,
        ): SocialFragment = SocialFragment().apply {
            // onCreate reads the login properties back from this same bundle under
            // LoginProperties.KEY.
            arguments = loginProperties.toBundle().apply {
                putParcelable(KEY_CONFIGURATION, configuration)
                putParcelable(KEY_MASTER_ACCOUNT, masterAccount)
            }
        }

        /**
         * The authenticator of [configuration]: social networks sign in through the browser when
         * the configuration requires it, else in the web view; mail by OAuth likewise; mail by
         * password on the mail password screen. A [masterAccount] makes it a sign-in again to that
         * account. [savedState] is null on a first start, which opens the first screen.
         */
        fun createAuthenticator(
            component: PassportProcessGlobalComponent,
            loginProperties: LoginProperties,
            configuration: SocialConfiguration,
            masterAccount: MasterAccount?,
            savedState: Bundle?,
        ): BaseSocialViewModel {
            val reporter = component.socialReporter
            // Relogin is true exactly when a master account was passed.
            val relogin = masterAccount != null
            return when (configuration.type) {
                SocialConfiguration.ConfigurationType.SOCIAL -> if (configuration.isBrowserRequired) {
                    // The browser variant uses authByCodeUseCase and gets the login properties as
                    // they are, whereas the web view variant gets an AuthTrack built from them and
                    // uses authByCookieUseCase; each construction draws a fresh random string.
                    BrowserAuthSocialViewModel(
                        loginProperties, configuration, component.authByCodeUseCase, component.clientChooser,
                        reporter, savedState, relogin, RandomUtils.generateRandomString(),
                    )
                } else {
                    WebViewAuthSocialViewModel(
                        AuthTrack.create(loginProperties, null), configuration, component.authByCookieUseCase,
                        reporter, savedState, relogin, RandomUtils.generateRandomString(),
                    )
                }
                // The mail OAuth authenticators sign in through the login controller and take no
                // random string.
                SocialConfiguration.ConfigurationType.MAIL_OAUTH -> if (configuration.isBrowserRequired) {
                    BrowserMailAuthenticator(
                        loginProperties, configuration, component.loginController, component.clientChooser,
                        reporter, savedState, relogin,
                    )
                } else {
                    WebViewMailAuthenticator(
                        loginProperties, configuration, component.loginController, reporter, savedState, relogin,
                    )
                }
                // Only the mail password authenticator receives the master account itself, along
                // with the accounts retriever; the others see just the relogin flag.
                SocialConfiguration.ConfigurationType.MAIL_PASSWORD -> NativeMailPasswordAuthenticator(
                    loginProperties, configuration, component.accountsRetriever, masterAccount, reporter,
                    savedState, relogin,
                )
            }
        }
    }
}
