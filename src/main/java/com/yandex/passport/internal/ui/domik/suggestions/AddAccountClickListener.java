/*
 * Click handler for adding an account from the suggestion screen. It calls the fragment's
 * onNotMyAccount, the same action the fallback add-account listener triggers.
 */
package com.yandex.passport.internal.ui.domik.suggestions;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AddAccountClickListener implements View.OnClickListener {
    public final AccountSuggestionsFragment fragment;

    public AddAccountClickListener(AccountSuggestionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AccountSuggestionsFragment this$0 = fragment;
        AccountSuggestionsFragment.Companion companion = AccountSuggestionsFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The null check above throws before this call if no fragment was given.
        this$0.onNotMyAccount();
    }
}
