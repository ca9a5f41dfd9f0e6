/*
 * Recursively walks a view tree and turns off the floating hint on each TextInputLayout it
 * reaches, descending only through ViewGroups.
 */
@file:JvmName("ViewUtils")

package com.yandex.passport.internal.util

import android.view.View
import android.view.ViewGroup
import com.google.android.material.textfield.TextInputLayout

fun disableTextInputHints(view: View) {
    if (view is TextInputLayout) {
        // Its own children are not visited, so a TextInputLayout nested inside another one keeps
        // its hint.
        view.isHintEnabled = false
    } else if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            disableTextInputHints(child)
        }
    }
}
