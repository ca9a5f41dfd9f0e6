package com.yandex.passport.internal.ui.base

import com.yandex.passport.R
import com.yandex.passport.internal.ui.BaseActivity

/**
 * An activity whose screens are fragments kept in [backStack]: [showFragment] puts one on top of
 * the R.id.container view, back takes the top one off and closes the activity with the last.
 */
open class BackStackActivity : BaseActivity() {

    @JvmField
    val backStack = FragmentBackStack()

    fun showFragment(record: BackStackRecord) {
        val entry = backStack.push(record)
        entry.fragment.viewLifecycleOwnerLiveData.observe(this) { owner -> owner?.lifecycle?.addObserver(entry) }
        show(entry)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        backStack.pop()
        val top = backStack.peek()
        if (top == null) {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        } else {
            show(top)
        }
    }

    private fun show(entry: FragmentBackStack.BackStackEntry) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, entry.fragment, entry.record.tag)
            .commitAllowingStateLoss()
    }
}
