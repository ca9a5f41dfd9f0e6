/*
 * Looks up the views of the call-confirmation layout once from the root view. codeInput and
 * messageText must exist, and the !! throws if either is missing. scrollView, phoneCodeLayout and
 * useSmsButton may be absent and are then null.
 */
package com.yandex.passport.internal.ui.domik.call

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.textfield.TextInputLayout
import com.yandex.passport.R
import com.yandex.passport.internal.widget.ConfirmationCodeInput

internal class CallConfirmViews(view: View) {
    val codeInput: ConfirmationCodeInput = view.findViewById<ConfirmationCodeInput>(R.id.input_phone_code)!!
    val messageText: TextView = view.findViewById<TextView>(R.id.text_message)!!
    @JvmField
    val scrollView: View? = view.findViewById(R.id.scroll_view_content)
    /**
     * If the layout has a prefix text view, it is stretched to the full height of its parent and
     * its text is centered.
     */
    val phoneCodeLayout: TextInputLayout? = (view.findViewById(R.id.layout_phone_code) as TextInputLayout?)?.apply {
        val prefixTextView =
            findViewById<AppCompatTextView>(R.id.textinput_prefix_text)
        if (prefixTextView != null) {
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            prefixTextView.layoutParams = params
            prefixTextView.gravity = Gravity.CENTER
        }
    }
    val useSmsButton: Button? = view.findViewById(R.id.button_use_sms)
}
