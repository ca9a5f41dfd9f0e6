package com.yandex.passport.internal.ui.domik.base;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.yandex.passport.R;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.di.DependencyContainer;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.flags.FlagResolverChain;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.ErrorMapper;
import com.yandex.passport.internal.ui.base.BaseFragment;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.internal.ui.domik.DomikComponentHolder;
import com.yandex.passport.internal.ui.domik.DomikErrors;
import com.yandex.passport.internal.ui.domik.DomikViewModel;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.di.DomikComponent;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.concurrent.Callable;

/**
 * Base of the sign-in screens. A screen is made by {@link #baseNewInstance}, which puts its track
 * into the arguments; the screen takes its view model from the sign-in component of the host
 * activity, reports itself to the stateful reporter when shown, and shows the errors and loading
 * state of its view model.
 */
public abstract class BaseDomikFragment<V extends BaseViewModel, T extends BaseTrack> extends BaseFragment<V> {
    public static final String KEY_TRACK = "track";

    /** The track this screen works on, from its arguments; {@link #track} is the same object. */
    public T currentTrack;
    public T track;

    public DomikStatefulReporter statefulReporter;
    public EventReporter2 eventReporter;
    public FlagResolverChain flagRepository;

    /** The state shared by all the screens of the flow, owned by the host activity. */
    public DomikViewModel commonViewModel;

    public Button nextButton;
    public Button buttonNext;
    public Button continueButton;
    public Button actionButton;
    public View submitButton;
    public TextView errorContainer;
    public TextView textError;
    public TextView textMessage;
    public ScrollView scrollView;
    public View progress;

    /** The screen's content: what scrolls, shown while no progress hides it. */
    public View content;

    /** Makes [factory]'s screen with [track] in its arguments. */
    @SuppressWarnings("unchecked")
    public static <F extends BaseDomikFragment> F baseNewInstance(BaseTrack track, Callable<F> factory) {
        F fragment;
        try {
            fragment = factory.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Bundle arguments = new Bundle();
        arguments.putParcelable(KEY_TRACK, track);
        fragment.setArguments(arguments);
        return fragment;
    }

    /** A new screen of [track] made by [factory], under the name the password screen calls it. */
    public static <F extends BaseDomikFragment> F newInstanceWith(BaseTrack track, Callable<F> factory) {
        return baseNewInstance(track, factory);
    }

    /** The flags, under the name some screens read them by. */
    public FlagResolverChain getFeatureFlagResolver() {
        return flagRepository;
    }

    /** The sign-in component of the host activity. */
    public DomikComponent getDomikComponent() {
        return ((DomikComponentHolder) requireActivity()).getDomikComponent();
    }

    public DomikComponent getComponent() {
        return getDomikComponent();
    }

    public DomikComponent requireComponent() {
        return getDomikComponent();
    }

    public DomikComponent passportComponent() {
        return getDomikComponent();
    }

    public DomikComponent component() {
        return getDomikComponent();
    }

    public DomikComponent domikComponent() {
        return getDomikComponent();
    }

    /** The arguments the screen was made with, its track among them. */
    public Bundle getArgs() {
        return requireArguments();
    }

    public RegTrack getRegTrack() {
        return (RegTrack) currentTrack;
    }

    public AuthTrack getAuthTrack() {
        return (AuthTrack) currentTrack;
    }

    public DomikErrors getDomikErrors() {
        return viewModel instanceof BaseDomikViewModel ? ((BaseDomikViewModel) viewModel).errors : new DomikErrors();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        PassportProcessGlobalComponent global = DependencyContainer.getPassportProcessGlobalComponent();
        statefulReporter = global.getStatefulReporter();
        eventReporter = global.getEventReporter();
        flagRepository = global.getFlagRepository();
        currentTrack = (T) requireArguments().getParcelable(KEY_TRACK);
        track = currentTrack;
        commonViewModel = new ViewModelProvider(requireActivity()).get(DomikViewModel.class);
        super.onCreate(savedInstanceState);
    }

    /**
     * The view model of the screen: the subclass makes it under one of the names below, the first
     * one it overrides.
     */
    @Override
    @SuppressWarnings("unchecked")
    public V createViewModel(PassportProcessGlobalComponent component) {
        return (V) injectViewModel(component);
    }

    public BaseViewModel injectViewModel(PassportProcessGlobalComponent component) {
        return createStatefulViewModel(component);
    }

    public BaseViewModel createStatefulViewModel(PassportProcessGlobalComponent component) {
        return getViewModel(component);
    }

    public BaseViewModel getViewModel(PassportProcessGlobalComponent component) {
        return createComponentDelegate(component);
    }

    public BaseViewModel createComponentDelegate(PassportProcessGlobalComponent component) {
        throw new IllegalStateException(getClass().getName() + " makes no view model");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nextButton = view.findViewById(R.id.button_next);
        buttonNext = nextButton;
        continueButton = nextButton;
        actionButton = nextButton;
        submitButton = nextButton;
        errorContainer = view.findViewById(R.id.text_error);
        textError = errorContainer;
        textMessage = view.findViewById(R.id.text_message);
        scrollView = view.findViewById(R.id.scroll_view);
        progress = view.findViewById(R.id.progress);
        content = scrollView != null ? scrollView : view;
    }

    @Override
    public void onStart() {
        super.onStart();
        reportScreen();
    }

    /** Reports this screen as shown, when it names its screen. */
    public void reportScreen() {
        DomikStatefulReporter.Screen screen = getStatefulType();
        if (screen != null) {
            statefulReporter.reportScreen(screen, Collections.emptyMap());
        }
    }

    /**
     * The screen reported when this one is shown; a subclass names it under one of these names.
     * Null: the screen is not reported.
     */
    public DomikStatefulReporter.Screen getStatefulType() {
        return getStatefulReporterScreen();
    }

    public DomikStatefulReporter.Screen getStatefulReporterScreen() {
        return getReporterScreen();
    }

    public DomikStatefulReporter.Screen getReporterScreen() {
        return getReporterType();
    }

    public DomikStatefulReporter.Screen getReporterType() {
        return getScreenId();
    }

    public DomikStatefulReporter.Screen getScreenId() {
        return getScreenName();
    }

    public DomikStatefulReporter.Screen getScreenName() {
        return getScreen();
    }

    public DomikStatefulReporter.Screen getScreen() {
        return getCurrentScreen();
    }

    public DomikStatefulReporter.Screen getCurrentScreen() {
        return getStatefulScreen();
    }

    public DomikStatefulReporter.Screen getStatefulScreen() {
        return null;
    }

    /** The kind of flow this screen reports, for the screens that start one. */
    public DomikStatefulReporter.Type getStatefulReporterType() {
        return null;
    }

    /** Whether the back key may leave this screen. */
    public boolean isBackAllowed() {
        return true;
    }

    /** Whether the keyboard opens by itself when the screen is shown. */
    public boolean isKeyboardAutoShow() {
        return false;
    }

    /** True when [errorCode] belongs to an input field of this screen rather than to the screen. */
    public boolean isFieldError(String errorCode) {
        return isFieldErrorSupported(errorCode);
    }

    public boolean isFieldErrorSupported(String errorCode) {
        return isLoginErrorCode(errorCode) || isPasswordErrorCode(errorCode);
    }

    public boolean isLoginErrorCode(String errorCode) {
        return false;
    }

    public boolean isPasswordErrorCode(String errorCode) {
        return isTotpErrorCode(errorCode);
    }

    public boolean isTotpErrorCode(String errorCode) {
        return false;
    }

    /** Hides the error shown on the screen, once the user changes the input. */
    public void hideError() {
        if (errorContainer != null) {
            errorContainer.setVisibility(View.GONE);
        }
    }

    public void hideErrors() {
        hideError();
    }

    public void onInputChanged() {
        hideError();
    }

    /** Hides the error shown under the password field. */
    public void hidePasswordError() {
        if (errorContainer != null) {
            errorContainer.setVisibility(View.GONE);
        }
    }

    /** Focuses [input] and opens the keyboard for it; [message] is the text read out with it. */
    public void requestInputFocus(View input, TextView message) {
        showKeyboard(input, message);
    }

    public void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** True when this screen handled [errorCode] itself. */
    public boolean handleErrorCode(String errorCode) {
        return handleError(errorCode);
    }

    public boolean handleError(String errorCode) {
        return isErrorHandled(errorCode);
    }

    public boolean isErrorHandled(String errorCode) {
        return shouldHandleError(errorCode);
    }

    public boolean shouldHandleError(String errorCode) {
        return false;
    }

    /** True when this screen handled [deeplink], the link the host was opened with. */
    public boolean handleDeepLink(String deeplink) {
        return false;
    }

    @Override
    public void handleResult(ErrorCode errorCode) {
        onAuthError(errorCode);
    }

    /** "Retry" on the dialog of [errorCode]: the error goes away and the screen takes input again. */
    public void retry(ErrorCode errorCode) {
        hideError();
    }

    /**
     * Reports [errorCode] and shows it: on the screen when the screen claims it (as its own or as a
     * field's), else in a dialog whose button lets the screen take input again.
     */
    public void onAuthError(ErrorCode errorCode) {
        statefulReporter.reportError(errorCode.errorCode);
        if (handleErrorCode(errorCode.errorCode) || isFieldError(errorCode.errorCode)) {
            showError(errorCode);
        } else {
            AlertDialog dialog = new AlertDialog.Builder(requireContext())
                    .setMessage(getDomikErrors().getErrorMessage(errorCode.errorCode))
                    .setPositiveButton(R.string.passport_reg_try_again, new RetryDialogClickListener(this, errorCode))
                    .show();
            dialogs.add(new WeakReference<>(dialog));
        }
    }

    @Override
    public void handleBooleanResult(boolean loading) {
        onLoadingChanged(loading);
    }

    public void onLoadingChanged(boolean loading) {
        showProgress(loading);
    }

    public void showProgress(boolean loading) {
        if (progress != null) {
            progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        if (nextButton != null) {
            nextButton.setEnabled(!loading);
        }
    }

    public void showError(ErrorCode errorCode) {
        showErrorMessage(getDomikErrors(), errorCode.errorCode);
    }

    public void showError(ErrorMapper errors, String errorCode) {
        showErrorMessage(errors, errorCode);
    }

    /** Shows the text [errors] gives [errorCode] under the fields, or as the screen's message. */
    public void showErrorMessage(ErrorMapper errors, String errorCode) {
        TextView target = errorContainer != null ? errorContainer : textMessage;
        if (target == null) {
            return;
        }
        target.setText(errors.getErrorMessage(errorCode));
        target.setVisibility(View.VISIBLE);
    }
}
