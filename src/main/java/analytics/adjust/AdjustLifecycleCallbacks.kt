/*
 * Forwards activity resume and pause to the Adjust SDK and ignores the other lifecycle events,
 * except save-state, which passes the outgoing bundle to the restoreSavedState extension.
 */
package analytics.adjust

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.platform.base.common.restoreSavedState
import com.adjust.sdk.Adjust

class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // ignore
    }

    override fun onActivityStarted(activity: Activity) {
        // ignore
    }

    override fun onActivityResumed(activity: Activity) {
        // Every activity's resume and pause reach Adjust, with no filtering by activity.
        Adjust.onResume()
    }

    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
    }

    override fun onActivityStopped(activity: Activity) {
        // ignore
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        activity.restoreSavedState(outState)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // ignore
    }
}
