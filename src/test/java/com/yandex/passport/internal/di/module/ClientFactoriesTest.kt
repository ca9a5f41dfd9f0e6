/*
 * Builds each environment's backend and frontend clients through their module factories and
 * compares the request host, master credentials and return url with values derived from that
 * environment. Each environment gets distinct credentials built from its name. A URL dispatcher
 * derives every host from the environment name as well, so a client wired to the wrong environment
 * shows up as a mismatched host, id or secret. All factories share one set of providers; only the
 * factory class differs per environment.
 */
package com.yandex.passport.internal.di.module

import android.content.Context
import com.yandex.metrica.IReporterInternal
import com.yandex.passport.common.Clock
import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineScopeImpl
import com.yandex.passport.internal.AppContextHelper
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsLogger
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.common.LocaleRegionResolver
import com.yandex.passport.internal.credentials.CredentialsProvider
import com.yandex.passport.internal.credentials.StaticCredentials
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.helper.LocaleContextHelper
import com.yandex.passport.internal.network.BackendParser
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.client.BackendClient
import com.yandex.passport.internal.network.client.FrontendClient
import com.yandex.passport.internal.properties.PassportProperties
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The module factories that build the clients of one fixed environment: the client must talk to that
 * environment and carry that environment's master credentials, never another's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ClientFactoriesTest {

    /**
     * The five environments under test; properties hold master credentials only for these.
     */
    private val environments = listOf(
        Environment.PRODUCTION, Environment.TEAM_PRODUCTION, Environment.TESTING, Environment.TEAM_TESTING, Environment.RC
    )
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Master credentials are keyed by environment, with id-<environment> and secret-<environment>
     * as the pair. The other credential map is empty and the remaining settings are null.
     */
    private val properties = PassportProperties(
        environments.associateWith { StaticCredentials("id-$it", "secret-$it") }, emptyMap(), null, null, null, null,
        OkHttpClient.Builder()
    )
    /**
     * All three dispatchers are Unconfined, so coroutines started by the built objects run on the
     * calling thread until their first suspension.
     */
    private val dispatchers = object : CoroutineDispatchers {
        override val main: CoroutineDispatcher get() = Dispatchers.Unconfined
        override val io: CoroutineDispatcher get() = Dispatchers.Unconfined
        override val default: CoroutineDispatcher get() = Dispatchers.Unconfined
    }
    /**
     * Each URL kind gets its own subdomain prefix in front of the environment's host. The backend
     * check therefore expects backend.<host>.test and the frontend check expects
     * close.<host>.test. The language and client id arguments don't change the result.
     */
    private val urls = object : BaseUrlDispatcher {
        override fun getSocialUrl(environment: Environment) = "https://social.${host(environment)}.test/"
        override fun getBackendUrl(environment: Environment) = "https://backend.${host(environment)}.test/"
        override fun getFrontendUrl(environment: Environment, language: String?) = "https://frontend.${host(environment)}.test/"
        override fun getWebAmUrl(environment: Environment) = "https://webam.${host(environment)}.test/"
        override fun getCloseWebViewUrl(environment: Environment) = "https://close.${host(environment)}.test/"
        override fun getAppLinkUrl(environment: Environment, clientId: String) = "https://applink.${host(environment)}.test/"
        override fun getUserIdUrl(environment: Environment) = "https://userid.${host(environment)}.test/"
        override fun getYandexUrl() = "https://yandex.test/"
    }
    /**
     * Every result and error is dropped.
     */
    private val logger = object : AnalyticsLogger {
        override fun <D> logAuthResult(result: Result<D>) = Unit
        override fun logError(e: Throwable) = Unit
        override fun <D> logRegResult(result: Result<D>) = Unit
        override fun <D> logLoginResult(result: Result<D>) = Unit
        override fun <D> logTrackedResult(result: Result<D>, uid: Uid, trackId: String, extra: String?) = Unit
    }
    /**
     * Fixed application details that every built client receives.
     */
    private val details = object : ApplicationDetailsProvider {
        override val appId = "app"
        override val packageName = "com.example"
        override val applicationVersion: String? = null
    }

    /**
     * Discards every event, error and environment value; it only feeds the parser's EventReporter.
     */
    private val reporter = object : IReporterInternal {
        override fun reportEvent(eventName: String?, attributes: MutableMap<String, Any>?) = Unit
        override fun reportError(message: String?, error: Throwable?) = Unit
        override fun putAppEnvironmentValue(key: String?, value: String?) = Unit
    }

    private val module = ModuleUtils()
    /**
     * Every dependency is wrapped in a javax.inject Provider, the form the factories take. okHttp
     * builds a new client on each get, while the URL dispatcher, logger, details and properties
     * providers return the same object every time.
     */
    private val okHttp = Provider { OkHttpClient() }
    private val urlsProvider = Provider<BaseUrlDispatcher> { urls }
    /**
     * Parser built over the discarding reporter and a real Clock.
     */
    private val parser = Provider { BackendParser(EventReporter(reporter), Clock()) }
    private val loggerProvider = Provider<AnalyticsLogger> { logger }
    private val analytics = Provider {
        AnalyticsHelper(context, AnalyticalIdentifiersProvider(context, CoroutineScopeImpl(dispatchers), dispatchers))
    }
    /**
     * Locale handling reads the same properties object that the credentials come from.
     */
    private val contextUtils = Provider { AppContextHelper(context, LocaleContextHelper(properties)) }
    private val propertiesProvider = Provider { properties }
    private val detailsProvider = Provider<ApplicationDetailsProvider> { details }
    /**
     * Each client's master credentials come from properties, so a factory that picks the wrong
     * environment yields another environment's id and secret.
     */
    private val credentials = Provider { CredentialsProvider(properties) }
    private val regions = Provider { LocaleRegionResolver() }

    /**
     * Lower-cases the environment's text and turns underscores into hyphens; a value printed as
     * TEAM_TESTING becomes team-testing.
     */
    private fun host(environment: Environment) = environment.toString().lowercase().replace('_', '-')

    @Test
    fun backendClientCarriesTheCredentialsOfTheEnvironmentItCalls() {
        // Pairs each factory with the environment its client must serve. The class names alone
        // don't show this pairing: for example, ProductionNetworkClientFactory is checked against
        // TEAM_PRODUCTION and TestingNetworkClientFactory against TEAM_TESTING.
        val built = mapOf(
            Environment.PRODUCTION to NetworkClientFactory(module, okHttp, urlsProvider, parser, loggerProvider, analytics, contextUtils, detailsProvider, credentials),
            Environment.TEAM_PRODUCTION to ProductionNetworkClientFactory(module, okHttp, urlsProvider, parser, loggerProvider, analytics, contextUtils, propertiesProvider, detailsProvider, credentials),
            Environment.TEAM_TESTING to TestingNetworkClientFactory(module, okHttp, urlsProvider, parser, loggerProvider, analytics, contextUtils, propertiesProvider, detailsProvider, credentials),
            Environment.TESTING to TestingBackendClientFactory(module, okHttp, urlsProvider, parser, loggerProvider, analytics, contextUtils, detailsProvider, credentials),
            Environment.RC to RcNetworkClientFactory(module, okHttp, urlsProvider, parser, loggerProvider, analytics, contextUtils, detailsProvider, credentials),
        )
        for ((environment, factory) in built) {
            // The cast fails if a factory yields something other than a BackendClient.
            val client = factory.get() as BackendClient
            // An empty GET request is built only to read the host the client aims at.
            assertEquals("backend.${host(environment)}.test", client.requestFactory.createGetRequest { }.url.host)
            // clientId2 and clientSecret2 must be this environment's pair from properties, not
            // another environment's.
            assertEquals("id-$environment", client.masterCredentials.clientId2)
            assertEquals("secret-$environment", client.masterCredentials.clientSecret2)
        }
    }

    @Test
    fun frontendClientReturnsToItsOwnEnvironment() {
        // Frontend clients are paired the same way. Here ProductionBackendClientFactory builds the
        // TEAM_PRODUCTION client and TldClientFactory the PRODUCTION one.
        val built = mapOf(
            Environment.PRODUCTION to TldClientFactory(module, contextUtils, analytics, regions, urlsProvider, detailsProvider, credentials),
            Environment.TEAM_PRODUCTION to ProductionBackendClientFactory(module, contextUtils, analytics, regions, urlsProvider, detailsProvider, credentials),
            Environment.TESTING to TestingFrontendClientFactory(module, contextUtils, analytics, regions, urlsProvider, detailsProvider, credentials),
            Environment.TEAM_TESTING to TeamTestingFrontendClientFactory(module, contextUtils, analytics, regions, urlsProvider, detailsProvider, credentials),
            Environment.RC to RcBackendClientFactory(module, contextUtils, analytics, regions, urlsProvider, detailsProvider, credentials),
        )
        for ((environment, factory) in built) {
            // The return url must be exactly this environment's close url from the dispatcher,
            // trailing slash included.
            assertEquals("https://close.${host(environment)}.test/", (factory.get() as FrontendClient).getReturnUrl())
        }
    }
}
