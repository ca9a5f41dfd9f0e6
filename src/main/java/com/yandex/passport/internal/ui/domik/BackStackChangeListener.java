/*
 * Keeps DomikActivity's back button and toolbar in step with the fragment back stack: on every
 * change it refreshes the back button first, then the toolbar.
 */
package com.yandex.passport.internal.ui.domik;

import com.yandex.passport.internal.ui.base.FragmentBackStack;

public final class BackStackChangeListener implements FragmentBackStack.BackStackListener {
    public final DomikActivity activity;

    public BackStackChangeListener(DomikActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged(FragmentBackStack fragmentBackStack) {
        activity.updateBackButton();
        activity.updateToolbar();
    }
}
