/*
 * Observer run on the identifier fragment when a smart lock result arrives. It cancels pending
 * child coroutines of the fragment's scope, reports a successful import and re-enables the login
 * field. A result with a login puts that login in the field and either starts authorization at
 * once when autoLogin is set, or keeps the result on the fragment and in its arguments for
 * ContinueClickListener to match. A result with no login shows a smart lock hint if smart lock is
 * available. On every branch the progress and scroll view visibilities are then switched and the
 * request is marked as sent.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import android.os.Bundle;
import android.widget.EditText;

import com.yandex.passport.internal.analytics.AnalyticsFromValue;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.internal.ui.util.TypedObserver;

import java.util.Iterator;
import java.util.Objects;

import kotlin.collections.MapsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlinx.coroutines.Job;

public final class SmartLockResultListener implements TypedObserver {
    public final /* synthetic */ IdentifierFragment fragment;

    public SmartLockResultListener(IdentifierFragment identifierFragment) {
        this.fragment = identifierFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        IdentifierFragment identifierFragment = this.fragment;
        IdentifierParams identifierParams2 = (IdentifierParams) obj;
        IdentifierFragment.Factory factory = IdentifierFragment.Companion;
        Intrinsics.checkNotNullParameter(identifierFragment, "this$0");
        Intrinsics.checkNotNullParameter(identifierParams2, "result");
        // cancel the children of the fragment's coroutine job
        CoroutineContext coroutineContext = identifierFragment.coroutineScope.getCoroutineContext();
        Job job = coroutineContext.get(Job.Key);
        if (job != null) {
            Sequence<Job> children = job.getChildren();
            if (children != null) {
                for (Iterator<Job> iterator = children.iterator(); iterator.hasNext();) {
                    Job child = iterator.next();
                    child.cancel(null);
                }
            }
        }
        DomikStatefulReporter reporter = identifierFragment.statefulReporter;
        DomikStatefulReporter.Screen screen = DomikStatefulReporter.Screen.IDENTIFIER;
        Objects.requireNonNull(reporter);
        Intrinsics.checkNotNullParameter(screen, "screen");
        DomikStatefulReporter.Event event = DomikStatefulReporter.Event.SMARTLOCK_IMPORT_SUCCESS;
        // The success event is reported with an empty data map, even when the result carries no
        // login.
        reporter.reportScreenEventWithData(screen, event, MapsKt.emptyMap());
        IdentifierLayout identifierLayout = identifierFragment.ui;
        if (identifierLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            throw null;
        }
        // The field is made focusable, focusable in touch mode and enabled on every path, so even
        // an empty result leaves the user a working field.
        identifierLayout.editLogin.setFocusable(true);
        IdentifierLayout identifierLayout2 = identifierFragment.ui;
        if (identifierLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            throw null;
        }
        identifierLayout2.editLogin.setFocusableInTouchMode(true);
        IdentifierLayout identifierLayout3 = identifierFragment.ui;
        if (identifierLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            throw null;
        }
        identifierLayout3.editLogin.setEnabled(true);
        String str = identifierParams2.login;
        if (str != null) {
            IdentifierLayout identifierLayout4 = identifierFragment.ui;
            if (identifierLayout4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
                throw null;
            }
            identifierLayout4.editLogin.setText(str);
            IdentifierLayout identifierLayout5 = identifierFragment.ui;
            if (identifierLayout5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
                throw null;
            }
            EditText editText = identifierLayout5.editLogin;
            // The cursor goes after the inserted text: for an 8-character login the selection is
            // set to 8.
            editText.setSelection(editText.length());
            // With autoLogin the continue button is skipped: the track gets the login, the smart
            // lock analytics source and, when present, the password, and then authorization
            // starts.
            if (identifierParams2.autoLogin) {
                BaseTrack track = identifierFragment.currentTrack;
                Intrinsics.checkNotNullExpressionValue(track, "currentTrack");
                AuthTrack loginTrack = ((AuthTrack) track).withLogin(identifierParams2.login, false);
                AnalyticsFromValue.Companion analyticsEvent = AnalyticsFromValue.Companion;
                AuthTrack smartlockTrack = loginTrack.withAnalyticsFromValue(AnalyticsFromValue.SMARTLOCK);
                String str2 = identifierParams2.password;
                if (str2 != null) {
                    smartlockTrack = smartlockTrack.withPassword(str2);
                }
                IdentifierViewModel identifierViewModel = (IdentifierViewModel) identifierFragment.viewModel;
                Intrinsics.checkNotNullExpressionValue(identifierViewModel, "viewModel");
                identifierViewModel.startAuthorization(smartlockTrack, null);
            } else {
                // Without autoLogin the result is remembered so that ContinueClickListener can
                // reuse its password if the user submits the same login. The copy under
                // "smartlock_result" keeps it with the fragment's arguments.
                identifierFragment.smartlockResult = identifierParams2;
                Bundle args = identifierFragment.getArgs();
                Bundle bundle = new Bundle();
                bundle.putParcelable("smartlock_result", identifierParams2);
                args.putAll(bundle);
            }
        } else if (identifierFragment.isSmartlockAvailable()) {
            IdentifierLayout identifierLayout6 = identifierFragment.ui;
            if (identifierLayout6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
                throw null;
            }
            identifierFragment.showSmartlockHint(identifierLayout6.editLogin, identifierFragment.anchorView);
        }
        IdentifierLayout identifierLayout7 = identifierFragment.ui;
        if (identifierLayout7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            throw null;
        }
        // These two visibility calls run on every branch, including after authorization has
        // started in the autoLogin case.
        identifierLayout7.commonProgress.setVisibility(8);
        IdentifierLayout identifierLayout8 = identifierFragment.ui;
        if (identifierLayout8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            throw null;
        }
        identifierLayout8.scrollView.setVisibility(0);
        // The flag is set last, after the UI updates; a throw from any earlier step leaves it
        // unset.
        identifierFragment.setSmartlockRequestSent(true);
    }
}
