/*
 * Fragment for the relogin screen. It gets its view model from the Domik component and inflates
 * the layout chosen by the design provider. Once the view exists it tints the progress bar and
 * copies the account-changing flag from its arguments into the view model. Then it starts the
 * relogin for its auth track. Auth errors go to the view model's onError together with the current
 * track. Every deep link is reported as handled.
 */
package com.yandex.passport.internal.ui.domik.relogin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import app.bradenix.network.PassportUtilsKt;

import com.yandex.passport.R;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;

import java.util.Objects;

import kotlinx.coroutines.Dispatchers;

public class ReloginFragment extends BaseDomikFragment {

    /**
     * The canonical class name serves as the tag for this fragment.
     */
    public static final String TAG = ReloginFragment.class.getCanonicalName();

    @Override
    public BaseViewModel createComponentDelegate(PassportProcessGlobalComponent component) {
        return createReloginViewModel();
    }

    @Override
    public void onAuthError(ErrorCode domikResult) {
        ((ReloginViewModel) viewModel).onError((AuthTrack) track, domikResult);
    }

    @Override
    public DomikStatefulReporter.Screen getCurrentScreen() {
        return DomikStatefulReporter.Screen.RELOGIN;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getDomikComponent().getDomikDesignProvider().reloginLayout;
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(layoutId, container, false);
    }

    public ReloginViewModel createReloginViewModel() {
        return getDomikComponent().newReloginViewModel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ProgressBar progressBar = view.findViewById(R.id.progress);

        PassportUtilsKt.tintProgressBar(requireContext(), progressBar, R.color.passport_progress_bar);

        ReloginViewModel reloginViewModel = (ReloginViewModel) viewModel;
        AuthTrack authTrack = (AuthTrack) track;
        Bundle arguments = this.getArguments();
        // Throws if the fragment was created without arguments, so callers must always supply a
        // bundle.
        Objects.requireNonNull(arguments);
        // A missing key reads as false, so account changing is off unless it is set explicitly.
        boolean isAccountChangingAllowed = arguments.getBoolean("is_account_changing_allowed", false);
        // The flag is set before startRelogin so the relogin begins with it already in place.
        reloginViewModel.isAccountChangingAllowed = isAccountChangingAllowed;
        // Launches the relogin on the view model's scope.
        reloginViewModel.startRelogin(authTrack);
    }

    @Override
    public boolean handleDeepLink(String deeplink) {
        // Always returns true, so every deep link counts as handled on this screen.
        return true;
    }

}
