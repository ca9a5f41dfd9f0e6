/*
 * Chooses and applies a proxy configuration, refreshing it from hosts delivered by push or from
 * the stored list. setHost checks that a pushed host list decodes, stores it and enqueues a sync
 * worker. updateConfigFromPush merges those hosts with the data store's hosts, asks the list
 * loader to select a proxy, caches an unexpired result and refreshes. Refreshes run only while the
 * network is connected: the health checker supplies a live group, and a missing group or a
 * NoKeyException reloads the config and retries up to three times. When the chosen host's platform
 * URL is reported blocked and a restart is allowed, the process is relaunched into
 * PlatformActivity.
 */
package app.bradenix.proxy

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.bradenix.api.ProxyController
import app.bradenix.api.ProxyHolder
import app.bradenix.crypto.NoKeyException
import app.bradenix.network.decodeFromString
import app.bradenix.network.isNetworkConnected
import app.bradenix.worker.WorkScheduler
import com.jakewharton.processphoenix.ProcessPhoenix
import com.yandex.go.bradenix.models.Host
import com.yandex.go.blockbypass.service.SyncProxyWorker
import com.yandex.go.features.blockbypass.PlatformUrls
import com.yandex.go.ui.PlatformActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProxyControllerImpl internal constructor(
    private val context: Context,
    private val proxyHolder: ProxyHolder,
    private val dataStore: ProxyDataStore,
    private val configUpdater: ProxyListLoader,
    private val healthChecker: ProxyHealthChecker,
    private val workerDelegate: WorkScheduler,
) : ProxyController {

    /**
     * This scope is backed by its own Job, so refreshes launched by update outlive the caller.
     */
    private val scope: CoroutineScope = CoroutineScope(Job() + Dispatchers.Default)
    /**
     * Holds the running refresh so that update can skip launching a second one while it is active.
     */
    private var updateJob: Job? = null

    override suspend fun updateConfigFromPush() {
        withContext(Dispatchers.Default) {
            val proxyResponse = dataStore.loadBundledProxyList()
            val sources = dataStore.preferences
                .getString("com.yandex.go.features.blockbypass.PUSH_SOURCES", "")
                .orEmpty()
            // Push hosts come first and the data store's hosts after, so distinctBy on url keeps
            // the push entry when both share a URL. A string that fails to decode contributes no
            // hosts, and cancellation is rethrown so the coroutine still cancels.
            val newSources = runCatching {
                decodeFromString<List<Host>>(sources)
            }
                .onFailure { if (it is CancellationException) throw it }
                .onFailure {
                    "failed to deserialize $sources, $it"
                }
                .getOrNull()
                .orEmpty()
                .plus(dataStore.getHosts())
                .distinctBy { it.url }
            val response =
                configUpdater.selectProxy(currentProxyList = proxyResponse, sources = newSources)
            if (response != null) {
                // The pattern expects a numeric zone offset such as +0300. The response is cached
                // and applied only when the current time is not after its expiry.
                val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
                val expired = runCatching { date.parse(response.expired) }.getOrNull() ?: Date()
                if (Date().compareTo(expired) <= 0) {
                    dataStore.saveCache(response)
                    // Passing false here means a blocked host found on this path never triggers
                    // the process restart.
                    refreshIfOnline(false, 0)
                }
            }
        }
    }

    override fun setHost(sources: String) {
        val hosts = runCatching {
            decodeFromString<List<Host>>(sources)
        }
            .onFailure { if (it is CancellationException) throw it }
            .onFailure {
                "failed to deserialize $sources, $it"
            }
            .getOrNull()
        // The decoded list is used only to check that the JSON is valid, and the raw string is
        // what gets stored. commit is synchronous, so the worker is enqueued only after the write
        // has succeeded.
        if (hosts != null && dataStore.preferences.edit()
                .putString("com.yandex.go.features.blockbypass.PUSH_SOURCES", sources).commit()
        ) {
            workerDelegate.enqueue(SyncProxyWorker.name, emptyMap())
        }
    }

    /** The interface's suspending entry: applies the hosts stored from the last push. */
    override suspend fun startProxy() = updateConfigFromPush()

    /** The interface's non-suspending entry, which the activity calls on start: a background refresh. */
    override fun stopProxy() = update()

    override fun update() {
        if (updateJob?.isActive == true) return
        updateJob = scope.launch {
            // A refresh started here is allowed to force a restart.
            refreshIfOnline(true, 0)
        }
    }

    private suspend fun refreshIfOnline(forceRestart: Boolean, retryCount: Int) {
        if (context.isNetworkConnected()) {
            findAndApplyGroup(forceRestart, retryCount)
        }
    }

    private suspend fun applyConfigAndRetry(forceRestart: Boolean, retryCount: Int) {
        // retryCount counts reload attempts: calls with 0, 1 and 2 reload, and 3 stops, so
        // findAndApplyGroup runs at most four times per refresh.
        if (retryCount >= 3) return
        val proxyResponse = dataStore.loadBundledProxyList()
        // No extra sources are passed here. If selection yields nothing, the cache is left
        // unchanged and the group lookup is still retried.
        val response = configUpdater.selectProxy(currentProxyList = proxyResponse, sources = emptyList())
        if (response != null) {
            dataStore.saveCache(response)
        }
        findAndApplyGroup(forceRestart, retryCount + 1)
    }

    private suspend fun findAndApplyGroup(forceRestart: Boolean, retryCount: Int) {
        // A success without a group or host, or a NoKeyException failure, leads to a reload. Any
        // other failure ends the refresh with no further action.
        val startProxy = healthChecker.takeAliveGroup()

        if (startProxy.isSuccess) {
            val value = startProxy.getOrNull()
            val host = value?.host
            if (value == null || host == null) {
                applyConfigAndRetry(forceRestart, retryCount)
            } else if (proxyHolder.isBlocked(PlatformUrls(host.url)) && forceRestart) {
                // ProcessPhoenix reads the restart intents from this extra and starts them in a
                // fresh process. NEW_TASK is needed because the context may not be an Activity.
                val activities: Array<Intent> = arrayOf(Intent(context, PlatformActivity::class.java))
                Intent(context, ProcessPhoenix::class.java)
                    .apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putParcelableArrayListExtra("phoenix_restart_intents", ArrayList(activities.toList()))
                    }
                    .also(context::startActivity)
                (context as? Activity)?.finish()
                // Ends the current process so the relaunched one starts fresh; nothing after this
                // line runs.
                Runtime.getRuntime().exit(0)
            }
        } else if (startProxy.exceptionOrNull() is NoKeyException) {
            applyConfigAndRetry(forceRestart, retryCount)
        }
    }
}
