/*
 * Click handler that opens the frontend client's base URL in an external viewer.
 */
package com.yandex.passport.internal.ui.domik.lite;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.network.client.FrontendClient;

public final class OpenUrlClickListener implements View.OnClickListener {
    public final LiteMessageSentFragment fragment;
    public final FrontendClient frontendClient;

    public OpenUrlClickListener(LiteMessageSentFragment fragment, FrontendClient frontendClient) {
        this.fragment = fragment;
        this.frontendClient = frontendClient;
    }

    @Override
    public final void onClick(View view) {
        Fragment this$0 = this.fragment;
        FrontendClient frontendClient = this.frontendClient;
        LiteMessageSentFragment.Companion companion = LiteMessageSentFragment.Companion;

        Activity activity = this$0.requireActivity();
        // The URL comes from the client passed at construction, not from the fragment.
        String url = frontendClient.getBaseUrl();

        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, so the viewer starts in its own task.
        intent.addFlags(268435456);
        // startActivity throws ActivityNotFoundException when no app handles the view intent.
        activity.startActivity(intent);
    }
}
