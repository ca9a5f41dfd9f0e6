package com.yandex.passport.internal.ui.authbytrack.acceptdialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

public final class AcceptDialogConfirmListener implements View.OnClickListener {
    public final AcceptDialogFragment fragment;

    public AcceptDialogConfirmListener(AcceptDialogFragment acceptDialogFragment) {
        this.fragment = acceptDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Publishes the accept event first, then calls dismiss(); the dismiss listener follows the
        // same order with dismissEvent.
        AcceptDialogFragment fragment = this.fragment;
        FragmentActivity activity = fragment.requireActivity();
        new ViewModelProvider(activity).get(AcceptDialogViewModel.class).acceptEvent.postValue(Boolean.TRUE);
        fragment.dismiss();
    }
}
