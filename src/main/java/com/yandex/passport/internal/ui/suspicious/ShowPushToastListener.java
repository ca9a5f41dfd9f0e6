/*
 * Observer that sets the fragment's message view to the push toast text, formatted with the
 * received account's display name. It expects a PassportAccount value and an already bound
 * messageView; otherwise the cast or the setText call fails.
 */
package com.yandex.passport.internal.ui.suspicious;

import android.widget.TextView;

import com.yandex.passport.R;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.ui.util.TypedObserver;

public final class ShowPushToastListener implements TypedObserver {
    public final SuspiciousEnterFragment fragment;

    public ShowPushToastListener(SuspiciousEnterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        SuspiciousEnterFragment enterFragment = this.fragment;
        String displayName = ((PassportAccount) it).getDisplayName();
        String value = enterFragment.getString(R.string.passport_push_toast_text, displayName);
        TextView messageView = enterFragment.messageView;
        messageView.setText(value);
    }
}
