package app.platform.jsapi.activity

import android.content.Context
import app.platform.activity.ResultAwaiter

/**
 * Activity part of the JS API: starts activities for the page and awaits their results.
 */
class ActivityLauncher(
    val starter: ActivityStarterHolder,
    val resultAwaiter: ResultAwaiter,
    val context: Context,
)
