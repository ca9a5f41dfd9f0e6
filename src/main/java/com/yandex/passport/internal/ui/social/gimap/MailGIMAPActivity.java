package com.yandex.passport.internal.ui.social.gimap;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.passport.R;
import com.yandex.passport.internal.analytics.AnalyticsEvents;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.di.DependencyContainer;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.base.BackStackActivity;
import com.yandex.passport.internal.ui.base.BackStackRecord;

/**
 * Signs in to a mail account of another provider: by its address and password, or by its IMAP and
 * SMTP servers set up by hand, through the backend. Ends with RESULT_OK and the account
 * (MasterAccountResultListener), or with the address and the provider to sign in to it with
 * (ReloginResultListener). Started with the login properties in its extras (LoginProperties.KEY).
 */
public class MailGIMAPActivity extends BackStackActivity {

    /** The state the screens share, under {@link #STATE_KEY} across recreation. */
    public static final String STATE_KEY = "gimap_state";

    public LoginProperties properties;
    public EventReporter2 eventReporter2;
    public GimapViewModel viewModel;
    public PassportProcessGlobalComponent component;
    public GimapParams hintSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        component = DependencyContainer.getPassportProcessGlobalComponent();
        eventReporter2 = component.getEventReporter();
        Bundle extras = getIntent().getExtras();
        properties = extras != null ? extras.<LoginProperties>getParcelable(LoginProperties.KEY) : null;
        if (properties == null) {
            properties = new LoginProperties.Builder().build();
        }
        GimapParams saved = savedInstanceState != null ? savedInstanceState.<GimapParams>getParcelable(STATE_KEY) : null;
        hintSettings = saved != null ? saved : GimapParams.empty(null, properties.filter.primaryEnvironment);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passport_activity_gimap);

        viewModel = new ViewModelProvider(this).get(GimapViewModel.class);
        viewModel.masterAccountEvent.observe(this, new MasterAccountResultListener(this));
        viewModel.reloginEvent.observe(this, new ReloginResultListener(this));

        if (savedInstanceState == null) {
            eventReporter2.analyticsTracker.trackEvent(
                    AnalyticsEvents.AuthEvent.AuthSocialEvent.AuthSocialGimapEvent.show, new ArrayMap<>());
            showFragment(new BackStackRecord(new LoginFragmentFactory(this), GimapResult.TAG, false, 1));
        }
    }

    /** Builds the shared state the first time the screens ask for it (ViewModelCreator). */
    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new ViewModelCreator(MailGIMAPActivity.this, hintSettings, component).call();
            }
        };
    }

    /** Puts the screen {@code record} makes on top. */
    public void pushFragment(BackStackRecord record) {
        showFragment(record);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (viewModel != null) {
            synchronized (viewModel) {
                outState.putParcelable(STATE_KEY, viewModel.state);
            }
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed() {
        if (backStack.getSize() <= 1) {
            eventReporter2.analyticsTracker.trackEvent(
                    AnalyticsEvents.AuthEvent.AuthSocialEvent.AuthSocialGimapEvent.cancel, new ArrayMap<>());
        }
        super.onBackPressed();
    }
}
