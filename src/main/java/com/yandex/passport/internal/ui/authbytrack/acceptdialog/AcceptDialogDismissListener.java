/*
 * Click handler for the accept dialog's dismiss control: it fetches the AcceptDialogViewModel
 * scoped to the host activity, posts true to its dismissEvent, then closes the dialog.
 */
package com.yandex.passport.internal.ui.authbytrack.acceptdialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

public final class AcceptDialogDismissListener implements View.OnClickListener {
    public final AcceptDialogFragment fragment;

    public AcceptDialogDismissListener(AcceptDialogFragment acceptDialogFragment) {
        this.fragment = acceptDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AcceptDialogFragment fragment = this.fragment;
        FragmentActivity activity = fragment.requireActivity();
        // The activity scope lets observers outside the dialog receive the event after the
        // fragment is gone.
        new ViewModelProvider(activity).get(AcceptDialogViewModel.class).dismissEvent.postValue(Boolean.TRUE);
        fragment.dismiss();
    }
}
