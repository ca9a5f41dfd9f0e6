package shared.helpers.ui.intents

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent

/**
 * Starting activities from UI code. Written from its only caller (passport's web view
 * OpenSettingsClickListener).
 */
object UiUtils {

    /**
     * Starts [intent] from [context]; returns false instead of throwing when no activity handles
     * it. A non-activity context gets FLAG_ACTIVITY_NEW_TASK.
     */
    @JvmStatic
    fun startActivity(context: Context, intent: Intent): Boolean = try {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}
