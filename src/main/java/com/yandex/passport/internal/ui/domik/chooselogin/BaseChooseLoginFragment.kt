/*
 * Base screen for picking a login. It keeps an edit field, a validation indicator and a row of
 * suggestion chips in step with a LoginValidationInteraction that the view model supplies through
 * InteractionProvider. Typing marks the current result as indeterminate and cancels any validation
 * in flight right away, and validation itself runs later through the debounced callback. When the
 * user submits, handleTrackStatus either starts a check, waits for one, or hands the trimmed login
 * to the subclass's submitLogin. Views are looked up in onViewCreated and must not be touched
 * before it.
 */
package com.yandex.passport.internal.ui.domik.chooselogin

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bradenix.network.dpToPx
import com.yandex.passport.R
import com.yandex.passport.internal.interaction.LoginValidationInteraction
import com.yandex.passport.internal.interaction.LoginValidationInteraction.ValidationResult
import com.yandex.passport.internal.interaction.LoginValidationInteraction.ValidationStatus
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.ui.domik.common.SuggestionAdapter
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.util.DebouncedTextWatcher
import com.yandex.passport.internal.ui.util.EditTextWatcherAdapter
import com.yandex.passport.internal.ui.util.ImeDoneListener
import com.yandex.passport.internal.ui.util.TextWatcherRegistry
import com.yandex.passport.internal.widget.LoginValidationIndicator
import com.yandex.passport.legacy.Whitespace

internal abstract class BaseChooseLoginFragment<V, T> : BaseDomikFragment<V, T>()
    where V : BaseDomikViewModel, V : BaseChooseLoginFragment.InteractionProvider,
          T : BaseTrack {

    /**
     * This is assigned in onViewCreated, and reading it through getEditLogin before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var editLogin: EditText
    lateinit var indicatorLoginValidation: LoginValidationIndicator

    /** The error text under the login field: the screen's error text. */
    @JvmField
    var errorText: TextView? = null
    /**
     * Set when a submit is waiting on a validation result. It is cleared on every immediate text
     * change and after each submit.
     */
    @JvmField
    var loginCheckPending: Boolean = false
    private lateinit var recyclerSuggestions: RecyclerView
    private val suggestionsAdapter: SuggestionAdapter = SuggestionAdapter(ChangeLoginListener(this))
    /**
     * The two callbacks split the work. The immediate one resets the state and cancels the pending
     * validationCall so a stale answer cannot land, and the delayed one starts a fresh check.
     */
    private val loginTextWatcher: TextWatcherRegistry = TextWatcherRegistry(object : DebouncedTextWatcher.TextChangeCallback {
        override fun onTextChangedDelayed(view: TextView, text: String) {
            checkLogin()
        }

        override fun onTextChangedImmediately(view: TextView, text: String) {
            val interaction = viewModel.getInteraction()
            interaction.validationState.postValue(
                ValidationResult(ValidationStatus.INDETERMINATE, "unknown error")
            )
            interaction.validationCall?.cancel()
            loginCheckPending = false
        }
    })

    /**
     * This is a plain substring match, so any error code with "login" anywhere in it counts as a
     * login error.
     */
    override fun isLoginErrorCode(errorCode: String): Boolean {
        return errorCode.contains("login")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getDomikComponent().getDomikDesignProvider().loginLayout, container, false)
    }

    abstract fun submitLogin(login: String)

    fun getEditLogin(): EditText {
        return editLogin
    }

    fun getRecyclerSuggestions(): RecyclerView {
        return recyclerSuggestions
    }

    /**
     * String.trim removes only leading and trailing whitespace. The success report is sent before
     * the subclass navigates.
     */
    fun submitTrimmedLogin() {
        val login = getEditLogin().text.toString().trim()
        statefulReporter.reportScreenSuccess()
        submitLogin(login)
        loginCheckPending = false
    }

    fun checkLogin() {
        val interaction = viewModel.getInteraction()
        val track = currentTrack
        val editLogin = getEditLogin()
        val matcher = Whitespace.WHITESPACE_TRIM.matcher(editLogin.text.toString())
        // Every match of Whitespace.WHITESPACE_TRIM is removed before validation, not just the
        // ends of the text.
        interaction.validateLogin(track, matcher.replaceAll(""))
    }

    fun handleTrackStatus() {
        val interaction = viewModel.getInteraction()
        val validationError = interaction.validationState.value?.result
        // Dispatches on the ordinal of the current validation status
        when (if (validationError == null) -1 else validationError.ordinal) {
            0 -> {
                loginCheckPending = true
                checkLogin()
            }
            1 -> loginCheckPending = true
            2 -> submitTrimmedLogin()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        errorText = errorContainer
        continueButton.setOnClickListener(ChooseLoginClickListener(this))
        editLogin = view.findViewById<EditText>(R.id.edit_login)
        getEditLogin().addTextChangedListener(
            EditTextWatcherAdapter(ConfirmationCodeListener(this))
        )
        getEditLogin().setOnEditorActionListener(
            ImeDoneListener {
                hideKeyboard(getEditLogin())
                handleTrackStatus()
            }
        )

        // A ColorDrawable created with no colour is transparent, so this end drawable, 48 dp wide
        // and 1 px high, only reserves space at the end of the text.
        val drawable = ColorDrawable()
        drawable.setBounds(0, 0, dpToPx(requireContext(), 48), 1)
        TextViewCompat.setCompoundDrawablesRelative(getEditLogin(), null, null, drawable, null)
        // The watchers are attached before the saved login is filled in below, so setText passes
        // through them the same way typed text does.
        loginTextWatcher.addWatcher(getEditLogin())

        indicatorLoginValidation = view.findViewById<LoginValidationIndicator>(R.id.indicator_login_validation)
        recyclerSuggestions = view.findViewById<RecyclerView>(R.id.recycler_login_suggestions)

        val recycler = getRecyclerSuggestions()
        recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        getRecyclerSuggestions().adapter = suggestionsAdapter

        val suggestions = currentTrack.getSuggestions()
        suggestionsAdapter.items.clear()
        suggestionsAdapter.items.addAll(suggestions)
        suggestionsAdapter.notifyDataSetChanged()

        // The row is hidden only when the track has no suggestions at all. It is never shown again
        // here.
        if (currentTrack.getSuggestions().isEmpty()) {
            getRecyclerSuggestions().visibility = View.GONE
        }

        val login = currentTrack.login
        if (!TextUtils.isEmpty(login)) {
            getEditLogin().setText(login)
        }

        showKeyboard(getEditLogin(), textError)
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed, not
        // when the fragment is.
        viewModel.getInteraction()
            .validationState.observe(viewLifecycleOwner, LoginValidationObserver(this))

        getEditLogin().onFocusChangeListener = LoginFocusChangeListener(this)
    }

    /**
     * V must implement this, so the fragment reaches the validation state through the view model.
     */
    interface InteractionProvider {
        fun getInteraction(): LoginValidationInteraction
    }

    interface LoginData {
        fun getLogin(): String?
        fun getSuggestions(): List<String>
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
