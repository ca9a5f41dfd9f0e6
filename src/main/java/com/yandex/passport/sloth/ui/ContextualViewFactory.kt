package com.yandex.passport.sloth.ui

import android.content.Context
import android.view.View
import c.e.a.d.a.h

internal class ContextualViewFactory(
    private val source: h
) : (Context, Int, Int) -> View {

    /**
     * context, width and height are ignored; every call returns source.a().
     */
    override fun invoke(context: Context, width: Int, height: Int): View {
        return source.a()
    }
}
