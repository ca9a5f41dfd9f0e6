/*
 * Shows the social registration step for setting a login and password, on top of the shared
 * login-password screen. onViewCreated trims the layout according to the track's social mode and
 * whether a password is already set. submitLoginPassword passes input to the view model's social
 * auth interaction. Skipping is offered as a menu item and as an optional button, each shown only
 * when the track allows it.
 */
package com.yandex.passport.internal.ui.domik.social.password_creation;

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.yandex.passport.R;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.analytics.RegSkipStep;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.common.BaseLoginPasswordFragment;
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack;

import kotlin.jvm.internal.Intrinsics;

public class SocialPasswordCreationFragment extends BaseLoginPasswordFragment {
    public static final String TAG = SocialPasswordCreationFragment.class.getCanonicalName();

    /** Makes the screen for a track, as the records of the social registration router take it. */
    public static final kotlin.jvm.functions.Function1<SocialRegistrationTrack, java.util.concurrent.Callable<androidx.fragment.app.Fragment>> FACTORY =
            track -> () -> BaseDomikFragment.baseNewInstance(track, SocialPasswordCreationFragment::new);

    @Override
    public BaseViewModel createViewModel(PassportProcessGlobalComponent passportProcessGlobalComponent) {
        return createViewModel();
    }

    public SocialPasswordCreationViewModel createViewModel() {
        // The options menu is switched on only when the frozen experiments don't hide it; with it
        // off, onCreateOptionsMenu is never invoked.
        setHasOptionsMenu(!getDomikComponent().getFrozenExperiments().hideOptionsMenu);
        return getDomikComponent().newSocialRegPasswordCreationViewModel();
    }

    @Override
    public DomikStatefulReporter.Screen getStatefulType() {
        return DomikStatefulReporter.Screen.SOCIAL_REG_CREDENTIALS;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.passport_social_reg, menu);
        // The skip item is always inflated, but it is visible only when the track allows skipping.
        menu.findItem(R.id.action_skip).setVisible(((SocialRegistrationTrack) this.currentTrack).isSkipAllowed());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Any other item returns false, so other handlers can still take it.
        if (menuItem.getItemId() != R.id.action_skip) {
            return false;
        }
        // Two reports come before routing: a generic skip, and the registration step marked as
        // skipped.
        this.statefulReporter.reportSkip();
        this.statefulReporter.reportRegStep(RegSkipStep.skip);
        getDomikComponent().getDomikRouter().skipSocialRegistration((SocialRegistrationTrack) this.currentTrack);
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // 8 is View.GONE and 0 is View.VISIBLE, the values the visibility calls below pass.
        int i2 = 8;
        // In complete_social mode the login field and its suggestions are hidden, and the message
        // asks only for credentials; if a password is also present, the block below replaces that
        // message.
        if (Intrinsics.areEqual("complete_social", ((SocialRegistrationTrack) this.currentTrack).socialMode)) {
            view.findViewById(R.id.layout_login).setVisibility(8);
            this.recyclerSuggestions.setVisibility(8);
            this.textMessage.setText(R.string.passport_social_registration_with_login_credentials_text);
        }
        // With a password already on the track only the login is asked for
        if (((SocialRegistrationTrack) this.currentTrack).getPassword() != null) {
            view.findViewById(R.id.layout_password).setVisibility(8);
            view.findViewById(R.id.edit_password).setVisibility(8);
            this.textMessage.setText(R.string.passport_registration_create_login);
            updateMessageLayout(this.content, this.textMessage);
        }
        Button button = (Button) view.findViewById(R.id.button_skip);
        // The skip button is optional in the layout, so when it is absent, skipping is left to the
        // menu.
        if (button != null) {
            button.setOnClickListener(new SkipClickListener(this));
            button.setVisibility(((SocialRegistrationTrack) this.currentTrack).isSkipAllowed() ? 0 : i2);
        }
    }

    /**
     * Login and password go straight to the social auth interaction with the current track; that
     * interaction's callback in the view model reports success or errors.
     */
    @Override
    public void submitLoginPassword(String str, String str2) {
        ((SocialPasswordCreationViewModel) this.viewModel).socialRegInteractor.startSocialAuth((SocialRegistrationTrack) this.currentTrack, str, str2);
    }
}
