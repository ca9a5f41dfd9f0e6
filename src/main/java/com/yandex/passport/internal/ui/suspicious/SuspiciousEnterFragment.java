/*
 * Shows a dialog about a suspicious sign-in, built from a push payload passed in the fragment
 * arguments under "push_payload", and lets the user dismiss it or go on to change the password.
 * onCreate reads the payload, cancels the matching notification, and either posts a runnable
 * straight away (for the CHANGE_PASSWORD activity action) or reports a SHOW analytics event.
 * onCreateView fills the date, place, IP and application rows from that payload, and onViewCreated
 * ties the view model's LiveData streams to listeners that hold this fragment. A web view result
 * arriving in onActivityResult carries a cookie that is handed to the view model for
 * authorization.
 */
package com.yandex.passport.internal.ui.suspicious;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;

import app.bradenix.coroutines.CoroutineUtils;

import com.yandex.passport.R;
import com.yandex.passport.internal.PassportNotifications;
import com.yandex.passport.internal.analytics.AnalyticsEvents;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.di.DependencyContainer;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.entities.Cookie;
import com.yandex.passport.internal.push.AmEventPushMessage;
import com.yandex.passport.internal.push.NotificationHelper;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.base.BaseFragment;
import com.yandex.passport.internal.ui.base.BaseViewModel;

import java.io.IOException;
import java.util.Objects;

public class SuspiciousEnterFragment extends BaseFragment {
    public static final int NONE;
    /**
     * Hidden while progressView is shown, and shown while it is hidden; handleBooleanResult
     * switches the pair.
     */
    public View dialogContentView;
    public View progressView;
    /**
     * Despite its name, this receives the bitmaps posted to the view model's avatarData.
     */
    public ImageView mapImageView;
    public TextView messageView;
    /**
     * Assigned in onCreate before super.onCreate, because createViewModel passes it to the view
     * model constructor.
     */
    public AmEventPushMessage pushPayload;
    public EventReporter2 eventReporter;

    static {
        NONE = 0;
    }

    @Override
    public BaseViewModel createViewModel(PassportProcessGlobalComponent passportProcessGlobalComponent) {
        return new SuspiciousEnterViewModel(passportProcessGlobalComponent.getImageLoadingClient(), passportProcessGlobalComponent.getAccountsRetriever(), passportProcessGlobalComponent.getPersonProfileHelper(), passportProcessGlobalComponent.getClientChooser(), passportProcessGlobalComponent.getContextUtils(), this.pushPayload, passportProcessGlobalComponent.getAuthByCookieUseCase(), passportProcessGlobalComponent.getEventReporter());
    }

    @Override
    public void handleResult(ErrorCode errorCode) {
        // Network failures only show a toast and return early, so no ERROR analytics event is sent
        // for them.
        if (errorCode.throwable instanceof IOException) {
            Toast.makeText(getContext(), R.string.passport_error_network, 1).show();
            return;
        }
        // The duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(getContext(), R.string.passport_reg_error_unknown, 1).show();
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("push_id", this.pushPayload.pushId);
        params.put("uid", String.valueOf(this.pushPayload.getUid()));
        // The full stack trace travels in the analytics parameters next to the push id and uid,
        // which identify the failing event.
        params.put("error", Log.getStackTraceString(errorCode.throwable));
        this.eventReporter.analyticsTracker.reportEvent(AnalyticsEvents.SuspiciousEnter.ERROR, params);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Only request code 1 with RESULT_OK (-1) and a non-null intent counts as success; a
        // cancelled or empty result closes the whole activity.
        if (i == 1 && i2 == -1 && intent != null) {
            Parcelable parcelableExtra = intent.getParcelableExtra("webview-result");
            if (parcelableExtra == null) {
                throw new IllegalStateException("webview-result is missing");
            }
            // The cast throws ClassCastException if the extra holds any other Parcelable type.
            Cookie cookieFromWebviewIntent = (Cookie) parcelableExtra;
            SuspiciousEnterViewModel suspiciousViewModel = (SuspiciousEnterViewModel) this.viewModel;
            // Progress is posted before authorization starts so that the dialog content is hidden
            // while the request runs.
            suspiciousViewModel.showProgressData.postValue(Boolean.TRUE);
            suspiciousViewModel.authorizeByCookie(cookieFromWebviewIntent);
        } else {
            requireActivity().finish();
        }
        super.onActivityResult(i, i2, intent);
    }

    @Override
    public void handleBooleanResult(boolean bool) {
        // A value of true shows the spinner (VISIBLE is 0) and hides the content (GONE is 8);
        // false does the reverse.
        this.dialogContentView.setVisibility(bool ? 8 : 0);
        this.progressView.setVisibility(bool ? 0 : 8);
    }

    public final void alignBaseline(View view) {
        GridLayout.LayoutParams layoutParams = (GridLayout.LayoutParams) view.getLayoutParams();
        // This replaces only the row spec, with an undefined row, span 1 and baseline alignment,
        // and keeps the column spec. The view must sit in a GridLayout, or the cast throws.
        layoutParams.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, GridLayout.BASELINE);
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void onCreate(Bundle bundle) {
        this.eventReporter = DependencyContainer.getInstance().getEventReporter();
        // A missing arguments bundle or payload makes requireNonNull throw here, so the fragment
        // cannot run without a push payload.
        AmEventPushMessage pushPayload = (AmEventPushMessage) ((Bundle) Objects.requireNonNull(getArguments())).getParcelable("push_payload");
        this.pushPayload = (AmEventPushMessage) Objects.requireNonNull(pushPayload);
        super.onCreate(bundle);
        NotificationHelper notificationHelper = DependencyContainer.getInstance().getNotificationHelper();
        // The notification id is derived from the same payload, so opening this screen removes the
        // notification that launched it.
        notificationHelper.notificationManager.cancel(PassportNotifications.NOTIFICATION_TAG, notificationHelper.getNotificationId(this.pushPayload));
        // When the activity was started for a password change, the runnable is posted to the main
        // looper rather than run at once, and no SHOW event is reported.
        if ("com.yandex.passport.internal.CHANGE_PASSWORD".equals(requireActivity().getIntent().getAction())) {
            new Handler().post(new SuspiciousProceedRunnable(this));
        } else {
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("push_id", this.pushPayload.pushId);
            params.put("uid", String.valueOf(this.pushPayload.getUid()));
            this.eventReporter.analyticsTracker.reportEvent(AnalyticsEvents.SuspiciousEnter.SHOW, params);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View viewInflate = layoutInflater.inflate(R.layout.passport_suspicious_enter_fragment, viewGroup, false);
        this.dialogContentView = viewInflate.findViewById(R.id.passport_dialog_content);
        this.progressView = viewInflate.findViewById(R.id.progress);
        TextView textView = (TextView) viewInflate.findViewById(R.id.text_date_title);
        TextView textView2 = (TextView) viewInflate.findViewById(R.id.text_date_value);
        TextView textView3 = (TextView) viewInflate.findViewById(R.id.text_place_title);
        TextView textView4 = (TextView) viewInflate.findViewById(R.id.text_place_value);
        TextView textView5 = (TextView) viewInflate.findViewById(R.id.text_ip_title);
        TextView textView6 = (TextView) viewInflate.findViewById(R.id.text_ip_value);
        TextView textView7 = (TextView) viewInflate.findViewById(R.id.text_application_title);
        TextView textView8 = (TextView) viewInflate.findViewById(R.id.text_application_value);
        this.messageView = (TextView) viewInflate.findViewById(R.id.text_message);
        this.mapImageView = (ImageView) viewInflate.findViewById(R.id.image_map);
        // The message starts out empty; the text is cleared here rather than left to whatever the
        // layout defines.
        this.messageView.setText("");
        // The minimum resolution is one day and the transition is three days, so a sign-in under
        // three days old reads as a relative day plus a time, and an older one reads as an
        // absolute date.
        textView2.setText(DateUtils.getRelativeDateTimeString(getContext(), this.pushPayload.getTimestamp(), 86400000L, 259200000L, 0));
        textView8.setText(this.pushPayload.applicationName);
        textView6.setText(this.pushPayload.ip);
        textView4.setText(this.pushPayload.place);
        // Each value and its title get a baseline row spec, so text of different sizes in the same
        // grid row lines up on one baseline.
        alignBaseline(textView2);
        alignBaseline(textView);
        alignBaseline(textView4);
        alignBaseline(textView3);
        alignBaseline(textView6);
        alignBaseline(textView5);
        alignBaseline(textView8);
        alignBaseline(textView7);
        viewInflate.findViewById(R.id.button_all_ok).setOnClickListener(new SuspiciousDismissListener(this));
        viewInflate.findViewById(R.id.button_change_password).setOnClickListener(new SuspiciousClickListener(this));
        return viewInflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((SuspiciousEnterViewModel) this.viewModel).avatarData.observe(getViewLifecycleOwner(), this.mapImageView::setImageBitmap);
        ((SuspiciousEnterViewModel) this.viewModel).accountData.observe(getViewLifecycleOwner(), new ShowPushToastListener(this));
        ((SuspiciousEnterViewModel) this.viewModel).changePasswordData.observe(getViewLifecycleOwner(), new ChangePasswordListener(this));
        ((SuspiciousEnterViewModel) this.viewModel).masterAccountData.observe(getViewLifecycleOwner(), new FinishOnAccountListener(this));
        ((SuspiciousEnterViewModel) this.viewModel).errorData.observe(getViewLifecycleOwner(), new RouteOnErrorListener(this));
    }
}
