/*
 * A vertical LinearLayout wrapping an inflated email input that checks the typed text with an
 * injected validator and keeps it as the email only when it is non-blank and valid. A text watcher
 * and focus listener are attached to the edit text at construction. validate clears the last
 * result and error, stores the text only when the validator returns no error, and then invokes the
 * finish-editing callback. setValidator must run before validate sees non-blank text, because the
 * validator is lateinit.
 */
package com.yandex.payment.sdk.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.payment.flow2.FieldValidator
import app.payment.flow2.StringValue2
import app.payment.sdk.core.binding.ViewEmailBinding
import app.payment.view.EmailFocusListener
import app.payment.view.EmailTextWatcher
import app.payment.view.NoOpAction
import com.eldador.R

internal class EmailView(
    context: Context,
    attrs: AttributeSet?
) :
    LinearLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private val binding: ViewEmailBinding =
        ViewEmailBinding.inflate(LayoutInflater.from(context), this)

    private var email: String? = null

    private lateinit var validator: FieldValidator<StringValue2>

    @Suppress("UNCHECKED_CAST")
    private var finishEditingCallback: () -> Unit = NoOpAction.INSTANCE as () -> Unit

    init {
        orientation = VERTICAL

        binding.layout.editText?.addTextChangedListener(EmailTextWatcher(this))
        binding.layout.editText?.onFocusChangeListener = EmailFocusListener(this)
    }

    fun hasEmail(): Boolean {
        // A whitespace-only value such as " " counts as no email.
        return !email.isNullOrBlank()
    }

    /** Whether the last check found a valid e-mail. */
    fun a(): Boolean = hasEmail()

    fun validate(shouldShowError: Boolean) {
        // Clearing first means blank or invalid input leaves getEmail returning null.
        email = null
        binding.layout.isErrorEnabled = false
        binding.layout.error = null

        val s = binding.layout.editText?.text?.toString() ?: ""
        // Blank input is neither reported as an error nor kept as the email.
        if (!s.isBlank()) {
            val validationError = validator.validate(StringValue2(s))
            if (validationError != null) {
                // With shouldShowError false, invalid input still clears the email, but no error
                // is shown.
                if (shouldShowError) {
                    binding.layout.isErrorEnabled = true
                    // The validator's own message is preferred, and the string resource is the
                    // fallback when it is null.
                    binding.layout.error = validationError.message
                        ?: resources.getString(R.string.paymentsdk_email_error)
                }
            } else {
                email = s
            }
        }

        finishEditingCallback()
    }

    fun setEmail(email: String?) {
        // The value is stored as given, without running the validator.
        this.email = email
        binding.layout.editText?.setText(email)
    }

    fun getEmail(): String? {
        return email
    }

    fun setCallback(onEmailFinishEditing: () -> Unit) {
        finishEditingCallback = onEmailFinishEditing
    }

    fun setValidator(emailValidator: FieldValidator<StringValue2>) {
        validator = emailValidator
    }
}
