/*
 * Dagger factory that builds a new WebViewDependencies on every get() call. It pulls a
 * SlothUiController, a WishReportingHandler and a SlothReporter from three providers and passes
 * them in that order. The field names do not match the types they hold, so go by the Provider type
 * parameters.
 */
package com.yandex.passport.sloth.ui.webview;

import com.yandex.passport.sloth.ui.SlothReporter;
import com.yandex.passport.sloth.ui.SlothUiController;
import com.yandex.passport.sloth.ui.WishReportingHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WebViewControllerFactory implements Factory {
    public final Provider<SlothUiController> sessionProvider;

    public final Provider<WishReportingHandler> settingsProvider;

    public final Provider<SlothReporter> themeProvider;

    public WebViewControllerFactory(Provider<SlothUiController> session, Provider<WishReportingHandler> settings, Provider<SlothReporter> theme) {
        this.sessionProvider = session;
        this.settingsProvider = settings;
        this.themeProvider = theme;
    }

    @Override
    public Object get() {
        // The providers are queried on each call, so whether these objects are shared between
        // calls depends on how each provider is scoped.
        SlothUiController sloth = this.sessionProvider.get();
        WishReportingHandler session = this.settingsProvider.get();
        SlothReporter theme = this.themeProvider.get();
        return new WebViewDependencies(sloth, session, theme);
    }
}
