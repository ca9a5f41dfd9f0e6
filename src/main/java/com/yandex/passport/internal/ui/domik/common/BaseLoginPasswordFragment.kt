/*
 * Abstract screen that collects a login and a password. The login field feeds a debounced watcher
 * that strips the text with StringUtil.STRIP_PATTERN and sends it, with the current track, to the
 * view model's loginValidationInteraction. LoginValidationObserver follows that interaction's
 * validationState for the view's lifetime. Tapping a suggestion goes through
 * SuggestionSelectionListener, and the next button goes through LoginSubmitClickListener to
 * submitLoginPassword. Error codes naming login or password are shown under the matching field.
 */
package com.yandex.passport.internal.ui.domik.common

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bradenix.network.dpToPx
import com.google.android.material.textfield.TextInputLayout
import com.yandex.passport.R
import com.yandex.passport.internal.interaction.LoginValidationInteraction
import com.yandex.passport.internal.ui.ErrorMapper
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.ui.util.DebouncedTextWatcher
import com.yandex.passport.internal.ui.util.EditTextWatcherAdapter
import com.yandex.passport.internal.ui.util.ScreenshotDisabler
import com.yandex.passport.internal.ui.util.TextWatcherRegistry
import com.yandex.passport.internal.widget.LoginValidationIndicator
import com.yandex.passport.legacy.StringUtil
import androidx.appcompat.widget.AppCompatEditText

/**
 * V has to be both a BaseDomikViewModel and a LoginInteractionProvider. That is how the debounced
 * callback and onViewCreated reach viewModel.loginValidationInteraction.
 */
internal abstract class BaseLoginPasswordFragment<V, T> : BaseDomikFragment<V, T>() where V : BaseDomikViewModel, T : BaseTrack, V : BaseLoginPasswordFragment.LoginInteractionProvider {
    lateinit var editPassword: EditText
    /**
     * Built in onViewCreated for each new view, after editPassword has been assigned.
     */
    private lateinit var screenshotDisabler: ScreenshotDisabler
    lateinit var textErrorPassword: TextView
    private val suggestionsAdapter = SuggestionAdapter(SuggestionSelectionListener(this))
    private val suggestionsTextHelper =
        TextWatcherRegistry(object : DebouncedTextWatcher.TextChangeCallback {
            override fun onTextChangedImmediately(
                view: TextView,
                text: String
            ) {
            }

            // Only the delayed callback does any work. It reads editLogin's current text rather
            // than the text argument, then removes whatever STRIP_PATTERN matches before
            // validating.
            override fun onTextChangedDelayed(
                view: TextView,
                text: String
            ) {
                viewModel.loginValidationInteraction.validateLogin(
                    currentTrack,
                    StringUtil.STRIP_PATTERN.matcher(editLogin.text.toString()).replaceAll("")
                )
            }
        })
    lateinit var editLogin: AppCompatEditText
    lateinit var recyclerSuggestions: RecyclerView
    lateinit var textErrorLogin: TextView
    lateinit var indicatorLoginValidation: LoginValidationIndicator

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(getDomikComponent().domikDesignProvider.loginPasswordLayout, viewGroup, false)

    override fun hidePasswordError() {
        textErrorPassword.visibility = View.GONE
    }

    /**
     * Counts codes naming either field, which matches the two error views showErrorMessage can
     * choose between.
     */
    override fun isPasswordErrorCode(errorCode: String): Boolean {
        return errorCode.contains("password") || errorCode.contains("login")
    }

    override fun showErrorMessage(errors: ErrorMapper, errorCode: String) {
        // A code containing login goes under the login field, and every other code goes under the
        // password field. A code containing both words therefore lands under the login field.
        val textView = if (errorCode.contains("login")) {
            textErrorLogin
        } else {
            textErrorPassword
        }
        textView.text = errors.getErrorMessage(errorCode)
        textView.visibility = View.VISIBLE
        // a11y support
        textView.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
        textView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        // scrollView may be null, in which case nothing scrolls. When it exists, the scroll is
        // posted to the UI thread rather than run inline.
        scrollView?.post(ScrollToTargetRunnable(this, textView))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Both error views are assigned before super.onViewCreated, so they are already set if the
        // base class calls hidePasswordError or showErrorMessage during it.
        textErrorLogin = view.findViewById(R.id.text_error_login)
        textErrorPassword = view.findViewById(R.id.text_error_password)
        super.onViewCreated(view, bundle)
        textMessage = view.findViewById(R.id.text_message)
        editPassword = view.findViewById(R.id.edit_password)
        // This is skipped when restoring saved state, so the toggle is requested only on a fresh
        // screen.
        if (bundle == null) {
            val layout = view.findViewById<TextInputLayout>(R.id.layout_password)
            if (layout.endIconMode == 1) {
                layout.passwordVisibilityToggleRequested(true)
            }
        }
        buttonNext.setOnClickListener(LoginSubmitClickListener(this))
        editPassword.addTextChangedListener(EditTextWatcherAdapter(PasswordTextWatcherListener(this)))
        editLogin = view.findViewById(R.id.edit_login)
        editLogin.addTextChangedListener(EditTextWatcherAdapter(CommonTextWatcherListener(this)))

        // A ColorDrawable with no color set, 48 dp wide and 1 px high, sits at the end of the
        // login field. It reserves that space without drawing anything.
        ColorDrawable().apply {
            setBounds(0, 0, dpToPx(requireContext(), 48), 1)
            TextViewCompat.setCompoundDrawablesRelative(
                editLogin,
                null,
                null,
                this,
                null
            )
        }

        suggestionsTextHelper.addWatcher(editLogin)
        indicatorLoginValidation = view.findViewById(R.id.indicator_login_validation)
        recyclerSuggestions = view.findViewById(R.id.recycler_login_suggestions)
        recyclerSuggestions.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerSuggestions.adapter = suggestionsAdapter
        val suggestions = currentTrack.loginSuggestions
        // The adapter belongs to the fragment and outlives the view, so its items are cleared
        // before adding; otherwise a recreated view would show the suggestions twice.
        suggestionsAdapter.items.clear()
        suggestionsAdapter.items.addAll(suggestions)
        suggestionsAdapter.notifyDataSetChanged()
        // With no suggestions the list is hidden. Nothing here makes it visible again.
        if (currentTrack.loginSuggestions.isEmpty()) {
            recyclerSuggestions.visibility = View.GONE
        }
        val login = currentTrack.login
        if (!TextUtils.isEmpty(login)) {
            editLogin.setText(login)
        }
        // A login restored from the track moves focus straight to the password field; focus stays
        // on the login field only while it is still empty.
        if (TextUtils.isEmpty(editLogin.text)) {
            requestInputFocus(editLogin, textMessage)
        } else {
            requestInputFocus(editPassword, textMessage)
        }

        // Observing with viewLifecycleOwner drops this observer along with the view, and the next
        // onViewCreated adds a fresh one.
        viewModel.loginValidationInteraction.validationState.observe(viewLifecycleOwner, LoginValidationObserver(this))
        editLogin.setOnFocusChangeListener(FocusChangeListener(this))

        // a11y support
        textMessage?.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
        textMessage?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        // The disabler is created only after editPassword is assigned, and it is tied to the view
        // lifecycle, not the fragment's.
        screenshotDisabler = ScreenshotDisabler(editPassword)
        viewLifecycleOwner.lifecycle.addObserver(screenshotDisabler)
    }

    abstract fun submitLoginPassword(login: String?, password: String?)

    /** Lays [content] out again once fields were hidden, so [message] takes the space they left. */
    fun updateMessageLayout(content: View?, message: TextView?) {
        content?.requestLayout()
        message?.requestLayout()
    }

    /** [submitLoginPassword], under the name the next button's listener calls it by. */
    fun submit(login: String?, password: String?) = submitLoginPassword(login, password)

    companion object {
        val TAG: String = BaseLoginPasswordFragment::class.java.canonicalName!!
    }

    interface LoginInfoProvider {
        val login: String?
        val loginSuggestions: List<String>
    }

    /**
     * Implementers need to supply only loginValidationInteraction, because the default
     * loginInteraction returns that same object.
     */
    interface LoginInteractionProvider {

        val loginValidationInteraction: LoginValidationInteraction

        /** [loginValidationInteraction] under the name the Java view models give it. */
        val loginInteraction: LoginValidationInteraction get() = loginValidationInteraction
    }
}
