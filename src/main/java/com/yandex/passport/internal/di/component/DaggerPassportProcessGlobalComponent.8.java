package com.yandex.passport.internal.di.component;

import android.app.Activity;
import android.content.Context;

import com.yandex.metrica.IReporterInternal;
import com.yandex.passport.internal.di.module.CommonModule;
import com.yandex.passport.internal.di.module.DaoModule;
import com.yandex.passport.internal.di.module.ModuleUtils;
import com.yandex.passport.internal.di.module.ProcessModule;
import com.yandex.passport.internal.properties.PassportProperties;
import com.yandex.passport.internal.ui.StringRepositoryHolder;
import com.yandex.passport.internal.ui.ActivityHolder;
import com.yandex.passport.internal.ui.OrientationLock;
import com.yandex.passport.internal.ui.ActivityOrientationControllerImpl;
import com.yandex.passport.internal.ui.bouncer.model.BouncerCoroutineModelFactory;
import com.yandex.passport.internal.ui.bouncer.model.SlothNetworkStatus;
import com.yandex.passport.internal.ui.challenge.ChallengeUi;
import com.yandex.passport.internal.ui.challenge.ChallengeUiImpl;
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountActivityComponent;
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountActivityScope;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivityComponent;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivityScope;
import com.yandex.passport.internal.ui.challenge.logout.LogoutChallenge;
import com.yandex.passport.internal.ui.challenge.logout.LogoutModule;
import com.yandex.passport.internal.ui.common.web.ActivityWebFactory;
import com.yandex.passport.internal.ui.common.web.ErrorLayoutController;
import com.yandex.passport.internal.ui.common.web.SlothWebFactory;
import com.yandex.passport.internal.ui.common.web.WebActivityFactory;
import com.yandex.passport.internal.ui.common.web.WebDelegateFactory;
import com.yandex.passport.internal.ui.common.web.WebUrlChecker;
import com.yandex.passport.internal.ui.common.web.WebViewComponent;
import com.yandex.passport.internal.ui.common.web.WebViewFragment;
import com.yandex.passport.internal.ui.sloth.DebugInformationDelegate;
import com.yandex.passport.internal.ui.sloth.SlothStringRepository;
import com.yandex.passport.internal.ui.sloth.SlothUtilFactory;
import com.yandex.passport.internal.ui.sloth.SlothViewFactory;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuActivityFactory;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuBinderFactory;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuControllerFactory;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuDataFactory;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuDependencies;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuSlothDependenciesFactory;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuErrorPresenter;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuLayout;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuOrientationLockerFactory;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuRouterFactory;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuSloth;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuSlothComponent;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuStringRepositoryFactory;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuUiDependencies;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuViewFactory;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuWishConsumer;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuWishConsumerFactory;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.ui.string.ResourceProvider;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

/**
 * Holds the process-wide component and the activity-level components built on top of it. Each
 * activity-level component reads provider fields from the process component when it is
 * constructed, so the process component must be fully constructed first.
 */
public final class DaggerPassportProcessGlobalComponent {

    public static final class PassportProcessGlobalComponentImpl implements PassportProcessGlobalComponent {
        private final PassportProperties setProperties;
        private final Context setApplicationContext;

        /**
         * All provider fields must be assigned before this constructor returns. Activity-level
         * components copy references such as provideCoroutineScopesProvider,
         * slothEulaSupportProvider and provideEventReporterProvider when they are built, and a
         * field read too early would be captured as null.
         */
        private PassportProcessGlobalComponentImpl(CommonModule commonModuleParam, DaoModule daoModuleParam,
                ProcessModule processModuleParam, ModuleUtils moduleUtilsParam, Context setApplicationContext,
                IReporterInternal setYandexMetrica, PassportProperties setProperties) {
            this.setProperties = setProperties;
            this.setApplicationContext = setApplicationContext;
            // Provider setup is split over several initialize methods
            initialize(commonModuleParam, daoModuleParam, processModuleParam, moduleUtilsParam, setApplicationContext, setYandexMetrica, setProperties);
            // These calls run strictly in sequence. A provider assigned in a later call is not yet
            // available to code that runs during an earlier one.
            initialize2(commonModuleParam, daoModuleParam, processModuleParam, moduleUtilsParam, setApplicationContext, setYandexMetrica, setProperties);
            initialize3(commonModuleParam, daoModuleParam, processModuleParam, moduleUtilsParam, setApplicationContext, setYandexMetrica, setProperties);
            initialize4(commonModuleParam, daoModuleParam, processModuleParam, moduleUtilsParam, setApplicationContext, setYandexMetrica, setProperties);
        }
    }

    public static final class UserMenuActivityComponentImpl implements UserMenuSlothComponent {
        private final UserMenuActivityComponentImpl userMenuActivityComponentImpl = this;
        private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

        private Provider<Activity> getActivityProvider;
        private Provider<SlothStringRepository> slothStringRepositoryImplProvider;
        private Provider<UserMenuUiDependencies> userMenuOrientationLockerImplProvider;
        private Provider<DebugInformationDelegate> slothDebugInformationDelegateImplProvider;
        private Provider<SlothNetworkStatus> slothNetworkStatusProvider;
        private Provider<UserMenuSlothDependenciesFactory> userMenuSlothDependenciesFactoryProvider;
        private Provider<UserMenuWishConsumer> userMenuWishConsumerProvider;
        private Provider<UserMenuSloth> userMenuSlothSlabProvider;
        private Provider<ResourceProvider> getStringRepositoryProvider;
        private Provider<UserMenuLayout> userMenuActivityUiProvider;
        private Provider<UserMenuErrorPresenter> userMenuUiControllerProvider;
        private Provider<SlothParams> getSlothParamsProvider;

        private UserMenuActivityComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl, UserMenuDependencies userMenuDependenciesParam) {
            this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
            initialize(userMenuDependenciesParam);
        }

        /**
         * Assignment order matters in this method. Each factory captures the provider references
         * it receives at construction time, so every provider must be assigned before it is passed
         * on. For example, getActivityProvider is set first because five later factories take it.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final UserMenuDependencies userMenuDependenciesParam) {
            // DoubleCheck.provider caches the first result, and every later get() returns that
            // same instance for the life of this component. Caching the Activity here means every
            // consumer below sees one Activity per component instance.
            this.getActivityProvider = DoubleCheck.provider(new UserMenuActivityFactory(userMenuDependenciesParam));
            // This provider is not wrapped in DoubleCheck, so nothing is cached at this level and
            // each get() goes to the factory. The same applies to the providers at 108 to 110.
            this.slothStringRepositoryImplProvider = new SlothViewFactory(StringRepositoryHolder.Holder.INSTANCE);
            this.userMenuOrientationLockerImplProvider = DoubleCheck.provider(UserMenuOrientationLockerFactory.Holder.INSTANCE);
            this.slothDebugInformationDelegateImplProvider = new SlothUtilFactory(passportProcessGlobalComponentImpl.provideDebugInfoUtilProvider);
            this.slothNetworkStatusProvider = new BouncerCoroutineModelFactory(getActivityProvider, passportProcessGlobalComponentImpl.provideCoroutineScopesProvider);
            // This factory needs the five providers assigned just above, plus the parent's
            // coroutine scopes. Moving any of those assignments below this line would pass null
            // into the factory.
            this.userMenuSlothDependenciesFactoryProvider = new UserMenuControllerFactory(getActivityProvider, slothStringRepositoryImplProvider, passportProcessGlobalComponentImpl.provideCoroutineScopesProvider, userMenuOrientationLockerImplProvider, slothDebugInformationDelegateImplProvider, slothNetworkStatusProvider);
            this.userMenuWishConsumerProvider = DoubleCheck.provider(new UserMenuWishConsumerFactory(getActivityProvider));
            // Cached so that a single UserMenuSloth, built from one dependencies factory and one
            // wish consumer, backs the whole component.
            this.userMenuSlothSlabProvider = DoubleCheck.provider(new UserMenuRouterFactory(userMenuSlothDependenciesFactoryProvider, userMenuWishConsumerProvider));
            // The binder and view factories below both take this provider. Caching it means they
            // share one ResourceProvider instance.
            this.getStringRepositoryProvider = DoubleCheck.provider(new UserMenuStringRepositoryFactory(userMenuDependenciesParam, slothStringRepositoryImplProvider));
            this.userMenuActivityUiProvider = DoubleCheck.provider(new UserMenuBinderFactory(userMenuSlothSlabProvider, getActivityProvider, getStringRepositoryProvider));
            this.userMenuUiControllerProvider = DoubleCheck.provider(new UserMenuViewFactory(userMenuActivityUiProvider, getStringRepositoryProvider));
            this.getSlothParamsProvider = DoubleCheck.provider(new UserMenuDataFactory(userMenuDependenciesParam));
        }

        /**
         * Every call returns the same SlothParams instance, because the provider is cached. It is
         * built from the UserMenuDependencies passed to the constructor.
         */
        @Override
        public SlothParams getParams() {
            return getSlothParamsProvider.get();
        }

        @Override
        public UserMenuErrorPresenter getUiController() {
            return userMenuUiControllerProvider.get();
        }
    }

    /**
     * The wiring matches DeleteForeverActivityComponentImpl and LogoutActivityComponentImpl
     * exactly. Only the scope parameter type differs, so a change to one graph usually needs the
     * same change in the other two.
     */
    public static final class SetCurrentAccountActivityComponentImpl implements SetCurrentAccountActivityComponent {
        private final SetCurrentAccountActivityComponentImpl setCurrentAccountActivityComponentImpl = this;
        private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

        private Provider<Activity> getActivityProvider;
        private Provider<WebUrlChecker> webUrlCheckerProvider;
        private Provider<OrientationLock> activityOrientationControllerProvider;
        private Provider<WebViewComponent> webViewUiProvider;
        private Provider<ErrorLayoutController> webViewControllerProvider;
        private Provider<ChallengeUi> challengeUiProvider;
        private Provider<WebViewFragment> webViewSlabProvider;

        private SetCurrentAccountActivityComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl, SetCurrentAccountActivityScope setCurrentAccountActivityScopeParam) {
            this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
            initialize(setCurrentAccountActivityScopeParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final SetCurrentAccountActivityScope setCurrentAccountActivityScopeParam) {
            this.getActivityProvider = DoubleCheck.provider(new ActivityHolder(setCurrentAccountActivityScopeParam));
            this.webViewUiProvider = DoubleCheck.provider(new ActivityWebFactory(getActivityProvider));
            this.webViewControllerProvider = DoubleCheck.provider(new WebDelegateFactory(webViewUiProvider));
            // This provider is not cached here and reads slothEulaSupportProvider from the process
            // component, so that field must already be set in the parent.
            this.webUrlCheckerProvider = new SlothWebFactory(passportProcessGlobalComponentImpl.slothEulaSupportProvider);
            this.activityOrientationControllerProvider = DoubleCheck.provider(new ActivityOrientationControllerImpl(getActivityProvider));
            // The slab is cached, so all calls to getWebSlab() on one component share one
            // WebViewFragment. A new component instance creates a new one.
            this.webViewSlabProvider = DoubleCheck.provider(WebActivityFactory.newInstance(webViewUiProvider, getActivityProvider, webViewControllerProvider, passportProcessGlobalComponentImpl.provideEventReporterProvider, webUrlCheckerProvider, activityOrientationControllerProvider));
            this.challengeUiProvider = DoubleCheck.provider(new ChallengeUiImpl(getActivityProvider));
        }

        @Override
        public ChallengeUi getUi() {
            return challengeUiProvider.get();
        }

        @Override
        public WebViewFragment getWebSlab() {
            return webViewSlabProvider.get();
        }
    }

    public static final class DeleteForeverActivityComponentImpl implements DeleteForeverActivityComponent {
        private final DeleteForeverActivityComponentImpl deleteForeverActivityComponentImpl = this;
        private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

        private Provider<Activity> getActivityProvider;
        private Provider<WebUrlChecker> webUrlCheckerProvider;
        private Provider<OrientationLock> activityOrientationControllerProvider;
        private Provider<WebViewComponent> webViewUiProvider;
        private Provider<ErrorLayoutController> webViewControllerProvider;
        private Provider<ChallengeUi> challengeUiProvider;
        private Provider<WebViewFragment> webViewSlabProvider;

        private DeleteForeverActivityComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl, DeleteForeverActivityScope deleteForeverActivityScopeParam) {
            this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
            initialize(deleteForeverActivityScopeParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final DeleteForeverActivityScope deleteForeverActivityScopeParam) {
            this.getActivityProvider = DoubleCheck.provider(new ActivityHolder(deleteForeverActivityScopeParam));
            this.webViewUiProvider = DoubleCheck.provider(new ActivityWebFactory(getActivityProvider));
            this.webViewControllerProvider = DoubleCheck.provider(new WebDelegateFactory(webViewUiProvider));
            this.webUrlCheckerProvider = new SlothWebFactory(passportProcessGlobalComponentImpl.slothEulaSupportProvider);
            this.activityOrientationControllerProvider = DoubleCheck.provider(new ActivityOrientationControllerImpl(getActivityProvider));
            this.webViewSlabProvider = DoubleCheck.provider(WebActivityFactory.newInstance(webViewUiProvider, getActivityProvider, webViewControllerProvider, passportProcessGlobalComponentImpl.provideEventReporterProvider, webUrlCheckerProvider, activityOrientationControllerProvider));
            this.challengeUiProvider = DoubleCheck.provider(new ChallengeUiImpl(getActivityProvider));
        }

        @Override
        public ChallengeUi getUi() {
            return challengeUiProvider.get();
        }

        @Override
        public WebViewFragment getWebSlab() {
            return webViewSlabProvider.get();
        }
    }

    public static final class LogoutActivityComponentImpl implements LogoutChallenge {
        private final LogoutActivityComponentImpl logoutActivityComponentImpl = this;
        private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

        private Provider<Activity> getActivityProvider;
        private Provider<WebUrlChecker> webUrlCheckerProvider;
        private Provider<OrientationLock> activityOrientationControllerProvider;
        private Provider<WebViewComponent> webViewUiProvider;
        private Provider<ErrorLayoutController> webViewControllerProvider;
        private Provider<ChallengeUi> challengeUiProvider;
        private Provider<WebViewFragment> webViewSlabProvider;

        private LogoutActivityComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl, LogoutModule logoutModuleParam) {
            this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
            initialize(logoutModuleParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final LogoutModule logoutModuleParam) {
            this.getActivityProvider = DoubleCheck.provider(new ActivityHolder(logoutModuleParam));
            this.webViewUiProvider = DoubleCheck.provider(new ActivityWebFactory(getActivityProvider));
            this.webViewControllerProvider = DoubleCheck.provider(new WebDelegateFactory(webViewUiProvider));
            this.webUrlCheckerProvider = new SlothWebFactory(passportProcessGlobalComponentImpl.slothEulaSupportProvider);
            this.activityOrientationControllerProvider = DoubleCheck.provider(new ActivityOrientationControllerImpl(getActivityProvider));
            this.webViewSlabProvider = DoubleCheck.provider(WebActivityFactory.newInstance(webViewUiProvider, getActivityProvider, webViewControllerProvider, passportProcessGlobalComponentImpl.provideEventReporterProvider, webUrlCheckerProvider, activityOrientationControllerProvider));
            this.challengeUiProvider = DoubleCheck.provider(new ChallengeUiImpl(getActivityProvider));
        }

        @Override
        public ChallengeUi getUi() {
            return challengeUiProvider.get();
        }

        @Override
        public WebViewFragment getWebSlab() {
            return webViewSlabProvider.get();
        }
    }
}
