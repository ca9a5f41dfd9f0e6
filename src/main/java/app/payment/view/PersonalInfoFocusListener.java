/*
 * Focus listener for the personal info view that forces validation with true when focus leaves the
 * field. Gaining focus does nothing, and no form event or analytics is reported.
 */
package app.payment.view;

import android.view.View;

import com.yandex.payment.sdk.ui.view.PersonalInfoView;

import kotlin.jvm.internal.Intrinsics;

public final class PersonalInfoFocusListener implements View.OnFocusChangeListener {
    public final PersonalInfoView view;

    @Override
    public final void onFocusChange(View focusedView, boolean hasFocus) {
        PersonalInfoView personalInfoView = this.view;
        int i = PersonalInfoView.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(personalInfoView, "this$0");
        if (!hasFocus) {
            personalInfoView.validate(true);
        }
    }

    public PersonalInfoFocusListener(PersonalInfoView personalInfoView) {
        this.view = personalInfoView;
    }
}
