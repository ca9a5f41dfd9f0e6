package com.yandex.passport.sloth

import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.sloth.command.CommandMethod
import com.yandex.passport.sloth.command.JsCommandInterpreter
import com.yandex.passport.sloth.command.JsCommandParser
import com.yandex.passport.sloth.command.PerformerRegistry
import com.yandex.passport.sloth.command.performers.ChooseAccountCommandPerformer
import com.yandex.passport.sloth.command.performers.CloseCommandPerformer
import com.yandex.passport.sloth.command.performers.ConditionsMetCommandPerformer
import com.yandex.passport.sloth.command.performers.ConstantResultCommandPerformer
import com.yandex.passport.sloth.command.performers.DeletedAccountAuthCommandPerformer
import com.yandex.passport.sloth.command.performers.FinishWithUrlCommandPerformer
import com.yandex.passport.sloth.command.performers.HintPickerCommandPerformer
import com.yandex.passport.sloth.command.performers.ReadyCommandPerformer
import com.yandex.passport.sloth.command.performers.SamlSsoAuthCommandPerformer
import com.yandex.passport.sloth.command.performers.ShowDebugInfoCommandPerformer
import com.yandex.passport.sloth.command.performers.SocialAuthCommandPerformer
import com.yandex.passport.sloth.command.performers.StorePhoneNumberCommandPerformer
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.data.SlothParams2
import com.yandex.passport.sloth.dependencies.SlothDependencies
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration
import com.yandex.passport.sloth.ui.AuthOutcome
import com.yandex.passport.sloth.ui.SlothController
import com.yandex.passport.sloth.ui.SlothFailureHandler
import com.yandex.passport.sloth.url.UrlCommand
import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString

/**
 * The name some callers give [DaggerSlothComponent.Builder], the default callbacks that build a
 * sloth session's component.
 */
typealias DefaultSlothCallbacks = DaggerSlothComponent.Builder

/**
 * One sloth session's component: what it opens ([SlothParams]), the commands it may perform
 * ([SlothPerformConfiguration]) and the SDK's collaborators ([SlothDependencies]) make one
 * [SlothSession].
 */
interface SlothInteraction {

    val session: SlothSession

    /** [session] under the name the user menu reads it by. */
    val sloth: SlothSession
        get() = session

    /** [session] under the name the standalone screen reads it by. */
    fun getController(): SlothSession = session

    /** Collects the component's three inputs; [build] needs all of them. */
    interface Callbacks {
        fun dataModule(params: SlothParams): Callbacks

        fun dependenciesModule(configuration: SlothPerformConfiguration): Callbacks

        fun dependenciesComponent(dependencies: SlothDependencies): Callbacks

        fun build(): SlothInteraction
    }
}

/**
 * The sloth session's component, written out by hand: each one holds a single [SlothSession].
 */
class DaggerSlothComponent private constructor(
    params: SlothParams,
    performConfiguration: SlothPerformConfiguration,
    dependencies: SlothDependencies,
) : SlothInteraction {

    override val session = SlothSession(params, performConfiguration, dependencies)

    /**
     * Takes the inputs either as properties or through the chained calls (each caller uses one
     * set of names); [build] throws [IllegalStateException] while one of them is missing.
     */
    class Builder @JvmOverloads constructor(@Suppress("UNUSED_PARAMETER") marker: Any? = null) : SlothInteraction.Callbacks {
        var params: SlothParams? = null
        var performConfiguration: SlothPerformConfiguration? = null
        var dependencies: SlothDependencies? = null

        /** [params] under the module name. */
        var dataModule: SlothParams?
            get() = params
            set(value) {
                params = value
            }

        /** [performConfiguration] under the module name. */
        var dependenciesModule: SlothPerformConfiguration?
            get() = performConfiguration
            set(value) {
                performConfiguration = value
            }

        /** [dependencies] under the component name. */
        var dependenciesComponent: SlothDependencies?
            get() = dependencies
            set(value) {
                dependencies = value
            }

        fun params(params: SlothParams): Builder = apply { this.params = params }

        fun performConfiguration(configuration: SlothPerformConfiguration): Builder =
            apply { performConfiguration = configuration }

        fun dependencies(dependencies: SlothDependencies): Builder = apply { this.dependencies = dependencies }

        override fun dataModule(params: SlothParams): Builder = params(params)

        override fun dependenciesModule(configuration: SlothPerformConfiguration): Builder =
            performConfiguration(configuration)

        override fun dependenciesComponent(dependencies: SlothDependencies): Builder = dependencies(dependencies)

        override fun build(): DaggerSlothComponent = DaggerSlothComponent(
            checkNotNull(params) { "${SlothParams::class.java.canonicalName} must be set" },
            checkNotNull(performConfiguration) { "${SlothPerformConfiguration::class.java.canonicalName} must be set" },
            checkNotNull(dependencies) { "${SlothDependencies::class.java.canonicalName} must be set" },
        )
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}

/**
 * One sloth session: the page it opens, the events and results it sends through [eventSender],
 * the commands of its page, which its performers carry out, and the [controller] that the sloth
 * screen drives it with. Its work runs in its own scope until [lifecycle] is closed or the job of
 * the context it was started in ends.
 */
class SlothSession internal constructor(
    private val params: SlothParams,
    /** The commands the session's page may ask the SDK to perform. */
    val performConfiguration: SlothPerformConfiguration,
    private val dependencies: SlothDependencies,
) {
    private val reporter = EventReporter(dependencies.reportDelegate)

    private val scope = SlothCoroutineScope(dependencies.coroutineDispatchers, reporter)

    private val errorProcessor by lazy { SlothErrorProcessor(reporter, eventSender, scope) }

    private val failureHandler by lazy { SlothFailureHandler(reporter, eventSender, params) }

    /** The session's urls, UI actions, command requests and results. */
    val eventSender = SlothEventHub(reporter)

    /** [eventSender] under the names the screens read it by. */
    val events: SlothEventHub get() = eventSender
    val eventBus: SlothEventHub get() = eventSender
    val state: SlothEventHub get() = eventSender

    /** Ends the session's work; a closed session starts nothing more. */
    val lifecycle: Closeable = Closeable { scope.close() }

    /** [lifecycle] under the name the user menu reads it by. */
    val closeable: Closeable get() = lifecycle

    val controller = Controller()

    private val parser = JsCommandParser()

    /** The page's commands go to the built-in performers, the others to [performConfiguration]'s binders. */
    private val interpreter by lazy {
        val hub = eventSender
        val registry = PerformerRegistry(
            params, performConfiguration, ConstantResultCommandPerformer(), CloseCommandPerformer(hub),
            ReadyCommandPerformer(params, hub, reporter, Navigator(dependencies.flags)), ConditionsMetCommandPerformer(reporter),
            ShowDebugInfoCommandPerformer(hub), SocialAuthCommandPerformer(reporter, hub), ChooseAccountCommandPerformer(hub),
            SamlSsoAuthCommandPerformer(hub), HintPickerCommandPerformer(dependencies.context, hub),
            StorePhoneNumberCommandPerformer(hub), FinishWithUrlCommandPerformer(hub), DeletedAccountAuthCommandPerformer(hub, params),
        )
        JsCommandInterpreter(parser, registry, reporter)
    }

    /** [controller] under the names the screens read it by. */
    val interactor: Controller get() = controller
    val uiController: Controller get() = controller

    /**
     * Reports the start and sends the page to open; a page that cannot be had ends the session
     * with [FailedToProcessCurrentAuth]. The session closes when the job of [context] completes.
     */
    fun start(context: CoroutineContext) {
        context[Job]?.invokeOnCompletion { scope.close() }
        reporter.report(SlothEvent.SessionStartEvent(params.variant))
        scope.launch {
            startUrl()
                .onSuccess { eventSender.urlEvents.emit(it) }
                .onFailure { eventSender.sendResult(FailedToProcessCurrentAuth) }
        }
    }

    /** [start] under the name the standalone screen calls it by. */
    fun connect(context: CoroutineContext) = start(context)

    /** [start] under the name the auth SDK screen calls it by. */
    fun init(context: CoroutineContext) = start(context)

    /**
     * The page a variant names itself, the auth SDK's action page, a QR link's page through its
     * account's session, else the account host's page.
     */
    private suspend fun startUrl(): Result<CommonUrl> = when (val variant = params.variant) {
        is SlothParams2.AuthSdkParams -> dependencies.urlProvider.getActionUrl(variant)
        // The browser account link's page (ShowAuthCodeUseCase), signed in as the picked account.
        is SlothParams2.AuthQrWithoutQrParams -> dependencies.urlProvider.getPhonishUrl(variant.url.urlString, variant.uid)
        // The QR's page (AuthQrUseCase), signed in as its account.
        is SlothParams2.AuthQrParams -> dependencies.urlProvider.getSocialUrl(variant.url.urlString, variant.uid)
        is SlothParams2.AccountUpgradeParams -> Result.success(variant.url)
        is SlothParams2.BearParams -> Result.success(variant.url)
        is SlothParams2.WebUrlPushParams -> Result.success(variant.url)
        // The menu of the web AM, opened signed in as the current account.
        is SlothParams2.UserMenuParams -> dependencies.urlProvider.getAccountUrl(
            params.environment,
            "${dependencies.baseUrlProvider.getAccountHost(params.environment)}?mode=${variant.screen.value}",
        )
        else -> runCatching {
            CommonUrl(dependencies.baseUrlProvider.getAccountUrl(params.account ?: params.environment))
        }
    }

    /** What the sloth screen drives the session with; the outcomes end up as [LoginResult]s. */
    inner class Controller : SlothController {
        override val urls: Flow<CommonUrl> get() = eventSender.urlEvents
        override val wishes: Flow<SlothUiAction> get() = eventSender.uiEvents

        /** The session's command requests, as [SlothEventHub.commandRequests]. */
        val commandRequests: SharedFlow<SlothAuthEvent> get() = eventSender.commandRequests

        /** The session's results, as [SlothEventHub.results]. */
        val results: SharedFlow<LoginResult> get() = eventSender.results

        override fun onEvent(event: SlothEvent) = reporter.report(event)

        /** A page that carries errors goes to the error processor; any other page is let through. */
        override fun parseUrl(url: String): UrlCommand {
            val hasErrors = CommonUrl.getQueryParameter(url, "errors") != null ||
                CommonUrl.getFragmentParam(url, "error") != null
            val command = if (hasErrors) errorProcessor.process(url) else UrlCommand.ProceedCommand
            reporter.report(SlothEvent.CheckUrlEvent(url, command))
            return command
        }

        /**
         * Performs the page's request [message] (JSON: version, message, requestId, data) by the
         * performer of its method; the script that answers the page, or null when there is none.
         */
        override suspend fun performCommand(message: String): String? = runCatching {
            val request = parser.json.decodeFromString<JsCommandParser.JsRequest>(message)
            reporter.report(SlothEvent.MessageReceivedEvent(request.message))
            val method = CommandMethod.values().firstOrNull { it.methodName == request.message } ?: return@runCatching null
            interpreter.performJsCommand(parser.parseCommand(method, request))
        }.onFailure { reporter.report(SlothEvent.ErrorEvent(it.toString())) }.getOrNull()

        /** Reports the navigation; the url is opened as it is. */
        override suspend fun processUrl(url: String): String? {
            reporter.report(SlothEvent.NavigateUrlEvent(url))
            return url
        }

        /**
         * Cancelled and completed screens close; a failure goes to [SlothFailureHandler], which
         * ends the session or lets the screen fall back, as the test properties say.
         */
        override suspend fun showResult(result: AuthOutcome) {
            reporter.report(SlothEvent.UiEventOccurred(result))
            when (result) {
                AuthOutcome.Cancelled, AuthOutcome.Completed -> eventSender.sendResult(CloseEvent)
                is AuthOutcome.Fail, is AuthOutcome.FailedCurrentAuth, is AuthOutcome.LoadError ->
                    failureHandler.onFail(params.properties.ignoreBackToNativeFallback)
            }
        }
    }
}
