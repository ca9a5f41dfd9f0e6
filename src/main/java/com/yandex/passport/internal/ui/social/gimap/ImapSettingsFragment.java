/*
 * Implements the IMAP step of the server-settings form on top of the shared base fragment. Its UI
 * state is the IMAP part of GimapParams, and edits are folded back into it. transformState also
 * fills a missing SMTP host, login or password from the IMAP values. Signing in sends blank SMTP
 * settings, and an SMTP_INCOMPLETE_PARAMS error moves the user to the SMTP screen.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.view.View;
import android.widget.EditText;

import com.yandex.passport.R;
import com.yandex.passport.internal.ui.base.BackStackRecord;
import kotlin.text.StringsKt;

/**
 * Fragment to ask user for IMAP server settings
 */
public class ImapSettingsFragment extends GimapServerPrefsBaseFragment {

    public static final String TAG = ImapSettingsFragment.class.getSimpleName();

    @Override
    public GimapServerSettings createUiState(GimapParams state) {
        return state.imapSettings;
    }

    @Override
    public void bindViews(View view) {
        setTextById(view, R.id.gimap_server_prefs_step_text, R.string.passport_gimap_server_prefs_imap_step_text);
        setTextById(view, R.id.gimap_server_prefs_title, R.string.passport_gimap_server_prefs_imap_title);
        setHintById(view, R.id.gimap_edit_host, R.string.passport_gimap_server_prefs_imap_host_hint);

        // 993 is the standard IMAP-over-SSL port. It is set as both the text and the hint, so an
        // untouched field already holds a value.
        int defaultPort = 993;
        {
            String text = String.valueOf(defaultPort);
            EditText target = view.findViewById(R.id.gimap_input_port);
            target.setText(text);
            target.setHint(text);
        }

        setHintById(view, R.id.gimap_edit_login, R.string.passport_gimap_server_prefs_imap_login_hint);
        setHintById(view, R.id.gimap_edit_password, R.string.passport_gimap_server_prefs_imap_pass_hint);
    }

    @Override
    public GimapParams transformState(GimapParams state) {
        GimapServerSettings imapSettings = getCredentials();
        GimapServerSettings smtpSettings = state.smtpSettings;

        // Missing SMTP values are taken from the IMAP settings
        String host = smtpSettings.host;
        // Only a null SMTP host is derived: each case-insensitive "imap" in the IMAP host becomes
        // "smtp", so "IMAP.mail.example" gives "smtp.mail.example". A null IMAP host leaves it
        // null.
        if (host == null) {
            host = imapSettings.host != null
                    ? StringsKt.replace(imapSettings.host, "imap", "smtp", true)
                    : null;
        }
        String login = smtpSettings.login == null ? imapSettings.login : smtpSettings.login;
        String password = smtpSettings.password == null ? imapSettings.password : smtpSettings.password;
        // Mask 6 keeps the second and third fields of the old SMTP settings and replaces host,
        // login and password.
        GimapServerSettings newSmtpSettings = GimapServerSettings.copy$default(
                smtpSettings, host, null, null, login, password, 6);

        // Mask 17 keeps the first and fifth arguments from state. The IMAP password goes into the
        // second slot, beside the new IMAP and SMTP settings.
        return GimapParams.copy$default(state, null, imapSettings.password, imapSettings, newSmtpSettings, null, 17);
    }

    @Override
    public void onSignInClick(View v) {
        GimapAuthInteraction viewModel = (GimapAuthInteraction) this.viewModel;
        // Mask 23 keeps every argument of the updated state except the fourth, so the SMTP
        // settings sent for authentication are all null.
        viewModel.authCommand.execute(
                GimapParams.copy$default(
                        this.updateState(),
                        null,
                        null,
                        null,
                        new GimapServerSettings(null, null, null, null, null),
                        null,
                        23
                )
        );
    }

    @Override
    public void onAuthError(ErrorCode error) {
        if (error == ErrorCode.SMTP_INCOMPLETE_PARAMS) {
            errorTitleView.setVisibility(View.GONE);
            errorTextView.setVisibility(View.GONE);
            ((MailGIMAPActivity) requireActivity()).pushFragment(
                    new BackStackRecord(
                            SmtpFragmentFactory.INSTANCE,
                            SmtpSettingsFragment.TAG,
                            true
                    )
            );
        } else {
            super.onAuthError(error);
        }
    }
}
