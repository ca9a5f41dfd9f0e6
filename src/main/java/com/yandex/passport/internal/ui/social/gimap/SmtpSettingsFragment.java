/*
 * Implements the SMTP step of the server-settings form. It edits the SMTP part of GimapParams,
 * shows an extra email field, and submits the updated state straight to the auth command. The
 * email field takes part in validation and is filled from state.email. A non-null value from it
 * replaces the state's email.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.view.View;
import android.widget.EditText;

import com.yandex.passport.R;

/**
 * Fragment to ask user for SMTP server settings
 */
public class SmtpSettingsFragment extends GimapServerPrefsBaseFragment {

    public static final String TAG = SmtpSettingsFragment.class.getSimpleName();

    @Override
    public GimapServerSettings createUiState(GimapParams state) {
        return state.smtpSettings;
    }

    @Override
    public boolean isInputValid() {
        // The SMTP form is valid only if the base checks pass and the email field also holds a
        // valid address.
        return super.isInputValid() && isEmailValid(this.getLogin());
    }

    @Override
    public void bindViews(View view) {
        setTextById(view, R.id.gimap_server_prefs_step_text, R.string.passport_gimap_server_prefs_smtp_step_text);
        setTextById(view, R.id.gimap_server_prefs_title, R.string.passport_gimap_server_prefs_smtp_title);
        setHintById(view, R.id.gimap_edit_host, R.string.passport_gimap_server_prefs_smtp_host_hint);

        // 465 is the standard SMTP-over-SSL port, set as both the default text and the hint.
        int defaultPort = 465;
        {
            String text = String.valueOf(defaultPort);
            EditText target = view.findViewById(R.id.gimap_input_port);
            target.setText(text);
            target.setHint(text);
        }

        setHintById(view, R.id.gimap_edit_login, R.string.passport_gimap_server_prefs_smtp_login_hint);
        setHintById(view, R.id.gimap_edit_password, R.string.passport_gimap_server_prefs_smtp_pass_hint);

        view.findViewById(R.id.gimap_email_title).setVisibility(View.VISIBLE);
        emailInput.setVisibility(View.VISIBLE);
        signInButton.setText(R.string.passport_login);
    }

    @Override
    public GimapParams transformState(GimapParams state) {
        String email = this.getLogin();
        // Mask 22 keeps the second, third and fifth arguments from state and replaces the email
        // and SMTP settings. A null login leaves state.email in place.
        return GimapParams.copy$default(
                state,
                email == null ? state.email : email,
                null,
                null,
                getCredentials(),
                null,
                22
        );
    }

    @Override
    public void onSignInClick(View v) {
        GimapAuthInteraction viewModel = (GimapAuthInteraction) this.viewModel;
        viewModel.authCommand.execute(
                this.updateState()
        );
    }

    @Override
    public void applyState(GimapParams state) {
        super.applyState(state);
        emailInput.getEditText().setText(state.email);
    }

    public final String getLogin() {
        // The field text is trimmed before nullIfEmpty, so surrounding spaces never reach
        // validation or the state.
        return app.bradenix.network.PassportUtilsKt.nullIfEmpty(emailInput.getEditText().getText().toString().trim());
    }
}
