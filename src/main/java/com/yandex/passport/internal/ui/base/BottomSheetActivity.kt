package com.yandex.passport.internal.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.yandex.passport.internal.ui.domik.openwith.OpenWithDialogFragment

/**
 * Shows one bottom sheet dialog over the screen that started it: the [DialogType] in the intent
 * under [EXTRA_DIALOG_TYPE] picks which. The dialog finishes this activity when it closes. The
 * theme of the sign-in comes under [EXTRA_THEME].
 */
class BottomSheetActivity : AppCompatActivity() {

    /** The dialogs this activity can show. */
    enum class DialogType {
        /** The apps that can open the magic link sent by mail ([OpenWithDialogFragment]). */
        OPEN_WITH,
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        @Suppress("DEPRECATION")
        when (intent.getSerializableExtra(EXTRA_DIALOG_TYPE) as DialogType?) {
            DialogType.OPEN_WITH -> OpenWithDialogFragment().show(supportFragmentManager, DIALOG_TAG)
            null -> finish()
        }
    }

    companion object {
        const val EXTRA_DIALOG_TYPE = "extra_dialog_type"
        const val EXTRA_THEME = "extra_theme"
        private const val DIALOG_TAG = "bottom_sheet_dialog"
    }
}
