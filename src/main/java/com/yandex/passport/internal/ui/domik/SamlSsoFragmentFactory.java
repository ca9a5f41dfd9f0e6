/*
 * Builds the SAML SSO screen directly, without baseNewInstance: call() creates an AuthTrack from
 * the router's login properties and puts it, with the given auth URL, into a new arguments Bundle.
 */
package com.yandex.passport.internal.ui.domik;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.ui.domik.samlsso.SamlSsoFragment;

import java.util.concurrent.Callable;

public final class SamlSsoFragmentFactory implements Callable {
    public final DomikRouter domikRouter;
    public final String authUrl;

    public SamlSsoFragmentFactory(DomikRouter domikRouter, String authUrl) {
        this.domikRouter = domikRouter;
        this.authUrl = authUrl;
    }

    @Override
    public final Object call() {
        // A new track is made on every call, with null as the second argument to create.
        AuthTrack track = AuthTrack.Companion.create(domikRouter.loginProperties, null);
        Fragment fragment = new SamlSsoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("track", track);
        bundle.putString("auth_url_param", authUrl);
        fragment.setArguments(bundle);
        return fragment;
    }
}
