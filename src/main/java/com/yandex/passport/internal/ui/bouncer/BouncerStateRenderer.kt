/*
 * Turns each BouncerState into either a final answer for the activity or a screen. render logs and
 * reports the whole state, then checks its result. Once the result leaves Initial, it is reported
 * again with its own details and mapped to a LoginResult for the activity. While it stays Initial,
 * uiState picks one of the injected slabs, fills it with the state's data and binds it into ui.ui.
 * Challenge states also start a coroutine in wishSource.scope.
 */
package com.yandex.passport.internal.ui.bouncer

import android.app.Activity
import app.bradenix.network.bouncerStateToString
import app.bradenix.network.finishWithPassportResult
import app.logging.Log2
import app.logging.LogLevel2
import app.mvi.store.Renderer
import com.yandex.passport.api.LoginResult
import com.yandex.passport.internal.report.AdditionalActionResponseParam
import com.yandex.passport.internal.report.BouncerParametersReport
import com.yandex.passport.internal.report.BouncerReport
import com.yandex.passport.internal.report.BouncerResultReport
import com.yandex.passport.internal.report.ChallengeStateParam
import com.yandex.passport.internal.report.ClientTokenItem
import com.yandex.passport.internal.report.LoginActionParam
import com.yandex.passport.internal.report.LoginPropertiesParam
import com.yandex.passport.internal.report.MasterAccountParam
import com.yandex.passport.internal.report.PhoneNumberParam
import com.yandex.passport.internal.report.StateReport
import com.yandex.passport.internal.report.ThrowableReport
import com.yandex.passport.internal.report.reporters.AuthReporter
import com.yandex.passport.internal.ui.bouncer.loading.LoadingComponent
import com.yandex.passport.internal.ui.bouncer.loading.ProgressLoadingSlab
import com.yandex.passport.internal.ui.bouncer.loading.WaitConnectionSlab
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlab
import com.yandex.passport.internal.ui.bouncer.error.WrongAccountSlab
import com.yandex.passport.internal.ui.bouncer.fallback.FallbackSlab
import com.yandex.passport.internal.ui.bouncer.model.BouncerResult
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import com.yandex.passport.internal.ui.bouncer.model.BouncerUiState
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutSlab
import com.yandex.passport.internal.ui.bouncer.sloth.SlothComponent
import com.yandex.passport.internal.ui.common.web.WebViewFragment
import com.yandex.passport.sloth.ui.SlothUiData
import kotlinx.coroutines.launch

internal class BouncerStateRenderer(
    private val activity: Activity,
    private val slothSlabProvider: SlothComponent,
    private val ui: BouncerUi,
    private val wishSource: BouncerWishSource,
    roundaboutSlab: RoundaboutSlab,
    loadingSlab: ProgressLoadingSlab,
    loadingWithBackgroundSlab: LoadingComponent,
    errorSlab: ErrorSlab,
    fallbackSlab: FallbackSlab,
    webViewSlab: WebViewFragment,
    wrongAccountSlab: WrongAccountSlab,
    waitConnectionSlab: WaitConnectionSlab,
    private val reporter: AuthReporter,
) : Renderer<BouncerState> {

    /**
     * The slab parameters are kept as properties so render can reach them; each slab is reused
     * across renders and refilled with setValue before it is bound.
     */
    private val loadingSlab = loadingSlab
    private val loadingWithBackgroundSlab =  loadingWithBackgroundSlab
    private val roundaboutSlab = roundaboutSlab
    private val errorSlab = errorSlab
    private val fallbackSlab = fallbackSlab
    private val webViewSlab = webViewSlab
    private val wrongAccountSlab = wrongAccountSlab
    private val waitConnectionSlab = waitConnectionSlab

    /**
     * Called once per state; a state whose result is not Initial takes the result branch, and no
     * slab is bound for it.
     */
    override fun render(state: BouncerState) {
        // The state string is only built when Log2 is enabled, while the Render report with the
        // full state is sent every time.
        if (Log2.isEnabled()) Log2.log(LogLevel2.DEBUG, null, "render state " + bouncerStateToString(state))
        reporter.report(BouncerReport.RendererReport.Render, StateReport(state.uiState), BouncerResultReport(state.result), LoginPropertiesParam(state.loginProperties), BouncerParametersReport(state.bouncerParameters), ChallengeStateParam(state.challengeState), PhoneNumberParam(state.phoneNumber))
        // For example, a Dismissed result is reported, then finishes with LoginResult.Dismissed,
        // and its uiState is never looked at.
        if (state.result != BouncerResult.Initial) {
            // A second Render report carries result-specific fields: the throwable for Exception,
            // and the account, login action, client token and additional response for Success.
            when (val result = state.result) {
                BouncerResult.Cancelled,
                BouncerResult.Initial,
                BouncerResult.Dismissed,
                is BouncerResult.OpenUrl,
                is BouncerResult.Error -> {
                    reporter.report(BouncerReport.RendererReport.Render, BouncerResultReport(result))
                }
                is BouncerResult.Exception -> {
                    reporter.report(BouncerReport.RendererReport.Render, BouncerResultReport(result), ThrowableReport(result.throwable))
                }
                is BouncerResult.Success -> {
                    reporter.report(BouncerReport.RendererReport.Render, BouncerResultReport(result),
                            MasterAccountParam(result.masterAccount),
                            LoginActionParam(result.loginAction),
                            ClientTokenItem(result.clientToken),
                            AdditionalActionResponseParam(result.additionalActionResponse))
                }
            }
            // Each result is mapped to the LoginResult passed to finishWithPassportResult; Error
            // and Cancelled both map to LoginResult.Cancelled, so the caller cannot tell them
            // apart.
            when (val result = state.result) {
                BouncerResult.Cancelled,
                is BouncerResult.Error -> {
                    activity.finishWithPassportResult(LoginResult.Cancelled)
                }
                is BouncerResult.Exception -> {
                    activity.finishWithPassportResult(LoginResult.Failed(result.throwable))
                }
                BouncerResult.Dismissed -> {
                    activity.finishWithPassportResult(LoginResult.Dismissed)
                }
                is BouncerResult.Success -> {
                    // The phone number from the result wins; if it is null, the one held in state
                    // is used, so a result with a null phoneNumber still returns the state's
                    // number.
                    activity.finishWithPassportResult(LoginResult.LoggedIn(
                            result.masterAccount.uid,
                            result.masterAccount.accountType,
                            result.loginAction,
                            result.additionalActionResponse,
                            result.paymentAuthArguments,
                            phoneNumber = result.phoneNumber ?: state.phoneNumber,
                    ))
                }
                is BouncerResult.OpenUrl -> {
                    activity.finishWithPassportResult(LoginResult.OpenUrl(result.url, result.purpose))
                }
                BouncerResult.Initial -> {}
            }
        } else {
            val uiState = state.uiState
            // Each uiState type picks exactly one slab, and that slab receives its data through
            // setValue before it is bound below.
            val slab = when (uiState) {
                is BouncerUiState.Error -> {
                    errorSlab.also { it.setValue(uiState) }
                }
                is BouncerUiState.Blank -> {
                    waitConnectionSlab.also { it.setValue(uiState) }
                }
                is BouncerUiState.Idle -> {
                    wrongAccountSlab.also { it.setValue(uiState) }
                }
                is BouncerUiState.Challenge -> {
                    // The challenge result is provided inside a coroutine in wishSource.scope, so
                    // render returns without waiting for it while the web view slab shows webCase.
                    val webCase = uiState.webCase
                    val uid = uiState.uid
                    wishSource.scope.launch {
                        wishSource.provideChallengeResult(uid, webCase)
                    }
                    webViewSlab.setValue(webCase)
                    webViewSlab
                }
                is BouncerUiState.Fallback -> {
                    fallbackSlab.also { it.setValue(uiState) }
                }
                is BouncerUiState.Loading -> {
                    // showBackground true selects the LoadingComponent and false the plain
                    // ProgressLoadingSlab; both receive the same Loading state.
                    val component = if (uiState.showBackground) {
                        loadingWithBackgroundSlab
                    } else {
                        loadingSlab
                    }
                    component.also { it.setValue(uiState) }
                }
                is BouncerUiState.Roundabout -> {
                    roundaboutSlab.also { it.setValue(uiState) }
                }
                is BouncerUiState.Sloth -> {
                    // The Sloth screen slab comes from the SlothComponent and is fed a SlothUiData
                    // wrapping the state's interactor rather than the state itself.
                    slothSlabProvider.screenSlab.also {
                        it.setValue(SlothUiData(uiState.interactor))
                    }
                }
            }
            // Binds the chosen slab into ui.ui; this is reached only while the result is Initial.
            ui.ui.bind(slab)
        }
    }

}
