package com.yandex.passport.internal.ui.authbytrack.acceptdialog;

import android.view.View;

import l.o.b.t_2;
import l.q.h0;

public final class AcceptDialogDismissListener implements View.OnClickListener {
    public final AcceptDialogFragment fragment;

    public AcceptDialogDismissListener(AcceptDialogFragment acceptDialogFragment) {
        this.fragment = acceptDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mirrors the confirm listener but posts dismissEvent, so observers can tell dismissal
        // from acceptance.
        AcceptDialogFragment fragment = this.fragment;
        t_2 activity = fragment.v0();
        new h0(activity).a(AcceptDialogViewModel.class).dismissEvent.m(Boolean.TRUE);
        fragment.N0();
    }
}
