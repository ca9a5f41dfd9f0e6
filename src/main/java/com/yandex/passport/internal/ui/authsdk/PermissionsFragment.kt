/*
 * Hosts a screen that asks whether an app may get access for a chosen account, driving it from an
 * AuthSdkPresenter built from the fragment arguments. onCreate reads the arguments and saved
 * state, onCreateView inflates one of two layouts into an AuthSdkView, and onViewCreated
 * subscribes to the presenter's result and start-activity events. The presenter calls back into
 * onAuthResponse, onAccountSelected and onAccountRemoved, which fill the views, show an error or
 * show progress. All of these go through getViewHolder, so they must come after onCreateView.
 * Token results and loading flags are written to the activity-scoped AuthSdkViewModel.
 */
package com.yandex.passport.internal.ui.authsdk

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.logging.LogLevel2
import app.logging.Log2
import app.bradenix.network.getThemedDrawable
import com.yandex.passport.R
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.network.exception.NetworkException
import com.yandex.passport.internal.network.requester.ImageRequester
import com.yandex.passport.internal.network.response.PermissionsResult
import com.yandex.passport.internal.ui.BaseActivity
import com.yandex.passport.internal.ui.ErrorCode
import com.yandex.passport.internal.ui.base.BaseFragment
import com.yandex.passport.legacy.async.MainThreadTask
import java.io.IOException

internal class PermissionsFragment : BaseFragment<AuthSdkPresenter>(), AuthSdkCallbacks {

    companion object {

        const val requestCode = 0
    }

    /**
     * Lazily taken from the DependencyContainer singleton on first use, which is when onCreateView
     * builds the AuthSdkView.
     */
    private val requester: ImageRequester by lazy {
        DependencyContainer.getInstance().imageLoadingClient
    }
    /**
     * Scoped to the activity, not the fragment, so other fragments of the same activity see the
     * same instance.
     */
    private val viewModel3: AuthSdkViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AuthSdkViewModel::class.java)
    }
    /** The activity's view model, which the error observer records the flow's errors in. */
    val commonViewModel: AuthSdkViewModel get() = viewModel3

    /** The behavior of the bottom sheet this screen's view sits in, when it is shown in one. */
    fun getBottomSheetBehavior(): com.google.android.material.bottomsheet.BottomSheetBehavior<android.widget.FrameLayout>? {
        // Any missing link returns null: the view's parent is not a FrameLayout, the parent's
        // params are not CoordinatorLayout params, or their behavior is not a BottomSheetBehavior.
        val sheet = view?.parent as? android.widget.FrameLayout ?: return null
        val params = sheet.layoutParams as? androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams ?: return null
        @Suppress("UNCHECKED_CAST")
        return params.behavior as? com.google.android.material.bottomsheet.BottomSheetBehavior<android.widget.FrameLayout>
    }

    /**
     * Read once from the arguments on first access; a missing key means the older design.
     */
    private val newDesignEnabled by lazy { requireArguments().getBoolean("new_design_on", false) }
    private var viewHolder: AuthSdkView? = null
    /**
     * Copied from the arguments in onCreate and used only to hide the change-account menu item.
     */
    private var disallowAccountChange: Boolean = false
    private var savedArguments: Bundle? = null

    override fun createViewModel(component: PassportProcessGlobalComponent): AuthSdkPresenter {
        val bundle = requireArguments()
        // A missing "auth_sdk_properties" parcelable fails here with a NullPointerException.
        val data = bundle.getParcelable<AuthRequestData>("auth_sdk_properties")!!
        return AuthSdkPresenter(
            eventReporter = component.eventReporter,
            accountsRetriever = component.accountsRetriever,
            accountsUpdater = component.accountsUpdater,
            clientChooser = component.clientChooser,
            application = requireActivity().application,
            requestData = data,
            personProfileHelper = component.personProfileHelper,
            suggestedLanguageUseCase = component.suggestedLanguageUseCase,
            savedArguments = savedArguments
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every request code is forwarded; the presenter decides which ones it handles.
        val presenter = viewModel as AuthSdkPresenter
        presenter.handleActivityResult(requestCode, resultCode, data)
    }

    fun getViewHolder(): AuthSdkView {
        // viewHolder is set only in onCreateView, so calling this any earlier throws.
        return viewHolder ?: throw IllegalStateException("Illegal access to viewHolder")
    }

    val isNewDesign: Boolean
        get() = newDesignEnabled

    override fun onCreate(savedInstanceState: Bundle?) {
        val bundle = requireArguments()
        disallowAccountChange = bundle.getBoolean("com.yandex.auth.DISALLOW_ACCOUNT_CHANGE")
        // Stored before super.onCreate so the value is already in place if createViewModel runs
        // from there.
        savedArguments = savedInstanceState
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.passport_auth_sdk, menu)
        // The item still gets inflated, only hidden, so the menu layout stays the same.
        if (disallowAccountChange) {
            menu.findItem(R.id.action_change_account).isVisible = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layout = if (isNewDesign) R.layout.passport_fragment_sdk_login_redesign else R.layout.passport_fragment_sdk_login
        val root = inflater.inflate(layout, container, false)
        // The same design flag and the shared image requester go into the view holder, which later
        // serves image loads through imageLoadingClient.
        viewHolder = AuthSdkView(root, isNewDesign, requester)
        // Only layouts that contain a toolbar turn it into the action bar with an up arrow.
        if (getViewHolder().toolbar != null) {
            (requireActivity() as BaseActivity).setSupportActionBar(getViewHolder().toolbar)
            (requireActivity() as BaseActivity).displayHomeAsUp()
        }
        getViewHolder().declineButton.setOnClickListener(AuthSdkRetryClickListener(this))
        getViewHolder().acceptButton.setOnClickListener(AuthSdkSecondaryClickListener(this))
        getViewHolder().retryButton.setOnClickListener(RetryClickListener2(this))
        // otherAccountButton is optional, so its listener is attached only when the layout has
        // one.
        getViewHolder().otherAccountButton?.setOnClickListener(RetryClickListener(this))
        return root
    }

    override fun onResult(resultContainer: AuthResult) {
        viewModel3.tokenResult.value = resultContainer
    }

    override fun onCancel() {
        // Marks the shared loading state as active rather than closing anything here.
        viewModel3.loadingState.value = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_change_account) {
            (viewModel as AuthSdkPresenter).requestAccountChange(true)
            return true
        }
        return false
    }

    /**
     * Despite its name, this path renders a failure carried by errorCode, logging its throwable
     * only when Log2 is enabled.
     */
    override fun onAccountSelected(errorCode: ErrorCode, masterAccount: PassportAccount) {
        val th = errorCode.throwable
        if (Log2.isEnabled()) {
            Log2.log(
                LogLevel2.ERROR,
                null,
                "Auth sdk error",
                th
            )
        }
        getViewHolder().hideLoading()
        getViewHolder().apply {
            errorLayout.visibility = View.VISIBLE
            if (th is IOException) {
                errorText.setText(R.string.passport_error_network)
            } else if (th is NetworkException) {
                // Matched by exact message text. For example, a NetworkException with message
                // "fingerprint.not_matched" shows the developer-error text, while any other
                // message falls back to the try-again text.
                if ("app_id.not_matched" == th.message || "fingerprint.not_matched" == th.message) {
                    errorText.setText(R.string.passport_error_auth_sdk_developer_error)
                } else {
                    errorText.setText(R.string.passport_am_error_try_again)
                }
            } else {
                errorText.setText(R.string.passport_am_error_try_again)
            }
        }
    }

    override fun onAccountRemoved(masterAccount: PassportAccount?) {
        getViewHolder().apply {
            hideLoading()
            // Both progress views are optional, so each is shown only if the current layout has
            // it.
            progressView?.visibility = View.VISIBLE
            progressDialog?.show()
        }
    }

    override fun onAuthResponse(permissionsResult: PermissionsResult, selectedAccount: PassportAccount) {
        getViewHolder().hideLoading()
        getViewHolder().contentLayout.visibility = View.VISIBLE
        val presenter = viewModel as AuthSdkPresenter
        val iconUrl = permissionsResult.iconUrl
        // Null when the layout has no avatar view, and then every margin update below is skipped.
        val marginLayoutParams = getViewHolder().avatarView?.layoutParams as ViewGroup.MarginLayoutParams?
        if (!TextUtils.isEmpty(iconUrl)) {
            // The tag records the url this view now waits for; a callback such as
            // AppIconLoadCallback compares it before setting the bitmap, so a late result for an
            // older url is dropped.
            getViewHolder().appIconView.tag = iconUrl
            // The running load is handed to the presenter through addCanceller, keeping track of
            // it outside the fragment.
            presenter.addCanceller(
                MainThreadTask<Bitmap>(getViewHolder().imageLoadingClient.loadBitmap(iconUrl!!))
                .runAsync(AppIconLoadCallback2(getViewHolder(), iconUrl), AppIconErrorHandler.INSTANCE)
            )
            // With an app icon shown, the avatar is pushed right by the dimension resource;
            // without one the margin drops to 0 and the icon is removed from layout.
            marginLayoutParams?.leftMargin = getViewHolder()
                .appIconView.context.resources
                .getDimension(R.dimen.passport_authsdk_avatar_margin_left).toInt()
        } else {
            marginLayoutParams?.leftMargin = 0
            getViewHolder().appIconView.visibility = View.GONE
        }
        // Assigning the params back applies the changed margin.
        getViewHolder().avatarView?.layoutParams = marginLayoutParams
        val avatarUrl = selectedAccount.avatarUrl
        getViewHolder().avatarView?.apply {
            if (!TextUtils.isEmpty(avatarUrl)) {
                tag = avatarUrl
                presenter.addCanceller(
                    MainThreadTask<Bitmap>(getViewHolder().imageLoadingClient.loadBitmap(avatarUrl!!))
                    .runAsync(AvatarLoadCallback(getViewHolder(), avatarUrl), AppIconLoadErrorHandler.INSTANCE)
                )
            } else {
                visibility = View.GONE
            }
        }
        // A null display name becomes an empty string, so the length arithmetic below stays valid.
        val name = selectedAccount.displayName.orEmpty()
        val text = if (isNewDesign) {
            getString(R.string.passport_sdk_ask_access_text_redesign, permissionsResult.title)
        } else {
            // The bold span assumes the formatted string ends with the name. For example, a
            // 20-character text and the name "Ann" give a span from 17 to 20; an empty name gives
            // an empty span.
            val text = getString(R.string.passport_sdk_ask_access_text, permissionsResult.title, name)
            val span = SpannableStringBuilder(text)
            // имя аккаунта в конце строки выделяется жирным
            span.setSpan(
                StyleSpan(Typeface.BOLD),
                text.length - name.length,
                text.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            span
        }
        getViewHolder().appNameText.text = text
        // Replaces the whole permission list shown by the adapter with the items from this
        // response.
        getViewHolder().adapter.setItems(permissionsResult.items)
        if (isNewDesign) {
            getViewHolder().otherAccountButton?.text = selectedAccount.displayName
            // A null or blank login gives the generic allow label; otherwise the login is put into
            // the button text.
            getViewHolder().acceptButton.text = if (selectedAccount.login.isNullOrBlank()) {
                getString(R.string.passport_sdk_ask_access_allow_button)
            } else {
                getString(R.string.passport_auth_sdk_accept_button, selectedAccount.login)
            }
            val arrow = getThemedDrawable(
                requireContext(),
                requireContext().theme,
                R.attr.passportIcDownArrow,
                R.drawable.passport_ic_down_arrow_light
            )
            // The themed down arrow goes in the right-hand compound slot, after the account name.
            getViewHolder().otherAccountButton?.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val presenter = viewModel as AuthSdkPresenter
        // Both observers are bound to viewLifecycleOwner, so they stop receiving events once the
        // view is destroyed.
        presenter.resultEvent.observe(viewLifecycleOwner, ResultListener(this))
        presenter.startActivityEvent.observe(viewLifecycleOwner, AuthSdkStartActivityHandler(this))
    }

    override fun handleResult(errorCode: ErrorCode) {}

    override fun applyProgressToUi(isProgress: Boolean) {}
}
