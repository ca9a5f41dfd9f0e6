package com.yandex.passport.internal.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the account SDK's own activities; its screens put their toolbar in the action bar.
 */
open class BaseActivity : AppCompatActivity() {

    /** Shows the up arrow in the action bar; pressing it goes back. */
    fun displayHomeAsUp() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
