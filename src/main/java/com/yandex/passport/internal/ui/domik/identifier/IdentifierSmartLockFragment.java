/*
 * Runs the Smart Lock step of the identifier flow. On creation it takes the Smart Lock delegate
 * from the process-wide component, starts its auth request with this fragment as the request, and
 * forwards each activity result to it. Two common view-model events are observed while the
 * fragment lives and are detached in onDestroy, where the delegate's auth is also finished. The
 * delegate reports back through onSmartLockSaveResult, which routes the result kept in the
 * arguments, or through onSmartLockReadFailed, which falls back to empty identifier parameters.
 * The smartLockRequested flag survives recreation through the saved state.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import android.content.Intent;
import android.os.Bundle;

import androidx.collection.ArrayMap;

import com.yandex.passport.internal.analytics.AnalyticsEvents;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.di.DependencyContainer;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.social.SocialAuthHandler;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.DomikArguments;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.legacy.Logger;

import kotlin.text.StringsKt;

/**
 * Класс занимается интеграцией с Smart Lock.
 */
public class IdentifierSmartLockFragment
        extends BaseDomikFragment
        implements SocialAuthHandler.SocialAuthRequest {
    public static final String TAG = IdentifierSmartLockFragment.class.getCanonicalName();

    /**
     * Assigned in onCreate, so onActivityResult and onDestroy rely on onCreate having run first.
     */
    public SocialAuthHandler delegate;
    /** {@link #delegate} under the name the smart lock listeners read it by. */
    public SocialAuthHandler smartLockDelegate;

    /**
     * Key for smartLockRequested in the saved-state bundle; onCreate also reads the arguments'
     * parcelable under this same key.
     */
    private static final String SMARTLOCK_REQUESTED = "smartlock-requested";
    /**
     * Restored from saved state (false when absent), written back in onSaveInstanceState, and
     * cleared when reading from Smart Lock fails.
     */
    public boolean smartLockRequested;
    /**
     * Routed onward once saving to Smart Lock finishes; it is null when the arguments hold no
     * parcelable under the key, and then the save path sends a diagnostic report instead.
     */
    public DomikArguments smartLockResult;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The delegate gets the result before the base class does; onCreate started it with
        // request code 0.
        delegate.handleActivityResult(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh start has no saved bundle, which leaves the flag at its default of false.
        if (savedInstanceState != null) {
            smartLockRequested = savedInstanceState.getBoolean(SMARTLOCK_REQUESTED, false);
        }
        smartLockResult = (DomikArguments) requireArguments().getParcelable(SMARTLOCK_REQUESTED);

        // The delegate has to be set before startAuthForResult below and before any activity
        // result arrives.
        delegate = DependencyContainer.getPassportProcessGlobalComponent().getSmartLockDelegate();
        smartLockDelegate = delegate;
        delegate.startAuthForResult(requireActivity(), 0, this);
        // Both observers are bound to this fragment and are removed explicitly in onDestroy.
        commonViewModel.authStartEvent.observe(this, new AuthStartObserver(this));
        commonViewModel.smartLockRequestEvent.observe(this, new SmartLockRequestHandler(this));
    }

    @Override
    public DomikStatefulReporter.Screen getStatefulReporterScreen() {
        // No stateful-reporter screen is tied to this step.
        return DomikStatefulReporter.Screen.NONE;
    }

    @Override
    public boolean shouldHandleError(String errorCode) {
        // Returns false for every code, so this screen claims no errors.
        return false;
    }

    @Override
    public BaseViewModel createViewModel(PassportProcessGlobalComponent component) {
        return getSmartLockViewModel();
    }

    public IdentifierSmartLockViewModel getSmartLockViewModel() {
        // Each call asks the domik component for a new view model; createViewModel is the caller
        // here.
        return getDomikComponent().newIdentifierSmartLockViewModel();
    }

    @Override
    public void onDestroy() {
        commonViewModel.smartLockRequestEvent.removeObservers(this);
        commonViewModel.authStartEvent.removeObservers(this);
        // Observers are detached before the delegate finishes its auth; requireActivity throws if
        // the fragment is no longer attached.
        delegate.finishAuth(requireActivity(), this);
        super.onDestroy();
    }

    /**
     * Результат сохранения данных в Smart Lock.
     */
    public void onSmartLockSaveResult(boolean success) {
        Logger.log(success
                ? "Credentials have been saved to Smart Lock"
                : "Failed to save credentials to Smart Lock");
        // A missing result cannot be routed, so a diagnostic event records the fragment's
        // lifecycle flags and the success value, and the method returns.
        if (smartLockResult == null) {
            EventReporter reporter = eventReporter.eventReporter;
            // Состояние фрагмента для диагностики
            StringBuilder builder = new StringBuilder().append("\n        isAdded = ").append(isAdded())
                    .append(",\n        isDetached = ").append(isDetached()).append(",\n        isHidden = ").append(isHidden())
                    .append(",\n        isInLayout = ").append(isInLayout()).append(",\n        isRemoving = ").append(isRemoving())
                    .append(",\n        isResumed = ").append(isResumed()).append(",\n        isStateSaved = ");
            // trimIndent strips the common leading indent, giving one "name = value," line per
            // flag, e.g. "isAdded = true," followed by "isDetached = false,".
            String fragmentState = StringsKt.trimIndent(builder.append(isStateSaved()).append(",\n        isVisible = ").append(isVisible())
                    .append(",\n    ").toString());
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("message", fragmentState);
            // Stored as text, so a failed save reports "false".
            params.put("success", String.valueOf(success));
            EventReporter tracker = reporter.analyticsTracker;
            AnalyticsEvents.DiagnosticEvent.Companion companion = AnalyticsEvents.DiagnosticEvent.Companion;
            tracker.reportEvent(AnalyticsEvents.DiagnosticEvent.smartlockResultNull, params);
            return;
        }

        DomikRouter domikRouter = getDomikComponent().getDomikRouter();
        DomikArguments result = smartLockResult;
        // Assumes the current track is an AuthTrack; any other track type throws
        // ClassCastException here.
        AuthTrack track = (AuthTrack) currentTrack;
        domikRouter.handleResult(result, track, true);
    }

    /** The arguments of this screen, where the smart lock result is kept. */
    public Bundle getArgs() {
        return requireArguments();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The view model writes its own state into the same bundle before the flag is added.
        viewModel.onSaveState(outState);
        outState.putBoolean(SMARTLOCK_REQUESTED, smartLockRequested);
    }

    /**
     * Не удалось прочитать данные из Smart Lock.
     */
    public void onSmartLockReadFailed(String error) {
        // Cleared so the saved state no longer records a request.
        smartLockRequested = false;
        Logger.log("Failed to read credentials from Smart Lock: " + error);
        // Posts identifier parameters with all three values null and the flag false, so observers
        // of identifier parameters get empty values instead of credentials.
        commonViewModel.identifierParamsEvent.postValue(new IdentifierParams(null, null, null, false));
    }
}
