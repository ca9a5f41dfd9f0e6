package app.platform.base.common

import android.app.Activity
import android.os.Bundle

/**
 * Hands the state this activity saves on, as [app.bradenix.network.restoreSavedState] does.
 */
fun Activity.restoreSavedState(savedState: Bundle?) = app.bradenix.network.restoreSavedState(this, savedState)
