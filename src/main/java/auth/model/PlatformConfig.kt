package auth.model

/**
 * What the platform needs to know about the app: deeplink schemes it answers, the user agent's
 * parts and the url the web app is served from.
 */
interface PlatformConfig {
    val deeplinkSchema: List<String>
    val buildType: String
    val appAgentName: String
    val buildNumber: String
    val versionName: String
    val proxyUrl: String
    val whitelabelId: String
}
