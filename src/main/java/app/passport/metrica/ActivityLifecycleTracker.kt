/*
 * Forwards activity resume and pause to D2Provider's shared instance as events, and passes the
 * activity and bundle to restoreSavedState when instance state is saved. The other callbacks do
 * nothing.
 */
package app.passport.metrica

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.bradenix.network.restoreSavedState

class ActivityLifecycleTracker: Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        D2Provider.instance.dispatch(ActivityResumedEvent(activity))
    }

    override fun onActivityPaused(activity: Activity) {
        D2Provider.instance.dispatch(ActivityPausedEvent(activity))
    }

    override fun onActivityStopped(activity: Activity) {
    }

    /**
     * The bundle may be null and is passed on as is.
     */
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle?) {
        restoreSavedState(activity, bundle)
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
