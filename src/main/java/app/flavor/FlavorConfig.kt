/*
 * Supplies fixed build and account settings through BuildCredentials: app id, hosts, manifest
 * URLs, version, build type and flags, and branding names. Most values are stored constants. The
 * last four properties are getters that return other properties of this object, so their values
 * always match those fields.
 */
package app.flavor

import app.config.BuildCredentials

object FlavorConfig : BuildCredentials {
    override val appId: String = "<APP_ID>"
    override val isDebuggable: Boolean = false
    override val productionHost: String = "https://app.example"
    override val testManifestUrl: String = "https://app-test.example/manifest.json"
    override val productionManifestUrl: String = "https://app.example/manifest.json"
    override val versionName: String = "1.29.0"
    override val buildNumber: String = "83"
    override val buildType: String = "release"
    override val isDebugBuild: Boolean = false
    override val isTestBuild: Boolean = false
    override val appAgentName: String = "RidaTurboappAndroid"
    override val sdkVersion: String = ""
    override val accountName: String = "neophonish"
    override val apiKey: String = "<API_KEY>"
    override val appName: String = "Rida"
    override val whitelabel: String = "rida"
    override val pushAckUrl: String = "https://push.example/3.0/pushack"

    // The names BuildCredentials' callers read: MetricaConfig takes socialHost and installationId
    // as its api key and project name, CredentialsConfig takes deviceId as the whitelabel id.
    override val testHost: String = "https://app-test.example"
    /**
     * Each getter reads its source property on every access; socialHost yields apiKey and
     * installationId yields appName.
     */
    override val socialHost: String get() = apiKey
    override val installationId: String get() = appName
    override val deviceId: String get() = whitelabel
    /**
     * buildFlavor and deviceId both return whitelabel, so the two always hold the same value.
     */
    override val buildFlavor: String get() = whitelabel
}
