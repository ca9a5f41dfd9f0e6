/*
 * On this lite-registration screen the user types a login. The fragment binds the login field and
 * progress bar, tints the bar, and hands text changes and action-button clicks to listener classes
 * that receive this fragment. It observes the view model's authTrackEvent through
 * AccountNotFoundListener and then opens the keyboard on the login field. The view model is cast
 * to LiteIdentifierViewModel, so newLiteRegistrationAccountViewModel() must return one.
 */
package com.yandex.passport.internal.ui.domik.lite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import app.bradenix.network.tintProgressBar
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.ui.util.EditTextWatcherAdapter

class LiteRegistrationFragment : BaseDomikFragment<BaseViewModel, BaseTrack>() {

    override fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel = requireComponent().newLiteRegistrationAccountViewModel()

    /**
     * setHasOptionsMenu(true) tells the host that this fragment contributes to the options menu.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun getStatefulReporterScreen() = DomikStatefulReporter.Screen.LITE_ACCOUNT_REGISTRATION

    /** The message read out when the keyboard opens for the login field. */
    private val keyboardMode: android.widget.TextView?
        get() = textMessage

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(requireComponent().domikDesignProvider.liteRegistrationLayout, parent, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both lateinit views are assigned here, before any listener that reads them is attached.
        editLogin = view.findViewById(R.id.edit_login)
        progressBarCommon = view.findViewById(R.id.progress_common)
        // The progress bar is tinted with passport_progress_bar.
        tintProgressBar(context = requireContext(), progressBar= progressBarCommon, iconTint= R.color.passport_progress_bar)

        editLogin.addTextChangedListener(EditTextWatcherAdapter(TextChangeListener(this)))
        (viewModel as LiteIdentifierViewModel).authTrackEvent.observe(viewLifecycleOwner, AccountNotFoundListener(this))
        actionButton.setOnClickListener(LoginClickListener(this))
        // The keyboard opens on the login field, and the keyboardMode message is passed along with
        // it.
        showKeyboard(editLogin, keyboardMode)
    }

    /**
     * Every error code gets the same answer: true.
     */
    override fun handleError(errorCode: String) = true

    companion object {
        @JvmField
        val TAG = LiteRegistrationFragment::class.java.canonicalName!!
    }
     /**
      * These views are public and lateinit. They are set only in onViewCreated, and reading them
      * earlier throws UninitializedPropertyAccessException.
      */
     lateinit var editLogin: EditText
     lateinit var progressBarCommon: ProgressBar
}
