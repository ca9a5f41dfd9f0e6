/*
 * Switches the retry activity between its loading indicator and its content for each Boolean
 * emitted.
 */
package com.yandex.passport.internal.ui.autologin;

import com.yandex.passport.internal.ui.util.TypedObserver;

public final class LoadingVisibilityObserver implements TypedObserver {
    public final AutoLoginRetryActivity activity;

    public LoadingVisibilityObserver(AutoLoginRetryActivity autoLoginRetryActivity) {
        this.activity = autoLoginRetryActivity;
    }

    @Override // com.yandex.passport.internal.ui.util.TypedObserver
    public final void onChanged(Object obj) {
        AutoLoginRetryActivity autoLoginRetryActivity = this.activity;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // 0 is View.VISIBLE and 8 is View.GONE, so true shows only the loading view and false
        // shows only the content, never both together.
        autoLoginRetryActivity.loadingView.setVisibility(booleanValue ? 0 : 8);
        autoLoginRetryActivity.contentView.setVisibility(booleanValue ? 8 : 0);
    }
}
