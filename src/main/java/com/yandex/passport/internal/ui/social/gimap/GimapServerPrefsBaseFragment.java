/*
 * Base screen for typing IMAP server settings by hand, extended by fragments that supply their own
 * labels and sign-in behaviour. onCreateView inflates the shared layout and binds the host, port,
 * SSL, login, password and email fields. It attaches one shared text watcher and an SSL listener,
 * both built around this fragment, then lets the subclass finish binding in bindViews. applyState
 * fills the fields from settings that the subclass derives in createUiState, and getCredentials
 * reads them back. onAuthError shows an error title and hint. Button and error state are written
 * to the fragment arguments on save and read back in restoreArguments.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import com.yandex.passport.R;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.util.EditTextWatcherAdapter;
import com.yandex.passport.internal.ui.util.PasswordVisibilityToggle;
import com.yandex.passport.internal.widget.InputFieldView;

import java.util.Objects;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Fragment with manually entered IMAP server preferences:
 * host, port, SSL, login and password.
 */
public abstract class GimapServerPrefsBaseFragment extends BaseGimapFragment {
    public static final int ZERO = 0;

    public Button signInButton;

    public TextView errorTitleView;

    public TextView errorTextView;


    public EditText hostInput;
    public EditText portInput;
    public Switch sslSwitch;
    public InputFieldView loginInput;
    public InputFieldView passwordInput;
    public InputFieldView emailInput;

    /**
     * Method that should called when user pressed sign in button
     *
     * @param view that raised an event
     */
    public abstract void onSignInClick(View view);

    /**
     * Builds the server settings shown by this fragment from {@code extAuthCredits}.
     *
     * @param extAuthCredits source of ui state that must be represented by this fragment
     */
    public abstract GimapServerSettings createUiState(GimapParams extAuthCredits);

    /**
     * Unless a subclass overrides this, sign-in from every screen built on this class goes through
     * GimapAuthInteraction.performAuth, wired to the shared view model, event reporter and login
     * controller.
     */
    @Override
    public BaseViewModel createViewModel(PassportProcessGlobalComponent component) {
        return new GimapAuthInteraction(getViewModel(),
                component.getEventReporter(),
                component.getLoginController());
    }

    /**
     * Host, login and password are always written, even when null. Port and SSL are skipped when
     * the state has no value, so those fields keep what they already show.
     */
    @Override
    public void applyState(GimapParams credits) {
        GimapServerSettings state = createUiState(credits);

        hostInput.setText(state.host);

        if (state.port != null) {
            portInput.setText(state.port);
        }

        loginInput.getEditText().setText(state.login);

        passwordInput.getEditText().setText(state.password);

        if (state.ssl != null) {
            sslSwitch.setChecked(state.ssl);
        }
    }

    @Override
    public void onAuthError(ErrorCode error) {
        // Only errors accepted by disablesSignIn turn the button off; this method never turns it
        // back on.
        if (ErrorCode.disablesSignIn(error)) {
            signInButton.setEnabled(false);
        }

        errorTitleView.setText(error.message);

        // The hint is picked by the enum ordinal, so reordering the ErrorCode constants changes
        // which text each error gets; any ordinal not listed falls to the common text.
        switch (error.ordinal()) {
            case 5:
                errorTextView.setText(R.string.passport_gimap_server_prefs_bad_email_err_text);
                break;
            case 7:
            case 8:
            case 11:
                errorTextView.setText(R.string.passport_gimap_ask_admin);
                break;
            case 9:
            case 10:
            case 13:
                errorTextView.setText(R.string.passport_gimap_try_later);
                break;
            default:
                errorTextView.setText(R.string.passport_gimap_server_prefs_err_common_text);
                break;
        }

        // Title and text are always shown together, which is why save and restore track only one
        // visibility for both.
        errorTitleView.setVisibility(View.VISIBLE);
        errorTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void restoreArguments(Bundle state) {
        // Without a saved value the button keeps its current enabled state.
        if (state.containsKey("gimap_sign_in_button_enabled")) {
            signInButton.setEnabled(state.getBoolean("gimap_sign_in_button_enabled", false));
        }

        // A missing key means GONE, so a screen without saved state starts with the error views
        // hidden.
        int visibility = state.getInt("show_error", View.GONE);

        errorTitleView.setVisibility(visibility);
        errorTextView.setVisibility(visibility);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the base class is discarded; the layout inflated below is the one
        // used.
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.passport_fragment_gimap_server_prefs, container, false);

        hostInput = view.findViewById(R.id.gimap_edit_host);

        ViewGroup portInputContainer = view.findViewById(R.id.gimap_input_port_container);

        portInput = portInputContainer.findViewById(R.id.gimap_input_port);

        // Tint the port container background with the edit text container color
        int tintColorRes = R.color.passport_tint_edittext_container;
        // The container's existing background drawable is tinted with the container color list and
        // set back on the container.
        Drawable background = portInputContainer.getBackground();
        DrawableCompat.setTintList(background, ContextCompat.getColorStateList(requireContext(), tintColorRes));
        ViewCompat.setBackground(portInputContainer, background);

        // Clicks on the container and focus changes on the field go to separate listeners, one
        // given this fragment and the other the container.
        portInputContainer.setOnClickListener(new FocusClickListener(this));

        portInput.setOnFocusChangeListener(new FocusInvalidateListener(portInputContainer));

        ViewGroup sslSwitchContainer = view.findViewById(R.id.gimap_checkbox_ssl_container);

        sslSwitch = view.findViewById(R.id.gimap_checkbox_ssl);
        sslSwitch.setOnCheckedChangeListener(sslCheckedListener);

        sslSwitchContainer.setOnClickListener(new ToggleClickListener(this));

        loginInput = view.findViewById(R.id.gimap_input_login);

        passwordInput = view.findViewById(R.id.gimap_input_password);

        emailInput = view.findViewById(R.id.input_email);

        // One watcher instance serves all five text fields, so an edit in any of them reaches the
        // same callback.
        loginInput.getEditText().addTextChangedListener(textWatcher);

        passwordInput.getEditText().addTextChangedListener(textWatcher);

        emailInput.getEditText().addTextChangedListener(textWatcher);

        portInput.addTextChangedListener(textWatcher);

        hostInput.addTextChangedListener(textWatcher);

        View passwordToggle = view.findViewById(R.id.gimap_button_password_masking);

        passwordToggle.setOnClickListener(new PasswordVisibilityToggle(passwordInput.getEditText()));

        signInButton = view.findViewById(R.id.button_sign_in);

        // The button delegates straight to the subclass's onSignInClick.
        signInButton.setOnClickListener(this::onSignInClick);

        errorTitleView = view.findViewById(R.id.error_title);

        errorTextView = view.findViewById(R.id.error_text);

        // Runs last, so the subclass sees every shared field already bound and every shared
        // listener already attached.
        bindViews(view);

        return view;
    }

    /**
     * Only the login is trimmed before nullIfEmpty; host, port and password go through as typed.
     * SSL comes straight from the switch and is never null here. The email field is not part of
     * the result.
     */
    public GimapServerSettings getCredentials() {
        String host = app.bradenix.network.PassportUtilsKt.nullIfEmpty(hostInput.getText()
                .toString());
        String port = app.bradenix.network.PassportUtilsKt.nullIfEmpty(portInput.getText()
                .toString());
        boolean ssl = sslSwitch.isChecked();
        String login = app.bradenix.network.PassportUtilsKt.nullIfEmpty(loginInput.getEditText().getText().toString().trim());
        String password = app.bradenix.network.PassportUtilsKt.nullIfEmpty(passwordInput.getEditText().getText().toString());

        return new GimapServerSettings(host, port, ssl, login, password);
    }

    /**
     * Rebuilds the settings on every call and leaves the decision to isComplete.
     */
    public boolean isInputValid() {
        return getCredentials().isComplete();
    }

    /**
     * Binds the views of the concrete fragment.
     * It will be called at the end of {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)  onCreateView}
     *
     * @param rootView view inflated in {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)  onCreateView}
     */
    public abstract void bindViews(View rootView);

    /**
     * Simple convenience method.
     *
     * @param rootView parent of view to update
     * @param id       view id
     * @param hint     id of hint string resource
     */
    public void setHintById(View rootView, int id, int hint) {
        EditText view = rootView.findViewById(id);

        view.setHint(hint);
    }

    /**
     * Simple convenience method.
     *
     * @param rootView parent of view to update
     * @param id       view id
     * @param text     id of text string resource
     */
    public void setTextById(View rootView, int id, int text) {
        TextView view = rootView.findViewById(id);

        view.setText(text);
    }

    /**
     * Field initialisers run at construction, so this watcher exists before onCreateView attaches
     * it.
     */
    public final TextWatcher textWatcher = new EditTextWatcherAdapter(new TextChangeListener(this));

    public final CompoundButton.OnCheckedChangeListener sslCheckedListener = new CheckedChangeEnabler(this);

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The state bundle is only validated. Button and error state go into the fragment
        // arguments instead, under the keys that restoreArguments reads.
        ArgumentValidator.validate(outState);

        // signInButton is null until onCreateView has run, and then nothing is stored. Once views
        // exist, the arguments must be set, or requireNonNull throws.
        if (signInButton != null) {
            Bundle arguments = getArguments();
            Objects.requireNonNull(arguments);
            arguments.putBoolean("gimap_sign_in_button_enabled", signInButton.isEnabled());
            arguments.putInt("show_error", errorTitleView.getVisibility());
        }
    }
}
