package com.yandex.passport.internal.sloth;

import android.content.Context;
import com.yandex.passport.internal.properties.PassportProperties;

public final class SlothPreferencesFactory implements n.b.d {
    public final p.a.a<Context> contextProvider;
    public final p.a.a<PassportProperties> propertiesProvider;

    public SlothPreferencesFactory(p.a.a<Context> aVar, p.a.a<PassportProperties> aVar2) {
        this.contextProvider = aVar;
        this.propertiesProvider = aVar2;
    }

    /**
     * Builds a new WebAmEulaSupport from the Context and PassportProperties each time get() is
     * called.
     */
    @Override // p.a.a
    public Object get() {
        return new WebAmEulaSupport(this.contextProvider.get(), this.propertiesProvider.get());
    }
}
