package app.passport.metrica

import app.platform.prefs.PrefsStore
import app.platform.prefs.PrefsStoreFactory
import auth.delegate.Credentials
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

class MetricaCredentialsStorage(storageFactory: PrefsStoreFactory): Credentials, MetricaWrapper.StartupListener {

    private val prefs: PrefsStore = storageFactory.getPrefs("MetricaCredentialStorage")

    /**
     * Read once at construction, so later prefs writes are not seen here. The non-empty fallback
     * lets getToken return at once when no UUID is stored.
     */
    private val uuidFlow = MutableStateFlow(prefs.getString("KEY_UUID", "UnknownUUID") ?: "UnknownUUID")
    /**
     * An empty fallback means getRefreshToken waits when no device id is stored.
     */
    private val deviceIdFlow = MutableStateFlow(prefs.getString("KEY_DEVICE_ID", "") ?: "")

    /**
     * Read-only views, so only this class can change the values.
     */
    private val uuidState: StateFlow<String> = uuidFlow
    private val deviceIdState: StateFlow<String> = deviceIdFlow

    /** The stored device id, for the push acknowledgement worker. */
    val deviceId: StateFlow<String> get() = deviceIdState

    // Suspends until a non-empty UUID is available.
    override suspend fun getToken(): String {
        return uuidState.first { it.isNotEmpty() }
    }

    // Suspends until a non-empty device id is available.
    override suspend fun getRefreshToken(): String {
        return deviceIdState.first { it.isNotEmpty() }
    }

    init {
        MetricaWrapper.listeners.add(this)
    }

    /** The ids the analytics SDK hands over at its start: kept from now on, and stored for the next start. */
    override fun onStartupIdentifiers(credentials: DeviceCredentials) {
        credentials.uuid?.let {
            prefs.putString2("KEY_UUID", it)
            uuidFlow.value = it
        }
        credentials.deviceId?.let {
            prefs.putString2("KEY_DEVICE_ID", it)
            deviceIdFlow.value = it
        }
    }
}
