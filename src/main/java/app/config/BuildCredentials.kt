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
}
