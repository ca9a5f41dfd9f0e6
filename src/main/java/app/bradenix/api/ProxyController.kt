package app.bradenix.api

interface ProxyController {

    fun setHost(host: String)

    /**
     * startProxy suspends and must run in a coroutine; stopProxy does not.
     */
    suspend fun startProxy()

    fun stopProxy()

    /** Applies the hosts stored from the last push; SyncProxyWorker runs it. */
    suspend fun updateConfigFromPush()

    /** Refreshes the proxy list in the background. */
    fun update()
}
