package app.slab

import android.app.Activity
import android.content.Context
import app.widgets.core.utils.ContextUtils

/**
 * The activity behind this context, unwrapping context wrappers; throws when there is none.
 */
internal fun Context.findFinishedActivity(): Activity = ContextUtils.findActivity(this)
