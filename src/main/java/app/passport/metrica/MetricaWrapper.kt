/*
 * Wraps the Metrica analytics library as a process-wide event and error reporter. Every reporting
 * call goes through doAfterInit, which queues a coroutine that waits on initJob. That job
 * completes only when init has initialized the library, stored the credentials storage and invoked
 * initCompleteListener, so calls made before init wait instead of failing. After init, startup
 * identifiers are requested and passed to each registered StartupListener; a failed request is
 * reported and then retried. The account uid and type from the stored parameters are merged into
 * event attributes.
 */
package app.passport.metrica

import android.content.Context
import android.util.Log
import androidx.annotation.VisibleForTesting
import app.account.CredentialsStorage
import app.platform.web.sdk.mapToQueryString
import auth.delegate.ErrorReporter
import com.yandex.metrica.IIdentifierCallback
import com.yandex.metrica.RtmConfig
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaInternal
import com.yandex.metrica.YandexMetricaInternalConfig
import java.io.UnsupportedEncodingException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.CopyOnWriteArraySet
import java.util.regex.Pattern
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object MetricaWrapper : ErrorReporter {

    /**
     * Assigned by initJob's body when the object is created. Resuming the same continuation twice
     * would throw, so this must not resume it more than once.
     */
    @VisibleForTesting
    private lateinit var initCompleteListener: () -> Unit

    /**
     * Null until init's coroutine runs; until then, reportEvent adds no account data.
     */
    private var parameters: CredentialsStorage? = null

    @VisibleForTesting
    val listeners: MutableSet<StartupListener> = CopyOnWriteArraySet()

    /**
     * The SupervisorJob keeps one failing queued action from cancelling the scope and the actions
     * after it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Suspends until init invokes initCompleteListener, so joining this job waits for Metrica to
     * be initialized.
     * Started at once, so the listener is set before init can call it.
     */
    private val initJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
        suspendCoroutine<Unit> { continuation ->
            initCompleteListener = {
                // A later start of the app object in this process finds the wrapper started.
                initCompleteListener = {}
                continuation.resume(Unit)
            }
        }
    }

    /**
     * Runs action on a background thread once init has completed, or at once if it already has.
     * Each action is its own coroutine, so two calls may run in either order.
     */
    fun doAfterInit(action: () -> Unit) {
        scope.launch {
            if (!initJob.isCompleted) {
                initJob.join()
            }
            action()
        }
    }

    fun requestIdentifiers(context: Context) {
        // On failure the adapter reports the reason and calls this method again, so requests
        // repeat until one succeeds. On success, every current listener gets the credentials.
        YandexMetricaInternal.requestStartupIdentifiers(context,
            IdentifierCallbackAdapter(::notifyListeners) { requestIdentifiers(context) },
            "yandex_mobile_metrica_uuid",
            "yandex_mobile_metrica_device_id"
        )
    }

    private fun notifyListeners(credentials: DeviceCredentials) {
        for (listener in listeners) {
            listener.onStartupIdentifiers(credentials)
        }
    }

    /**
     * Matches one or more trailing groups of "$" plus digits, so "Foo$1$2" becomes "Foo".
     */
    private val classSuffixPattern = Pattern.compile("(\\\$\\d+)+$")

    override fun reportEvent(eventName: String, attributes: Map<String, Any?>?) {
        doAfterInit {
            // The copy is shallow: an existing commonparams map is the caller's own object, and
            // account_type is written into it.
            val attrs = attributes?.toMutableMap()
            val clientInfo = attrs?.get("commonparams") as? MutableMap<String, Any>
            if (clientInfo != null) {
                val accountType = getAccountType()
                if (accountType != null) {
                    clientInfo["account_type"] = accountType
                }
            } else {
                // Without commonparams, a new one is added only when both a uid and a non-empty
                // account type are known. If attributes was null, nothing is added and the event
                // is sent with null attributes.
                val uid = parameters?.getUid2()
                val accountType = getAccountType()
                if (uid != null && accountType != null) {
                    attrs?.put(
                        "commonparams", mapOf(
                            "account_uid" to uid,
                            "account_type" to accountType
                        )
                    )
                }
            }
            attrs?.mapToQueryString()
            YandexMetrica.reportEvent(eventName, attrs)
        }
    }

    override fun reportError(message: String, error: Throwable?) {
        doAfterInit {
            @Suppress("UNCHECKED_CAST")
            val tag = Throwable().stackTrace.first { it.className != MetricaWrapper::class.java.name }.let {
                var className = it.className.substringAfterLast('.')
                val matcher = classSuffixPattern.matcher(className)
                if (matcher.find()) {
                    className = matcher.replaceAll("")
                }
                className
            }
            reportError(tag, message, error)
        }
    }

    override fun reportError(tag: String, message: String, error: Throwable?) {
        doAfterInit {
            YandexMetrica.reportError(message, error)
            Log.e(tag, message, error)
        }
    }

    override fun logError(event: String, error: Throwable?) {
        doAfterInit {
            val errorMessage = error?.let { Log.getStackTraceString(error) }
            YandexMetricaInternal.reportDiagnosticEvent(event, errorMessage)
            Log.i("MetricaWrapper", "Diagnostic event '$event' '${errorMessage ?: ""}'")
        }
    }

    interface StartupListener {
        fun onStartupIdentifiers(credentials: DeviceCredentials)
    }

    class IdentifierCallbackAdapter(
        private val onSuccess: (credentials: DeviceCredentials) -> Unit,
        private val onError: () -> Unit
    ) : IIdentifierCallback {
        override fun onReceive(params: MutableMap<String, String>) {
            // A key missing from params leaves that credential field null.
            onSuccess(DeviceCredentials(params["yandex_mobile_metrica_uuid"], params["yandex_mobile_metrica_device_id"]))
        }

        override fun onRequestError(reason: IIdentifierCallback.Reason?) {
            // A null reason falls to the else branch. Every reason is reported before onError
            // runs.
            when (reason) {
                IIdentifierCallback.Reason.NETWORK -> MetricaWrapper.reportErrorToDelegate("Got network error on request metrica startup identifiers")
                IIdentifierCallback.Reason.UNKNOWN -> MetricaWrapper.reportErrorToDelegate("Got unknown error on request metrica startup identifiers")
                IIdentifierCallback.Reason.INVALID_RESPONSE -> MetricaWrapper.reportErrorToDelegate("Got invalid response error on request metrica startup identifiers")
                else -> MetricaWrapper.reportErrorToDelegate("Got error on request metrica startup identifiers without reason")
            }
            onError()
        }
    }

    /** Reports a failure of the wrapper's own work under the caller's tag. */
    fun reportErrorToDelegate(message: String, throwable: Throwable? = null) {
        reportError(message, throwable)
    }

    /**
     * An empty account type is treated like a missing one.
     */
    private fun getAccountType(): String? {
        val accountType = parameters?.accountType
        if (!accountType.isNullOrEmpty()) {
            return accountType
        }
        return null
    }

    fun init(
        context: Context,
        apiKey: String,
        appVersion: String,
        customMetricaHost: String?,
        rtmProjectName: String,
        parameters: CredentialsStorage
    ) {
        // All init work runs in the background, so this returns before Metrica is initialized.
        scope.launch {
            var config = YandexMetricaInternalConfig.newBuilder(apiKey)
                .withStatisticsSending(true)
                .withAppVersion(appVersion)
            // A null or blank host keeps the library's default hosts.
            if (!customMetricaHost.isNullOrBlank()) {
                config = config.withCustomHosts(listOf(customMetricaHost))
            }
            // RTM is configured only when a project name is given.
            if (rtmProjectName.isNotEmpty()) {
                val rtmConfig = RtmConfig.newBuilder().apply {
                    this.withProjectName(rtmProjectName)
                    this.withEnvironment(RtmConfig.Environment.PRODUCTION)
                    val uuid = YandexMetricaInternal.getUuid(context)
                    // The user id is the first 8 bytes of the uuid's MD5, read as a big-endian long
                    val hash = if (uuid != null) {
                        try {
                            MessageDigest.getInstance("MD5").digest(uuid.toByteArray(Charset.forName("UTF-8")))
                        } catch (e: NoSuchAlgorithmException) {
                            Log.e("CryptoUtils", "Got crypto exception", e)
                            null
                        } catch (e: UnsupportedEncodingException) {
                            Log.e("CryptoUtils", "Got crypto exception", e)
                            null
                        }
                    } else {
                        null
                    }
                    // Reads the first 8 of the 16 digest bytes. A leading byte of 0x80 or more
                    // gives a negative number, so the id may start with "-". With no hash, no user
                    // id is set.
                    val userId = hash?.let { ByteBuffer.wrap(it).order(ByteOrder.BIG_ENDIAN).long.toString() }
                    if (userId != null && userId.isNotEmpty()) {
                        this.withUserId(userId)
                    }
                }.build()
                config.withRtmConfig(rtmConfig)
            }
            YandexMetricaInternal.initialize(context, config.build())
            // Parameters are stored before the listener releases waiting actions, so queued events
            // already see account data. Identifiers are requested last.
            MetricaWrapper.parameters = parameters
            initCompleteListener.invoke()
            requestIdentifiers(context)
        }
    }
}
