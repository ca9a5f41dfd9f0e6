/*
 * Click handler that opens the device's system settings screen from the web view activity, sending
 * the android.settings.SETTINGS intent action through UiUtils.
 */
package com.yandex.passport.internal.ui.webview;

import android.content.Intent;
import android.view.View;

import shared.helpers.ui.intents.UiUtils;

public final class OpenSettingsClickListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public OpenSettingsClickListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WebViewActivity activity = this.activity;
        UiUtils.startActivity(activity, new Intent("android.settings.SETTINGS"));
    }
}
