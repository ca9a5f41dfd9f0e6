/*
 * Wraps an Android activity as a named screen that holds it only weakly, so the wrapper does not
 * keep it alive. Name, class and identity hash are captured at construction.
 */
package com.yandex.metrica

import android.content.Context
import java.lang.ref.WeakReference

interface MviScreen {

    val name: String

    val visualContext: Context

    class Activity(activity: android.app.Activity) : MviScreen {

        private val activityRef: WeakReference<android.app.Activity> = WeakReference(activity)
        private val activityClass: Class<android.app.Activity> = activity.javaClass
        private val identityHash: Int = System.identityHashCode(activity)
        private val simpleName: String = activityClass.simpleName

        override val name: String
            get() = simpleName

        /**
         * Throws IllegalStateException once the activity has been garbage collected.
         */
        override val visualContext: Context
            get() = activityRef.get() ?: error("Activity `$name` is already dead")

        override fun hashCode(): Int = identityHash

        override fun equals(other: Any?): Boolean {
            // Relies only on values captured up front, so two wrappers of the same activity stay
            // equal even after it is collected.
            return this === other || other is Activity && other.activityClass == activityClass && other.identityHash == identityHash
        }
    }
}
