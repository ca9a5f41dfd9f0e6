/*
 * Builds the account suggestions screen for a RegTrack, then adds the AuthResponse holding the
 * suggested accounts to the arguments that baseNewInstance created.
 */
package com.yandex.passport.internal.ui.domik;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.network.response.AuthResponse;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.suggestions.AccountSuggestionsFragment;

import java.util.concurrent.Callable;

public final class SuggestionsFragmentFactory implements Callable {
    public final RegTrack regTrack;
    public final AuthResponse suggestedAccounts;

    public SuggestionsFragmentFactory(RegTrack regTrack, AuthResponse suggestedAccounts) {
        this.regTrack = regTrack;
        this.suggestedAccounts = suggestedAccounts;
    }

    @Override
    public final Object call() {
        Callable callable = AccountSuggestionsFragment::new;
        BaseDomikFragment baseFragment = BaseDomikFragment.baseNewInstance(regTrack, callable);
        Fragment fragment = (AccountSuggestionsFragment) baseFragment;
        // requireArguments throws IllegalStateException if no arguments were set, so a missing
        // Bundle fails here and the suggestions are never silently dropped.
        fragment.requireArguments().putParcelable("suggested_accounts", suggestedAccounts);
        return fragment;
    }
}
