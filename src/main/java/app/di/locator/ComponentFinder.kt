/*
 * Finds an object of the requested type for a fragment by walking up its parent fragments, then
 * trying its activity and then the application. It returns the first match and throws if none
 * matches.
 */
package app.di.locator

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment

object ComponentFinder {
    /** Looks for [clazz] among the parent fragments, then the activity, then the application. */
    fun <T> find(clazz: Class<T>, fragment: Fragment): T {
        var parent = fragment
        while (true) {
            // The starting fragment itself is never tested, only its ancestors. Once the chain
            // runs out, the run block ends the search by returning or throwing.
            parent = parent.parentFragment ?: run {
                val activity: Activity? = fragment.activity
                if (clazz.isInstance(activity)) {
                    return activity as T
                }
                val application: Application? = activity?.application
                if (!clazz.isInstance(application)) {
                    throw IllegalArgumentException(buildString {
                        append("No ")
                        append(clazz.simpleName)
                        append(" was found for ")
                        append(fragment.javaClass.canonicalName)
                    })
                }
                return application as T
            }
            if (clazz.isInstance(parent)) return parent as T
        }
    }
}
