package com.yandex.passport.internal.ui

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import com.yandex.passport.common.WebCaseHandle

/**
 * Holds the activity's orientation fixed while at least one client is attached. It returns the
 * request to unspecified when the last client detaches.
 */
internal open class OrientationLock(
    val activity: Activity
) {

    /**
     * close detaches the client this handle was created for.
     */
    class DProvider(val orientationLock: OrientationLock, val client: ClientType) : WebCaseHandle {
        override fun close() {
            orientationLock.detachClient(client)
        }
    }

    enum class ClientType {
        SLOTH,
        WEBCASE,
        ERROR_SLAB
    }

    /**
     * Because this is a set, attaching the same ClientType twice counts once, and the first
     * close of either handle removes it.
     */
    private val clients = LinkedHashSet<ClientType>()

    fun attachClient(client: ClientType): WebCaseHandle {
        // The first client pins the current orientation unless the activity already requests one
        if (clients.isEmpty()) {
            if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                // A configuration orientation that is neither landscape nor portrait leaves the
                // request unchanged.
                if (activity.resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
                    lockOrientation(SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
                } else if (activity.resources.configuration.orientation == ORIENTATION_PORTRAIT) {
                    lockOrientation(SCREEN_ORIENTATION_SENSOR_PORTRAIT)
                }
            }
        }
        clients.add(client)
        return DProvider(this, client)
    }

    private fun detachClient(client: ClientType) {
        clients.remove(client)
        if (clients.isEmpty()) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    /**
     * Returns the previously requested orientation.
     */
    private fun lockOrientation(orientation: Int): Int {
        val wasOrientation = activity.requestedOrientation
        try {
            activity.requestedOrientation = orientation
        } catch (e: IllegalStateException) {
            // The activity may refuse an orientation change; keep the current one
        }
        return wasOrientation
    }

}
