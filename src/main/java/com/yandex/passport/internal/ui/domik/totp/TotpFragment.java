/*
 * Shows the one-time code screen, whose layout comes from the design provider. onViewCreated binds
 * the code field and then connects the submit button, the Done key and text changes to this
 * fragment. The button and the Done key both lead to submitCode, which raises the interaction's
 * loading state and runs the code check as a task with separate success and error callbacks. Every
 * edit hides the current error, and onResume relies on the field already being bound.
 */
package com.yandex.passport.internal.ui.domik.totp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.yandex.passport.R;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.interaction.DomikBaseInteraction;
import com.yandex.passport.internal.interaction.TotpSubmitCallable;
import com.yandex.passport.internal.interaction.TotpErrorCallback;
import com.yandex.passport.internal.interaction.TotpSuccessCallback;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.util.EditTextWatcherAdapter;
import com.yandex.passport.legacy.async.MainThreadTask;
import com.yandex.passport.legacy.async.Task;

public class TotpFragment extends BaseDomikFragment {

    public static final String TAG = TotpFragment.class.getCanonicalName();
    public static final String FRAGMENT_TAG = TAG;
    public EditText totpEditText;

    @Override
    public BaseViewModel createStatefulViewModel(PassportProcessGlobalComponent component) {
        return createTotpViewModel();
    }

    @Override
    public DomikStatefulReporter.Screen getStatefulType() {
        return DomikStatefulReporter.Screen.TOTP;
    }

    /**
     * Returns true only for these three error codes. Null or any other string gives false, because
     * equals is called on the literals.
     */
    @Override
    public boolean isTotpErrorCode(String errorCode) {
        return "rfc_otp.invalid".equals(errorCode) ||
                "fake.rfc_otp.captcha.required".equals(errorCode) ||
                "rfc_otp.empty".equals(errorCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return inflater.inflate(getComponent().getDomikDesignProvider().totpLayout, viewGroup, false);
    }

    public TotpViewModel createTotpViewModel() {
        return getComponent().newTotpViewModel();
    }

    public final void submitCode() {
        // The text is sent exactly as typed, including when it is empty; judging its length or
        // format is left to the check.
        String trimmedText = totpEditText.getText().toString();

        DomikBaseInteraction interactor = ((TotpViewModel) viewModel).interactor;
        AuthTrack authTrack = (AuthTrack) track;
        interactor.isLoading.postValue(Boolean.TRUE);
        // The code is checked in the background; the result is delivered to the interaction
        Task task = Task.fromCallable(new TotpSubmitCallable(interactor, authTrack, trimmedText));
        // The subscription is handed to the interaction through addCancellable rather than kept by
        // the fragment. The success and error callbacks are each built with the same interaction
        // and track.
        interactor.addCancellable(new MainThreadTask<>(task)
                .subscribe(new TotpSuccessCallback(interactor, authTrack),
                        new TotpErrorCallback(interactor, authTrack)));
    }

    /** An edited code hides the error of the previous one. */
    public void clearError() {
        hideError();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus goes to the code field on every resume, and the keyboard is requested with
        // SHOW_IMPLICIT. If there is no InputMethodManager, only the keyboard request is skipped.
        totpEditText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(totpEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The field must be bound before the listeners below and before onResume, since both use
        // it.
        totpEditText = view.findViewById(R.id.edit_totp);

        submitButton.setOnClickListener(new TotpSubmitClickListener(this));

        // EditTextWatcherAdapter hands each change to TotpTextConsumer, which clears the shown
        // error.
        totpEditText.addTextChangedListener(new EditTextWatcherAdapter(new TotpTextConsumer(this)));

        totpEditText.setOnEditorActionListener(new TotpEditorActionListener(this));
    }

}
