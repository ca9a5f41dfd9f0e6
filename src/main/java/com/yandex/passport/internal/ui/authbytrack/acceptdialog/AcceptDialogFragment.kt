/*
 * Builds the accept dialog in code as a message above two buttons in one vertical column. The
 * message names the account only when newInstance got a non-empty name. Each button listener
 * receives the fragment itself.
 */
package com.yandex.passport.internal.ui.authbytrack.acceptdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.yandex.passport.R

/**
 * Asks the user to accept signing in as the account the track names ([KEY_DISPLAY_NAME]).
 * The answer goes to the activity's [AcceptDialogViewModel] ([AcceptDialogConfirmListener],
 * [AcceptDialogDismissListener]).
 */
class AcceptDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val displayName = arguments?.getString(KEY_DISPLAY_NAME)
        // Back presses and outside touches do nothing, so the cancel button is the only way to
        // decline.
        isCancelable = false
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                // A null or empty name falls back to the generic message; otherwise the name fills
                // the named message.
                text = if (displayName.isNullOrEmpty()) getString(R.string.passport_auth_by_track_accept_message)
                else getString(R.string.passport_auth_by_track_accept_message_named, displayName)
            })
            addView(Button(context).apply {
                setText(R.string.passport_auth_by_track_accept_button)
                setOnClickListener(AcceptDialogConfirmListener(this@AcceptDialogFragment))
            })
            addView(Button(context).apply {
                setText(R.string.passport_reg_cancel)
                setOnClickListener(AcceptDialogDismissListener(this@AcceptDialogFragment))
            })
        }
    }

    companion object {
        const val TAG = "AcceptDialogFragment"
        private const val KEY_DISPLAY_NAME = "display_name"

        @JvmStatic
        fun newInstance(displayName: String?): AcceptDialogFragment = AcceptDialogFragment().apply {
            // The name lives in the arguments, so it survives recreation of the fragment; a null
            // name is stored as null and gives the generic text.
            arguments = Bundle().apply { putString(KEY_DISPLAY_NAME, displayName) }
        }
    }
}
