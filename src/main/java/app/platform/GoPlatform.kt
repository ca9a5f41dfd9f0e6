/*
 * Keeps the process-wide platform component given to init and builds BridgeDependencies from it
 * lazily; reading controller before init makes requirePlatform throw IllegalArgumentException.
 */
package app.platform

import app.platform.wiring.BridgeDependencies
import app.platform.wiring.PlatformComponent

object GoPlatform {
    var platform: PlatformComponent? = null

    /**
     * Created once on first read, so a later init does not change it.
     */
    private val controllerLazy: BridgeDependencies by lazy { BridgeDependencies(requirePlatform()) }

    val controller: BridgeDependencies
        get() = controllerLazy

    /** The platform, or null before init; the name the receivers read it by. */
    val instance: PlatformComponent?
        get() = platform

    fun init(env: PlatformComponent) {
        platform = env
    }

    fun requirePlatform(): PlatformComponent {
        return requireNotNull(platform) { "GoPlatform.init must be invoked before using Go Platform" }
    }
}
