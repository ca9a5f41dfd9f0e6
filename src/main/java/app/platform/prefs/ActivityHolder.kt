/*
 * Wraps an Activity in a holder exposing it as a read-only property.
 */
package app.platform.prefs

import android.app.Activity

class ActivityHolder(activity: Activity) {
    val activity: Activity = activity
}
