/*
 * Tracks whether its host activity is started and resumed, and relays changes to those flags, plus
 * layout passes and configuration changes, to registered listeners. On attach it seeds both flags.
 * It then follows either a FragmentActivity's Lifecycle as an observer or app-wide activity
 * callbacks filtered to its own activity. Detaching removes both hooks and clears the flags
 * without notifying. The view measures to zero and draws nothing, so it only serves as a hook into
 * window events.
 */
package com.dorvivex.darkside.slab

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import app.widgets.core.collections.ListenerList
import app.widgets.core.utils.ContextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

@SuppressLint("ViewConstructor")
class WindowEventsHookView(
    private val activity: Activity,
) : View(activity), Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    private var started: Boolean = false
    private var resumed: Boolean = false

    /** Whether the activity is at least started, as last seen. */
    val isStarted: Boolean get() = started

    /** Whether the activity is resumed, as last seen. */
    val isResumed: Boolean get() = resumed

    private var lifecycle: Lifecycle? = null

    val listeners: ListenerList<Listener> = ListenerList<Listener>()
    /**
     * One iterator is shared by every dispatch method and reset before each pass, so no new
     * iterator is created per notification.
     */
    private val listenerIterator: ListenerList.ResettableIterator<Listener> = listeners.ListenerIterator(null)

    init {
        // Together with the no-op draw overrides and the zero measurement, this keeps the view
        // from drawing anything.
        setWillNotDraw(true)
    }

    /**
     * onResume, onPause, onStart and onStop flip a flag and notify only when its value actually changes.
     */
    override fun onResume(owner: LifecycleOwner) {
        if (resumed) return
        resumed = true
        dispatchResumed()
    }

    override fun onPause(owner: LifecycleOwner) {
        if (!resumed) return
        resumed = false
        dispatchResumed()
    }

    override fun onStart(owner: LifecycleOwner) {
        if (started) return
        started = true
        dispatchStarted()
    }

    private fun dispatchResumed() {
        val listenersCopy = listenerIterator
        listenersCopy.reset()
        while (listenersCopy.hasNext()) {
            listenersCopy.next().onResumedChanged(resumed)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        if (!started) return
        started = false
        dispatchStarted()
    }

    private fun dispatchStarted() {
        val listenersCopy = listenerIterator
        listenersCopy.reset()
        while (listenersCopy.hasNext()) {
            listenersCopy.next().onStartedChanged(started)
        }
    }

    /**
     * Listeners get onLayout after the superclass has applied the new bounds, each time layout is
     * called, whether or not the bounds changed.
     */
    override fun layout(l: Int, t: Int, r: Int, b: Int) {
        super.layout(l, t, r, b)
        val listenersCopy = listenerIterator
        listenersCopy.reset()
        while (listenersCopy.hasNext()) {
            listenersCopy.next().onLayout()
        }
    }

    /**
     * Nothing is drawn and super.draw is not called; the lint check for the missing super call is
     * suppressed.
     */
    @SuppressLint("MissingSuperCall")
    override fun draw(canvas: Canvas) = Unit

    override fun dispatchDraw(canvas: Canvas) = Unit

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // ignore
    }

    override fun onActivityDestroyed(activity: Activity) {
        // ignore
    }

    override fun onActivityPaused(activity: Activity) {
        // Callbacks for other activities are ignored. Unlike onResume, onPause, onStart and onStop, these notify even when
        // the flag already holds the new value.
        if (activity != this.activity) return
        resumed = false
        dispatchResumed()
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity != this.activity) return
        resumed = true
        dispatchResumed()
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        // ignore
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity != this.activity) return
        started = true
        dispatchStarted()
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity != this.activity) return
        started = false
        dispatchStarted()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The activity is looked up from the view's context; the constructor's activity is still
        // what the callbacks compare against and whose window is checked.
        val activity = ContextUtils.findActivity(context)
        if (activity is FragmentActivity) {
            val lifecycle = activity.lifecycle
            this.lifecycle = lifecycle
            val currentState = lifecycle.currentState
            // State order is DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED, so CREATED gives
            // false for both flags and RESUMED gives true for both. Seeding before addObserver
            // matters: addObserver replays ON_START and ON_RESUME up to the current state, and
            // since the flags already match, the guards in onStart and onResume return without
            // notifying.
            started = currentState.compareTo(Lifecycle.State.STARTED) >= 0
            resumed = currentState.compareTo(Lifecycle.State.RESUMED) >= 0
            lifecycle?.addObserver(this)
        } else {
            // Without a FragmentActivity, started follows window visibility and resumed also needs an
            // active window. Later changes arrive through application-wide activity callbacks.
            val visibility = windowVisibility == View.VISIBLE
            started = visibility
            resumed = visibility && this.activity.window.isActive
            activity.application.registerActivityLifecycleCallbacks(this)
        }
    }

    /**
     * Each configuration change is passed to every listener in the order the shared iterator
     * yields them.
     */
    override fun onConfigurationChanged(config: Configuration) {
        val listenersCopy = listenerIterator
        listenersCopy.reset()
        while (listenersCopy.hasNext()) {
            listenersCopy.next().onConfigurationChanged(config)
        }
    }

    override fun onDetachedFromWindow() {
        // Both hooks are removed whichever path attach took. The flags are cleared directly, so
        // listeners are not told that the activity stopped or paused.
        activity.application.unregisterActivityLifecycleCallbacks(this)
        started = false
        resumed = false

        lifecycle?.removeObserver(this)
        lifecycle = null

        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Always zero by zero, whatever the specs, so the view takes no space in its parent.
        setMeasuredDimension(0, 0)
    }

    /**
     * The two Changed callbacks receive the new flag value. onLayout and onConfigurationChanged
     * mirror the view's own layout and configuration callbacks.
     */
    interface Listener {
        fun onResumedChanged(value: Boolean)
        fun onStartedChanged(value: Boolean)
        fun onLayout()
        fun onConfigurationChanged(configuration: Configuration)
    }
}
