/*
 * SMS code step of social registration, built on the shared SMS fragment base. It creates its view
 * model from the domik component. It offers skipping through a layout button and an options menu
 * item, each shown only when the current track allows skipping. The menu exists only while
 * experiments are not frozen.
 */
package com.yandex.passport.internal.ui.domik.social.sms;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.yandex.passport.R;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.analytics.PhoneConfirmStep;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.common.DomikSmsFragmentBase;
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack;

public class SocialRegSmsFragment extends DomikSmsFragmentBase {
    public static final String TAG = SocialRegSmsFragment.class.getCanonicalName();

    public SocialSmsCodeViewModel createViewModel() {
        // Enables the options menu, including its skip item, only when experiments are not frozen.
        setHasOptionsMenu(!getDomikComponent().getFrozenExperiments().isFrozen);
        return getDomikComponent().newSocialRegSmsViewModel();
    }

    @Override
    public BaseViewModel getViewModel(PassportProcessGlobalComponent global) {
        return createViewModel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button skipButton = (Button) view.findViewById(R.id.button_skip);
        // The skip button is optional in the layout. Visibility 0 is View.VISIBLE and 8 is
        // View.GONE, picked from the track's skip permission.
        if (skipButton != null) {
            skipButton.setOnClickListener(new SkipClickListener(this));
            skipButton.setVisibility(((SocialRegistrationTrack) currentTrack).isSkipAllowed() ? 0 : 8);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.passport_social_reg, menu);
        menu.findItem(R.id.action_skip).setVisible(((SocialRegistrationTrack) currentTrack).isSkipAllowed());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.action_skip) {
            return false;
        }
        // Reports the screen and the PhoneConfirmStep skip event before routing to the skip.
        this.statefulReporter.reportScreen();
        this.statefulReporter.reportEvent(PhoneConfirmStep.skip);
        getDomikComponent().getDomikRouter().skipSocialRegistration((SocialRegistrationTrack) currentTrack);
        return true;
    }

    @Override
    public DomikStatefulReporter.Screen getReporterScreen() {
        return DomikStatefulReporter.Screen.SOCIAL_REG_SMSCODE;
    }
}
