/*
 * Name step of social registration. The submitted first and last names are copied into the track
 * and sent by a SocialUsernameTask, which runs in the background under the view model's username
 * interaction. Skipping works as on the other social registration screens, through a layout button
 * and a menu item that are shown only when the track allows it. onCreate fetches the stateful
 * reporter from the dependency container, so onOptionsItemSelected relies on onCreate having run.
 */
package com.yandex.passport.internal.ui.domik.social.username;

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.yandex.passport.R;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.analytics.LoginStep;
import com.yandex.passport.internal.di.DependencyContainer;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.interaction.RequestInteraction;
import com.yandex.passport.internal.interaction.SocialUsernameTask;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.common.CommonDomikBaseFragment;
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack;
import com.yandex.passport.legacy.async.Task;

public class SocialUsernameFragment extends CommonDomikBaseFragment {
    public static final String TAG = SocialUsernameFragment.class.getCanonicalName();

    /** Makes the screen for a track, as the records of the social registration router take it. */
    public static final kotlin.jvm.functions.Function1<SocialRegistrationTrack, java.util.concurrent.Callable<androidx.fragment.app.Fragment>> FACTORY =
            track -> () -> BaseDomikFragment.baseNewInstance(track, SocialUsernameFragment::new);

    @Override
    public BaseViewModel getViewModel(PassportProcessGlobalComponent global) {
        return createViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.statefulReporter = DependencyContainer.getInstance().getStatefulReporter();
        // The menu is first enabled unconditionally. createViewModel sets the flag again from the
        // frozen experiments state, so whichever of the two runs last decides.
        setHasOptionsMenu(true);
    }

    public SocialUsernameViewModel createViewModel() {
        setHasOptionsMenu(!getDomikComponent().getFrozenExperiments().isFrozen);
        return getDomikComponent().newSocialUsernameInputViewModel();
    }

    @Override
    public void submitUsername(String firstName, String lastName) {
        RequestInteraction usernameAction = ((SocialUsernameViewModel) this.viewModel).usernameAction;
        SocialRegistrationTrack track = ((SocialRegistrationTrack) currentTrack).withName(firstName, lastName);
        // Marks the interaction as in progress before the task starts, so the loading state is
        // posted ahead of any result.
        usernameAction.inProgress.postValue(Boolean.TRUE);
        // The handle returned by runAsync is registered with the interaction through
        // addCancellable.
        usernameAction.addCancellable(Task.runAsync(new SocialUsernameTask(usernameAction, track)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button skipButton = (Button) view.findViewById(R.id.button_skip);
        if (skipButton != null) {
            // The button is wired only when the layout has one. Visibility 0 is View.VISIBLE and 8
            // is View.GONE.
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
        this.statefulReporter.reportScreen();
        // On this screen the skip is reported as a LoginStep event, not as a phone step.
        this.statefulReporter.reportEvent(LoginStep.skip);
        getDomikComponent().getDomikRouter().skipSocialRegistration((SocialRegistrationTrack) currentTrack);
        return true;
    }

    @Override
    public DomikStatefulReporter.Screen getReporterScreen() {
        return DomikStatefulReporter.Screen.SOCIAL_REG_USERNAME;
    }
}
