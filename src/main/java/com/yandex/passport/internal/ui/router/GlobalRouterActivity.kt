/*
 * Builds the entry intent for one router screen, and that screen sends the caller on to whichever
 * activity the route names. Callers build the entry intent through the companion, which packs a
 * road sign, an external flag and any caller bundles into one extras bundle. On first creation the
 * activity hands its intent to the view model. It collects route states for as long as it lives,
 * finishing on cancellation and otherwise starting the target through a result contract whose
 * result goes to a result consumer. The contract maps each road sign to a target activity and
 * copies the route bundle onto that intent.
 */
package com.yandex.passport.internal.ui.router

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.logging.Log2
import app.logging.LogLevel2
import app.result.ActivityResult
import app.result.ResultCode
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.links.LinksHandlingActivity
import com.yandex.passport.internal.properties.AutoLoginProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.push.NotificationsBuilderActivity
import com.yandex.passport.internal.ui.AccountNotAuthorizedActivity
import com.yandex.passport.internal.ui.AutoLoginActivity
import com.yandex.passport.internal.ui.SocialApplicationBindActivity
import com.yandex.passport.internal.ui.SocialBindActivity
import com.yandex.passport.internal.ui.authsdk.AuthSdkActivity
import com.yandex.passport.internal.ui.autologin.AutoLoginRetryActivity
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountActivity
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivity
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomsheetActivity
import com.yandex.passport.internal.ui.sloth.menu.UserMenuActivity
import com.yandex.passport.internal.ui.tv.AuthInWebViewActivity
import com.yandex.passport.internal.ui.webview.WebViewActivity
import com.yandex.passport.internal.report.diary.RecordIntentDataContinuation
import kotlinx.coroutines.launch

/**
 * Reified T keeps the activity class at runtime, which is why this helper is inline; the extras
 * are copied onto the new explicit intent.
 */
private inline fun <reified T : Activity> intentTo(context: Context, extras: Bundle): Intent =
    Intent(context, T::class.java).putExtras(extras)

/**
 * Routes an incoming intent to the activity designated by its [RoadSign].
 */
class GlobalRouterActivity : AppCompatActivity() {

    private lateinit var ui: FancyProgressBarView
    private val viewModel by viewModels<GlobalRouterViewModel>()

    // Registration happens as a field initializer because launchers must be registered before the
    // activity is started. The contract gets a lambda rather than the view model, so the lazy
    // viewModels delegate is only read when an intent is actually created.
    private val routeLauncher = registerForActivityResult(RouteContract { viewModel }, GlobalRouterResultConsumer(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Log2.isEnabled()) Log2.log(LogLevel2.DEBUG, null, "Global Route with $intent")
        super.onCreate(savedInstanceState)

        ui = FancyProgressBarView(this)
        setContentView(ui.root)

        val routeStates = viewModel.routeStates
        // Collection starts on every creation, including after recreation, so a route state
        // published while the activity was being rebuilt still gets launched.
        lifecycleScope.launch {
            routeStates.collect { routeData ->
                when (routeData) {
                    GlobalRouterViewModel.Cancelled -> {
                        if (Log2.isEnabled()) Log2.log(LogLevel2.ERROR, null, "Global Route was cancelled")
                        finish()
                    }

                    is GlobalRouterViewModel.RouteData -> {
                        // The progress bar stays visible only until the first route is known.
                        ui.progressBar.visibility = View.GONE
                        routeLauncher.launch(routeData)
                    }
                }
            }
        }

        // savedInstanceState is null only on first creation. After recreation the view model
        // survives, so the intent is not handled a second time and no duplicate route is computed.
        if (savedInstanceState == null) {
            lifecycleScope.launch {
                viewModel.handleIntent(intent)
            }
        }
    }

    class RouteContract(
        private val viewModelProvider: () -> GlobalRouterViewModel,
    ) : ActivityResultContract<GlobalRouterViewModel.RouteData, ActivityResult>() {
        override fun createIntent(context: Context, input: GlobalRouterViewModel.RouteData): Intent {
            val viewModel = viewModelProvider()
            val diaryRecorder = viewModel.component.diaryRecorder
            val (roadSign, bundle, name) = input

            // Intent data is recorded only when the diary feature is enabled. The record is
            // launched in the recorder's own scope, so building the intent does not wait for it.
            if (diaryRecorder.dearDiaryFeature.isEnabled()) {
                diaryRecorder.scope.launch(
                    block = RecordIntentDataContinuation(
                        name = name,
                        roadSign = roadSign,
                        diaryRecorder = diaryRecorder,
                        bundle = bundle
                    )
                )
            }

            // This when is used as an expression without an else, so every RoadSign value must
            // have a branch here or the code will not compile.
            val intent = when (roadSign) {
                RoadSign.LOGIN -> intentTo<LoginRouterActivity>(context, bundleOf())
                RoadSign.AUTOLOGIN -> intentTo<AutoLoginActivity>(context, bundleOf())
                RoadSign.BIND -> intentTo<SocialBindActivity>(context, bundleOf())
                RoadSign.APP_BIND -> intentTo<SocialApplicationBindActivity>(context, bundleOf())
                RoadSign.ACCOUNT_NOT_AUTHORIZED -> intentTo<AccountNotAuthorizedActivity>(context, bundleOf())
                RoadSign.AUTHORIZATION -> intentTo<AuthInWebViewActivity>(context, bundleOf())
                RoadSign.AUTH_SDK -> intentTo<AuthSdkActivity>(context, bundleOf())
                RoadSign.LINK -> {
                    // A LINK route must carry a Parcelable under "URI". If it is missing,
                    // checkNotNull throws IllegalStateException with this message; if it is some
                    // other Parcelable type, the cast throws ClassCastException.
                    val uri = checkNotNull(bundle.getParcelable<Parcelable>("URI")) {
                        "can't get required parcelable URI"
                    } as Uri
                    // Only this branch sets an action and data. The explicit component keeps the
                    // VIEW intent from being resolved to any other handler.
                    Intent(Intent.ACTION_VIEW, uri).apply {
                        component = ComponentName(context, LinksHandlingActivity::class.java)
                    }
                }

                RoadSign.LOGOUT -> intentTo<LogoutBottomsheetActivity>(context, bundleOf())
                RoadSign.SET_CURRENT_ACCOUNT -> intentTo<SetCurrentAccountActivity>(context, bundleOf())
                RoadSign.WEB_VIEW -> intentTo<WebViewActivity>(context, bundleOf())
                RoadSign.AUTOLOGIN_RETRY -> intentTo<AutoLoginRetryActivity>(context, bundleOf())
                RoadSign.NOTIFICATIONS_BUILDER -> intentTo<NotificationsBuilderActivity>(context, bundleOf())
                RoadSign.USER_MENU -> intentTo<UserMenuActivity>(context, bundleOf())
                RoadSign.DELETE_FOREVER -> intentTo<DeleteForeverActivity>(context, bundleOf())
            }

            // replaceExtras discards the empty bundles passed above, so each target receives
            // exactly the route bundle.
            intent.replaceExtras(bundle)
            return intent
        }

        /**
         * RESULT_OK (-1) becomes Ok and RESULT_CANCELED (0) becomes Canceled. Any other code, for
         * example 1, is wrapped as Custom(1), and the returned data intent is passed through
         * unchanged.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
            return ActivityResult(
                code = when (resultCode) {
                    Activity.RESULT_OK -> ResultCode.Ok
                    Activity.RESULT_CANCELED -> ResultCode.Canceled
                    else -> ResultCode.Custom(resultCode)
                },
                intent = intent
            )
        }
    }

    /** What Java callers hold the companion as. */
    interface IntentFactory {
        fun createLoginIntent(
            context: Context,
            properties: LoginProperties?,
            isExternalTrack: Boolean = true,
            internalCorrectionSource: String? = null,
            passportAction: String? = null,
        ): Intent
    }

    companion object : IntentFactory {
        override fun createLoginIntent(
            context: Context,
            properties: LoginProperties?,
            isExternalTrack: Boolean,
            internalCorrectionSource: String?,
            passportAction: String?,
        ): Intent {
            // Bundles are merged in order, properties first and then passport_action. The
            // passport_action key is stored even when its value is null.
            return createIntent(
                context,
                RoadSign.LOGIN,
                properties?.toBundle(),
                bundleOf("passport_action" to passportAction)
            ).apply {
                // This stores isExternalTrack and replaces the true that
                // createIntent put under the same key.
                putExtra("EXTERNAL_EXTRA", isExternalTrack)
                // The correction source is stored even when it is null.
                putExtra("CORRECTION_EXTRA", internalCorrectionSource)
            }
        }

        fun createAutoLoginIntent(
            context: Context,
            uid: Uid,
            autoLoginProperties: AutoLoginProperties,
        ): Intent {
            // The uid bundle goes in first and the auto-login properties follow under their own
            // key, so a uid key with that name would be overwritten.
            return createIntent(
                context,
                RoadSign.AUTOLOGIN,
                uid.toBundle(),
                bundleOf("passport-auto-login-properties" to autoLoginProperties),
            )
        }

        /**
         * The road sign and EXTERNAL_EXTRA=true are written first. Caller bundles are then applied
         * with putAll in argument order, so a later bundle overrides an earlier one, and any
         * caller bundle can override these two keys. Null bundles are skipped.
         */
        fun createIntent(context: Context, roadSign: RoadSign, vararg bundle: Bundle?): Intent {
            val intent = Bundle().apply {
                putSerializable("ROAD_SIGN_EXTRA", roadSign)
                putBoolean("EXTERNAL_EXTRA", true)
            }.apply {
                for (bndl in bundle.filterNotNull()) {
                    putAll(bndl)
                }
            }

            return intentTo<GlobalRouterActivity>(context, intent)
        }
    }
}
