/*
 * Runs the first-name and last-name step of registration. The skip menu item appears only for
 * plain registration with the PHONISH account type enabled, and choosing it registers with the
 * current track directly. Submitting names instead builds a track that carries them and runs the
 * suggestions interaction. onViewCreated picks the prompt text by track mode, then either prefills
 * the names from the sign-in track or moves accessibility focus to the prompt. The stateful
 * reporter is taken from the dependency container, after the base class's onCreate.
 */
package com.yandex.passport.internal.ui.domik.username;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import com.yandex.passport.R;
import com.yandex.passport.api.AccountType;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.di.DependencyContainer;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.common.CommonDomikBaseFragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public class UsernameFragment extends CommonDomikBaseFragment {
    public static final String TAG = UsernameFragment.class.getCanonicalName();

    @Override
    public BaseViewModel createStatefulViewModel(PassportProcessGlobalComponent component) {
        return createUsernameInputViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statefulReporter = DependencyContainer.getInstance().getStatefulReporter();
    }

    @Override
    public DomikStatefulReporter.Screen getStatefulType() {
        return DomikStatefulReporter.Screen.PERSONAL_INFO_ENTRY;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.passport_username, menu);

        RegTrack regTrack = (RegTrack) track;
        boolean show;
        // Skip is kept only when PHONISH is enabled in the login properties and the track's origin
        // is REGISTRATION. REGISTRATION_ACCOUNT_NOT_FOUND or any other origin hides it.
        if (regTrack.authTrack.getLoginProperties().isFeatureEnabled(AccountType.PHONISH) &&
                regTrack.mode == RegTrack.Origin.REGISTRATION) {
            show = true;
        } else {
            show = false;
        }

        if (!show) {
            MenuItem menuItem = menu.findItem(R.id.action_skip);
            menuItem.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Skip goes around the names step: registration runs on the current track without
        // withPersonalInfo, and the event is consumed.
        if (item.getItemId() == R.id.action_skip) {
            ((UsernameInputViewModel) viewModel).getRegisterInteraction().register((RegTrack) track);
            return true;
        }
        // Other items return false, so another handler can take them.
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView fioMessage = view.findViewById(R.id.text_message);
        RegTrack.Origin mode = ((RegTrack) track).mode;
        // A null mode fails here with NullPointerException before the message text is set.
        Objects.requireNonNull(mode);
        boolean isRegistration = false;
        // Both registration origins share the configurable message, and any other mode gets the
        // fixed passport_fio_auth_text.
        if (mode == RegTrack.Origin.REGISTRATION || mode == RegTrack.Origin.REGISTRATION_ACCOUNT_NOT_FOUND) {
            isRegistration = true;
        }

        if (isRegistration) {
            // Passes the username message from the visual properties, with passport_fio_text as
            // the resource given alongside it.
            app.bradenix.network.PassportUtilsKt.setTextOrResource(fioMessage, ((RegTrack) track).authTrack.getProperties().getVisualProperties().getUsernameMessage(), R.string.passport_fio_text);
        } else {
            fioMessage.setText(R.string.passport_fio_auth_text);
        }

        // Names the sign-in already knows prefill both fields and refresh them; without them, accessibility
        // focus moves to the message so screen readers announce the prompt first.
        if (((RegTrack) track).authTrack.getFirstName() != null) {
            firstNameView.setText(((RegTrack) track).authTrack.getFirstName());
            lastNameView.setText(((RegTrack) track).authTrack.getLastName());
            updateFields();
        } else {
            if (fioMessage != null) {
                fioMessage.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
            }
            if (fioMessage != null) {
                fioMessage.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
            }
        }
    }

    @Override
    public void submitPersonalInfo(String firstName, String lastName) {
        UsernameInputViewModel usernameInputViewModel = (UsernameInputViewModel) viewModel;
        // The result of withPersonalInfo goes straight to the suggestions interaction, and the
        // fragment's own track field is left as it was.
        RegTrack regTrack = ((RegTrack) track).withPersonalInfo(firstName, lastName);
        Objects.requireNonNull(usernameInputViewModel);
        // A null track fails here with a message naming regTrack, before suggestions are
        // requested.
        Intrinsics.checkNotNullParameter(regTrack, "regTrack");
        usernameInputViewModel.suggestionsInteraction.execute(regTrack);
    }

    public UsernameInputViewModel createUsernameInputViewModel() {
        return getComponent().newUsernameInputViewModel();
    }
}
