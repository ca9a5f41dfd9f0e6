package app.bradenix.proxy

import android.content.Context
import app.bradenix.crypto.NoKeyException
import app.bradenix.network.decodeFromString
import app.bradenix.network.isNetworkConnected
import com.yandex.go.bradenix.models.StartupResponse
import com.yandex.go.bradenix.models.UrlGroup
import java.util.concurrent.CancellationException
import kotlin.math.pow
import kotlinx.coroutines.delay

/**
 * Проверяет здоровье источников (UrlGroup) через startup-запросы.
 * Выберает лучший/последний живой источник.
 */
internal class ProxyHealthChecker(
    private val context: Context,
    private val dataStore: ProxyDataStore,
    private val proxyHttpClient: ProxyHttpClient,
) {
    /**
     * Выполняет startup-запрос к группе URL.
     * При неудаче ретраит с нарастающей задержкой: 700ms * попытку (до 3 раз).
     */
    suspend fun executeGroupStartup(group: UrlGroup, attempt: Int): StartupResponse? {
        // When the group has no host, the response is null and the call still retries, so it
        // returns null only after three attempts and 2.1 s of delay.
        val response =
            group.host?.let { host ->
                val lastUpdatedRevision = dataStore.loadBundledProxyList()?.revision.orEmpty()
                proxyHttpClient
                    .runCatching {
                        val queryParams = mutableMapOf("block_id" to group.id)
                        // The revision is sent only when the bundled list has a non-empty
                        // revision.
                        if (lastUpdatedRevision.isNotEmpty()) queryParams["revision"] = lastUpdatedRevision
                        val responseData = fetchString(host, 10L, queryParams, group.commonIps)
                        decodeFromString<StartupResponse>(responseData)
                    }.onFailure {
                        // Cancellation must reach the coroutine. Any other failure becomes null
                        // and is retried.
                        if (it is CancellationException) throw it
                    }.getOrNull()
            }
        return when {
            // A no-key answer is checked before the null branch, so it throws at once and is never
            // retried.
            response?.noKey == true -> throw NoKeyException
            response != null -> response
            // Attempts count from 1 up to exactly 3: three requests with 700 ms and 1400 ms waits
            // between them.
            attempt == 3 -> null
            else -> {
                // Нарастающая задержка: 700ms * попытку (700ms, 1400ms).
                delay(attempt * 700L)
                executeGroupStartup(group, attempt + 1)
            }
        }
    }

    /**
     * Находит первый живой источник в списке.
     * Делает до 3 попыток с задержкой 3^attemptTime секунд.
     */
    suspend fun findAliveGroup(
        groups: List<UrlGroup>,
        attemptTime: Int,
    ): UrlGroup? {
        // Groups are probed in list order, one at a time. Each probe can make up to three
        // requests.
        val targetGroup = groups.firstOrNull { isGroupAvailable(it) }

        return when {
            targetGroup != null -> targetGroup
            attemptTime == 3 -> null
            // Задержка 3^attemptTime секунд: 3s, 9s.
            else -> {
                // Pass 1 waits 3^1 = 3 s and pass 2 waits 3^2 = 9 s. Pass 3 returns null without
                // waiting.
                delay(
                    3f.pow(attemptTime).toLong() * 1000,
                )
                findAliveGroup(groups, attemptTime + 1)
            }
        }
    }

    /**
     * Проверяет доступность конкретного источника через startup-запрос.
     */
    suspend fun isGroupAvailable(group: UrlGroup): Boolean {
        val response = executeGroupStartup(group, 1)
        // A response that parsed but isn't marked available counts as dead, with no further retry.
        return response?.available == true
    }

    /**
     * Выбирает стартовый источник при инициализации прокси.
     * Сначала проверяет последний известный живой источник.
     */
    suspend fun selectStartupGroup(): UrlGroup? {
        val urlGroups = dataStore.getUrlGroups()
        val lastKnownOdId =
            dataStore
                .preferences
                .getString("ru.yandex.bradenix.LAST_KNOWN_AVAILABLE_OD", "default")
                .orEmpty()
        // An unknown or missing id gives -1, so the search starts at index 0.
        val lastKnownIndex = urlGroups.indexOfFirst { it.id == lastKnownOdId }
        val startIndex = lastKnownIndex.takeIf { it >= 0 } ?: 0

        // Создаём реплику и перемещаем старт проверки на последний известный живой источник.
        val replica = urlGroups.toMutableList()
        // The first group always stays first. For example, [A, B, C, D] with startIndex 2 becomes
        // [A, C, D, B]. With two groups the order never changes.
        if (startIndex > 0 && replica.size > 2) {
            replica.clear()
            // Первым делом пробуем первый URL.
            replica.add(urlGroups.first())
            // Добавляем от старта до конца.
            replica.addAll(urlGroups.subList(startIndex, urlGroups.size))
            // Добавляем от второго эндпоинта до старта.
            replica.addAll(urlGroups.subList(1, startIndex))
        }
        // A single group is returned without probing. An empty list makes first() throw.
        return if (replica.size > 1) {
            findAliveGroup(replica, 1)
        } else {
            replica.first()
        }
    }

    /**
     * Получает последний живой источник по идентификатору из SharedPreferences.
     */
    fun getLastKnownGroup(): UrlGroup {
        val lastKnownOdId =
            dataStore
                .preferences
                .getString("ru.yandex.bradenix.LAST_KNOWN_AVAILABLE_OD", "default")
                .orEmpty()
        val allGroups = dataStore.getUrlGroups()
        val matchedGroup = allGroups.find { group -> group.id == lastKnownOdId }

        // An empty group list throws NoSuchElementException here.
        return matchedGroup ?: allGroups.first()
    }

    /**
     * Выбирает живой источник: проверяет сохранённый, при необходимости переключается.
     * При отсутствии сети возвращает последний известный.
     */
    suspend fun takeAliveGroup(): Result<UrlGroup> {
        return runCatching {
            val lastKnownGroup = getLastKnownGroup()

            // When offline, nothing is probed and the saved group is used.
            if (!context.isNetworkConnected) {
                return Result.success(lastKnownGroup)
            }

            // These returns exit takeAliveGroup directly. NoKeyException or an empty group list
            // thrown earlier becomes a failed Result.
            return Result.success(selectStartupGroup() ?: lastKnownGroup)
        }.onFailure {
            // Cancellation is rethrown instead of being wrapped into a failed Result.
            if (it is CancellationException) throw it
        }
    }
}
