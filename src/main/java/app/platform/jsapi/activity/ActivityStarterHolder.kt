/*
 * Wraps an ActivityStarter in a plain holder with no extra behaviour.
 */
package app.platform.jsapi.activity

import app.platform.activity.ActivityStarter

class ActivityStarterHolder(
    val activityStarter: ActivityStarter
)
