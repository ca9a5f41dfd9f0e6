/*
 * Gathers references taken from a PlatformComponent for the JS bridge and creates its own
 * ExternalActivityResultController.
 */
package app.platform.wiring

import app.platform.activity.ExternalActivityResultController
import auth.delegate.ErrorReporter
import auth.model.AuthState
import c.b.d.r.deeplink.DeeplinkAnalytics

class BridgeDependencies(private val platformComponent: PlatformComponent) {

    val router = ExternalActivityResultController()
    /**
     * Reading the component's webServices here forces its lazy DeeplinkAnalytics to be created
     * when this object is built.
     */
    internal val webServices: DeeplinkAnalytics = platformComponent.webServices
    val sdkVersion: String = platformComponent.appInfo.value
    val metrica: ErrorReporter = platformComponent.metricaDelegate
    val platformFeatures: AuthState = platformComponent.platformFeatures

}
