package app.platform

import app.platform.wiring.BridgeDependencies
import app.platform.wiring.PlatformComponent

object GoPlatform {
    var platform: PlatformComponent? = null

    /**
     * Built on first access and cached, so later init calls do not change the platform it already
     * holds.
     */
    private val controllerLazy: BridgeDependencies by lazy { BridgeDependencies(requirePlatform()) }

    val controller: BridgeDependencies
        get() = controllerLazy

    fun init(env: PlatformComponent) {
        platform = env
    }

    fun requirePlatform(): PlatformComponent {
        // Throws until init has supplied a platform.
        return requireNotNull(platform) { "GoPlatform.init must be invoked before using Go Platform" }
    }
}
