/*
 * Handles a tap on the password screen's forgot-password link. It reports the event, then opens
 * the password-restore web case in WebViewActivity. It passes along the current auth track's login
 * with blank characters stripped from both ends. The track's environment and theme set up the web
 * view, and the outcome returns to the owning fragment under request code 102.
 */
package com.yandex.passport.internal.ui.domik.password;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.yandex.passport.api.Theme;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.internal.ui.webview.WebViewActivity;
import com.yandex.passport.internal.ui.webview.webcases.WebCaseType;

import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final PasswordFragment owner;

    @Override
    public final void onClick(View view) {
        PasswordFragment owner = this.owner;
        PasswordFragment.Companion companion = PasswordFragment.companion;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        BaseTrack currentTrack = owner.currentTrack;
        Intrinsics.checkNotNullExpressionValue(currentTrack, "currentTrack");
        // The current track is assumed to be an AuthTrack. Another track type throws
        // ClassCastException.
        AuthTrack track = (AuthTrack) currentTrack;
        owner.statefulReporter.report(DomikStatefulReporter.Screen.PASSWORD_ENTRY, DomikStatefulReporter.Event.FORGOT_PASSWORD);
        // Stays null when the track has no login, so the Bundle then holds a null key-login value.
        String login = null;
        if (track.getLogin() != null) {
            String rawLogin = track.requireLogin();
            // strips leading and trailing characters up to and including the space
            int end = rawLogin.length() - 1;
            int start = 0;
            int startFound = 0;
            // This scan works in two phases. While startFound is 0, start moves right past every
            // char with code 32 or below (space and control chars). After the first other char,
            // the scan switches to moving end left until a non-blank char is met. Example: two
            // spaces, then ivan, a space and a newline (length 8). This ends with start 2 and end
            // 5, so the result is ivan.
            while (start <= end) {
                int isBlank;
                if (Intrinsics.compare(rawLogin.charAt(startFound == 0 ? start : end), 32) <= 0) {
                    isBlank = 1;
                } else {
                    isBlank = 0;
                }
                if (startFound == 0) {
                    if (isBlank == 0) {
                        startFound = 1;
                        continue;
                    }
                    start++;
                    continue;
                }
                if (isBlank == 0) {
                    break;
                }
                end--;
            }
            // end + 1 because subSequence's end is exclusive. An empty or all-blank login leaves
            // start past end (three spaces give start 3, end 2), so this yields an empty string,
            // not null.
            login = rawLogin.subSequence(start, end + 1).toString();
        }
        Environment environment = track.getEnvironment();
        Context context = owner.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Theme theme = track.getProperties().theme;
        WebCaseType webCase = WebCaseType.WEB_RESTORE_PASSWORD;
        Bundle bundle = new Bundle();
        bundle.putString("key-login", login);
        // Request code 102 tags the restore flow's result when it comes back to the fragment.
        owner.startActivityForResult(WebViewActivity.createIntent(environment, context, theme, webCase, bundle), 102);
    }

    public ForgotPasswordClickListener(PasswordFragment passwordFragment) {
        this.owner = passwordFragment;
    }
}
