/*
 * Click listener that treats a tap on its view as an up action, forwarding it to
 * DomikActivity.onSupportNavigateUp and ignoring the returned flag.
 */
package com.yandex.passport.internal.ui.domik;

import android.view.View;

public final class NavigateUpClickListener implements View.OnClickListener {
    public final DomikActivity activity;

    public NavigateUpClickListener(DomikActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onSupportNavigateUp();
    }
}
