package com.yandex.passport.internal.ui.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The screens of a [BackStackActivity], newest last: each entry holds the fragment its
 * [BackStackRecord] made. A root record clears the stack first. [listeners] hear of every push and
 * pop; one may remove itself while it is told.
 */
class FragmentBackStack {

    interface BackStackListener {
        fun onBackStackChanged(fragmentBackStack: FragmentBackStack)
    }

    /**
     * One screen on the stack. Observing its fragment's view lifecycle (through the generated
     * FragmentBackStack_BackStackEntry_LifecycleAdapter) tells it whether the view stands.
     */
    class BackStackEntry(@JvmField val record: BackStackRecord, @JvmField val fragment: Fragment) : LifecycleObserver {
        @JvmField
        var isViewCreated = false

        fun onViewCreated() {
            isViewCreated = true
        }

        fun onViewDestroy() {
            isViewCreated = false
        }
    }

    @JvmField
    val listeners: MutableList<BackStackListener> = CopyOnWriteArrayList()

    private val entries = ArrayList<BackStackEntry>()

    val size: Int get() = entries.size

    fun isEmpty(): Boolean = entries.isEmpty()

    /** The screen shown now, if any. */
    fun peek(): BackStackEntry? = entries.lastOrNull()

    /** Makes the record's fragment and puts it on top. */
    fun push(record: BackStackRecord): BackStackEntry {
        if (record.isRoot) entries.clear()
        val entry = BackStackEntry(record, record.factory.call())
        entries.add(entry)
        notifyChanged()
        return entry
    }

    /** Takes the top screen off; the one under it, if any, is shown again. */
    fun pop(): BackStackEntry? {
        val entry = entries.removeLastOrNull() ?: return null
        notifyChanged()
        return entry
    }

    private fun notifyChanged() {
        for (listener in listeners) listener.onBackStackChanged(this)
    }
}
