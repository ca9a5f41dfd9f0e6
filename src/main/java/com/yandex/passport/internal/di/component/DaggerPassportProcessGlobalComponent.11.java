package com.yandex.passport.internal.di.component;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import com.yandex.passport.internal.ui.bouncer.BouncerActivity;
import com.yandex.passport.internal.ui.bouncer.BouncerActivityComponent;
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlab;
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlabDetailsUi;
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlabMessageUi;
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlabUi;
import com.yandex.passport.internal.ui.bouncer.error.WrongAccountSlab;
import com.yandex.passport.internal.ui.bouncer.fallback.FallbackSlab;
import com.yandex.passport.internal.ui.bouncer.loading.LoadingSlab;
import com.yandex.passport.internal.ui.bouncer.loading.LoadingUi;
import com.yandex.passport.internal.ui.bouncer.loading.LoadingWithBackgroundSlab;
import com.yandex.passport.internal.ui.bouncer.loading.LoadingWithBackgroundUi;
import com.yandex.passport.internal.ui.bouncer.loading.WaitConnectionSlab;
import com.yandex.passport.internal.ui.bouncer.model.SlothNetworkStatus;
import com.yandex.passport.internal.ui.bouncer.roundabout.CustomLogoSlab;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutAccountProcessing;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutAdapter;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutBottomsheetUi;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutFullscreenUi;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutInnerSlab;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutInnerUi;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutSlab;
import com.yandex.passport.internal.ui.bouncer.roundabout.WhiteLabelLogoSlab;
import com.yandex.passport.internal.ui.bouncer.roundabout.YandexLogoSlab;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.ChildSlab;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.PhonishSlab;
import com.yandex.passport.internal.ui.common.web.WebUrlChecker;
import com.yandex.passport.internal.ui.common.web.WebViewController;
import com.yandex.passport.internal.ui.common.web.WebViewSlab;
import com.yandex.passport.internal.ui.common.web.WebViewUi;
import com.yandex.passport.internal.ui.sloth.SlothDebugInformationDelegateImpl;
import com.yandex.passport.internal.ui.sloth.SlothOrientationLockerImpl;
import com.yandex.passport.internal.ui.sloth.SlothStringRepositoryImpl;
import com.yandex.passport.internal.ui.sloth.SlothUiDependenciesFactory;
import javax.inject.Provider;

/**
 * Final, so it cannot be subclassed. The component implementations live in it as nested classes.
 */
public final class DaggerPassportProcessGlobalComponent {

  /**
   * Component for the bouncer activity. It holds one javax.inject.Provider per dependency its
   * screens use. It is a static nested class, so it keeps no hidden reference to an outer
   * instance. Its link to the global component is the explicit field at the end.
   */
  public static final class BouncerActivityComponentImpl implements BouncerActivityComponent {
    /**
     * None of the Provider fields is final or set where it is declared, so each stays null until
     * something assigns it. Calling get() on one before then throws NullPointerException. Whether
     * get() returns a shared or a fresh instance depends on the Provider assigned, not on this
     * declaration.
     */
    private Provider<ComponentActivity> getComponentActivityProvider;

    private Provider<Activity> getActivityProvider;

    private Provider<BouncerActivity> getBouncerActivityProvider;

    private Provider<ErrorSlab> errorSlabProvider;

    private Provider<ErrorSlabDetailsUi> errorSlabDetailsUiProvider;

    private Provider<ErrorSlabMessageUi> errorSlabMessageUiProvider;

    private Provider<ChildSlab> childSlabProvider;

    private Provider<CustomLogoSlab> customLogoSlabProvider;

    private Provider<FallbackSlab> fallbackSlabProvider;

    private Provider<PhonishSlab> phonishSlabProvider;

    private Provider<LoadingSlab> loadingSlabProvider;

    private Provider<LoadingUi> loadingUiProvider;

    private Provider<RoundaboutAccountProcessing> roundaboutAccountProcessingProvider;

    private Provider<RoundaboutAdapter> roundaboutAdapterProvider;

    private Provider<SlothNetworkStatus> slothNetworkStatusProvider;

    private Provider<RoundaboutSlab> roundaboutSlabProvider;

    private Provider<SlothStringRepositoryImpl> slothStringRepositoryImplProvider;

    private Provider<SlothUiDependenciesFactory> slothUiDependenciesFactoryProvider;

    private Provider<SlothDebugInformationDelegateImpl> slothDebugInformationDelegateImplProvider;

    private Provider<RoundaboutInnerSlab> roundaboutInnerSlabProvider;

    private Provider<RoundaboutInnerUi> roundaboutInnerUiProvider;

    private Provider<WhiteLabelLogoSlab> whiteLabelLogoSlabProvider;

    private Provider<SlothOrientationLockerImpl> slothOrientationLockerImplProvider;

    private Provider<RoundaboutFullscreenUi> roundaboutFullscreenUiProvider;

    private Provider<RoundaboutBottomsheetUi> roundaboutBottomsheetUiProvider;

    private Provider<LoadingWithBackgroundUi> loadingWithBackgroundUiProvider;

    private Provider<WaitConnectionSlab> waitConnectionSlabProvider;

    private Provider<WrongAccountSlab> wrongAccountSlabProvider;

    private Provider<ErrorSlabUi> errorSlabUiProvider;

    private Provider<YandexLogoSlab> yandexLogoSlabProvider;

    private Provider<LoadingWithBackgroundSlab> loadingWithBackgroundSlabProvider;

    private Provider<WebViewController> webViewControllerProvider;

    private Provider<WebUrlChecker> webUrlCheckerProvider;

    private Provider<WebViewSlab> webViewSlabProvider;

    private Provider<WebViewUi> webViewUiProvider;

    /**
     * Always the same object as this. Being final and set at construction, it can never point to a
     * different component.
     */
    private final BouncerActivityComponentImpl bouncerActivityComponentImpl = this;

    /**
     * Final with no initializer, so every constructor must assign it exactly once and it cannot
     * change afterwards. This differs from the Provider fields above, which stay reassignable.
     */
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;
  }
}
