/*
 * Builds real sessions through the generated Dagger component, with stub dependencies, and drives
 * the session's controller. parseUrl returns the command for a page URL, and showResult turns a
 * screen outcome into events. The tests read those events from the replay caches of
 * eventSender.results and eventSender.uiEvents. Each call to session() builds a new component, so
 * sessions share only the dependencies object and not their event streams.
 */
package com.yandex.passport.sloth

import android.app.Application
import com.yandex.passport.common.account.AccountData
import com.yandex.passport.common.account.BaseAccount
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.properties.TestProperties
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.common.value.Uuid
import com.yandex.passport.sloth.data.AccountRequest
import com.yandex.passport.sloth.data.RegistrationType
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.data.SlothParams2
import com.yandex.passport.sloth.data.SlothTheme
import com.yandex.passport.sloth.dependencies.AccountFetcher
import com.yandex.passport.sloth.dependencies.AccountUrlProvider
import com.yandex.passport.sloth.dependencies.EulaUrlChecker
import com.yandex.passport.sloth.dependencies.ReportDelegate
import com.yandex.passport.sloth.dependencies.SlothDependencies
import com.yandex.passport.sloth.dependencies.SlothFlags
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration
import com.yandex.passport.sloth.dependencies.UrlProvider
import com.yandex.passport.sloth.dependencies.WebParamsProvider
import com.yandex.passport.sloth.ui.AuthOutcome
import com.yandex.passport.sloth.url.UrlCommand
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

/**
 * A sloth session's controller: pages with errors go through the SDK's error rules, and the screen's
 * outcomes come back as the session's results.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SlothSessionTest {

    /**
     * Collects interactor events passed to the report delegate; no test here reads them.
     */
    private val reported = mutableListOf<SlothEvent>()

    /**
     * Stubs for every external need: account fetch and URL building fail, base URLs are fixed,
     * nothing counts as a EULA URL, the UI is English and web params are empty; a path needing a
     * real account or URL fails instead of reaching the network.
     */
    private val dependencies = SlothDependencies(
        context = RuntimeEnvironment.getApplication(),
        coroutineDispatchers = object : CoroutineDispatchers {
            override val main: CoroutineDispatcher = Dispatchers.Unconfined
            override val io: CoroutineDispatcher = Dispatchers.Unconfined
            override val default: CoroutineDispatcher = Dispatchers.Unconfined
        },
        authDelegate = object : AccountFetcher {
            // Every fetch fails, so none of these tests can reach a signed-in outcome through an
            // account lookup.
            override suspend fun fetchAccount(accountRequest: AccountRequest, cookie: String): Result<BaseAccount> =
                Result.failure(IllegalStateException("no accounts here"))
        },
        urlProvider = object : UrlProvider {
            // One shared failure for all five URL methods.
            private fun none(): Result<CommonUrl> = Result.failure(IllegalStateException("not used"))
            override suspend fun getAuthorizationUrl(accountType: com.yandex.passport.common.account.AccountType, uiLanguage: Locale?, cookies: String) = none()
            override suspend fun getAccountUrl(account: AccountData, destination: String?) = none()
            override suspend fun getActionUrl(params: SlothParams2.AuthSdkParams) = none()
            override suspend fun getSocialUrl(backendUrl: String, accountType: com.yandex.passport.common.account.AccountType) = none()
            override suspend fun getPhonishUrl(phoneNumber: String, accountType: com.yandex.passport.common.account.AccountType) = none()
        },
        baseUrlProvider = object : AccountUrlProvider {
            override fun getAccountUrl(account: AccountData) = "https://passport.example"
            override fun getAccountUrlForPath(account: AccountData, path: String) = "https://passport.example/$path"
            override fun getAccountHost(account: AccountData) = "passport.example"
        },
        eulaUrlChecker = object : EulaUrlChecker {
            override fun isEulaUrl(url: String) = false
        },
        flags = SlothFlags(false, listOf("en"), RegistrationType.values().first()),
        reportDelegate = object : ReportDelegate {
            override fun reportEvent(name: String, data: Map<String, String>) = Unit
            override fun reportError(error: Throwable) = Unit
            // Only interactor events are kept; plain events and errors are dropped.
            override fun reportInteractorEvent(event: SlothEvent) {
                reported += event
            }
        },
        uiLanguageProvider = object : UiLanguageProvider {
            override fun getUiLanguage(): Locale = Locale.ENGLISH
        },
        webParamsProvider = object : WebParamsProvider {
            override suspend fun getWebParams(): Map<String, String> = emptyMap()
            override suspend fun getUuid(): Uuid? = null
        },
    )

    /**
     * The bear parameters point at a fixed page with the light theme and production account data;
     * the ignoreBackToNativeFallback argument goes into TestProperties, which is what the outcome
     * test varies.
     */
    private fun session(ignoreBackToNativeFallback: Boolean = false): SlothSession = DaggerSlothComponent.builder()
        .params(
            SlothParams(
                SlothParams2.BearParams(CommonUrl("https://passport.example/bear"), SlothTheme.LIGHT),
                AccountData.PRODUCTION,
                properties = TestProperties(ignoreBackToNativeFallback)
            )
        )
        .performConfiguration(SlothPerformConfiguration(emptyList()))
        .dependencies(dependencies)
        .build()
        .session

    @Test
    fun pagesWithErrorsFollowTheErrorRules() {
        val controller = session().controller

        // A URL with no error parameters lets the page proceed.
        assertEquals(UrlCommand.ProceedCommand, controller.parseUrl("https://passport.example/am?mode=welcome"))
        assertEquals(
            UrlCommand.ShowErrorAndClose("captcha.required"),
            controller.parseUrl("https://passport.example/am?errors=captcha.required")
        )
        // The same error with errorShownToUser=true is dismissed instead of shown again.
        assertEquals(
            UrlCommand.DismissCommand,
            controller.parseUrl("https://passport.example/am?errors=captcha.required&errorShownToUser=true")
        )
    }

    @Test
    fun aWrongWayErrorCancelsThePageAndEndsTheSessionWithTheErrors() {
        val session = session()

        // The lowercase "2fa" here and "2FA" in the processor test both cancel, so the wrong-way
        // code is matched whatever the case of that prefix.
        val command = session.controller.parseUrl("https://passport.example/am?errors=2fa.ya_team_wrong_way")

        assertEquals(UrlCommand.CancelCommand, command)
        // Exactly one result is expected: an error result holding the single parsed error.
        assertEquals(SlothErrorResult(listOf(SlothError("2fa.ya_team_wrong_way"))), session.eventSender.results.replayCache.single())
    }

    @Test
    fun theScreensOutcomesBecomeTheSessionsResultsOrAFallback() = runBlocking {
        val cancelled = session()
        cancelled.controller.showResult(AuthOutcome.Cancelled)
        // A cancelled outcome ends the session with CloseEvent as its only result.
        assertEquals(CloseEvent, cancelled.eventSender.results.replayCache.single())

        // A failure falls back to the native screens unless the test properties forbid it.
        val fallingBack = session(ignoreBackToNativeFallback = false)
        fallingBack.controller.showResult(AuthOutcome.FailedCurrentAuth(showMessage = true))
        // With fallback allowed, the failure emits no result; the session stays open and sends one
        // UI action instead.
        assertTrue(fallingBack.eventSender.results.replayCache.isEmpty())
        // The UI action carries both showMessage and the fallback flag from the session's
        // properties.
        assertEquals(SlothUiAction.Failure(showMessage = true, ignoreBackToNativeFallback = false), fallingBack.eventSender.uiEvents.replayCache.single())

        val failing = session(ignoreBackToNativeFallback = true)
        failing.controller.showResult(AuthOutcome.Fail(false))
        // With fallback forbidden, the failure ends the session with FailedToProcessCurrentAuth as
        // its result.
        assertEquals(FailedToProcessCurrentAuth, failing.eventSender.results.replayCache.single())
    }
}
