/*
 * Shows the suggested accounts from an AuthResponse passed in the fragment arguments, or an
 * empty-state message when there are none. Whether the add-account buttons appear depends on the
 * response's auth methods, a feature flag, the track's account filter and the track's origin.
 * onCreate must run before reportScreen and onViewCreated, because both read the suggestedAccounts
 * it sets. Each row is bound by the inner adapter, which cancels and restarts the avatar load on
 * every bind and sets the plus and social badges. The not-my-account path passes the track,
 * carrying the mailing checkbox state, to the registration router.
 */
package com.yandex.passport.internal.ui.domik.suggestions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.legacy.widget.Space
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.bradenix.network.hideKeyboard
import com.yandex.passport.R
import com.yandex.passport.api.AccountType
import com.yandex.passport.common.resources.DrawableResource
import com.yandex.passport.common.resources.StringResource
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.analytics.SuggestionEvent
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.flags.PassportFlags
import com.yandex.passport.internal.network.requester.ImageRequester
import com.yandex.passport.internal.network.response.AuthResponse
import com.yandex.passport.internal.ui.EventError
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.UnsubscribeMailingStatus
import com.yandex.passport.legacy.async.Canceller
import com.yandex.passport.legacy.async.TaskRunner
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Collections

internal class AccountSuggestionsFragment : BaseDomikFragment<BaseViewModel, BaseTrack>() {

    /**
     * Read from the "suggested_accounts" argument in onCreate. The !! throws if the argument is
     * missing, so the fragment must be created with it.
     */
    lateinit var suggestedAccounts: AuthResponse
    lateinit var recycler: RecyclerView
    lateinit var imageLoadingClient: ImageRequester
    /**
     * Assigned only in onViewCreated. Calling getUnsubscribeMailingTrack before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var checkBoxUnsubscribeMailing: CheckBox
    override fun getStatefulType(): DomikStatefulReporter.Screen = DomikStatefulReporter.Screen.SUGGEST_ACCOUNT

    override fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel =
        domikComponent.newAccountSuggestionsViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        suggestedAccounts =
            requireArguments().getParcelable<AuthResponse>("suggested_accounts")!!
        imageLoadingClient = DependencyContainer.getPassportProcessGlobalComponent().imageLoadingClient
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(domikComponent.domikDesignProvider.accountSuggestions, container, false)

    override fun reportScreen() {
        // Sends the number of suggestions as a string, so three accounts are reported as "3".
        statefulReporter.reportScreenShown(DomikStatefulReporter.Screen.SUGGEST_ACCOUNT, Collections.singletonMap("count", suggestedAccounts.accounts.size.toString()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recycler = view.findViewById(R.id.recycler)
        val message = view.findViewById<TextView>(R.id.text_message)
        val spaceTop: Space? = view.findViewById(R.id.space_top) // not present in every layout
        val addAccountSubmit: View = view.findViewById(R.id.button_other_account_multiple_mode)
        val addAccountFallbackButton: View = view.findViewById(R.id.button_other_account_single_mode)
        val addAccountText: TextView = view.findViewById(R.id.text_add_account)
        addAccountText.setText(R.string.passport_account_suggest_create_account)

        // This cast throws ClassCastException unless createViewModel returned an
        // AccountSuggestionsViewModel.
        val regRouter = (viewModel as AccountSuggestionsViewModel).regRouter
        val currentTrack = currentTrack as RegTrack
        // This local copy shadows the lateinit property, so every read below uses this one value.
        val suggestedAccounts = suggestedAccounts
        val supportsPortalRegistration = suggestedAccounts.authMethods.contains(AuthResponse.AuthMethod.PORTAL)
        val supportsNeoPhonish = suggestedAccounts.authMethods.contains(AuthResponse.AuthMethod.NEO_PHONISH)
        val neoPhonishRegIsOn = regRouter.featureFlagResolver.resolve(PassportFlags.neoPhonishRegistration)
        // True whenever the track's account filter does not include LITE accounts.
        val browserIsSupported = !currentTrack.properties.filter.includes(AccountType.LITE)
        val fromTurboAuth = when (currentTrack.regOrigin) {
            RegTrack.RegOrigin.TURBO_AUTH_AUTH, RegTrack.RegOrigin.TURBO_AUTH_REG -> true
            else -> false
        }

        // Turbo-auth origins always hide the button. Otherwise neo-phonish wins when it is
        // offered, flagged on and allowed by the filter, and PORTAL is the fallback. For example,
        // authMethods [NEO_PHONISH] with a LITE filter falls through to the PORTAL check and hides
        // the button. authMethods [PORTAL] shows it.
        val hideAddSubmitButton = fromTurboAuth ||
                if (supportsNeoPhonish && neoPhonishRegIsOn && browserIsSupported) {
                    // neophonish registration is preferred way of account creation
                    false
                } else {
                    // portal registration is supported as a fallback
                    !supportsPortalRegistration
                }

        // With no accounts, only the fallback button can show. With accounts, only the
        // multiple-mode submit button can show, so the two modes never offer both buttons.
        if (suggestedAccounts.accounts.isEmpty()) {
            // no accounts present case
            message.setText(R.string.passport_account_suggest_empty_text)
            recycler.visibility = View.GONE
            addAccountFallbackButton.visibility = if (hideAddSubmitButton) View.GONE else View.VISIBLE
            spaceTop?.visibility = View.VISIBLE
            addAccountSubmit.visibility = View.GONE
        } else {
            // existing accounts case
            message.setText(R.string.passport_account_suggest_multiple_text)
            addAccountFallbackButton.visibility = View.GONE
            message.visibility = View.VISIBLE
            recycler.visibility = View.VISIBLE
            spaceTop?.visibility = View.GONE
            // The layout manager and adapter are set again on every view creation, because the
            // previous view's recycler is gone.
            recycler.layoutManager = LinearLayoutManager(context)
            recycler.adapter = AccountsAdapter(suggestedAccounts.accounts)
            addAccountSubmit.visibility = if (hideAddSubmitButton) View.GONE else View.VISIBLE
        }

        // move accessibility focus to the just changed message text
        message?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        message?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)

        // The reporter's origin is set before any click listener can fire a report.
        statefulReporter.regOrigin = (currentTrack as RegTrack).regOrigin
        hideKeyboard(view)
        // Both listeners hold this fragment and are attached after visibility is decided, so a
        // hidden button simply never receives clicks.
        addAccountSubmit.setOnClickListener(AddAccountClickListener(this))
        addAccountFallbackButton.setOnClickListener(AddAccountFallbackClickListener(this))

        val textLegal = view.findViewById<TextView>(R.id.text_legal)
        checkBoxUnsubscribeMailing = view.findViewById(R.id.checkbox_unsubscribe_mailing)

        // The legal text is shown unless the track marks it hidden.
        textLegal.visibility = View.VISIBLE.takeIf { (currentTrack as RegTrack).isLegalTextHidden.not() } ?: View.GONE
        // The checkbox is shown only when the mailing flag is on and the track has not yet
        // recorded a shown state. The block below then hides it whenever there are suggestions, so
        // in effect it appears only in the empty case.
        checkBoxUnsubscribeMailing.visibility = View.VISIBLE.takeIf {
            (featureFlagResolver.resolve(PassportFlags.turnMailingAcceptOn)
                    && ((currentTrack as RegTrack).unsubscribeMailingStatus == UnsubscribeMailingStatus.NOT_SHOWED))
        } ?: View.GONE

        if (suggestedAccounts.accounts.isNotEmpty())
        {
            // if there are suggested accounts then we should hide check box.
            checkBoxUnsubscribeMailing.visibility = View.GONE
        }
    }

    /**
     * Returns false for every error code.
     */
    override fun isFieldErrorSupported(errorCode: String): Boolean = false

    /**
     * Maps the checkbox onto the track. Visible and checked gives SHOWED_CHECKED, and visible but
     * unchecked gives SHOWED_UNCHECKED. Hidden gives NOT_SHOWED, even if it is checked. isVisible
     * means the visibility is exactly VISIBLE.
     */
    fun getUnsubscribeMailingTrack(): RegTrack
    {
        return (currentTrack as RegTrack).withUnsubscribeMailingStatus(
            if (checkBoxUnsubscribeMailing.isVisible)
                if (checkBoxUnsubscribeMailing.isChecked) UnsubscribeMailingStatus.SHOWED_CHECKED else UnsubscribeMailingStatus.SHOWED_UNCHECKED
            else UnsubscribeMailingStatus.NOT_SHOWED
        )
    }

    /**
     * Reports the registration event and the not-my-account event first. It then starts
     * registration with the updated track, the full response and the view model's transferData. If
     * the router invokes the trailing lambda, it shows a "no auth methods" error.
     */
    fun onNotMyAccount() {
        statefulReporter.reportEvent(DomikStatefulReporter.Screen.SUGGEST_ACCOUNT, DomikStatefulReporter.Event.REGISTRATION)
        statefulReporter.reportSuggestionEvent(SuggestionEvent.notMyAccount)

        val regRouter = domikComponent.regRouter
        regRouter.startRegistration(getUnsubscribeMailingTrack(), suggestedAccounts, (viewModel as AccountSuggestionsViewModel).transferData) {
            showError(EventError("no auth methods"))
        }
    }

    /**
     * This is an inner class because binding uses the fragment's resources, its context and
     * imageLoadingClient.
     */
    inner class AccountsAdapter(val items: List<AuthResponse.SuggestedAccount>) :
        RecyclerView.Adapter<AccountViewHolder>() {

        override fun getItemCount(): Int = items.size

        /**
         * Holders are recycled, so every visual field is reset here rather than only the ones that
         * changed.
         */
        override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
            val suggestedAccount = items[position]
            holder.account = suggestedAccount
            holder.textPrimaryDisplayName.text = suggestedAccount.primaryDisplayName
            // Fallback order: secondaryDisplayName if it is not null. Otherwise, for aliasType 6,
            // the provider's name string picked by its enum ordinal, or null when there is no
            // provider. Otherwise the login.
            holder.textSecondaryDisplayName.text = suggestedAccount.secondaryDisplayName
                ?: if (suggestedAccount.aliasType == 6) {
                    // social account: show the provider's name
                    suggestedAccount.socialProvider?.let { provider ->
                        val stringId = when (provider.ordinal) {
                            0 -> R.string.passport_am_social_vk
                            1 -> R.string.passport_am_social_fb
                            2 -> R.string.passport_am_social_twitter
                            3 -> R.string.passport_am_social_ok
                            4 -> R.string.passport_am_social_mailru
                            5 -> R.string.passport_am_social_google
                            6 -> R.string.passport_am_social_esia
                            else -> -1
                        }
                        StringResource(stringId).getString()
                    }
                } else {
                    suggestedAccount.login
                }

            // Cancels the load started for whatever account this recycled holder showed before, so
            // that load's result cannot reach this row.
            holder.avatarCanceller?.cancel()
            // The placeholder stays until the new avatar load succeeds.
            holder.imageAvatar.setImageDrawable(
                ResourcesCompat.getDrawable(resources, R.drawable.passport_next_avatar_placeholder, requireContext().theme)
            )

            val avatarBackground = holder.avatarHolder.avatarBackground
            // A null drawable clears any plus badge left over from the account this holder showed
            // before.
            val plusDrawable = if (suggestedAccount.hasPlus) {
                VectorDrawableCompat.create(avatarBackground.resources, R.drawable.passport_ic_plus, avatarBackground.context.theme)
            } else {
                null
            }
            ViewCompat.setBackground(avatarBackground, plusDrawable)

            // The canceller is stored on the holder so the next bind can cancel this load.
            holder.avatarCanceller = TaskRunner(imageLoadingClient.loadImage(suggestedAccount.avatarUrl))
                .subscribe(AvatarLoadSuccessCallback(holder), AvatarLoadErrorCallback.INSTANCE)

            // Picks the badge by ordinal. An unmatched ordinal gives -1, which fails the > 0 check
            // and yields null. A failure while loading is caught by runCatching and also yields
            // null.
            val socialDrawable = suggestedAccount.socialProvider?.let { provider ->
                val drawableId = when (provider.ordinal) {
                    0 -> R.drawable.passport_social_roundabout_vk
                    1 -> R.drawable.passport_social_roundabout_fb
                    2 -> R.drawable.passport_social_roundabout_twitter
                    3 -> R.drawable.passport_social_roundabout_ok
                    4 -> R.drawable.passport_social_roundabout_mail
                    5 -> R.drawable.passport_social_roundabout_google
                    6 -> R.drawable.passport_social_roundabout_esia
                    else -> -1
                }
                if (drawableId > 0) {
                    runCatching { DrawableResource(drawableId).also { it.loadAppDrawable() } }.getOrNull()
                } else {
                    null
                }
            }
            // A null value clears the social icon left from a previous binding.
            holder.imageSocial.setImageDrawable(socialDrawable?.loadAppDrawable())
        }

        /**
         * The row is inflated against the parent for layout params but not attached, because
         * RecyclerView attaches it itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder =
            AccountViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.passport_item_account, parent, false)
            )
    }

    /**
     * Holds the row's views and the currently bound account, which is lateinit and set on each
     * bind.
     */
    inner class AccountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var account: AuthResponse.SuggestedAccount
        /**
         * Null until the first bind. After that it always refers to the latest avatar load.
         */
        var avatarCanceller: Canceller? = null
        val imageAvatar: CircleImageView = itemView.findViewById(R.id.image_avatar)
        /** [imageAvatar], under the name the avatar load callback puts the bitmap on. */
        @JvmField
        val avatarView: CircleImageView = imageAvatar
        val textPrimaryDisplayName: TextView = itemView.findViewById(R.id.text_primary_display_name)
        val textSecondaryDisplayName: TextView = itemView.findViewById(R.id.text_secondary_display_name)
        val imageSocial: ImageView = itemView.findViewById(R.id.image_social)
        /**
         * Wraps the same image_avatar view as imageAvatar, together with the plus background view.
         */
        val avatarHolder = AvatarHolder(
            itemView.findViewById(R.id.image_avatar),
            itemView.findViewById(R.id.image_avatar_background),
            imageLoadingClient
        )

        /**
         * Attached once per holder, not per bind. It receives the holder, whose account field
         * changes with each bind.
         */
        init {
            itemView.setOnClickListener(AccountSuggestionClickListener(this@AccountSuggestionsFragment, this))
        }
    }

    companion object {
        /**
         * The fragment's canonical class name.
         */
        @JvmField
        val TAG = AccountSuggestionsFragment::class.java.canonicalName!!
    }
}
