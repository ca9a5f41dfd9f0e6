/*
 * Focus listener for the email field. Unlike the card fields, it reports focus changes through the
 * analytics tracker rather than the form event callback.
 */
package app.payment.view;

import android.view.View;

import app.payment.flow2.Analytics;
import app.payment.flow2.AnalyticsEvents;
import app.payment.flow2.CardField;

import com.yandex.payment.sdk.ui.view.EmailView;

import kotlin.jvm.internal.Intrinsics;

public final class EmailFocusListener implements View.OnFocusChangeListener {
    public final EmailView view;

    @Override
    public final void onFocusChange(View focusedView, boolean hasFocus) {
        EmailView emailView = this.view;
        int i = EmailView.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(emailView, "this$0");
        AnalyticsEvents.EventBuilder companion = AnalyticsEvents.builder;
        // A field-focus event for EMAIL with the new focus state is built and sent at once by
        // report.
        Analytics.fieldFocusChanged(AnalyticsEvents.tracker, CardField.EMAIL, hasFocus, null, 4, null).report();
        // Validation runs only when focus is lost.
        if (!hasFocus) {
            emailView.validate(true);
        }
    }

    public EmailFocusListener(EmailView emailView) {
        this.view = emailView;
    }
}
