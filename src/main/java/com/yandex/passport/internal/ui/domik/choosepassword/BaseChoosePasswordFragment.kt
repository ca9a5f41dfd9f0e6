package com.yandex.passport.internal.ui.domik.choosepassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.yandex.passport.R
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.ui.util.EditTextWatcherAdapter
import com.yandex.passport.internal.ui.util.ImeDoneListener
import com.yandex.passport.internal.ui.util.ScreenshotDisabler

abstract class BaseChoosePasswordFragment<V, T> : BaseDomikFragment<V, T>() where V : BaseDomikViewModel, T : BaseTrack {
    private lateinit var editPassword: EditText
    /**
     * Built in onViewCreated for each new view, after editPassword has been assigned;
     * building it earlier would read an uninitialised lateinit.
     */
    private lateinit var screenshotDisabler: ScreenshotDisabler

    /**
     * Any error code containing "password" counts as a password error on this screen.
     */
    override fun isPasswordErrorCode(errorCode: String): Boolean {
        return errorCode.contains("password")
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        return inflater.inflate(getDomikComponent().domikDesignProvider.choosePasswordLayout, viewGroup, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        editPassword = view.findViewById(R.id.edit_password)
        // Runs only on a fresh view with no saved state, so a restored screen is not clicked
        // again. Passing true skips the drawable transition.
        if (bundle == null) {
            val layout = view.findViewById<TextInputLayout>(R.id.layout_password)
            if (layout.endIconMode == 1) {
                layout.passwordVisibilityToggleRequested(true)
            }
        }
        val passwordFragmentSubmitListener = PasswordFragmentSubmitListener(this)
        buttonNext.setOnClickListener(passwordFragmentSubmitListener)
        editPassword.addTextChangedListener(EditTextWatcherAdapter(PasswordFragmentTextListener(this)))
        editPassword.setOnEditorActionListener(ImeDoneListener { trimAndSubmitPassword() })
        requestInputFocus(editPassword, textMessage)
        screenshotDisabler = ScreenshotDisabler(editPassword)
        viewLifecycleOwner.lifecycle.addObserver(screenshotDisabler)
    }

    /** [trimAndSubmitPassword], under the name the next button's listener calls it by. */
    fun submit() = trimAndSubmitPassword()

    fun trimAndSubmitPassword() {
        // Strips leading and trailing characters up to and including the space
        var start = 0
        var length = editPassword.text.toString().length - 1
        var startFound = false
        // Drops every char <= ' ' (space and control characters) from both ends. For "\t ab c \n"
        // the result is "ab c". Empty text gives length -1 and the loop is skipped; all-whitespace
        // text pushes start past length. Both yield "".
        while (start <= length) {
            val index = if (!startFound) start else length
            val ch = editPassword.text.substring(index)[0]
            val isWhitespace = ch <= ' '
            if (!startFound) {
                if (!isWhitespace) {
                    startFound = true
                } else {
                    start++
                }
            } else if (isWhitespace) {
                length--
            } else {
                break
            }
        }
        val trimmed = editPassword.text.toString().subSequence(start, length + 1).toString()
        // The submit is reported before the password is handed to the subclass.
        statefulReporter.reportSubmit()
        submitPassword(trimmed)
    }

    abstract fun submitPassword(password: String)

    companion object
}
