/*
 * Click handler on the SMS fragment that calls the fragment's code submission step on every click,
 * whichever view was clicked.
 */
package com.yandex.passport.internal.ui.domik.common;

import android.view.View;

public final class ResendClickListener implements View.OnClickListener {
    public final DomikSmsFragmentBase fragment;

    public ResendClickListener(DomikSmsFragmentBase domikSmsFragmentBase) {
        this.fragment = domikSmsFragmentBase;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.submitCode();
    }
}
