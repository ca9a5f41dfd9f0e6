package com.yandex.passport.internal.ui.domik.base;

import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.DomikErrors;

/**
 * Base for the sign-in screen view models. Each instance owns its own DomikErrors.
 */
public abstract class BaseDomikViewModel extends BaseViewModel {
    public final DomikErrors errors = new DomikErrors();

    public DomikErrors getErrors() {
        return this.errors;
    }
}
