package com.yandex.passport.internal.ui.authbytrack.acceptdialog;

import android.view.View;

import l.o.b.t_2;
import l.q.h0;

public final class AcceptDialogConfirmListener implements View.OnClickListener {
    public final AcceptDialogFragment fragment;

    public AcceptDialogConfirmListener(AcceptDialogFragment acceptDialogFragment) {
        this.fragment = acceptDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Publishes the accept event first, then calls N0; the dismiss listener follows the same
        // order with dismissEvent.
        AcceptDialogFragment fragment = this.fragment;
        t_2 activity = fragment.v0();
        new h0(activity).a(AcceptDialogViewModel.class).acceptEvent.m(Boolean.TRUE);
        fragment.N0();
    }
}
