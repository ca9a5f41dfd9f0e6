package com.yandex.passport.sloth.ui.webview;

import com.yandex.passport.sloth.ui.SlothReporter;
import com.yandex.passport.sloth.ui.SlothUiController;
import com.yandex.passport.sloth.ui.WishReportingHandler;

import n.b.d;
import p.a.a;

public final class WebViewControllerFactory implements d {
    public final a<SlothUiController> sessionProvider;

    public final a<WishReportingHandler> settingsProvider;

    public final a<SlothReporter> themeProvider;

    public WebViewControllerFactory(a<SlothUiController> session, a<WishReportingHandler> settings, a<SlothReporter> theme) {
        this.sessionProvider = session;
        this.settingsProvider = settings;
        this.themeProvider = theme;
    }

    /**
     * Calls all three get() methods on every invocation and returns a new WebViewDependencies each
     * time.
     */
    @Override
    public Object get() {
        SlothUiController sloth = this.sessionProvider.get();
        WishReportingHandler session = this.settingsProvider.get();
        SlothReporter theme = this.themeProvider.get();
        // Arguments are passed by position, in the order the constructor takes them. Go by the
        // declared types, not the field names.
        return new WebViewDependencies(sloth, session, theme);
    }
}
