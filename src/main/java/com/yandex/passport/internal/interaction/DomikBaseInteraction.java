/*
 * Base for login-flow interactions that keeps a login helper, an error mapper and a callback, each
 * given once to the constructor. loginHelper and errors are second references to the same two
 * objects as helper and viewController, so either name reaches the same instance.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.helper.DomikLoginHelper;
import com.yandex.passport.internal.ui.ErrorMapper;

public class DomikBaseInteraction extends BaseInteraction {

    public final DomikLoginHelper helper;
    public final ErrorMapper viewController;
    public final Callback callback;
    /** The helper and the error mapper, under the names the TOTP tasks read. */
    public final DomikLoginHelper loginHelper;
    public final ErrorMapper errors;

    public DomikBaseInteraction(DomikLoginHelper helper, ErrorMapper viewController, Callback callback) {
        this.helper = helper;
        this.viewController = viewController;
        this.callback = callback;
        this.loginHelper = helper;
        this.errors = viewController;
    }

    public interface Callback {
    }
}
