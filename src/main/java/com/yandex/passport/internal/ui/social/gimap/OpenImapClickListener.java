/*
 * Pushes the IMAP settings screen onto the host activity's back stack when clicked, using the
 * shared ImapFragmentFactory and the IMAP fragment's tag. The cast throws if the host is not a
 * MailGIMAPActivity.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.view.View;

import com.yandex.passport.internal.ui.base.BackStackRecord;

public final class OpenImapClickListener implements View.OnClickListener {

    public final GimapResult fragment;

    public OpenImapClickListener(GimapResult fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MailGIMAPActivity) fragment.requireActivity()).pushFragment(
                new BackStackRecord(ImapFragmentFactory.INSTANCE, ImapSettingsFragment.TAG, true)
        );
    }
}
