package app.widgets.core.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ContextUtils {

    /**
     * The activity this context is, or wraps; throws when it belongs to none.
     */
    @JvmStatic
    fun findActivity(context: Context): Activity {
        var current: Context? = context
        while (current != null) {
            if (current is Activity) return current
            current = (current as? ContextWrapper)?.baseContext
        }
        throw IllegalStateException("Context $context is not an activity")
    }
}
