package app.config

interface BuildCredentials {

    /**
     * ProxyConfigProvider picks testHost or productionHost; a blank value there means no proxy is
     * created.
     */
    val testHost: String

    val productionHost: String

    val installationId: String

    val deviceId: String

    val isTestBuild: Boolean

    val isDebugBuild: Boolean

    val isDebuggable: Boolean

    val appId: String

    val accountName: String

    val socialHost: String

    val whitelabel: String

    val appAgentName: String

    val versionName: String

    val buildNumber: String

    val sdkVersion: String

    val buildFlavor: String

    val buildType: String

    /** Manifest of the web resources in the test environment. */
    val testManifestUrl: String

    /** Manifest of the web resources in production. */
    val productionManifestUrl: String

    val apiKey: String

    val appName: String

    /** Where push acknowledgements are sent. */
    val pushAckUrl: String

    /**
     * The "rida.web.host" setting: a host that replaces the test and production hosts when set (the
     * local stand-in web host sets it).
     */
    val hostSetting: String? get() = System.getProperty("rida.web.host")

    /** The host the app's web content is loaded from: the setting when set, else the production host. */
    val proxyHost: String get() = hostSetting ?: productionHost

    /**
     * The partition the sign-in is kept to; empty (no build sets one) keeps the passport's own.
     */
    fun getPrimaryLogin(): String = ""
}
