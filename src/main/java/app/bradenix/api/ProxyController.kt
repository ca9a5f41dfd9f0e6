package app.bradenix.api

interface ProxyController {

    fun setHost(host: String)

    /**
     * startProxy suspends and must run in a coroutine; stopProxy does not.
     */
    suspend fun startProxy()

    fun stopProxy()
}
