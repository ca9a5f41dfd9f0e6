package com.yandex.passport.internal.ui.social.gimap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.yandex.passport.R;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.widget.InputFieldView;

import app.bradenix.network.PassportUtilsKt;

/**
 * The first screen of the mail sign-in: the address, then its password. Continue first looks up
 * the address's provider; an address of a provider with a sign-in of its own goes back to the
 * caller, any other is signed in to with the password. After a failure the user may set the
 * servers up by hand (the IMAP settings screen).
 */
public class GimapResult extends BaseGimapFragment<BaseViewModel> {

    public static final String TAG = GimapResult.class.getSimpleName();

    /** The steps of the screen, in the order ContinueClickListener expects. */
    public enum Status2 {
        /** Only the address is asked for; continue looks up its provider. */
        EMAIL,
        /** The address and its password are asked for; continue signs in. */
        LOGIN,
        /** Signing in failed: the error shows, and the servers may be set up by hand. */
        ERROR
    }

    public Status2 currentState = Status2.EMAIL;
    public View rootView;
    public InputFieldView emailInput;
    public InputFieldView passwordInput;
    public TextView errorView;
    public Button continueButton;
    public Button serverPrefsButton;

    @Override
    public BaseViewModel createViewModel(PassportProcessGlobalComponent component) {
        return new GimapAuthTask(getViewModel(), component.getEventReporter(), component.getLoginController());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.passport_fragment_gimap_sign_in, container, false);
        rootView = view;
        emailInput = view.findViewById(R.id.gimap_input_email);
        passwordInput = view.findViewById(R.id.gimap_input_sign_in_password);
        errorView = view.findViewById(R.id.gimap_sign_in_error);
        continueButton = view.findViewById(R.id.gimap_button_continue);
        serverPrefsButton = view.findViewById(R.id.gimap_button_server_prefs);
        continueButton.setOnClickListener(new ContinueClickListener(this));
        serverPrefsButton.setOnClickListener(new OpenImapClickListener(this));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((GimapAuthTask) viewModel).status.observe(getViewLifecycleOwner(), new LoginStateObserver(this));
    }

    /** The address entered, trimmed; null when empty. */
    public String getEmail() {
        return PassportUtilsKt.nullIfEmpty(emailInput.getEditText().getText().toString().trim());
    }

    /** The password entered, as typed; null when empty. */
    public String getPassword() {
        return PassportUtilsKt.nullIfEmpty(passwordInput.getEditText().getText().toString());
    }

    /** Shows the views of {@code status}. */
    public void switchState(Status2 status, View view) {
        currentState = status;
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.putSerializable("current_state", status);
        }
        if (view == null) {
            return;
        }
        passwordInput.setVisibility(status == Status2.EMAIL ? View.GONE : View.VISIBLE);
        serverPrefsButton.setVisibility(status == Status2.ERROR ? View.VISIBLE : View.GONE);
        if (status != Status2.ERROR) {
            errorView.setVisibility(View.GONE);
        }
        continueButton.setText(status == Status2.EMAIL ? R.string.passport_gimap_next : R.string.passport_login);
    }

    /** The error shows under the form; the task has moved the screen to ERROR. */
    @Override
    public void onAuthError(ErrorCode errorCode) {
        errorView.setText(errorCode.message);
        errorView.setVisibility(View.VISIBLE);
    }

    /** The address and password entered replace the ones in the state (mask 28 keeps the rest). */
    @Override
    public GimapParams transformState(GimapParams state) {
        return GimapParams.copy$default(state, getEmail(), getPassword(), null, null, null, 28);
    }

    @Override
    public void applyState(GimapParams state) {
        emailInput.getEditText().setText(state.email);
        passwordInput.getEditText().setText(state.password);
    }

    /** Opens in the step the arguments name ("current_state"), the first one without it. */
    @Override
    public void restoreArguments(Bundle arguments) {
        Object state = arguments.getSerializable("current_state");
        switchState(state instanceof Status2 ? (Status2) state : Status2.EMAIL, rootView);
    }
}
