/*
 * Turns the layout resource layoutId into a new view, fitting any place that expects a function
 * from Context and two style ints to View.
 */
package com.yandex.passport.internal.ui.common.web

import android.content.Context
import android.view.LayoutInflater
import android.view.View

/**
 * [Function3] that inflates view by given [layoutId].
 */
internal class LayoutInflateFunction(private val layoutId: Int) : Function3<Context, Int, Int, View> {
    override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): View {
        val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Both style arguments go unused; the view comes back with no parent, so whoever calls
        // this attaches it.
        return li.inflate(layoutId, null, false)
    }
}
