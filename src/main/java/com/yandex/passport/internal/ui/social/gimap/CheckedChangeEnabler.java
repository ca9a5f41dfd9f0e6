/*
 * Re-evaluates the whole form each time a compound button flips, and enables the fragment's
 * sign-in button only while isInputValid passes.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.widget.CompoundButton;

public final class CheckedChangeEnabler implements CompoundButton.OnCheckedChangeListener {
    public final GimapServerPrefsBaseFragment fragment;

    public CheckedChangeEnabler(GimapServerPrefsBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The isChecked value is ignored; validity is recomputed from the fragment's full input on
        // every change.
        fragment.signInButton.setEnabled(fragment.isInputValid());
    }
}
