/*
 * Handles a tap on a suggested account. It reports the selection twice, once as a stateful screen
 * event and once as a suggestion event, then picks how to sign in with that account. Three
 * callbacks are built up front from the view model, the unsubscribe-mailing track and the
 * account's auth methods. Exactly one of them runs, unless the account is sent to social
 * authorization instead.
 */
package com.yandex.passport.internal.ui.domik.suggestions;

import android.view.View;

import com.yandex.passport.api.SocialProvider;
import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.analytics.SuggestionEvent;
import com.yandex.passport.internal.network.response.AuthResponse;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.RegTrack;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class AccountSuggestionClickListener implements View.OnClickListener {

    public final AccountSuggestionsFragment fragment;
    /**
     * Supplies, through its account field, the account bound to the tapped row.
     */
    public final AccountSuggestionsFragment.AccountViewHolder holder;

    public AccountSuggestionClickListener(AccountSuggestionsFragment fragment, AccountSuggestionsFragment.AccountViewHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        AccountSuggestionsFragment this$0 = fragment;
        AccountSuggestionsFragment.AccountViewHolder this$1 = holder;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this$1, "this$1");
        AccountSuggestionsFragment.Companion companion = AccountSuggestionsFragment.Companion;
        this$0.statefulReporter.reportStatefulEvent(DomikStatefulReporter.Screen.SUGGEST_ACCOUNT, DomikStatefulReporter.Event.EXISTING_SUGGESTION_SELECTED);
        AccountSuggestionsViewModel viewModel = (AccountSuggestionsViewModel) this$0.viewModel;
        RegTrack regTrack = this$0.getUnsubscribeMailingTrack();
        AuthResponse.AuthMethods authMethods = this$1.account;
        if (authMethods == null) {
            // A row whose account was never set throws an uninitialized property exception naming
            // currentSuggestedAccount. Only the screen event has been reported by then.
            Intrinsics.throwUninitializedPropertyAccessException("currentSuggestedAccount");
            throw null;
        }
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(regTrack, "regTrack");
        Intrinsics.checkNotNullParameter(authMethods, "selectedSuggestedAccount");
        viewModel.statefulReporter.reportEvent(SuggestionEvent.suggestionSelected);
        DomikRouter router = viewModel.getDomikRouter();
        SuggestionsPhoneAction instantAuthCallback = new SuggestionsPhoneAction(viewModel, regTrack, authMethods);
        NoAuthMethodsAction authNotAllowedCallback = new NoAuthMethodsAction(viewModel);
        PhoneSuggestionAction fullAuthCallback = new PhoneSuggestionAction(viewModel, authMethods, regTrack);
        Objects.requireNonNull(router);
        Intrinsics.checkNotNullParameter(regTrack, "regTrack");
        Intrinsics.checkNotNullParameter(authMethods, "selectedSuggestedAccount");
        Intrinsics.checkNotNullParameter(instantAuthCallback, "instantAuthCallback");
        Intrinsics.checkNotNullParameter(authNotAllowedCallback, "authNotAllowedCallback");
        Intrinsics.checkNotNullParameter(fullAuthCallback, "fullAuthCallback");
        // Instant auth wins over full auth. An account allowing both goes to the instant callback,
        // an account listing only FULL goes to the full callback with the track, and an account
        // with neither reaches the no-auth-methods callback.
        boolean instantAuthAllowed = authMethods.isInstantAuthAllowed();
        boolean fullAuthAllowed = authMethods.allowedAuthMethods.contains(AuthResponse.AuthMethod.FULL);
        // accounts of type 6 that carry a social provider go straight to social authorization
        if (authMethods.accountType == 6) {
            SocialProvider socialProvider = authMethods.socialProvider;
            // A type 6 account without a provider falls through to the normal auth method checks.
            if (socialProvider != null) {
                // Social authorization uses a configuration made from the provider alone, and the
                // method returns before any of the three callbacks runs.
                router.showSocialAuth(true, SocialConfiguration.SocialConfigurationFactory.createConfiguration(socialProvider, null), true, null);
                return;
            }
        }
        if (instantAuthAllowed) {
            instantAuthCallback.invoke();
        } else if (fullAuthAllowed) {
            fullAuthCallback.invoke(regTrack);
        } else {
            authNotAllowedCallback.invoke();
        }
    }
}
