/*
 * Gives a screen one skip action that can be reached from a toolbar menu item and from an optional
 * button in the layout. Both are shown only while isSkipAllowed holds.
 */
package com.yandex.passport.internal.ui.domik.litereg

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import com.yandex.passport.R

internal class SkipMenuController(
    @JvmField val skipAction: () -> Unit,
    private val isSkipAllowed: () -> Boolean,
    private val reportSkip: () -> Unit
) {
    fun inflateMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.passport_social_reg, menu)
        // The check runs at inflation, so a changed answer shows only after the menu is inflated
        // again.
        menu.findItem(R.id.action_skip).isVisible = isSkipAllowed()
    }

    fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.action_skip) {
            reportSkip()
            skipAction()
            return true
        }
        return false
    }

    fun bindView(view: View) {
        // A layout without the button is left as it is.
        val skipView: Button? = view.findViewById(R.id.button_skip)
        skipView?.setOnClickListener { skipAction() }
        skipView?.visibility = if (isSkipAllowed()) View.VISIBLE else View.GONE
    }
}
